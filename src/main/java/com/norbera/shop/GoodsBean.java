/*
 * Holds one goods record for the shop grid. Lombok generates getters, setters, toString, and
 * field-by-field equals and hashCode, so two beans with equal values compare equal.
 */
package com.norbera.shop;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
@Getter
public class GoodsBean {

    private int sgpId;
    private int sgdId;
    private String name;
    private double price;
    private int salesVolume;
    private String imageUrl;
    private int isDelete;
    private Object isPutWay;
    private int sort;
    private int sipId;
    private long createTime;
    private Object shelfUser;
    private long updateTime;
}

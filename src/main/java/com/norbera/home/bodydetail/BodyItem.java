/*
 * One grid cell's data; Lombok @Data generates accessors, equals and hashCode.
 */
package com.norbera.home.bodydetail;

import java.io.Serializable;

import lombok.Data;

@Data
public class BodyItem implements Serializable {
    int id;
    String itemName;
    String value;
    String unit;
    String describe;
    private String bodyIndex;//健康等级
}

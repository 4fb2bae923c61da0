package com.norbera.tools.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * The server's reply envelope: status true carries the data in obj; otherwise msg holds the
 * numeric code (401, 402, ...) and tips the text to show.
 */
@Data
public class ContentVo<T> implements Serializable {

    private boolean status;

    private T obj;

    private String tips;

    private int msg;
}

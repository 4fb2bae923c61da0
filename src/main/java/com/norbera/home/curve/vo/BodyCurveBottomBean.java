/*
 * Holds a background drawable resource and an enabled flag, with Lombok generating the accessors
 * the adapter reads.
 */
package com.norbera.home.curve.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BodyCurveBottomBean implements Serializable{

    public int selectRes;

    private boolean enabled;

    public BodyCurveBottomBean(int selectRes) {
        this.selectRes = selectRes;
    }
}

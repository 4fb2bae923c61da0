/*
 * Unchecked exception that carries a numeric code. The two negative constants mark a general
 * business failure and an unknown failure.
 */
package com.norbera.tools.net.http;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {

    public static final int ERROR_BUSINESS = -1;//业务异常
    public static final int ERROR_UNKNOW = -2;//未知异常

    public int code;
    public String msg;

    public BusinessException(int code,Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    public BusinessException(int code,String msg){
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * True for any other code, for example a server code such as 402.
     */
    public boolean isSelfCode(){
        return code != ERROR_UNKNOW && code != ERROR_BUSINESS;
    }
}

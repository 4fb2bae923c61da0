package com.norbera.tools.router;

/**
 * One argument of a RouterModule call: its value and the parameter type the method declares.
 */
public class BaseObjectParameterBean {
    private Object parameterValue;
    private Class parameterType;

    public BaseObjectParameterBean(Object parameterValue, Class parameterType) {
        this.parameterValue = parameterValue;
        this.parameterType = parameterType;
    }

    public Object getParameterValue() {
        return parameterValue;
    }

    public Class getParameterType() {
        return parameterType;
    }
}

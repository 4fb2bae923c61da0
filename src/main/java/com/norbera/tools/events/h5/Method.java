package com.norbera.tools.events.h5;

/**
 * A named call whose parameter and callback id may both be null.
 */
public interface Method extends Subscribe {

    /**
     * 获取参数（可能为空）
     *
     * @return parameter
     */
    String getParameter();

    /**
     * 获取回调id（可能为空）
     *
     * @return callback id
     */
    String getCallback();
}

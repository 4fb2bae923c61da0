/*
 * Supplies the name a dispatcher uses to look up its observer.
 */
package com.norbera.tools.events.h5;

public interface Subscribe {

    /**
     * 获取方法名（和订阅的事件名一一对应）
     *
     * @return method-name
     */
    String getName();

}

package com.norbera.tools.permissionManager;

import java.util.List;

/**
 * 对权限结果的相关处理
 */

public abstract class Request {
    /**
     * 如果权限全部被允许，就会执行该函数
     */
    public abstract void granted();
    //默认为空方法:因为不是所有的情景都需要处理获取权限失败的逻辑
    /**
     * 如果权限没有被允许，就会执行该函数，如果不想执行该函数，可以不重写该函数
     * @param askAgainPermissions 用户拒绝过但并没有勾选“不再提醒”,并且是在运行时申请的权限
     * @param neverAskPermissions 用户拒绝并勾选“不再提醒”的权限
     */
    public void denied(List<String> askAgainPermissions, List<String> neverAskPermissions) {

    }

}

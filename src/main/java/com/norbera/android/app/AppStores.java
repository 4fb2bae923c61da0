package com.norbera.android.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppStores {

    /**
     * Package names of app store clients, each tagged with its store's name.
     */
    private static final String[] APP_STORE = {
            "com.tencent.android.qqdownloader",//应用宝
            "com.qihoo.appstore",//360手机助手
            "com.dragon.android.pandaspace",//91手机助手
            "com.baidu.appsearch",//百度手机助手
            "com.huawei.appmarket",//华为应用市场
            "com.oppo.market",//oppo
            "com.bbk.appstore",//vivo
            "com.xiaomi.market",//小米
            "cn.goapk.market",//安智
            "com.wandoujia.phoenix2",//豌豆荚
            "com.sec.android.app.samsungapps",//三星应用商店
            "com.hiapk.marketpho",//安卓市场
            "com.android.vending"//Google Play
    };

    /**
     * Opens this app's page in the first installed store of APP_STORE, else in whatever handles
     * the market link; with no handler nothing opens.
     */
    public static void openAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String store : APP_STORE) {
            try {
                context.getPackageManager().getPackageInfo(store, 0);
                intent.setPackage(store);
                break;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed: try the next store.
            }
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}

package com.norbera.widget.shop;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public class ShopUtil {

    /**
     * Installation is judged by whether the package manager knows the package.
     */
    private static boolean checkPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void openTaobao(ComponentCallbacks activity, String shopId, String goodsId, int REQUEST_CODE, ShopUtil.OpenTaobaoListener openTaobaoListener) {

        // If both ids are null or empty, the call ends without starting an intent or calling the
        // listener.
        if (TextUtils.isEmpty(shopId) && TextUtils.isEmpty(goodsId)) {
            return;
        }
        Context context = null;
        boolean isActivity = false;
        // Any other ComponentCallbacks type leaves context null, so the call later ends silently.
        if (activity instanceof Activity) {
            context = (Activity) activity;
            isActivity = true;
        } else if (activity instanceof Fragment) {
            context = ((Fragment) activity).getContext();
        } else if (activity instanceof android.app.Fragment) {
            context = ((android.app.Fragment) activity).getActivity();
        }

        // Because the null test comes first, checkPackage is never handed a null context.
        if (context == null || checkPackage(context, "com.taobao.taobao")) {
            Intent intent = new Intent();
            //设置intent的Action属性
            intent.setAction(Intent.ACTION_VIEW);
            //设置intent的data属性。
            Uri uri;

            // The shop id takes precedence; for example, shop id 42 gives a shop_index.htm URL
            // ending shop_id=42.
            if (!TextUtils.isEmpty(shopId)) {
                uri = Uri.parse(String.format("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=%1$s", shopId));
            } else {
                uri = Uri.parse(String.format("taobao://item.taobao.com/item.htm?id=%1$s", goodsId));
            }
            intent.setData(uri);
            // A null context, such as from a detached fragment, ends silently here without asking
            // for the package; the listener is not told.
            if (context == null) {
                return;
            }

            // Each fragment type starts the intent itself, so the result returns to that fragment
            // rather than to its host activity.
            if (isActivity) {
                ((Activity) activity).startActivityForResult(intent, REQUEST_CODE);
            } else if (activity instanceof Fragment) {
                ((Fragment) activity).startActivityForResult(intent, REQUEST_CODE);
            } else if (activity instanceof android.app.Fragment) {
                ((android.app.Fragment) activity).startActivityForResult(intent, REQUEST_CODE);
            }

        } else {
            if (openTaobaoListener != null) {
                openTaobaoListener.unInstallTaobao();
            }
        }

    }

    public interface OpenTaobaoListener {
        void unInstallTaobao();
    }

    /**
     * Passes a null item id, so only the shop URL branch can run.
     */
    public static void openShopInTaobao(ComponentCallbacks activity, String shopId, int REQUEST_CODE, ShopUtil.OpenTaobaoListener openTaobaoListener) {
        openTaobao(activity, shopId, null, REQUEST_CODE, openTaobaoListener);
    }

    public static void openGoodsInTaobao(ComponentCallbacks activity, String goodsId, int REQUEST_CODE, ShopUtil.OpenTaobaoListener openTaobaoListener) {
        openTaobao(activity, null, goodsId, REQUEST_CODE, openTaobaoListener);
    }

}

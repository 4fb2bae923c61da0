package com.norbera.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.ObservableTransformer;

public class Permissions {
    /**
     * 权限请求
     *
     * @param fragmentActivity Activity
     * @param permissions      权限数组
     * @param consumer         结果处理
     */
    public static void request(FragmentActivity fragmentActivity, String[] permissions, Apply<Boolean> consumer) {
        request(new RxPermissions(fragmentActivity), permissions, consumer);
    }

    /**
     * 权限请求
     *
     * @param fragment    Fragment
     * @param permissions 权限数组
     * @param consumer    结果处理
     */
    public static void request(Fragment fragment, String[] permissions, Apply<Boolean> consumer) {
        request(new RxPermissions(fragment), permissions, consumer);
    }

    /**
     * 权限请求
     *
     * @param permissions 权限数组
     * @param consumer    结果处理
     */
    private static void request(RxPermissions rxPermissions, String[] permissions, Apply<Boolean> consumer) {
        rxPermissions.request(permissions).subscribe(consumer::apply);
    }

    /**
     * 权限请求
     *
     * @param permissions 权限数组
     * @return 权限请求变换
     */
    public static <O> ObservableTransformer<O, Boolean> compose(FragmentActivity fragmentActivity, String... permissions) {
        return new RxPermissions(fragmentActivity).ensure(permissions);
    }

    /**
     * 权限请求
     *
     * @param fragment    Fragment
     * @param permissions 权限数组
     * @return 权限请求变换
     */
    public static <O> ObservableTransformer<O, Boolean> compose(Fragment fragment, String... permissions) {
        return new RxPermissions(fragment).ensure(permissions);
    }

    public interface Apply<T> {
        /**
         * Consume the given value.
         *
         * @param t the value
         * @throws Exception on error
         */
        void apply(T t) throws Exception;
    }
}

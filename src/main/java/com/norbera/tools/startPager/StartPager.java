/*
 * Starts screens through ActivityKit and can finish the caller afterwards. Each overload sets the
 * target on the given Intent or a fresh one, so extras put on the Intent beforehand travel along.
 * The shared-element and fragment variants call the platform directly instead of ActivityKit.
 */
package com.norbera.tools.startPager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.norbera.tools.component4.kit.ActivityKit;

/**
 * Starts and finishes screens, with ActivityKit's slide animations.
 */
public class StartPager {

    public static void startActivity(Activity activity, Class<?> cls, boolean finish) {
        startActivity(activity, cls, new Intent(), finish);
    }

    public static void startActivity(Activity activity, Class<?> cls, Intent intent, boolean finish) {
        // setClass replaces any component already set on the intent.
        intent.setClass(activity, cls);
        ActivityKit.startActivity(activity, intent);
        // The caller is finished only after the start call, so it stays alive until the new screen
        // has been requested.
        if (finish) {
            activity.finish();
        }
    }

    /**
     * By class name, for a screen of a module the caller cannot import.
     */
    public static void startActivity(Activity activity, String className, Intent intent) {
        // The component uses this app's own package name, so the class must live in the same app.
        intent.setComponent(new ComponentName(activity.getPackageName(), className));
        ActivityKit.startActivity(activity, intent);
    }

    /**
     * With a shared-element transition of the view under that transition name.
     */
    public static void startActivity(Activity activity, Class<?> cls, Intent intent, View sharedView,
                                     String sharedName, boolean finish) {
        intent.setClass(activity, cls);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, sharedName);
        activity.startActivity(intent, options.toBundle());
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        startActivityForResult(fragment, cls, new Intent(), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Class<?> cls, Intent intent, int requestCode) {
        // requireContext throws if the fragment is not attached.
        intent.setClass(fragment.requireContext(), cls);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void finishActivity(Activity activity) {
        ActivityKit.finishActivity(activity);
    }
}

package com.norbera.tools.sys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.norbera.android.utils.Contexts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Brightness utility
 * <p>
 * 1、Quick get the brightness of the system, ensuring that it is not lower than a certain brightness<br/>
 * 2、Control the brightness range, do not affect the system brightness value<br/>
 * 3、After turning on the automatic brightness, restore the application brightness to the system brightness value
 */

public final class BrightnessUtil {

    /** Minimum brightness ration */
    public static final float BRIGHTNESS_MIN_RATIO = 0.4f;
    /** Maximum brightness */
    private static final int BRIGHTNESS_MAX = 255;
    /** The default application brightness ratio */
    private static final float BRIGHTNESS_DEFAULT_RATIO = 1.2f;

    /**
     * Request code
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 0x10;
    /**
     * App brightness and mode live in this preferences file, apart from the system settings.
     */
    private static final String BRIGHTNESS_SP_NAME = "BRIGHTNESS_SP";

    /**
     * Whether the system brightness mode is automatic
     */
    private static boolean isBrightnessModeAutomatic(Context context) {
        // Mode 1 is automatic. A missing setting reads as -1, which counts as manual.
        return (Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC == Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    /**
     * Set system brightness mode
     */
    private static boolean upperBrightnessMode(Context context, @BrightnessMode int mode) {
        // On API 23 and above, writing system settings needs the user-granted write permission.
        // Without it this returns false and nothing is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //有写入权限
            boolean hasPermission = isCanWriteSetting(context);
            if (!hasPermission) {
                return false;
            }
        }
        // Clamps to 0 or 1, so 5 is stored as automatic (1) and -3 as manual (0).
        mode = Math.max(0, Math.min(mode, 1));
        return Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    /**
     * Set the system brightness range is [0, 255]
     */
    private static boolean upperBrightness(Context context, int brightness) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //有写入权限
            boolean hasPermission = isCanWriteSetting(context);
            if (!hasPermission) {
                return false;
            }
        }
        // Clamps to the system range, so 300 is stored as 255 and -10 as 0.
        brightness = Math.max(0, Math.min(BRIGHTNESS_MAX, brightness));
        return Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    /**
     * The current system brightness range is [0, 255]
     */
    private static int queryBrightness(Context context) {
        // Falls back to 125 when the setting is absent. Out-of-range stored values are clamped
        // into [0, 255].
        return Math.max(0, Math.min(Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 125), BRIGHTNESS_MAX));
    }

    /**
     * Whether the write setting permission is available
     */
    private static boolean isCanWriteSetting(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        }
        // Below API 23 there is no runtime check, so this reports true.
        return true;
    }

    /**
     * Jump to the setup page
     */
    private static void toPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //有写入权限
            boolean isCanWrite = isCanWriteSetting(context);
            if (!isCanWrite) {
                Activity act = Contexts.findActivity(context);
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setPackage(context.getPackageName());
                // Started for a result so the answer comes back under REQUEST_CODE_WRITE_SETTINGS.
                ActivityCompat.startActivityForResult(act, intent, REQUEST_CODE_WRITE_SETTINGS, null);
            }
        }
    }

    /**
     * Permission callback
     */
    private static void onRequestPermissionsResult(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            isCanWriteSetting(context);
        }
    }

    /**
     * Set the brightness of the app page
     *
     * @param brightness Scale range [0,1]
     */
    public static void upperAppBrightnessTo(Activity act, float brightness) {
        // Window brightness takes a ratio, so 1.5 becomes 1 and -0.2 becomes 0.
        brightness = Math.max(0f, Math.min(brightness, 1f));

        Window window = act.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // An unchanged value skips the window attribute update.
        if (brightness != layoutParams.screenBrightness) {
            layoutParams.screenBrightness = brightness;
            window.setAttributes(layoutParams);
        }

        // Cached even when the window already had this value, so queryAppBrightness returns the
        // last clamped ratio.
        upperAppBrightnessToSP(act, brightness);
    }

    /**
     * Cache brightness to SP
     */
    private static void upperAppBrightnessToSP(Context context, float brightness) {
        context.getSharedPreferences(BRIGHTNESS_SP_NAME, Context.MODE_PRIVATE).edit()
                .putFloat(Settings.System.SCREEN_BRIGHTNESS, brightness).apply();
    }

    /**
     * Get the cached app page brightness
     */
    public static float queryAppBrightness(Activity act) {
        return queryAppBrightnessSp(act);
    }

    private static float queryAppBrightnessSp(Context context) {
        // Returns -1f when nothing has been cached. upperAppBrightAutomatic then raises this to
        // BRIGHTNESS_MIN_RATIO.
        return context.getSharedPreferences(BRIGHTNESS_SP_NAME, Context.MODE_PRIVATE).
                getFloat(Settings.System.SCREEN_BRIGHTNESS, -1f);
    }

    /**
     * Set the brightness of the app page according to the settings
     */
    public static void upperAppBrightnessFromSys(Activity act) {
        Window window = act.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = -1f;//follow the system brightness
        window.setAttributes(layoutParams);
    }

    /**
     * Restore the brightness of the application page
     */
    public static void upperAppBrightAutomatic(Activity act) {
        // The mode is read from the app preferences, not from the system setting.
        if (!isAppBrightnessModeAutomatic(act)) {
            float brightness = queryAppBrightness(act);
            // Avoid exceeding the application brightness range
            brightness = Math.max(BRIGHTNESS_MIN_RATIO, (Math.min(brightness, 1f)));
            // A cached -1 gives 0.4, 0.7 stays 0.7, and 1.3 gives 1.
            upperAppBrightnessTo(act, brightness);
        } else {
            upperAppBrightnessFromSys(act);
        }
    }

    public static void upperAppBrightnessMode(Activity act, @BrightnessMode int mode) {
        // The mode is stored first because apply() updates the in-memory preferences at once, and
        // the next call reads the new mode.
        act.getSharedPreferences(BRIGHTNESS_SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(Settings.System.SCREEN_BRIGHTNESS_MODE, mode).apply();
        upperAppBrightAutomatic(act);
    }

    public static boolean isAppBrightnessModeAutomatic(Context context) {
        // Defaults to automatic, so the window follows system brightness until a mode is stored.
        int mode = context.getSharedPreferences(BRIGHTNESS_SP_NAME, Context.MODE_PRIVATE).
                getInt(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        return mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * Source-only marker; it restricts no values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @Documented
    @interface BrightnessMode {

    }
}

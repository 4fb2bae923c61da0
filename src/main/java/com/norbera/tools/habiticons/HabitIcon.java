package com.norbera.tools.habiticons;

import android.content.Context;
import android.content.res.AssetManager;

import com.norbera.android.jdk.Strings;
import com.norbera.android.utils.LogUtil;
import com.norbera.tools.json.Jsons;

import java.io.InputStream;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * application use history icons
 *
 */
class HabitIcon {

    /**
     * the assets asset path of icons
     */
    private static final String ASSET_PATH = "file:///android_asset/icon/";
    /**
     * Asset URL that resolves to assets/icon/xhdpi/ in the APK.
     */
    private static final String ASSET_ICON_PATH = ASSET_PATH + "xhdpi/";

    /**
     * Holder idiom: ICON is created the first time Helper is touched.
     */
    public static class Helper {
        private static final HabitIcon ICON = new HabitIcon();
    }

    private HabitIconHelper.Vo mVo;

    /**
     * <p>initialization</p>
     *
     * @param context context
     */
    public static void initialization(Context context) {
        // Must run before loadIcons or transformColor; until then both return null.
        Helper.ICON.loadFromAssets(context);
    }

    /**
     * <p>transform .png path. </p>
     *
     * @param iconIndex the name of png
     * @return png path
     */
    public static String transformPng(String iconIndex) {
        return ASSET_ICON_PATH + Strings.stringNotNull(iconIndex) + ".png";
    }

    /**
     * <p>transform color with tag. </p>
     *
     * @param colorTag color-tag
     * @return color tag's RGB color array
     */
    public static List<String> transformColor(String colorTag) {
        HabitIconHelper.Vo vo = HabitIcon.loadIcons();
        if (!Strings.isEmptyOrNull(colorTag) && vo != null && vo.c != null && !vo.c.isEmpty()) {
            // May still be null when the tag is not a key in the color map.
            return vo.c.get(colorTag);
        }
        return null;
    }

    public static HabitIconHelper.Vo loadIcons() {
        return Helper.ICON.mVo;
    }

    /**
     * <p>load icons from <tt>assets</tt>.</p>
     * read properties and init.
     *
     * @param context app context
     */
    private void loadFromAssets(Context context) {
        AssetManager assets = context.getResources().getAssets();
        try {
            InputStream is = assets.open("icon/i.json");
            BufferedSource buffer = Okio.buffer(Okio.source(is));
            String icons = buffer.readUtf8();
            buffer.close();

            // mVo stays null if the file is empty.
            if (!Strings.isEmptyOrNull(icons)) {
                mVo = Jsons.fromJson(icons, HabitIconHelper.Vo.class);
            }
        } catch (Exception e) {
            // Any read or parse failure leaves mVo null, so every caller must handle a null Vo.
            mVo = null;
            LogUtil.d("HabitIcon", "UnKnow with icon's configuration.");
            LogUtil.d("HabitIcon", e);
        }
    }

}

package com.norbera.tools.habiticons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norbera.android.graphics.Colors;
import com.norbera.android.jdk.Lists;
import com.norbera.android.jdk.Strings;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * application use history icons
 */
public class HabitIconHelper {

    // initialize icons.
    public static void initialization(Context context) {
        HabitIcon.initialization(context);
    }

    /**
     * <p>transform icon name to {@link HabitIconVo}</p>
     * <p>
     * the name must match <b><i>[mn]_xxx(_x)</i></b>
     *
     * @param name pure icon name
     * @return icon vo, or null when the name is illegal
     */
    public static HabitIconVo transform(String name) {
        // A valid name is m or n, an underscore, lowercase letters or spaces, then an optional
        // underscore and one letter. For example, "n_run_a" passes and "m_Run" fails.
        if (Strings.isEmptyOrNull(name) || !name.matches(ICON_REGEX)) {
            // unLegal
            return null;
        }
        return transformFromIcons(name);
    }

    /**
     * <p>transform icon name to name with path</p>
     * <p>
     * if name be <b><i>m_xxx_x</i></b>,
     * the result will be the .png path of the whole name,
     * otherwise the .png path of <b><i>n_xxx</i></b>
     *
     * @param name pure icon name
     * @return name with path
     */
    public static String transformName2PngPath(String name) {
        if (Strings.isEmptyOrNull(name) || !name.matches(ICON_REGEX)) {
            // unLegal
            return name;
        }
        // Example: "n_run_a" splits into ["n", "run", "a"].
        String[] icons = name.split("_");
        if (icons.length < 2) {
            return name;
        }
        // m_ names keep the whole name, tag included. n_ names drop the tag, so "n_run_a" maps to
        // n_run.png.
        if (icons[0].toLowerCase().equals("m")) {
            name = HabitIcon.transformPng(name);
        } else {
            name = "n_" + icons[1];
            name = HabitIcon.transformPng(name);
        }
        return name;
    }

    // transform name -> drawable
    public static Drawable transformName2Drawable(String name) {
        if (!Strings.isEmptyOrNull(name) && name.matches(ICON_REGEX)) {
            String[] icons = name.split("_");
            // Only tagged n_ names get a gradient. m_ names and untagged names fall back to a
            // transparent ColorDrawable.
            if (icons.length == 3 && !"m".equals(icons[0])) {
                return transformTag2Drawable(icons[2]);
            }
        }
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * @param tag {colorTag}
     * @return Drawable
     */
    public static Drawable transformTag2Drawable(String tag) {
        // Null when icons are not loaded or the tag is unknown; this falls through to a
        // transparent drawable.
        List<String> colors = HabitIcon.transformColor(tag);
        if (!Lists.isEmpty(colors)) {
            // has colors
            int[] c = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                c[i] = Colors.parseColor(colors.get(i));
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // The colors are spread evenly from top to bottom, GradientDrawable's default
            // orientation.
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setColors(c);
            return gradientDrawable;
        } else {
            // not find
            return new ColorDrawable(Color.TRANSPARENT);
        }
    }

    /**
     * <p>load all icons.</p>
     *
     * @return Vo
     * @see Vo
     */
    public static Vo loadIcons() {
        return HabitIcon.loadIcons();
    }

    /**
     * <p>load icon's colors with name.</p>
     *
     * @param name icon-name
     * @return colors
     */
    public static List<String> loadColorsWithIconTag(String name) {
        if (Strings.isEmptyOrNull(name) || !name.matches(ICON_REGEX)) {
            // unLegal
            return null;
        }
        String[] icons = name.split("_");
        // Untagged names such as "n_run" have two parts and return null.
        if (icons.length != 3) {
            return null;
        }
        return HabitIcon.transformColor(icons[2]);
    }

    /**
     * <p>load colors</p>
     *
     * @param colorName color-name/color-tag
     * @return colors
     */
    public static List<String> loadColors(String colorName) {
        return HabitIcon.transformColor(colorName);
    }

    /**
     * 图标加载选项：100x100、centerCrop、不做缓存
     *
     * @return RequestOptions
     */
    public static RequestOptions loadIconSizeOptions() {
        // Always decodes at 100×100 px and caches nothing, in memory or on disk.
        return RequestOptions.overrideOf(100, 100)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

    public static void invalidate2View() {

    }

    private static HabitIconVo transformFromIcons(String name) {
        return new HabitIconVo(
                transformName2PngPath(name),
                transformName2Drawable(name),
                name
        );
    }

    private static final String ICON_REGEX = "^[mn]_[a-z\\s]+(_[a-z])?$";

    /**
     * <p>The <i>icon-entity</i> for icons</p>.
     */
    public static class Vo implements Serializable {
        /**
         * colors
         */
        public Map<String, List<String>> c;

        /**
         * m_ icons
         */
        public VoIs m;

        /**
         * n_ icons
         */
        public VoIs n;
    }

    public static class VoIs implements Serializable {

        public List<String> i;

        public List<String> c;

        public List<String> ic;
    }
}

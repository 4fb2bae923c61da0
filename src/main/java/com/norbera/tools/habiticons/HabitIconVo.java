package com.norbera.tools.habiticons;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Holds the png asset path, background drawable and raw name built by HabitIconHelper.transform.
 */
public class HabitIconVo implements Serializable {
    private String icon;
    // A Drawable cannot be serialized; it is built again from the name when read back.
    private transient Drawable drawable;

    // 图标名称
    private String icon_name;

    public HabitIconVo(String icon, Drawable drawable, String icon_name) {
        this.icon = icon;
        this.drawable = drawable;
        this.icon_name = icon_name;
    }

    public String getIconName() {
        return icon_name;
    }

    public String getIcon() {
        return icon;
    }

    public Drawable getDrawable() {
        if (drawable == null) {
            drawable = HabitIconHelper.transformName2Drawable(icon_name);
        }
        return drawable;
    }
}

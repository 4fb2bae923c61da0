// Stand-in for the Kongzue DialogV3 library (not served by any registry): the settings that
// ViewHelper writes. They are kept, and TipDialog reads modalDialog.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS}

    public enum THEME {LIGHT, DARK}

    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.DARK;
    public static boolean DEBUGMODE;
    public static boolean autoShowInputKeyboard;
    public static boolean modalDialog;

    public static void init() {
    }
}

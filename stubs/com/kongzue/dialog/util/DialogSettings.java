// Stand-in for the Kongzue DialogV3 library (not served by any registry): the settings that
// ViewHelper writes. They are kept, and TipDialog reads modalDialog.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {STYLE_IOS}

    public enum THEME {DARK}

    public static STYLE style;
    public static THEME theme;
    public static THEME tipTheme;
    public static boolean DEBUGMODE;
    public static boolean autoShowInputKeyboard;
    public static boolean modalDialog;

    public static void init() {
    }
}

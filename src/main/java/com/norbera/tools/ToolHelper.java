/*
 * Startup hook that forwards the debug flag to ViewHelper's global dialog setup.
 */
package com.norbera.tools;

import android.content.Context;

public class ToolHelper {

    public static void initialization(Context context, boolean debugMode) {
        ViewHelper.initialization(debugMode);

    }
}

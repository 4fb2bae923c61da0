/*
 * Null-safe helpers for strings and lists: blank strings fall back to a default, and a null list
 * becomes a new empty ArrayList.
 */
package com.norbera.tools.events;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EmptyUtils {

  /** null, empty or whitespace-only strings count as empty */
  @Deprecated
  public static boolean isStringEmpty(String content) {
    // trim() only runs when the first check fails, so it never runs on null.
    return TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim());
  }

  @Deprecated
  public static String stringNotNull(String content) {
    // Whitespace-only input also maps to "", so for example "  " returns "".
    return stringOrDefault(content, "");
  }

  @Deprecated
  public static String stringOrDefault(String content, String def) {
    if (isStringEmpty(content)) {
      return def;
    } else {
      return content;
    }
  }

  @Deprecated
  public static <T> List<T> listNotNull(List<T> in) {
    if (in == null) {
      // A new list is created on each call, so items added to it never reach the caller's
      // variable.
      return new ArrayList<T>();
    } else {
      return in;
    }
  }

  @Deprecated
  public static <T> boolean isListEmpty(List<T> from) {
    // True for null as well as for an empty list.
    return listNotNull(from).isEmpty();
  }
}

/*
 * Wraps starting and finishing an activity so each call is followed at once by a pair of enter and
 * exit animations: push_left for starting, and push_right or push_bottom for finishing. The three
 * override methods can also be called on their own after a caller's own startActivity or finish.
 */
package com.norbera.tools.component4.kit;

import android.app.Activity;
import android.content.Intent;

import com.norbera.tools.R;

public final class ActivityKit {

  /** 进入activity */
  public static void startActivity(Activity from, Intent intent) {
    from.startActivity(intent);
    // The override has to come right after startActivity so that it applies to that transition.
    overridePendingTransitionLeftInOut(from);
  }

  public static void finishActivity(Activity activity) {
    activity.finish();
    overridePendingTransitionRightInOut(activity);
  }

  public static void finishActivityFromBottom(Activity activity) {
    // finish() comes first so the bottom animation pair replaces the default closing transition.
    activity.finish();
    overridePendingTransitionBottomInOut(activity);
  }

  /** 切换从右到左的动画 */
  public static void overridePendingTransitionLeftInOut(Activity activity) {
    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }

  /** 切换从左到右的动画 */
  public static void overridePendingTransitionRightInOut(Activity activity) {
    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }

  public static void overridePendingTransitionBottomInOut(Activity activity) {
    activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
  }
}

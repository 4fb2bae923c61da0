package com.norbera.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.UserService;
import com.norbera.tools.user.SettingManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Runs the app the way Android does for the Mine-area tests: the launcher activity, then each
 * screen the shown one starts, in turn.
 */
public final class MineAppFlow {
    public static final String UID = "user-0123abcdef";

    private MineAppFlow() {
    }

    /** What a finished first run leaves: the agreement and the main user, stored. */
    public static void storeUser(String nickName, String birthday, int height, int gender) {
        SettingManager.get().setIsAgreeProtocol(true);
        SettingManager.get().setMainUid(UID);
        SettingManager.get().setUid(UID);
        User user = new User();
        user.setUserId(UID);
        user.setUserType(1);
        user.setUserNickName(nickName);
        user.setUserBirthday(birthday);
        user.setUserHeight(height);
        user.setUserGrander(gender);
        UserService.getInstance().insertOrReplace(user);
    }

    public static ActivityController<? extends Activity> launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens the screen the intent names and each one it starts in turn; returns the last. */
    public static ActivityController<? extends Activity> follow(Intent intent) {
        ActivityController<? extends Activity> current = null;
        while (intent != null) {
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, intent).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(current.get()).getNextStartedActivity();
        }
        return current;
    }

    /** Opens the screen the last tap started. */
    public static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return follow(shadowOf(from).getNextStartedActivity()).get();
    }

    /** Taps the main screen's third tab and returns its page. */
    public static MineFragment openMineTab(Activity main) {
        ((ViewGroup) main.findViewById(R.id.main_id_tab_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

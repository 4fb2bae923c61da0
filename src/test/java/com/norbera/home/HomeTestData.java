package com.norbera.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.dblibrary.service.UserService;
import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.user.SettingManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Fixtures of the home tests: a stored user (175 cm, 30, male) who agreed to the privacy terms,
 * weighings, and the app started from its launcher.
 */
public final class HomeTestData {
    public static final String UID = "u1";

    private HomeTestData() {
    }

    public static void user(int weightUnit) {
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
        SettingManager.get().setIsAgreeProtocol(true);
        SettingManager.get().setMainUid(UID);
        SettingManager.get().setUid(UID);
        SettingManager.get().setWeightUnit(weightUnit);
        User user = new User();
        user.setUserId(UID);
        user.setUserType(1);
        user.setUserNickName("Ann");
        user.setUserHeight(175);
        user.setUserGrander(1);
        UserService.getInstance().insertOrReplace(user);
    }

    public static BodyFat weighing(String bodyId, long time, double kg, int impedance) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUserId(UID);
        bodyFat.setBodyId(bodyId);
        bodyFat.setBodyTime(String.valueOf(time));
        bodyFat.setBodyWeight(kg);
        bodyFat.setBodyImpedance(impedance);
        bodyFat.setUserHeight(175);
        bodyFat.setUserAge(30);
        bodyFat.setUserGrander(1);
        bodyFat.setDeviceType("scale");
        BodyFatService.getInstance().insertOrReplace(bodyFat);
        return bodyFat;
    }

    /** The screen the launcher activity opens after its delay (the main screen for a stored user). */
    public static Activity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launch, 1);
    }

    /** The record list, opened from the Health tab's weight card. */
    public static Activity openList() {
        Activity main = startApp();
        main.findViewById(R.id.home_weight_id_layout).performClick();
        return open(shadowOf(main).getNextStartedActivity(), 0);
    }

    /** Taps the view's item at the position and opens the activity it starts. */
    public static Activity tapAndOpen(Activity from, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return open(shadowOf(from).getNextStartedActivity(), 0);
    }

    /** Opens the intent's activity; with hops, follows the activities it starts that many times. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent, int hops) {
        try {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return hops == 0 ? activity : open(shadowOf(activity).getNextStartedActivity(), hops - 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

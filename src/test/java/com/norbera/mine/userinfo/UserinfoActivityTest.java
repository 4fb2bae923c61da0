/*
 * Exercises the profile screen in two roles: as the first-run screen that creates the main user,
 * and as the editor opened from the Mine tab. Each test starts from reset state. firstRun marks
 * the protocol as agreed, and with no stored user the launched activity must be UserinfoActivity,
 * as the cast requires. fill types nickname and height, and the toolbar menu view saves. Tests
 * check the stored User, the main and current uid, the started activity, toasts on refused input,
 * and choosing a head photo through a dialog list and the image picker.
 */
package com.norbera.mine.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.UserService;
import com.norbera.mine.MineAppFlow;
import com.norbera.mine.R;
import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.user.SettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UserinfoActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
    }

    private static UserinfoActivity firstRun() {
        SettingManager.get().setIsAgreeProtocol(true);
        return (UserinfoActivity) MineAppFlow.launch().get();
    }

    private static void fill(Activity screen, String nickName, String height) {
        ((EditText) screen.findViewById(R.id.userinfo_id_nickname)).setText(nickName);
        ((EditText) screen.findViewById(R.id.userinfo_id_height)).setText(height);
    }

    @Test
    public void firstRunStoresTheMainUserAndOpensTheMainScreen() {
        UserinfoActivity screen = firstRun();
        fill(screen, "Ann", "170");
        screen.findViewById(R.id.userinfo_id_birthday).performClick();
        // Idling the main looper lets the pending fragment transaction run, so the tag lookup
        // finds the date dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlarmClockDialog dialog = (AlarmClockDialog) screen.getSupportFragmentManager().findFragmentByTag("AlarmClockDialog");
        // DatePicker months are zero-based, so month 4 is May and the confirmed text reads
        // 1990-05-06.
        MineAppFlow.find(dialog.getView(), DatePicker.class).updateDate(1990, 4, 6);
        dialog.getView().findViewById(R.id.alarm_clock_id_dialog_date_confirm).performClick();
        assertEquals("1990-05-06", ((TextView) screen.findViewById(R.id.userinfo_id_birthday)).getText().toString());
        screen.findViewById(R.id.usernifo_id_sex_male).performClick();
        screen.findViewById(R.id.app_toolbar_menu).performClick();

        // A first save creates a uid and makes it both the main and the current user.
        String uid = SettingManager.get().getMainUid();
        assertEquals(uid, SettingManager.get().getUid());
        User user = UserService.getInstance().getUser(uid);
        assertEquals("Ann", user.getUserNickName());
        assertEquals("1990-05-06", user.getUserBirthday());
        assertEquals(170, user.getUserHeight());
        // The male button is saved as code 1 in the userGrander field.
        assertEquals(1, user.getUserGrander());
        // After a first-run save the screen starts the main activity, checked by class name, and
        // finishes itself.
        assertEquals("com.norbera.main.MainActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editFromTheMineTabReplacesTheStoredUser() {
        // With a user already stored under MineAppFlow.UID, launching opens the main screen, whose
        // Mine tab leads to the editor.
        MineAppFlow.storeUser("Ann", "1990-05-06", 170, 0);
        Activity main = MineAppFlow.launch().get();
        MineAppFlow.openMineTab(main).getView().findViewById(R.id.mine_id_user_info).performClick();
        UserinfoActivity screen = (UserinfoActivity) MineAppFlow.next(main);
        // The editor is prefilled from the stored user's height.
        assertEquals("170", ((EditText) screen.findViewById(R.id.userinfo_id_height)).getText().toString());

        fill(screen, "Ann", "175");
        screen.findViewById(R.id.app_toolbar_menu).performClick();
        // Saving an edit overwrites the user under the same uid, and the main uid does not change.
        assertEquals(175, UserService.getInstance().getUser(MineAppFlow.UID).getUserHeight());
        assertEquals(MineAppFlow.UID, SettingManager.get().getMainUid());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyNicknameToastsAndStoresNothing() {
        UserinfoActivity screen = firstRun();
        fill(screen, "", "170");
        screen.findViewById(R.id.app_toolbar_menu).performClick();
        assertEquals(screen.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        // No main uid is recorded and no activity is started.
        assertEquals("", SettingManager.get().getMainUid());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void heightOutsideThirtyToTwoHundredTwentyIsRefused() {
        UserinfoActivity screen = firstRun();
        ((TextView) screen.findViewById(R.id.userinfo_id_birthday)).setText("1990-05-06");
        fill(screen, "Ann", "29");
        screen.findViewById(R.id.app_toolbar_menu).performClick();
        // A height of 29 gets the too-low message.
        assertEquals(screen.getString(R.string.height_not_low), ShadowToast.getTextOfLatestToast());
        fill(screen, "Ann", "221");
        screen.findViewById(R.id.app_toolbar_menu).performClick();
        // A height of 221 gets the too-high message, and neither attempt records a main uid.
        assertEquals(screen.getString(R.string.height_not_height), ShadowToast.getTextOfLatestToast());
        assertEquals("", SettingManager.get().getMainUid());
    }

    @Test
    public void photoPickedFromTheAlbumIsSavedWithTheProfile() throws Exception {
        // Storage permissions are granted before the screen exists so the album choice can go
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserinfoActivity screen = firstRun();
        Intent pickerIntent = choosePhoto(screen, 1);
        // The picker is built from the intent the profile screen started, so it receives the same
        // extras.
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pickerIntent).setup().get();
        // A three-byte temporary file is the picked image, and its length is checked at the end.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The activity the picker started is answered with the file's URI. The picker's resulting
        // code and intent are then handed to the profile screen as the answer to its original
        // request.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        fill(screen, "Ann", "170");
        ((TextView) screen.findViewById(R.id.userinfo_id_birthday)).setText("1990-05-06");
        screen.findViewById(R.id.app_toolbar_menu).performClick();
        String head = UserService.getInstance().getUser(SettingManager.get().getMainUid()).getUserHead();
        // The stored head path names a file holding exactly the three picked bytes.
        assertEquals(3, Files.readAllBytes(new File(head).toPath()).length);
    }

    @Test
    public void onceGrantedTheCameraAndTheAlbumOpenOnEveryTap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserinfoActivity screen = firstRun();
        // Camera twice, then album twice: every one of the four taps must start ImageGridActivity.
        for (int choice : new int[]{0, 0, 1, 1}) {
            Intent picker = choosePhoto(screen, choice);
            // A null intent maps to null, so a tap that started nothing fails the comparison
            // instead of throwing.
            assertEquals(ImageGridActivity.class.getName(), picker == null ? null : picker.getComponent().getClassName());
        }
    }

    /** Taps the head and the photo choice at position (0 camera, 1 album); returns what it started. */
    private static Intent choosePhoto(UserinfoActivity screen, int position) {
        screen.findViewById(R.id.userinfo_id_head).performClick();
        // Idling shows the choice dialog before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = MineAppFlow.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class);
        // The id argument equals the position, and no row view is passed.
        choices.performItemClick(null, position, position);
        // Idling again lets the click's work run, so the started intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }
}

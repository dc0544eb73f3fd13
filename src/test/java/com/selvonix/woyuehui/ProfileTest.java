/*
 * Drives the Me tab and the profile editor through Robolectric and checks each change against what
 * the server stores. openEditor, pickInPopup, pickDate and cropAndUpload are shared steps that the
 * tests build on. The tests check each edit twice: once in the editor's own texts and once through
 * Api.user. Most tests begin with openEditor, so they all start signed in and on a loaded editor.
 * Between successive edits a test settles, so that the editor's reload of the profile lands before
 * the next change starts.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.mycolect.MyColectActivity;
import com.selvonix.woyuehui.myvalue.MyValueActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.normalmsg.NormalMsgActivity;
import com.selvonix.woyuehui.personinfo.EditPersonInfoActivity;
import com.selvonix.woyuehui.settled.SettledActivity;
import com.selvonix.woyuehui.systemset.SystemSetActivity;
import com.selvonix.woyuehui.utils.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The Me tab and editing the profile; each change is read back from the server. */
public class ProfileTest extends AppTest {

    /**
     * Signs in and opens the Me tab, then opens the second row. It waits for the full phone number
     * first and then for the masked one, so the editor has loaded the profile before the caller
     * reads or changes anything.
     */
    static EditPersonInfoActivity openEditor() {
        signIn();
        NewIndexActivity main = mainTab(R.id.tv_me_bottom);
        waitFor(() -> texts(main).contains("13800138000"));
        click(main, R.id.ll_me_2);
        EditPersonInfoActivity edit = (EditPersonInfoActivity) next();
        waitFor(() -> texts(edit).contains("138*****000"));
        return edit;
    }

    /** Picks item index on the wheel of the popup the row opened, then confirms. */
    static void pickInPopup(int wheel, int index, int ok) {
        // The row's popup is taken as the application's latest popup window, so this must run
        // right after the click that opened it.
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView<?>) v.findViewById(wheel)).setSelection(index);
        // Idling lets the wheel's selection work run on the main thread before the confirm button
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        click(v.findViewById(ok));
    }

    static void pickDate(Activity a, int year, int month, int day) {
        int[] wheels = {R.id.timePickerYear, R.id.timePickerMonth, R.id.timePickerDay};
        // Turns the date into wheel positions, assuming the year wheel starts at 1900 and the
        // month and day wheels start at 1. For example, 1990-05-17 becomes indexes 90, 4 and 16.
        int[] index = {year - 1900, month - 1, day - 1};
        for (int i = 0; i < 3; i++) {
            ((WheelView<?>) a.findViewById(wheels[i])).setSelection(index[i]);
            // Each wheel is idled before the next one is set, so every selection has been handled
            // before the confirm click.
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(a.findViewById(R.id.timePickerOk));
    }

    @Test
    public void meTabShowsTheUserAndItsRowsOpenTheirScreens() {
        signIn();
        NewIndexActivity main = mainTab(R.id.tv_me_bottom);
        waitFor(() -> texts(main).contains("13800138000"));
        // rows[i] must open screens[i], so both arrays stay the same length and in the same order.
        int[] rows = {R.id.ll_me_1, R.id.ll_me_2, R.id.ll_me_3, R.id.ll_me_4, R.id.ll_me_5, R.id.ll_me_6};
        Class<?>[] screens = {NormalMsgActivity.class, EditPersonInfoActivity.class, SystemSetActivity.class,
                SettledActivity.class, MyColectActivity.class, MyValueActivity.class};
        for (int i = 0; i < rows.length; i++) assertStarts(main, rows[i], screens[i]);
    }

    @Test
    public void signedOutMeTabSendsRowsToTheLogin() {
        // Nothing signs in here, so the Me tab shows its signed-out state.
        NewIndexActivity main = mainTab(R.id.tv_me_bottom);
        assertTrue(texts(main).contains("登录/注册"));
        click(main, R.id.ll_me_2);
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void sexAndMarriagePopupsAndDatePickersUpdateTheProfile() {
        EditPersonInfoActivity edit = openEditor();
        click(edit, R.id.btnSex);
        // Wheel index 1 is stored on the server as sex "0" and shows as 女 in the editor, as the
        // later assertion checks.
        pickInPopup(R.id.sexWheel, 1, R.id.btnOkSex);
        waitFor(() -> "0".equals(Api.user("sex")));
        settle(); // the screen's own reload of the profile comes in before the next change
        click(edit, R.id.btnMarry);
        // Wheel index 3 is stored as marriage "3" and shows as 已婚.
        pickInPopup(R.id.wendWheel, 3, R.id.btnOkWend);
        waitFor(() -> "3".equals(Api.user("marriage")));
        settle();
        click(edit, R.id.btnBirth);
        pickDate(edit, 1990, 5, 17);
        waitFor(() -> texts(edit).contains("1990-05-17"));
        settle();
        click(edit, R.id.btnMarryDay);
        pickDate(edit, 2015, 10, 1);
        waitFor(() -> texts(edit).contains("2015-10-01"));
        // The labels are read only once all four edits are done, so none of the later reloads may
        // have undone an earlier field.
        assertTrue(texts(edit).contains("性别 | 女 |"));
        assertTrue(texts(edit).contains("婚姻状况 | 已婚 |"));
        assertEquals("1990-05-17", Api.user("birthday"));
        assertEquals("2015-10-01", Api.user("wedding_anniversary"));
    }

    /** Answers the crop screen the app started as it would: it writes the cropped image to the output it was given. */
    static String cropAndUpload(EditPersonInfoActivity edit, File photo) throws Exception {
        // The app starts the crop for a result; its EXTRA_OUTPUT is the file where it expects the
        // cropped image.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Files.copy without options throws if the target already exists, so every crop must name
        // an output that has not been written yet.
        Files.copy(photo.toPath(), new File(out.getPath()).toPath());
        // The old avatar is kept so the wait below can tell when a new upload has replaced it.
        String before = Api.user("avatar");
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        // The lambda gives null while the stored avatar is unchanged. It gives the new avatar once
        // the value differs, or at once if there was no avatar before.
        return waitFor(() -> before == null || !before.equals(Api.user("avatar")) ? Api.user("avatar") : null);
    }

    @Test
    public void avatarFromTheGalleryOrCameraIsCroppedUploadedAndSaved() throws Exception {
        // With both permissions granted, the gallery and camera choices start their activities
        // directly instead of asking the user first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditPersonInfoActivity edit = openEditor();
        File photo = File.createTempFile("photo", ".jpg");
        // A few bytes in a temp file are enough content for the copy-and-upload path.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        click(edit, R.id.btnSelectPortrait);
        clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1); // 从相册选择
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery result carries the photo's file Uri, and the app then starts the crop that
        // cropAndUpload answers.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String fromGallery = cropAndUpload(edit, photo);
        assertTrue(fromGallery.startsWith("http://img.example/uploads/"));

        click(edit, R.id.btnSelectPortrait);
        clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0); // 拍照
        Intent capture = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null); // the picture, at the output given, goes on to the crop
        assertTrue(cropAndUpload(edit, photo).startsWith("http://img.example/uploads/"));
    }

    @Test
    public void eachFieldScreenSavesAndTheEditorReloads() {
        EditPersonInfoActivity edit = openEditor();
        // Each row holds, in order, the row button, the field's input, the typed value, the server
        // field and the text the editor then shows. Only the ID card row differs between the last
        // two: its middle six digits are hidden.
        Object[][] rows = {
                {R.id.btnNickName, R.id.nickNameEdit, "阿悦", "nickname", "阿悦"},
                {R.id.btnEmail, R.id.emailEdit, "yue@mail.travel", "email", "yue@mail.travel"},
                {R.id.btnRealName, R.id.userNameEdit, "王悦", "name", "王悦"},
                {R.id.btnProfessor, R.id.professorEdit, "教师", "profession", "教师"},
                {R.id.btnHome, R.id.addressEdit, "成都市人民南路1号", "address", "成都市人民南路1号"},
                {R.id.btnIDCard, R.id.idCardEdit, "51010419900517123X", "id_card", "510104******17123X"},
        };
        for (Object[] row : rows) {
            click(edit, (int) row[0]);
            Activity field = next();
            EditText input = field.findViewById((int) row[1]);
            // Only the nickname row checks that the field screen opens filled in with the current
            // value.
            if (row[3].equals("nickname")) assertEquals("小悦", input.getText().toString()); // opens with the current value
            input.setText((String) row[2]);
            click(field, R.id.toolbarRightText);
            // The field screen closes after saving, and only then does the editor's reload show
            // the new value.
            waitFor(field::isFinishing);
            waitFor(() -> texts(edit).contains((String) row[4]));
            assertEquals(row[2], Api.user((String) row[3]));
        }
        // a real name and an ID card, once set, lock their rows
        assertFalse(edit.findViewById(R.id.btnRealName).isClickable());
        assertFalse(edit.findViewById(R.id.btnIDCard).isClickable());
    }

    @Test
    public void malformedEmailAndIdCardAreRefusedAndA15DigitCardIsKept() {
        EditPersonInfoActivity edit = openEditor();
        click(edit, R.id.btnEmail);
        Activity email = next();
        // This address fails the screen's own check, so the toast is there right after the click,
        // with no wait.
        type(email, R.id.emailEdit, "not-a-mail");
        click(email, R.id.toolbarRightText);
        assertEquals("邮箱格式不正确!", ShadowToast.getTextOfLatestToast());
        type(email, R.id.emailEdit, "yue@mail..com"); // passes the screen's check, not the server's
        click(email, R.id.toolbarRightText);
        // The server's refusal comes back asynchronously, so the test waits for its toast. The
        // screen stays open and the stored email is unchanged.
        waitFor(() -> "邮箱格式错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(email.isFinishing());
        assertEquals("demo@mail.example", Api.user("email"));
        click(edit, R.id.btnIDCard);
        Activity idCard = next();
        // Ten digits are refused before sending, so id_card remains unset on the server.
        type(idCard, R.id.idCardEdit, "5101041990");
        click(idCard, R.id.toolbarRightText);
        assertEquals("身份证号格式错误", ShadowToast.getTextOfLatestToast());
        assertNull(Api.user("id_card"));
        type(idCard, R.id.idCardEdit, "110105491231002");
        click(idCard, R.id.toolbarRightText);
        // A 15-digit card keeps its first six and last three digits, so 110105491231002 shows as
        // 110105******002.
        waitFor(() -> texts(edit).contains("110105******002"));
        // Relaunching the editor with the same intent shows that the card comes back from the
        // server and is not just left on screen.
        EditPersonInfoActivity again = launch(edit.getIntent());
        waitFor(() -> texts(again).contains("110105******002"));
    }
}

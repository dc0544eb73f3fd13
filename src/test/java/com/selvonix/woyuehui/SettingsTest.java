/*
 * Walks the settings menu opened from the Me tab and checks the screens it leads to. openSettings
 * and open reach each screen as a user would, and each opened screen is checked against the class
 * the row should start. backTo pauses and resumes a screen, as happens when a screen above it
 * closes. The feedback tests use this to check what the screen does after a login detour. The
 * cache test swaps RxJava's computation scheduler for the main thread and gives it back in a
 * finally block.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.selvonix.woyuehui.index.IndexActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.systemset.ClearCacheActivity;
import com.selvonix.woyuehui.systemset.SystemSetActivity;
import com.selvonix.woyuehui.systemset.aboutwyh.AboutWYHActivity;
import com.selvonix.woyuehui.systemset.feedback.FeedBackActivity;
import com.selvonix.woyuehui.systemset.usepoint.UseGuideActvity;
import com.selvonix.woyuehui.systemset.userregisteragreement.UserRegiAgreementActivity;
import com.selvonix.woyuehui.systemset.versionmsg.VersionActivity;
import com.selvonix.woyuehui.utils.GlideCacheUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Scanner;
import java.nio.file.Files;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

/** The settings menu reached from the Me tab and the pages it opens. */
public class SettingsTest extends AppTest {
    /** Signs in and opens 系统设置 from the Me tab as a user does. */
    static SystemSetActivity openSettings() {
        signIn();
        click(mainTab(R.id.tv_me_bottom), R.id.ll_me_3);
        return (SystemSetActivity) next();
    }

    /**
     * Clicks the row, takes the next started screen and fails at once if it is not the expected
     * class.
     */
    static Activity open(Activity from, int row, Class<?> expected) {
        click(from, row);
        Activity a = next();
        assertEquals(expected, a.getClass());
        return a;
    }

    /** The user comes back to this screen (the one above it closed). */
    static void backTo(Activity a) {
        // Pausing then resuming runs the screen's onResume work. The looper is then idled so
        // anything that work posts has run before the caller checks.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meTabOpensSettingsShowingTheManifestVersion() throws Exception {
        SystemSetActivity set = openSettings();
        // The expected version is read from the package manager, so the test holds for any
        // manifest version.
        String version = set.getPackageManager().getPackageInfo(set.getPackageName(), 0).versionName;
        assertEquals(version, text(set, R.id.versonInfoTextView));
        assertEquals("退出账号", text(set, R.id.btnExit));
    }

    @Test
    public void aboutPageShowsTheCompany() {
        Activity about = open(openSettings(), R.id.aboutWYHLinear, AboutWYHActivity.class);
        assertTrue(texts(about).contains("关于沃约惠"));
        assertTrue(text(about, R.id.companyAddress).contains("成都"));
    }

    @Test
    public void userAgreementLoadsTheBundledPage() throws Exception {
        Activity page = open(openSettings(), R.id.userAgreementLinear, UserRegiAgreementActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertEquals("file:///android_asset/woyuehuiserviceagreement.html", url);
        // Strips the asset prefix to get the asset path. The "\\A" delimiter makes the Scanner
        // read the whole file as one token.
        try (InputStream in = page.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("用户服务协议"));
        }
    }

    @Test
    public void versionPageShowsTheVersionDialsServiceAndOpensTheAgreement() throws Exception {
        Activity v = open(openSettings(), R.id.versionInfoLinear, VersionActivity.class);
        assertEquals(v.getPackageManager().getPackageInfo(v.getPackageName(), 0).versionName, text(v, R.id.versionCodeText));
        click(v, R.id.versonPhone);
        Intent dial = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(v, R.id.versonPhone), dial.getData().toString());
        open(v, R.id.versonServiceSugess, UserRegiAgreementActivity.class);
    }

    @Test
    public void useGuideLoadsTheUrlTheServerGives() {
        SystemSetActivity set = openSettings();
        // Waits until the screen's guideUrl field is set, so the guide page has a URL to load.
        waitFor(() -> field(set, "guideUrl")); // the screen asked the server for it on opening
        Activity guide = open(set, R.id.useGuideLinear, UseGuideActvity.class);
        String url = shadowOf((WebView) guide.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertEquals(Api.get("/user_guide").getAsJsonObject().get("url").getAsString(), url);
    }

    @Test
    public void clearCacheScansThenEmptiesTheImageCache() throws Exception {
        SystemSetActivity set = openSettings();
        // the scan's 4 s delay runs on the main looper's clock
        RxJavaHooks.setOnComputationScheduler(s -> AndroidSchedulers.mainThread());
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // ShadowStatFs uses 4096-byte blocks, so 262144 blocks make 1 GB. The storage
            // therefore has 16 GB in all, of which 4 GB is reported available.
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16 * 262144, 0, 4 * 262144);
            File glide = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
            glide.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(glide, "banner.0"))) {
                out.write(new byte[3072]);
            }
            // Glide may have written its journal beside the image
            String size = GlideCacheUtil.getInstance().getFormatSize(
                    Files.walk(glide.toPath()).mapToLong(p -> p.toFile().isFile() ? p.toFile().length() : 0).sum());
            // The 3072 written bytes format as 3.0…KB. The check is loose because Glide's journal
            // may add bytes.
            assertTrue(size, size.startsWith("3.0") && size.endsWith("KB"));
            // the screen's scan animation runs the looper clock on past the scan's end
            Activity c = open(set, R.id.cleanCachLinear, ClearCacheActivity.class);
            // The clear button becomes clickable only once the scan has finished, which the
            // animation's clock ensures.
            assertTrue(c.findViewById(R.id.btnClearCacheTextView).isClickable());
            assertEquals(size, text(c, R.id.theAppClearCacheTextView));
            // The 4 available gigabytes registered above.
            assertEquals("4GB", text(c, R.id.clearCacheRelTextView));
            assertEquals("11GB", text(c, R.id.clearCacheanatherTextView));
            assertEquals(View.INVISIBLE, c.findViewById(R.id.clearedCacheLinear).getVisibility());

            // Clearing deletes the whole cache directory, and the cleared line shows the size
            // found by the scan.
            click(c, R.id.btnClearCacheTextView);
            assertFalse(glide.exists());
            assertEquals(View.VISIBLE, c.findViewById(R.id.clearedCacheLinear).getVisibility());
            assertEquals(size, text(c, R.id.clearedCacheTextView));
            // After clearing, the app's cache reads as 0.00B.
            assertEquals("0.00B", text(c, R.id.theAppClearCacheTextView));
        } finally {
            // Restoring the default scheduler keeps the main-thread hook from leaking into other
            // tests.
            RxJavaHooks.setOnComputationScheduler(null);
        }
    }

    @Test
    public void feedbackIsSentAndClosesTheScreen() {
        Activity f = open(openSettings(), R.id.feedBackLinear, FeedBackActivity.class);
        type(f, R.id.feedBackContent, "希望增加发票功能");
        click(f, R.id.btnOkFeedBack);
        waitFor(f::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Activity f = open(openSettings(), R.id.feedBackLinear, FeedBackActivity.class);
        click(f, R.id.btnOkFeedBack);
        // The empty-content check runs before any request, so its toast is there at once.
        assertEquals("反馈内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
    }

    @Test
    public void feedbackAfterTheSessionExpiredIsSentAgainOnceSignedIn() {
        Activity f = open(openSettings(), R.id.feedBackLinear, FeedBackActivity.class);
        Backend.reset(); // the server forgot the session
        type(f, R.id.feedBackContent, "希望增加发票功能");
        // Sending without a valid session opens the login screen, and the feedback screen stays
        // open underneath.
        assertStarts(f, R.id.btnOkFeedBack, LoginActivity.class);
        assertFalse(f.isFinishing());
        signIn();
        // On resume after signing in, the screen sends the typed feedback again and closes when it
        // succeeds.
        backTo(f);
        waitFor(f::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingLoginWithoutSigningInDoesNotResubmitTheFeedback() throws InterruptedException {
        Activity f = open(openSettings(), R.id.feedBackLinear, FeedBackActivity.class);
        Backend.reset(); // the server forgot the session
        type(f, R.id.feedBackContent, "希望增加发票功能");
        assertStarts(f, R.id.btnOkFeedBack, LoginActivity.class);
        backTo(f); // back from the login screen, still signed out
        // Gives any background work about half a second of real time, idling the looper after
        // every 20 ms.
        for (int i = 0; i < 25; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        // Nothing was started after returning signed out, so the feedback was not sent again.
        assertNull("login opened again", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(f.isFinishing());
    }

    @Test
    public void feedbackRowSendsASignedOutUserToLoginThenOpensFeedback() {
        // Reaches the settings screen from the older home screen's drawer, without signing in.
        IndexActivity home = LegacyHomeTest.drawer(LegacyHomeTest.home());
        SystemSetActivity set = (SystemSetActivity) open(home, R.id.btnSystemSet, SystemSetActivity.class);
        // Signed out, the exit button reads 请先登录.
        assertEquals("请先登录", text(set, R.id.btnExit));
        assertStarts(set, R.id.feedBackLinear, LoginActivity.class);
        signIn();
        // Resuming after sign-in opens the feedback screen that the row asked for, and the exit
        // button's label changes back to 退出账号.
        backTo(set);
        assertEquals(FeedBackActivity.class, next().getClass());
        assertEquals("退出账号", text(set, R.id.btnExit));
    }
}

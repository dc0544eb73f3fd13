/*
 * Starts the app from its launcher intent and checks where the splash leads: the guide on a first
 * launch, otherwise the main screen. It also checks the main screen's five tabs. shownTab finds
 * the one visible fragment in the tab container. tabIcons and dots turn drawables into resource
 * names, so selection state can be compared as strings. Setting the woyuehui.print system property
 * makes print dump each screen's texts.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvonix.woyuehui.guide.GuideActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.newstyle.fragment.MainFragment;
import com.selvonix.woyuehui.newstyle.fragment.MeFragment;
import com.selvonix.woyuehui.newstyle.fragment.MessageFragment;
import com.selvonix.woyuehui.newstyle.fragment.OderFragment;
import com.selvonix.woyuehui.newstyle.fragment.SpecialFragment;
import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash moves on to the guide on a first launch, and to the main screen after that; the main screen's tabs. */
public class StartTest extends AppTest {
    static Activity start() {
        // Uses the intent the package manager gives for launching the app, so the test follows
        // whichever activity the manifest makes the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity a = launch(launcher);
        print(a);
        return a;
    }

    static void print(Activity a) {
        // Boolean.getBoolean reads a system property, so printing stays off unless the run sets
        // -Dwoyuehui.print=true.
        if (Boolean.getBoolean("woyuehui.print")) System.out.println(a.getClass().getSimpleName() + ": " + texts(a));
    }

    /** The tab fragment the main screen shows. */
    public static Class<?> shownTab(NewIndexActivity main) {
        Class<?> shown = null;
        // Only fragments in replace_content that are not hidden count. Finding a second one fails
        // the assertion, so the result is the one shown tab, or null if none is.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.replace_content && !f.isHidden()) {
                assertNull("one tab shown", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    /** The icon each tab shows, in tab order. */
    static String tabIcons(NewIndexActivity main) {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.tv_main_bottom, R.id.tv_message_bottom, R.id.tv_special_bottom, R.id.tv_order_bottom, R.id.tv_me_bottom}) {
            TextView tab = main.findViewById(id);
            // Index 1 of the relative compound drawables is the top drawable, the tab's icon.
            int res = shadowOf(tab.getCompoundDrawablesRelative()[1]).getCreatedFromResId();
            sb.append(main.getResources().getResourceEntryName(res)).append(' ');
        }
        return sb.toString().trim();
    }

    /** The guide's page dots, in order. */
    static String dots(Activity guide) {
        ViewGroup dots = guide.findViewById(R.id.guidePoints);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot reports the resource it was created from, so selection shows up as
            // pointselected or pointnotselected.
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            sb.append(guide.getResources().getResourceEntryName(res)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToTheMainScreen() {
        start();
        Activity guide = next();
        print(guide);
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = guide.findViewById(R.id.guiViewPagers);
        assertEquals(3, pager.getAdapter().getCount());
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable()); // the first page's picture, loaded from the app's resources
        // The first page's dot is selected on opening.
        assertEquals("pointselected pointnotselected pointnotselected", dots(guide));
        pager.setCurrentItem(2);
        // Moving to page 2 moves the selection to the third dot.
        assertEquals("pointnotselected pointnotselected pointselected", dots(guide));
        click(guide, R.id.btnExperiece);
        Activity main = next();
        print(main);
        assertEquals(NewIndexActivity.class, main.getClass());
        assertEquals(MainFragment.class, shownTab((NewIndexActivity) main));
    }

    @Test
    public void laterLaunchGoesStraightToTheMainScreen() {
        launch(NewIndexActivity.class); // an earlier launch reached the main screen
        start();
        // One started screen is passed over before checking that the splash led to the main
        // screen.
        next();
        assertEquals(NewIndexActivity.class, next().getClass());
    }

    @Test
    public void fiveTabsSwitchWhenSignedIn() {
        signIn();
        NewIndexActivity main = launch(NewIndexActivity.class);
        // The selected tab's icon ends in _2 and the others in _1; the main tab is selected at
        // first.
        assertEquals("pic_main_2 pic_message_1 pic_special_1 pic_order_1 pic_me_1", tabIcons(main));
        int[] tabs = {R.id.tv_message_bottom, R.id.tv_special_bottom, R.id.tv_order_bottom, R.id.tv_me_bottom, R.id.tv_main_bottom};
        Class<?>[] fragments = {MessageFragment.class, SpecialFragment.class, OderFragment.class, MeFragment.class, MainFragment.class};
        // fragments[i] and icons[i] are what clicking tabs[i] must give. The last step returns to
        // the main tab and its starting icons.
        String[] icons = {"pic_main_1 pic_message_2 pic_special_1 pic_order_1 pic_me_1", "pic_main_1 pic_message_1 pic_special_2 pic_order_1 pic_me_1",
                "pic_main_1 pic_message_1 pic_special_1 pic_order_2 pic_me_1", "pic_main_1 pic_message_1 pic_special_1 pic_order_1 pic_me_2",
                "pic_main_2 pic_message_1 pic_special_1 pic_order_1 pic_me_1"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(fragments[i], shownTab(main));
            assertEquals(icons[i], tabIcons(main));
        }
    }

    @Test
    public void signedOutMessagesAndOrdersTabsOpenTheLoginScreen() {
        NewIndexActivity main = launch(NewIndexActivity.class);
        for (int tab : new int[]{R.id.tv_message_bottom, R.id.tv_order_bottom}) {
            // Signed out, both tabs open the login screen instead of switching.
            assertStarts(main, tab, LoginActivity.class);
            assertEquals(MainFragment.class, shownTab(main));
            // The main tab stays shown, yet every icon reads _1, including the main tab's.
            assertEquals("pic_main_1 pic_message_1 pic_special_1 pic_order_1 pic_me_1", tabIcons(main));
        }
    }

    @Test
    public void fragIdThreeOpensTheOrdersTab() {
        signIn();
        // fragId is passed as the string "3" and selects the orders tab at start.
        NewIndexActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), NewIndexActivity.class).putExtra("fragId", "3"));
        assertEquals(OderFragment.class, shownTab(main));
        assertEquals("pic_main_1 pic_message_1 pic_special_1 pic_order_2 pic_me_1", tabIcons(main));
    }

    @Test
    public void mainScreenDropsASessionTheServerNoLongerKnows() {
        signIn();
        Backend.reset(); // the server forgets every session
        NewIndexActivity main = launch(NewIndexActivity.class);
        // The main screen clears the stored token and user record "0" once the server no longer
        // knows the session.
        waitFor(() -> PreferenceUtils.getString(main, "token").isEmpty() && SQLUtils.listUserByKey("0") == null);
        // After that the orders tab treats the user as signed out.
        assertStarts(main, R.id.tv_order_bottom, LoginActivity.class);
    }
}

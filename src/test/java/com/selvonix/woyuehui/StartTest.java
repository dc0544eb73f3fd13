package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.selvonix.woyuehui.guide.GuideActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash moves on to the guide on a first launch, and to the main screen after that. */
public class StartTest extends AppTest {
    static Activity start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity a = launch(launcher);
        print(a);
        return a;
    }

    static void print(Activity a) {
        if (Boolean.getBoolean("woyuehui.print")) System.out.println(a.getClass().getSimpleName() + ": " + texts(a));
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToTheMainScreen() {
        start();
        Activity guide = next();
        print(guide);
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = guide.findViewById(R.id.guiViewPagers);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        click(guide, R.id.btnExperiece);
        Activity main = next();
        print(main);
        assertEquals(NewIndexActivity.class, main.getClass());
    }

    @Test
    public void laterLaunchGoesStraightToTheMainScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_ISFIRST", 0)
                .edit().putBoolean("is_launched", true).commit();
        start();
        next();
        assertEquals(NewIndexActivity.class, next().getClass());
    }

    @Test
    public void signedInUserOpensTheOrdersTab() {
        signIn();
        NewIndexActivity main = launch(NewIndexActivity.class);
        click(main, R.id.tv_order_bottom);
        assertTrue(texts(main).contains("待支付"));
    }
}

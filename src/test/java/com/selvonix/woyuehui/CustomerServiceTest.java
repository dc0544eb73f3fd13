/*
 * Checks the customer-service screen reached from the home drawer, with each test starting from
 * the screen that open() returns. One test compares the FAQ list with the server's /faqs data and
 * follows the second row to its answer screen. The other checks the intent the phone button sends
 * and the number shown on screen.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvonix.woyuehui.index.IndexActivity;
import com.selvonix.woyuehui.kfservice.KFServiceActivity;
import com.selvonix.woyuehui.kfservice.ProblemActivity;

import org.junit.Test;

/** 客服 from the legacy home's drawer: the service phone and the FAQ list with its answers. */
public class CustomerServiceTest extends AppTest {
    /**
     * Signs in, opens the drawer and taps the service row; the cast fails if that tap starts any
     * other activity.
     */
    static KFServiceActivity open() {
        IndexActivity home = LegacyHomeTest.signedInHome();
        click(LegacyHomeTest.drawer(home), R.id.btnKFService);
        return (KFServiceActivity) next();
    }

    @Test
    public void faqListComesFromTheServerAndOpensAnAnswer() {
        KFServiceActivity kf = open();
        JsonArray faqs = Api.get("/faqs").getAsJsonArray();
        ListView list = kf.findViewById(R.id.problemListView);
        // The adapter fills after the request returns, so the question checks wait until its count
        // equals the server's array length.
        waitFor(() -> list.getAdapter().getCount() == faqs.size());
        for (int i = 0; i < faqs.size(); i++) {
            assertTrue(texts(kf).contains(faqs.get(i).getAsJsonObject().get("question").getAsString()));
        }
        // Position 1 is checked against faqs.get(1) below, so the list must keep the server's
        // order.
        clickItem(list, 1);
        Activity answer = next();
        assertEquals(ProblemActivity.class, answer.getClass());
        JsonObject faq = faqs.get(1).getAsJsonObject();
        assertTrue(texts(answer).contains("问:" + faq.get("question").getAsString()));
        assertTrue(texts(answer).contains("答:" + faq.get("answer").getAsString()));
    }

    @Test
    public void servicePhoneOpensTheDialerWithTheNumberShown() {
        KFServiceActivity kf = open();
        click(kf, R.id.btnKFServicePhone);
        Intent dial = shadowOf(kf).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
        assertTrue(texts(kf).contains("400-000-0000"));
    }
}

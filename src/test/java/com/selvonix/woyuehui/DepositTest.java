/*
 * Runs deposit top-up and refund against the test backend, reading the user's cash balance through
 * Api after each flow. WeChat top-up marks the order paid or leaves it unpaid on the backend, then
 * has the payment-result screen answer. Alipay top-up is expected to fail. Refund asks for an SMS
 * code, reads it back from the backend and submits either that code or a different one. Shared
 * helpers capture the toast a click raises and the app's message dialog.
 */
package com.selvonix.woyuehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.selvonix.woyuehui.server.Backend;
import com.selvonix.woyuehui.yajin.yajinin.YaJinInActivity;
import com.selvonix.woyuehui.yajin.yajinout.YaJinOutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Deposit top-up and refund, started as IndexActivity.initYJOpera starts them. */
public class DepositTest extends AppTest {
    static final String PHONE = "13800138000";

    static YaJinInActivity openTopUp() {
        signIn();
        return launch(new Intent(RuntimeEnvironment.getApplication(), YaJinInActivity.class)
                .setAction("YaJinIn").putExtra("yajinPrice", ""));
    }

    /**
     * Unlike openTopUp this does not sign in, so callers sign in or top up first.
     */
    static YaJinOutActivity openRefund() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), YaJinOutActivity.class)
                .setAction("YaJinOut").putExtra("phone", PHONE).putExtra("yajinPrice", "200"));
    }

    /**
     * Resetting before the click means the toast waited for can only be one raised by this click.
     */
    static String toastAfterClick(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        return waitFor(ShadowToast::getTextOfLatestToast);
    }

    /** The app's message dialog, once it shows. */
    static Dialog notice() {
        // The lambda yields null until the latest dialog is showing and holds the message text
        // view, so any other dialog is passed over.
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tishiTextView) != null ? d : null;
        });
    }

    static int cash() {
        return Api.get("/user").getAsJsonObject().get("cash").getAsInt();
    }

    /** Tops up through WeChat; the payment service was paid when paid is true. */
    static YaJinInActivity topUpByWeChat(boolean paid) {
        YaJinInActivity in = openTopUp();
        click(in, R.id.YaJinInWeixinPointLinear);
        // WeChat isn't installed here: the app says so and sends nothing
        assertEquals("该微信版本不支持微信支付，请升级更高版本!", toastAfterClick(in, R.id.btnYaJinIn));
        // the order number the app got from the server for this payment
        if (paid) Backend.markPaid((String) field(in, "short_uuid"));
        // Clears the WeChat-missing toast so a caller waiting for the next toast sees only the
        // payment result.
        ShadowToast.reset();
        // The payment-result screen must finish right after result code 0; what the top-up screen
        // shows next is checked by each caller.
        assertTrue(weChatAnswers("WXPayEntryActivity", 0).isFinishing());
        return in;
    }

    @Test
    public void weChatTopUpThatWasPaidAddsTheDeposit() {
        YaJinInActivity in = topUpByWeChat(true);
        assertEquals("支付成功", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(in.isFinishing());
        // One paid top-up raises the balance from 0 to 200. The unpaid and Alipay tests expect it
        // to stay at 0.
        assertEquals(200, cash());
    }

    @Test
    public void weChatTopUpNotPaidStaysOpenWithNoDeposit() {
        YaJinInActivity in = topUpByWeChat(false);
        // The latest dialog right after the answer is the one shown while the order is checked;
        // once it closes, the screen must stay open with no deposit.
        Dialog querying = ShadowDialog.getLatestDialog();
        waitFor(() -> !querying.isShowing());
        assertFalse(in.isFinishing());
        assertEquals(0, cash());
    }

    @Test
    public void alipayTopUpFailsAsAlipayIsNotHere() {
        YaJinInActivity in = openTopUp();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // past the SDK's duplicate-request guard
        assertEquals("支付失败", toastAfterClick(in, R.id.btnYaJinIn));
        assertFalse(in.isFinishing());
        assertEquals(0, cash());
    }

    static Dialog refundWithCode(YaJinOutActivity out, boolean rightCode) {
        click(out, R.id.btnYaJinOutYZM);
        String code = waitFor(() -> Backend.lastSmsCode(PHONE));
        // Any six digits other than the real code will do: 000000, or 111111 when the real code is
        // 000000.
        type(out, R.id.YaJinOutYZMEdit, rightCode ? code : code.equals("000000") ? "111111" : "000000");
        click(out, R.id.btnYaJinOut);
        return notice();
    }

    static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void refundWithTheSmsCodeReturnsTheDeposit() {
        topUpByWeChat(true);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        YaJinOutActivity out = openRefund();
        assertEquals(PHONE, text(out, R.id.YaJinOutPhoneEdit));
        assertEquals("200", text(out, R.id.YaJinOutPrice));
        Dialog d = refundWithCode(out, true);
        assertEquals("退款成功", dialogText(d, R.id.tishiTextView));
        assertEquals(0, cash());
        // Pressing the dialog's OK button is what must finish the refund screen.
        click(d.findViewById(R.id.btnOKbase));
        assertTrue(out.isFinishing());
    }

    @Test
    public void refundWithAWrongCodeFails() {
        signIn();
        YaJinOutActivity out = openRefund();
        Dialog d = refundWithCode(out, false);
        assertEquals("退款失败", dialogText(d, R.id.tishiTextView));
        assertFalse(out.isFinishing());
    }

    @Test
    public void refundRefusesAPhoneOtherThanTheOneTheCodeWentTo() {
        signIn();
        YaJinOutActivity out = openRefund();
        // The code goes to PHONE and then the phone field is changed, so the app must refuse on
        // the mismatch, as its toast shows.
        assertEquals("已发送", toastAfterClick(out, R.id.btnYaJinOutYZM));
        type(out, R.id.YaJinOutPhoneEdit, "13900139000");
        type(out, R.id.YaJinOutYZMEdit, "123456");
        assertEquals("两次手机号不一致", toastAfterClick(out, R.id.btnYaJinOut));
    }
}

/*
 * Robolectric tests of the account flows, run from the My tab. Each test starts logged out because
 * `MyAreaTest` clears the user and token before it runs. SMS codes are read from the backend store
 * by `smsCode` after the screen has asked for one. WeChat sign-in is driven by building the answer
 * the WeChat app would hand to `WXEntryActivity` and opening it. Checks are made on toasts, on
 * `AppGlobal`'s login state, on whether screens finish, and on the backend store's users, feedback
 * and bindings.
 */
package com.pridalix.wfus.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;

/**
 * Registration's refused code, the forgotten password, WeChat sign-in and binding, and the
 * settings' account changes.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest extends MyAreaTest {

    /** Logs in on the login screen; whether the app then has a user. */
    static boolean logInOn(Activity login, String phone, String password) {
        // Fields are typed and the button tapped on an already-open login screen; several tests
        // reuse one screen for more than one attempt.
        AppStart.type(login, R.id.et_phone, phone);
        AppStart.type(login, R.id.et_password, password);
        AppStart.tap(login.findViewById(R.id.btn_login));
        // The login state is read right after the tap, so a `false` return means this attempt left
        // no user; callers check the toast for the reason.
        return AppGlobal.isLogin();
    }

    /** A code that is not the one given. */
    static String otherThan(String code) {
        // Only two fixed codes are used, one of which always differs from the input: "000000" maps
        // to "111111", and any other code, including "111111", maps to "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void registeringWithAWrongCodeIsRefusedNotWelcomed() {
        String phone = newPhone();
        AppStart.tap(myTab().findViewById(R.id.ll_login));
        AppStart.tapText(AppStart.openNext().getWindow().getDecorView(), "注册");
        Activity register = AppStart.openNext();
        AppStart.type(register, R.id.et_phone, phone);
        // Asking for a code makes the store hold one for this phone, which `smsCode` then reads.
        AppStart.tap(register.findViewById(R.id.tv_get_code));
        AppStart.type(register, R.id.et_password, "secret-1");
        AppStart.type(register, R.id.et_code, otherThan(smsCode(phone)));
        AppStart.tap(register.findViewById(R.id.btn_register));
        // A refusal is shown as the server's toast; the success toast never appears, no user is
        // set and the register screen stays open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("注册成功"));
        assertFalse(AppGlobal.isLogin());
        assertFalse(register.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String phone = newPhone();
        // Registering logs the user in, so the `@Before` reset is called again to start the reset
        // flow logged out.
        register(phone, "old-pass");
        loggedOut();
        Activity my = myTab();
        AppStart.tap(my.findViewById(R.id.ll_login));
        Activity login = AppStart.openNext();
        // The reset runs over three screens: the login screen, a screen that asks for the phone,
        // and the screen where the code and new password are typed.
        AppStart.tap(login.findViewById(R.id.tv_forget_password));
        Activity askPhone = AppStart.openNext();
        AppStart.type(askPhone, R.id.et_phone, phone);
        AppStart.tap(askPhone.findViewById(R.id.btn_ok));
        Activity reset = AppStart.openNext();

        AppStart.tap(reset.findViewById(R.id.tv_get_code));
        // A second request replaces the stored code, so `first` holds the older code and `code`
        // the current one.
        String first = smsCode(phone);
        AppStart.tap(reset.findViewById(R.id.tv_get_code));
        String code = smsCode(phone);
        AppStart.type(reset, R.id.et_password, "new-pass");
        AppStart.type(reset, R.id.et_password_again, "new-pass");
        // A wrong code, and the code sent before the last one, are refused.
        for (String wrong : new String[]{otherThan(code), first}) {
            // If both requests happened to yield the same code, `first` would be accepted, so it
            // is only tried when it differs.
            if (!wrong.equals(code)) {
                AppStart.type(reset, R.id.et_code, wrong);
                AppStart.tap(reset.findViewById(R.id.btn_ok));
                assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
                assertFalse(reset.isFinishing());
            }
        }
        AppStart.type(reset, R.id.et_code, code);
        AppStart.tap(reset.findViewById(R.id.btn_ok));
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful reset closes the reset screen, returning to the login screen opened
        // earlier, which `logInOn` then uses.
        assertTrue(reset.isFinishing());

        // Back on the login screen, the old password no longer logs in; the new one does.
        assertFalse(logInOn(login, phone, "old-pass"));
        // The old password fails with the server's wrong-credentials toast.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logInOn(login, phone, "new-pass"));
    }

    @Test
    public void settingsChangePasswordAndPhoneSendFeedbackAndLogOut() throws Exception {
        String phone = newPhone();
        String userId = signIn(phone, "old-pass");
        Activity main = myTab();
        // This waits until the chat is connected as this user, so that the logout check at the
        // end, which expects no chat user, has a connection to drop.
        await("the chat is connected", () -> userId.equals(RongIMClient.getInstance().getCurrentUserId()));
        AppStart.tapText(main.getWindow().getDecorView(), "设置");
        Activity settings = AppStart.openNext();

        // The password: a wrong old one is refused; the change logs out, and only the new one logs in.
        AppStart.tap(settings.findViewById(R.id.cml_change_password));
        Activity password = AppStart.openNext();
        AppStart.type(password, R.id.et_password, "new-pass");
        AppStart.type(password, R.id.et_password_again, "new-pass");
        // The new password is typed twice but the old one is wrong, so only the old-password check
        // can refuse it.
        AppStart.type(password, R.id.et_old_password, "wrong-pass");
        AppStart.tap(password.findViewById(R.id.btn_ok));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        AppStart.type(password, R.id.et_old_password, "old-pass");
        AppStart.tap(password.findViewById(R.id.btn_ok));
        // A successful change logs the user out and opens a login screen, which is used next.
        assertFalse(AppGlobal.isLogin());
        Activity login = AppStart.openNext();
        assertFalse(logInOn(login, phone, "old-pass"));
        assertTrue(logInOn(login, phone, "new-pass"));

        // The phone: the SMS code goes to the new number, which is then the account's.
        String newPhone = newPhone();
        AppStart.tap(settings.findViewById(R.id.cml_change_phone));
        Activity change = AppStart.openNext();
        AppStart.type(change, R.id.et_phone, newPhone);
        AppStart.tap(change.findViewById(R.id.tv_get_code));
        // The code is read for the new number, so it must have been sent there.
        AppStart.type(change, R.id.et_code, smsCode(newPhone));
        AppStart.tap(change.findViewById(R.id.btn_ok));
        assertEquals(newPhone, AppGlobal.getUser().getPhone());
        // The store now finds the same user id under the new phone, and nothing under the old one.
        assertEquals(userId, BackendServer.store().userByName(newPhone).get("id"));
        assertNull(BackendServer.store().userByName(phone));

        // Feedback: empty text is refused, text is kept.
        AppStart.tap(settings.findViewById(R.id.cml_feedback));
        Activity feedback = AppStart.openNext();
        AppStart.tap(feedback.findViewById(R.id.rb2));
        AppStart.type(feedback, R.id.et_phone, newPhone);
        // With a type chosen and a phone given but no content, the empty content alone causes the
        // refusal.
        AppStart.tap(feedback.findViewById(R.id.btn_ok));
        assertEquals("请填写详细说明", ShadowToast.getTextOfLatestToast());
        AppStart.type(feedback, R.id.et_content, "发布时图片传不上去");
        AppStart.tap(feedback.findViewById(R.id.btn_ok));
        assertTrue(feedback.isFinishing());
        List<Map<String, Object>> kept = BackendServer.store().feedback;
        // The newest feedback entry holds both the text and the sender's user id.
        assertEquals("发布时图片传不上去", kept.get(kept.size() - 1).get("userfeedbackContent"));
        assertEquals(userId, kept.get(kept.size() - 1).get("userId"));

        // Log out: no user, no chat connection, and the My tab shows the logged-out header.
        AppStart.tap(settings.findViewById(R.id.tv_out));
        assertFalse(AppGlobal.isLogin());
        // Logging out also leaves the chat client with no current user.
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        // The My tab's header falls back to the logged-out name string.
        assertEquals(main.getString(R.string.not_login_name),
                ((TextView) main.findViewById(R.id.tv_login_name)).getText().toString());
    }

    /** What the WeChat app hands back to WXEntryActivity when the user agrees to sign in: the auth code. */
    static Intent weChatAnswer(String code) {
        // An `ERR_OK` answer carrying the given code is what the app receives when the user agrees
        // to WeChat sign-in.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return AppStart.weChatAnswer(WXEntryActivity.class, resp);
    }

    /** The state a settings row shows on its right. */
    static String remark(View row) {
        // The state text is the row's hint, not its text; `String.valueOf` turns a missing hint
        // into "null", which no assertion expects.
        return String.valueOf(((TextView) row.findViewById(R.id.tv_remark)).getHint());
    }

    @Test
    public void weChatSignInBindsAPhoneAndSettingsUnbindAndBindIt() throws Exception {
        // Using a new code on each run keeps the WeChat user from being tied to an account made by
        // an earlier test.
        String code = "wx-code-" + System.nanoTime();
        String phone = newPhone();
        Activity main = myTab();
        AppStart.tap(main.findViewById(R.id.ll_login));
        Activity login = AppStart.openNext();

        // A WeChat user that no account has: the login screen closes and a phone is bound by SMS code.
        AppStart.open(weChatAnswer(code));
        // The login screen closes and the next screen is the phone-binding screen, where the phone
        // is bound with an SMS code.
        assertTrue(login.isFinishing());
        Activity bound = AppStart.openNext();
        assertEquals(BoundUserActivity.class, bound.getClass());
        AppStart.type(bound, R.id.et_phone, phone);
        AppStart.tap(bound.findViewById(R.id.tv_get_code));
        AppStart.type(bound, R.id.et_code, smsCode(phone));
        AppStart.tap(bound.findViewById(R.id.btn_ok));
        assertTrue(AppGlobal.isLogin());
        assertEquals(phone, AppGlobal.getUser().getPhone());
        // A WeChat-created account gets a nickname starting with "微信用户", and the My header shows
        // it.
        assertTrue(AppGlobal.getUser().getNickname().startsWith("微信用户"));
        assertEquals(AppGlobal.getUser().getNickname(), ((TextView) main.findViewById(R.id.tv_login_name)).getText().toString());

        // Settings: unbinding asks first; binding again takes WeChat's answer.
        AppStart.tapText(main.getWindow().getDecorView(), "设置");
        Activity settings = AppStart.openNext();
        View row = settings.findViewById(R.id.cml_change_wx);
        assertEquals("已绑定", remark(row));
        AppStart.tap(row);
        // Unbinding first shows a confirm dialog, and only its sure button clears the binding and
        // the store's `openId`.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
        assertEquals("未绑定", remark(row));
        assertNull(BackendServer.store().userByName(phone).get("openId"));
        // With settings open, the same WeChat answer binds the account again instead of signing
        // in.
        AppStart.open(weChatAnswer(code));
        assertEquals("已绑定", remark(row));

        // The bound WeChat user now signs in directly.
        AppStart.tap(settings.findViewById(R.id.tv_out));
        // After logout, the same answer signs straight in to the phone-bound account with no
        // binding screen.
        AppStart.open(weChatAnswer(code));
        assertTrue(AppGlobal.isLogin());
        assertEquals(phone, AppGlobal.getUser().getPhone());
    }

    @Test
    public void aWeChatCodeThatWeChatRefusesShowsWeChatsMessage() {
        AppStart.tap(myTab().findViewById(R.id.ll_login));
        AppStart.openNext();
        // WeChat's sign-in service answers an empty code with errcode 40029 and its errmsg.
        Activity weChat = AppStart.open(weChatAnswer(""));
        assertEquals("invalid code", ShadowToast.getTextOfLatestToast());
        assertTrue(weChat.isFinishing());
        assertFalse(AppGlobal.isLogin());
    }

    @Test
    public void bindingAWeChatUserOfAnotherAccountAsksBeforeMovingIt() throws Exception {
        String code = "wx-code-" + System.nanoTime();
        String firstId = signIn(newPhone(), "secret-1");
        AppStart.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Settings is opened before the answer arrives, so the answer binds the first user's
        // account, as the store's `openId` shows.
        AppStart.open(weChatAnswer(code));
        assertNotNull(BackendServer.store().users.get(firstId).get("openId"));
        AppStart.closeAll();

        signIn(newPhone(), "secret-1");
        Activity settings = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        View row = settings.findViewById(R.id.cml_change_wx);
        // The code is already bound to the first account, so the row stays unbound until the
        // confirm dialog's sure button moves it.
        AppStart.open(weChatAnswer(code));
        assertEquals("未绑定", remark(row));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
        assertEquals("已绑定", remark(row));
        // Moving the binding clears it from the first account.
        assertNull(BackendServer.store().users.get(firstId).get("openId"));
    }
}

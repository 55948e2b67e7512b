/*
 * Drives the score-transfer screen against the in-process backend store and checks when a transfer
 * is refused and when it goes through. Two users get phone numbers built from one nanoTime suffix,
 * and the sender is credited 100. The screen is opened from the My tab, and `transfer` then runs
 * three attempts in order: a wrong password, an amount over the balance, and a valid one. Balances
 * and the last score log entry are read straight from the shared `Store`, not from the UI.
 */
package com.pridalix.wfus.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.common.SuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;
import backend.Store;

/**
 * My → 积分转让 moves score to another user by phone with the sender's password; a wrong
 * password or more than the balance is refused; both users' scores and records change.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreTransferJobTest extends WithBackend {

    /** Fills the form, taps transfer and confirms in the dialog. */
    private static void transfer(Activity screen, String phone, String scores, String password) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_score)).setText(scores);
        ((EditText) screen.findViewById(R.id.et_confirm_score)).setText(scores);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        // The OK tap raises a confirmation dialog; `getLatestDialog` takes the newest one, so the
        // lookup relies on no other dialog appearing in between.
        AppStart.tap(screen.findViewById(R.id.btn_ok));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Both amount fields got the same text, and the dialog must echo exactly that amount
        // before it is confirmed.
        assertEquals(scores, ((TextView) confirm.findViewById(R.id.tv_dialog_score)).getText().toString());
        AppStart.tap(confirm.findViewById(R.id.btn_ok));
    }

    @Test
    public void transferMovesScoreOnlyWithThePasswordAndWithinTheBalance() throws Exception {
        // n is below 1e9, so `%09d` pads it to nine digits; for example, n = 4567 gives
        // "13000004567". The sender reuses n with prefix "15", so the two phones differ only in
        // their prefix.
        long n = System.nanoTime() % 1_000_000_000L;
        String friendPhone = "13" + String.format("%09d", n);
        register(friendPhone, "secret-2");
        // The friend is looked up by phone as the user name; `String.valueOf` turns the map's
        // Object id into the string `Store` calls take.
        String friend = String.valueOf(BackendServer.store().userByName(friendPhone).get("id"));
        String me = signIn("15" + String.format("%09d", n), "secret-1");
        Store store = BackendServer.store();
        store.gain(me, 100, "测试奖励");

        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tapText(main.getWindow().getDecorView(), "积分转让");
        Activity screen = AppStart.openNext(ScoreTransferActivity.class);
        // The balance label must show the 100 credited above.
        assertEquals("100", ((TextView) screen.findViewById(R.id.tv_my_score)).getText().toString());

        transfer(screen, friendPhone, "40", "secret-9");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // 101 is one more than the balance of 100, so only the balance rule should refuse it.
        transfer(screen, friendPhone, "101", "secret-1");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("积分不足"));
        // Neither refused attempt moved any score, and the screen stays open for another try.
        assertEquals(100, store.score(me));
        assertFalse(screen.isFinishing());

        transfer(screen, friendPhone, "40", "secret-1");
        // A successful transfer opens `SuccessActivity` and finishes the transfer screen.
        AppStart.openNext(SuccessActivity.class);
        assertTrue(screen.isFinishing());
        // 100 − 40 leaves 60 for the sender; the friend, never credited here, ends at exactly 40.
        assertEquals(60, store.score(me));
        assertEquals(40, store.score(friend));
        // The newest log entry is the receiver's credit, and its amount is stored as the string
        // "40".
        Map<String, Object> last = store.scoreLog.get(store.scoreLog.size() - 1);
        assertEquals(friend, last.get("userId"));
        assertEquals("40", last.get("actuallyScores"));
    }
}

package com.pridalix.wfus.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.mine.MyScoreActivity;
import com.pridalix.wfus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;
import backend.Store;

/**
 * My → score opens the top-up screen with the score and the WeChat Pay options; an
 * option and pay create an order that stays unpaid (no score added) until the payment service's
 * notice marks it paid; then the score rises, and the score history pages through the records. WeChat's pay
 * result (WXPayEntryActivity) opens the paid page only when the payment went through.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreRechargeJobTest extends WithBackend {

    /** Pulls the list up past its end, as a finger does to load the next page. */
    private static void pullUp(android.view.View spring) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {1500, 1000, 0};
        for (int i = 0; i < ys.length; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 3, MotionEvent.ACTION_UP, 100, 0, 0));
        AppStart.settle();
    }

    @Test
    public void topUpOrderCreditsTheScoreOnlyOncePaid() throws Exception {
        String me = signIn(newPhone(), "secret-1");
        Store store = BackendServer.store();
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(main.findViewById(R.id.ll_jifen));
        Activity recharge = AppStart.openNext(ScoreRechargeActivity.class);
        assertEquals("0", ((TextView) recharge.findViewById(R.id.tv_score)).getText().toString());
        RecyclerView options = recharge.findViewById(R.id.recycler_view);
        assertEquals(3, options.getAdapter().getItemCount());

        // ￥68 for 680 points, 70 more on a first top-up, paid with WeChat Pay (chosen at the start).
        AppStart.tap(options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_bg));
        assertEquals("￥68", ((TextView) recharge.findViewById(R.id.tv_pay_money)).getText().toString());
        AppStart.tap(recharge.findViewById(R.id.btn_ok));
        Map<String, Object> order = null;
        for (Map<String, Object> o : store.orders.values()) {
            order = me.equals(o.get("userId")) ? o : order;
        }
        assertEquals("22", order.get("rechargeId"));
        assertFalse((Boolean) order.get("paid"));
        assertEquals(0, store.score(me));

        store.markPaid(String.valueOf(order.get("id")));
        assertEquals(750, store.score(me));
        for (int i = 1; i <= 20; i++) {
            store.spend(me, 1, "刷新 " + i);
        }
        AppStart.tap(recharge.findViewById(R.id.tv_score_list));
        Activity history = AppStart.openNext(MyScoreActivity.class);
        RecyclerView records = history.findViewById(R.id.recycler_view);
        assertEquals("730", ((TextView) history.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(20, records.getAdapter().getItemCount());
        records.scrollToPosition(19);
        AppStart.settle();
        pullUp(history.findViewById(R.id.m_spring));
        assertEquals(21, records.getAdapter().getItemCount());
        records.scrollToPosition(20);
        AppStart.settle();
        assertEquals("+750", ((TextView) records.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void aWeChatPaymentThatWentThroughOpensThePaidPageAndOneThatFailedDoesNot() throws Exception {
        signIn(newPhone(), "secret-1");
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(main.findViewById(R.id.ll_jifen));
        Activity recharge = AppStart.openNext(ScoreRechargeActivity.class);
        AppStart.tap(recharge.findViewById(R.id.btn_ok));

        // WeChat hands its pay result to WXPayEntryActivity, which closes: a failure leaves the top-up screen as it is.
        PayResp result = new PayResp();
        result.errCode = BaseResp.ErrCode.ERR_COMM;
        assertTrue(AppStart.open(AppStart.weChatAnswer(WXPayEntryActivity.class, result)).isFinishing());
        assertFalse(recharge.isFinishing());
        result.errCode = BaseResp.ErrCode.ERR_OK;
        AppStart.open(AppStart.weChatAnswer(WXPayEntryActivity.class, result));
        assertTrue(recharge.isFinishing());
        assertEquals("支付成功", AppStart.text(AppStart.openNext(PaySuccessActivity.class), R.id.tv_title));
    }
}

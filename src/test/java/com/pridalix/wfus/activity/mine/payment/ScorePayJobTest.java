package com.pridalix.wfus.activity.mine.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.coupon.SelectCouponActivity;
import com.pridalix.wfus.activity.home.DetailActivity3_2;
import com.pridalix.wfus.activity.home.DetailActivity4_1;
import com.pridalix.wfus.activity.mine.MyPublishNewActivity;
import com.pridalix.wfus.activity.mine.TopSuccessActivity;
import com.pridalix.wfus.constant.ApiConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The owner pins their post from its detail (TopPointsPopup) and pays at ScorePayActivity
 * with a coupon chosen in SelectCouponActivity; the coupon's points are taken off, the coupon is used,
 * the post is pinned (TopSuccessActivity, its list); with too little score the pay screen offers top-ups.
 * A transfer's detail (TopPointsCallingPopup) pins it for one of its publish lengths, with those days.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorePayJobTest extends WithBackend {

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user's own posts, opened from the My tab. */
    private static View myPosts(Activity main) {
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(main.findViewById(R.id.tv_login_publish));
        return AppStart.openNext(MyPublishNewActivity.class).getWindow().getDecorView();
    }

    /** Taps the post's row in the user's own posts; its detail. */
    private static <T extends Activity> T ownDetail(Activity main, String title, Class<T> screen) {
        View item = AppStart.findText(myPosts(main), title);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        AppStart.tap(item.findViewById(R.id.ll_module));
        return AppStart.openNext(screen);
    }

    /** Taps the detail's top button, picks the top option at position and confirms: the pay screen. */
    private static Activity pinFor(Activity detail, int position) {
        AppStart.tap(detail.findViewById(R.id.tv_to_top));
        RecyclerView tops = detail.findViewById(R.id.recycler_tab);
        AppStart.tap(row(tops, position).findViewById(R.id.btn_tab));
        AppStart.tap(detail.findViewById(R.id.tv_ok));
        return AppStart.openNext(ScorePayActivity.class);
    }

    /** The signed-in user (phone) publishes a used product in Los Angeles and redeems the top coupon TOP5 (5 off a top). */
    private static void publishWithTopCoupon(String phone, String title) throws InterruptedException {
        postResult(ApiConstant.PUBLISH_USER_GOODS, usedProductInLosAngeles(title, "自提", "20", phone, "false", "user/a.jpg"));
        Map<String, String> code = new HashMap<>();
        code.put("couponCode", "TOP5");
        postResult(ApiConstant.COUPON_REDEEMCODE, code);
    }

    /** Taps the pay screen's coupon row, picks the first coupon of the list and confirms (a second pick takes it off). */
    private static void pickFirstCoupon(Activity pay) {
        AppStart.tap(pay.findViewById(R.id.ll_coupon));
        Activity select = AppStart.openNext(SelectCouponActivity.class);
        AppStart.tap(row(select.findViewById(R.id.recycler), 0));
        AppStart.tap(select.findViewById(R.id.btn_ok));
    }

    @Test
    public void pinningOwnPostWithACouponTakesTheDiscountedScore() throws Exception {
        String phone = newPhone();
        String me = signIn(phone, "secret-1");
        BackendServer.store().gain(me, 30, "测试奖励");
        String title = "旧书架 " + phone;
        publishWithTopCoupon(phone, title);
        Activity main = AppStart.launch();
        Activity detail = ownDetail(main, title, DetailActivity3_2.class);

        // 置顶1天 costs 10; the balance covers it, and the top coupon takes 5 off.
        Activity pay = pinFor(detail, 0);
        assertEquals("10", AppStart.text(pay, R.id.tv_total_score));
        assertEquals("1张可用", AppStart.text(pay, R.id.tv_discount_score));
        pickFirstCoupon(pay);
        assertEquals("5", AppStart.text(pay, R.id.tv_pay_score));
        AppStart.tap(pay.findViewById(R.id.btn_ok));
        Activity done = AppStart.openNext(TopSuccessActivity.class);
        assertEquals("置顶成功", AppStart.text(done, R.id.tv_title));
        assertEquals(25, BackendServer.store().score(me));
        assertEquals("置顶截止时间：", AppStart.text(detail, R.id.tv_tip_top).substring(0, 7));
        assertNotNull(AppStart.findText(myPosts(main), "已置顶"));

        // 置顶7天 costs 50: more than the balance, and the coupon is used, so the screen offers top-ups.
        pay = pinFor(detail, 2);
        assertEquals("暂无可用优惠券", AppStart.text(pay, R.id.tv_discount_score));
        assertEquals(pay.getString(R.string.score_pay_btn_text), AppStart.text(pay, R.id.btn_ok));
        assertTrue(((RecyclerView) pay.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void aCouponTakenOffAgainBringsBackTheTopUpChannel() throws Exception {
        String phone = newPhone();
        String me = signIn(phone, "secret-1");
        BackendServer.store().gain(me, 5, "测试奖励");
        String title = "小书桌 " + phone;
        publishWithTopCoupon(phone, title);
        Activity pay = pinFor(ownDetail(AppStart.launch(), title, DetailActivity3_2.class), 0);

        // The coupon makes the 5 score enough (points); taken off again, the 10 needs a top-up by WeChat.
        pickFirstCoupon(pay);
        pickFirstCoupon(pay);
        assertEquals(pay.getString(R.string.score_pay_btn_text), AppStart.text(pay, R.id.btn_ok));
        assertTrue(pay.findViewById(R.id.tv_weixin).isSelected());
    }

    @Test
    public void aTransferIsPinnedFromItsDetailForOneOfItsPublishLengths() throws Exception {
        String phone = newPhone();
        String me = signIn(phone, "secret-1");
        BackendServer.store().gain(me, 500, "测试奖励");
        String title = "餐馆转让 " + phone;
        Map<String, String> transfer = usedProductInLosAngeles(title, "客源稳定", "", phone, "true", "");
        transfer.put("modulesCode", "resell_cgzr");
        postResult(ApiConstant.PUBLISH_TRANSFER_RESTAURANT, transfer);
        Activity detail = ownDetail(AppStart.launch(), title, DetailActivity4_1.class);

        // The first top is 90 days (420), which goes with the 90 publish days (30): both are paid for.
        Activity pay = pinFor(detail, 0);
        assertEquals("450", AppStart.text(pay, R.id.tv_total_score));
        AppStart.tap(pay.findViewById(R.id.btn_ok));
        AppStart.openNext(TopSuccessActivity.class);
        assertEquals(50, BackendServer.store().score(me));
    }
}

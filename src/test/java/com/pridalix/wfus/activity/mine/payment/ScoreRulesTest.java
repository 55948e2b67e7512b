/*
 * Checks the backend rules behind the pay screens through requests and direct `Store` reads,
 * without opening any screen. One test shows that a top-up order credits score only once it is
 * marked paid, and only once. The other redeems a discount coupon, publishes a post with it, shows
 * the coupon refused on a second use, and extends the post, checking the balance after each step.
 */
package com.pridalix.wfus.activity.mine.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.constant.ApiConstant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/** The rules the pay screens rest on: a top-up counts only once paid, a coupon pays once, paid publish days and extension. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest extends WithBackend {

    /** The message of a refused request. */
    private static String refusal(String url, Map<String, String> body) throws Exception {
        // `answer` returns the raw reply, and a refused request must begin with "error".
        String answer = answer(url, body);
        assertTrue(answer, answer.startsWith("error"));
        // The JSON runs from the first '{' to the end of the reply, and its msg is returned. A
        // reply with no '{' makes `substring(-1)` throw.
        return new JSONObject(answer.substring(answer.indexOf('{'))).getString("msg");
    }

    @Test
    public void topUpCountsOnlyOncePaid() throws Exception {
        String me = signIn(newPhone(), "secret-1");
        Store store = BackendServer.store();
        // Creating the PayPal top-up order returns its `outTradeNo`, which the callback then uses
        // as `paymentId`.
        String order = new JSONObject(postResult(ApiConstant.PAY_PAYPAL + "32", new HashMap<>())).getJSONObject("data").getString("outTradeNo");
        Map<String, String> verify = new HashMap<>();
        verify.put("paymentId", order);
        // Before payment, the callback is refused with "订单未支付" (order not paid), and no score is
        // credited.
        assertEquals("订单未支付", refusal(ApiConstant.PAY_PAYPAL_CALLBACK, verify));
        assertEquals(0, store.score(me));
        store.markPaid(order);
        // Marking the same order paid twice still yields one credit of 720, so the second mark
        // adds nothing.
        store.markPaid(order);
        assertEquals(720, store.score(me));
        // After payment, the same callback request goes through.
        postResult(ApiConstant.PAY_PAYPAL_CALLBACK, verify);
    }

    @Test
    public void couponPaysOnceAndPublishDaysArePriced() throws Exception {
        String phone = newPhone();
        String me = signIn(phone, "secret-1");
        Store store = BackendServer.store();
        store.gain(me, 100, "测试奖励");
        Map<String, String> code = new HashMap<>();
        code.put("couponCode", "PUB8");
        // The redeemed coupon's id is what the publish request passes as `discountCouponId`.
        String coupon = new JSONObject(postResult(ApiConstant.COUPON_REDEEMCODE, code)).getJSONObject("data").getString("id");

        // 15 days cost 35; the 8-tenths coupon takes 7 off. The post is up for those 15 days.
        Map<String, String> publish = usedProductInLosAngeles("旧台灯 " + phone, "自提", "5", phone, "false", "user/b.jpg");
        // Days option 402 is the 15-day length this test prices at 35.
        publish.put("publishDaysId", "402");
        publish.put("discountCouponId", coupon);
        publish.put("moduleDiscount", "1");
        JSONObject post = new JSONObject(postResult(ApiConstant.PUBLISH_USER_GOODS, publish)).getJSONObject("data");
        assertTrue(post.getString("publishEndTimeText").contains("剩余15天"));
        // 100 − (35 − 7) = 72: the coupon's 7 off is taken from the 35 before the charge.
        assertEquals(72, store.score(me));

        // The identical request reuses the spent coupon, so it is refused and the balance stays at
        // 72.
        assertEquals("优惠券不可用", refusal(ApiConstant.PUBLISH_USER_GOODS, publish));
        assertEquals(72, store.score(me));

        // Extending it by 15 days costs 35 more.
        Map<String, String> extend = new HashMap<>();
        // The extension names the post by its id and its module code, and reuses the 15-day
        // option.
        extend.put("belongId", post.getString("id"));
        extend.put("modulesCode", "used_product");
        extend.put("publishDaysId", "402");
        String until = new JSONObject(postResult(ApiConstant.DETAIL_EXTENDEDPUBLISH, extend)).getJSONObject("data").getString("publishEndTimeText");
        assertTrue(until, until.contains("剩余30天"));
        // 72 − 35 = 37 with no coupon, and 15 + 15 = 30 days remain on the post.
        assertEquals(37, store.score(me));
    }
}

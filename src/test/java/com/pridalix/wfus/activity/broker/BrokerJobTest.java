/*
 * Drives broker certification and a broker's free business transfers through the app under
 * Robolectric against BackendServer. certifiedBroker certifies a user through the add endpoint and
 * the store's review, for tests that begin after certification; the first test fills the whole
 * form in the UI instead. Fees are paid from score given with gain, and the score read afterwards
 * shows what each step charged. The free-transfer tests follow a broker's free places through the
 * form's hint, the free list and the count endpoint. freeTransfer posts straight to the publish
 * endpoint.
 */
package com.pridalix.wfus.activity.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.ByWebViewActivity;
import com.pridalix.wfus.activity.approve.ApproveListActivity;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.activity.home.DetailActivity4_1;
import com.pridalix.wfus.activity.home.FreeTransferListActivity;
import com.pridalix.wfus.activity.home.HomeTwo02Activity;
import com.pridalix.wfus.activity.home.HomeTwo04Activity;
import com.pridalix.wfus.activity.publish.PublishActivity5;
import com.pridalix.wfus.activity.publish.SharePublicActivity;
import com.pridalix.wfus.adapter.HomeBrokerAdapter;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.view.ContactView;
import com.telberia.library.widget.AcZoomImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * Broker certification (the form, its fee, the review, renewal), the broker list and card,
 * a broker's free transfers and the broker block of their posts' details; the free quota's rule.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerJobTest extends WithBackend {

    /**
     * Type token passed to post where only the call's success matters.
     */
    private static final TypeToken<ResponseBean<Object>> OK = new TypeToken<ResponseBean<Object>>() {
    };

    /** A signed-in user certified as a broker in Los Angeles (through the endpoints and the review); their id. */
    static String certifiedBroker(String phone, String name) throws Exception {
        String me = signIn(phone, "secret-1");
        // Gives the 200 score that the broker fee costs in the UI test, before BROKER_ADD takes
        // it.
        BackendServer.store().gain(me, 200, "测试奖励");
        Map<String, String> form = new HashMap<>();
        form.put("id", "0");
        form.put("authenticationDaysId", "511");
        form.put("chineseName", name);
        form.put("companyChineseName", "金门地产");
        form.put("citiesIds", "11");
        form.put("phone", phone.substring(1));
        form.put("icon", ApiConstant.IMG + "broker/head.png");
        post(ApiConstant.BROKER_ADD, form, OK);
        // Passing the review in the store certifies the broker at once, with no UI involved.
        BackendServer.store().reviewBroker(me, true, null);
        return me;
    }

    @Test
    public void aBrokerIsCertifiedAfterTheFeeAndTheReviewAndIsListed() throws Exception {
        String me = signIn(newPhone(), "secret-1");
        // 400 pays the 200 fee and one 200 renewal, so the score goes 400 → 200 → 0.
        BackendServer.store().gain(me, 400, "测试奖励");
        AppStart.launch();
        Activity main = AppStart.relaunchInLosAngeles();
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(main.findViewById(R.id.tv_login_approve));
        Activity centre = AppStart.openNext(ApproveListActivity.class);

        // Not a broker yet: the certification's page, whose apply button (the operator's web page) opens the form.
        AppStart.tap(centre.findViewById(R.id.iv_broker));
        // The apply button is checked only by the URL it loads. The form is then opened by intent
        // rather than through the web page.
        assertEquals(ApiConstant.WEB_MANAGERCERTIFICATION, AppStart.openNext(ByWebViewActivity.class).getIntent().getStringExtra("url"));
        Activity form = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), BrokerPublicActivity.class));
        // The area popup is picked as state, city and district from three lists, then confirmed
        // with OK.
        AppStart.tap(form.findViewById(R.id.cml_area));
        AppStart.tapText(AppStart.popup().findViewById(R.id.country_01), "加利福尼亚州");
        AppStart.tapText(AppStart.popup().findViewById(R.id.country_02), "洛杉矶");
        AppStart.tapText(AppStart.popup().findViewById(R.id.country_03), "洛杉矶");
        AppStart.tap(AppStart.popup().findViewById(R.id.btn_ok));
        AppStart.type(form, R.id.cml_name, "王经纪");
        AppStart.tap(form.findViewById(R.id.cml_sex));
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男");
        AppStart.type(form, R.id.cml_company, "金门地产");
        AppStart.type(form, R.id.cml_company_address, "2 Market St");
        ((EditText) form.findViewById(R.id.et_intro)).setText("专营湾区租售");
        AppStart.tap(form.findViewById(R.id.cml_time));
        AppStart.tapText(AppStart.popup(), "30天，200积分");
        AppStart.type(form, R.id.cml_weixin, "wangjj");
        AppStart.type(form, R.id.cml_email, "wang@example.com");
        AppStart.type(form, R.id.cml_telephone1, "4155550177");
        ImageView head = form.findViewById(R.id.iv_head);
        // The head picture uploads on its own; the test waits for the ImageView to get a drawable
        // before it picks the grid picture.
        AppStart.pickFromGallery(form, head, 40, 40);
        await("head.png is uploaded", () -> head.getDrawable() != null);
        RecyclerView grid = form.findViewById(R.id.recycler_images);
        AppStart.pickFromGallery(form, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic), 40, 40);
        AppStart.awaitUploads(form);

        // Its fee is paid from the score; under review until the operator passes it.
        AppStart.tap(form.findViewById(R.id.btn_ok));
        AppStart.payFromScore("200");
        AppStart.openNext(BrokerPassActivity.class);
        assertEquals(200, BackendServer.store().score(me));
        AppStart.tap(centre.findViewById(R.id.iv_broker));
        AppStart.openNext(BrokerPassActivity.class);
        BackendServer.store().reviewBroker(me, true, null);
        AppStart.tap(centre.findViewById(R.id.iv_broker));
        Activity already = AppStart.openNext(BrokerAlreadyActivity.class);
        assertEquals("王经纪", AppStart.text(already, R.id.tv_name));
        assertEquals("特权截止时间：", AppStart.text(already, R.id.tv_text));

        // Renewed for 30 more days, paid from the score.
        String until = AppStart.text(already, R.id.tv_expire);
        // Renewal from the certified page uses the same 30-day option and charges another 200. The
        // expiry text on the page must then sort after the old one.
        AppStart.tap(already.findViewById(R.id.ll_top));
        AppStart.tapText(AppStart.popup(), "30天，200积分");
        AppStart.payFromScore("200");
        assertEquals(0, BackendServer.store().score(me));
        assertTrue(AppStart.text(already, R.id.tv_expire).compareTo(until) > 0);

        // Listed among the real-estate brokers of the house hub; a tap shows the broker's card.
        main = AppStart.relaunchInLosAngeles();
        AppStart.tapText(main.findViewById(R.id.recycler1), "房屋租售");
        Activity hub = AppStart.openNext(HomeTwo02Activity.class);
        // The broker strip of the house hub is checked through its adapter's data, so the broker
        // counts even if its tile is off screen; |= keeps the flag set once any id matches.
        boolean tile = false;
        for (Broker.BrokerDetail b : ((HomeBrokerAdapter) ((RecyclerView) hub.findViewById(R.id.recycler3)).getAdapter()).getData()) {
            tile |= me.equals(b.getBrokerId());
        }
        assertTrue(tile);
        AppStart.tapText(hub.findViewById(R.id.recycler2), "地产经纪人");
        Activity brokers = AppStart.openNext(HomeTwo04Activity.class);
        AppStart.laidOut(brokers);
        AppStart.tapText(brokers.findViewById(R.id.recycler_page), "王经纪");
        Activity card = AppStart.openNext(BrokerDetailsActivity.class);
        assertEquals("金门地产", AppStart.text(card, R.id.tv_company));
        assertEquals("2 Market St", AppStart.text(card, R.id.tv_address));
    }

    @Test
    public void aPictureOfTheFormOpensWholeInThePictureBrowser() throws Exception {
        signIn(newPhone(), "secret-1");
        AppStart.launch();
        Activity form = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), BrokerPublicActivity.class));
        RecyclerView grid = form.findViewById(R.id.recycler_images);
        AppStart.pickFromGallery(form, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic), 40, 40);
        AppStart.awaitUploads(form);

        // A square picture on the upright screen is fitted to the screen's width, not cut at its sides.
        AppStart.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic));
        Activity browser = AppStart.openNext(ImgBrowseActivity.class);
        AcZoomImageView page = AppStart.findView(browser.getWindow().getDecorView(), AcZoomImageView.class);
        // Each poll settles pending picture loads before it checks, because the drawable arrives
        // later.
        await("the picture is shown", () -> {
            AppStart.settleWithPictures();
            return page.getDrawable() != null;
        });
        // The matrix's X scale times the drawable's intrinsic width is the width drawn. It must be
        // above 0 and at most the view's width plus half a pixel of rounding. For example, 40 wide
        // at scale 10 in a 400-wide view draws 400 and passes, while scale 12 draws 480 and fails.
        float[] m = new float[9];
        page.getImageMatrix().getValues(m);
        float shownWidth = m[Matrix.MSCALE_X] * page.getDrawable().getIntrinsicWidth();
        assertTrue(shownWidth + " wide in " + page.getWidth(), shownWidth > 0 && shownWidth <= page.getWidth() + 0.5f);
    }

    /** A free business transfer (甲店转让) in Los Angeles as the form sends it; the publish answer. */
    private static String freeTransfer(String title, String phone) throws Exception {
        // A free transfer has an empty price and publishDaysId, isFree set and the resell_jdzr
        // module. The raw reply is returned so callers can check for a refusal or read its code.
        Map<String, String> post = usedProductInLosAngeles(title, "客源稳定", "", phone, "true", "");
        post.put("modulesCode", "resell_jdzr");
        post.put("isFree", "true");
        post.put("publishDaysId", "");
        return answer(ApiConstant.PUBLISH_TRANSFER_RESTAURANT, post);
    }

    @Test
    public void aBrokersFreeTransfersAreCountedListedAndDeletedAndTheirDetailShowsTheBroker() throws Exception {
        String phone = newPhone();
        certifiedBroker(phone, "李经纪");
        // One free transfer is posted before the UI starts, which is why the form's hint shows 9
        // places left.
        freeTransfer("旺铺转让 " + phone, phone);
        AppStart.launch();
        Activity main = AppStart.relaunchInLosAngeles();

        // The form of a transfer offers the broker's free places: 9 of 10 are left.
        AppStart.tapText(main.findViewById(R.id.recycler1), "生意转让");
        AppStart.tapText(AppStart.openNext().findViewById(R.id.recycler1), "甲店转让");
        Activity list = AppStart.openNext(HomeTwo04Activity.class);
        AppStart.tap(list.findViewById(R.id.iv_add));
        Activity form = AppStart.openNext(PublishActivity5.class);
        assertTrue(AppStart.text(form, R.id.tv_top_hint).contains("还可以免费发 布9条"));
        // Chat starts on, as the broker's last post had it.
        assertTrue(((ContactView) form.findViewById(R.id.cml_contact)).isFlagWeChat());
        AppStart.pickCity(form, "加利福尼亚州", "洛杉矶", "阿罕布拉");
        String title = "临街甲店 " + phone;
        AppStart.type(form, R.id.cml_title, title);
        ((EditText) form.findViewById(R.id.et_content_publish)).setText("设备齐全");
        AppStart.type(form, R.id.cml_rent, "3000");
        AppStart.tap(form.findViewById(R.id.cml_state));
        AppStart.tapText(AppStart.popup(), "营业中");
        AppStart.type(form, R.id.cml_acreage, "80");
        AppStart.type(form, R.id.cml_months_away, "12");
        AppStart.tap(form.findViewById(R.id.cml_day_num));
        // A 60-day option with a score price is picked, yet the broker's free post is not charged
        // for it.
        AppStart.tapText(AppStart.popup(), "60天，20积分");
        ((EditText) form.findViewById(R.id.et_phone01)).setText("6265550123");

        // Published free: no score is asked for its 60 days.
        AppStart.tap(form.findViewById(R.id.btn_ok));
        AppStart.openNext(SharePublicActivity.class);

        // Its detail shows the broker and the broker's other transfer; the broker's card.
        AppStart.laidOut(list);
        AppStart.tapText(list.findViewById(R.id.recycler_page), title);
        Activity detail = AppStart.openNext(DetailActivity4_1.class);
        assertEquals("李经纪", AppStart.text(detail, R.id.tv_broker_name));
        AppStart.laidOut(detail);
        assertNotNull(AppStart.findText(detail.findViewById(R.id.recycler_page), "旺铺转让 " + phone));
        AppStart.tap(detail.findViewById(R.id.ll_broker));
        // The card is built from the started intent through a controller so it can be recreated
        // below.
        ActivityController<BrokerDetailsActivity> card = Robolectric.buildActivity(BrokerDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AppStart.settle();
        assertEquals("李经纪", AppStart.text(card.get(), R.id.tv_name));

        // Recreated (a rotation), the card's tab of the broker's transfers lists them again.
        card.recreate();
        AppStart.settle();
        ((TabLayout) card.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        AppStart.settle();
        assertNotNull(AppStart.findText(AppStart.laidOut(card.get()), "旺铺转让 " + phone));
        card.pause().stop().destroy();

        // The free posts, from the form's hint: a deleted one gives its place back.
        AppStart.tap(list.findViewById(R.id.iv_add));
        form = AppStart.openNext(PublishActivity5.class);
        // Two free posts now exist, so the hint reads 8.
        assertTrue(AppStart.text(form, R.id.tv_top_hint).contains("还可以免费发 布8条"));
        AppStart.tap(form.findViewById(R.id.tv_top_hint));
        Activity free = AppStart.openNext(FreeTransferListActivity.class);
        RecyclerView rows = free.findViewById(R.id.recycler);
        AppStart.laidOut(free);
        // Both free posts are listed. Deleting the first through its confirm dialog leaves one row
        // and gives a place back, so the hint reads 9 again.
        assertEquals(2, rows.getAdapter().getItemCount());
        AppStart.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del));
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(AppStart.text(free, R.id.tv_top_hint).contains("还可以免费发 布9条"));
    }

    @Test
    public void onlyACertifiedBrokerPublishesFreeAndTheFreePlacesRunOut() throws Exception {
        String phone = newPhone();
        signIn(phone, "secret-1");
        // A user who is not a certified broker is refused a free post.
        assertTrue(freeTransfer("转让 " + phone, phone).startsWith("error"));

        String broker = newPhone();
        certifiedBroker(broker, "赵经纪");
        // Ten free posts all succeed. The count endpoint then reports 0 left, and an eleventh post
        // is refused with the used-up message.
        for (int i = 0; i < 10; i++) {
            assertEquals("200", new JSONObject(freeTransfer("转让 " + i + " " + broker, broker)).getString("code"));
        }
        assertEquals("0", new JSONObject(postResult(ApiConstant.PUBLISH_GETBROKERPUBLISHCOUNT, new HashMap<>())).getString("data"));
        assertTrue(freeTransfer("转让 10 " + broker, broker).contains("免费发布条数已用完"));
    }
}

package com.pridalix.wfus.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.common.ShareAppActivity;
import com.pridalix.wfus.activity.home.localservices.LocalServicesSearchActivity;
import com.pridalix.wfus.activity.map.MapDataListActivity;
import com.pridalix.wfus.activity.map.MapResellDataListActivity;
import com.pridalix.wfus.activity.publish.SharePublicActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.WfUtil;
import com.facebook.internal.NativeProtocol;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** The listing jobs around the posts, and the map views with their radius rule. */
@RunWith(RobolectricTestRunner.class)
public class ListingJobsTest extends WithBackend {

    @Test
    public void servicesDirectoryShowsTheCategoriesAndAServiceOpensItsList() {
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.tv_services));
        Activity services = AppStart.openNext();
        assertEquals(LocalServicesSearchActivity.class, services.getClass());

        View left = services.findViewById(R.id.recycler_left);
        AppStart.laidOut(services);
        assertEquals(Arrays.asList("房屋服务", "汽车服务"), AppStart.visibleTexts(left));
        AppStart.tapText(left, "汽车服务");
        ViewPager2 pages = services.findViewById(R.id.viewpage2);
        assertEquals(1, pages.getCurrentItem());
        AppStart.laidOut(services);
        AppStart.tapText(pages, "驾校培训");
        Activity list = AppStart.openNext();
        assertEquals(HomeTwoServiceActivity.class, list.getClass());
        assertEquals("68", list.getIntent().getStringExtra("id"));
    }

    /** The logged-in user (phone) publishes a second-hand post in Los Angeles; its id. */
    private static String publish(String phone, String title) throws Exception {
        Map<String, String> body = usedProductInLosAngeles(title, "自提", "40", phone, "true", "user/a.jpg");
        return new JSONObject(postResult(ApiConstant.PUBLISH_USER_GOODS, body)).getJSONObject("data").getString("id");
    }

    /** Taps an entry (R.id.ll_1 to ll_7) of the detail's title menu. */
    private static void tapMenu(Activity detail, int entry) {
        AppStart.tap(detail.findViewById(R.id.iv_title_right_2));
        AppStart.tap(AppStart.popup().findViewById(entry));
    }

    /** Taps 分享 (ll_1) in the detail's title menu: the share panel. */
    private static Activity openShare(Activity detail) {
        tapMenu(detail, R.id.ll_1);
        return AppStart.openNext();
    }

    /** Taps facebook, the last choice of the share panel's list. */
    private static void tapFacebook(Activity share) {
        RecyclerView choices = share.findViewById(R.id.rvShare);
        choices.scrollToPosition(choices.getAdapter().getItemCount() - 1);
        AppStart.laidOut(share);
        AppStart.tapText(choices, "facebook");
    }

    @Test
    public void sharingAListingOnFacebookFromItsDetailOrTheShareResultPageCountsTheForward() throws Exception {
        String id = publish(newUser(), "二手台灯");
        // A normal permission, which the system grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        AppStart.launch();
        Activity detail = AppStart.openDetail("used_product", id);
        Activity share = openShare(detail);
        assertEquals(ShareAppActivity.class, share.getClass());
        tapFacebook(share);
        // The app hands the share over to Facebook's own screen.
        Intent facebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        // It shares the listing's own link.
        String link = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("href");
        assertTrue(link, link.contains("detail?id=" + id + "&"));
        assertEquals(1, BackendServer.store().posts.get(id).forwards);

        // The share page after publishing shows the operator's banner and counts a forward too.
        WfUtil.toSharePublic(detail, "https://h5.app.example/", "user/a.jpg", "二手台灯", "自提", id, "used_product");
        Activity result = AppStart.openNext();
        assertEquals(SharePublicActivity.class, result.getClass());
        ImageView banner = result.findViewById(R.id.image_banner);
        AppStart.laidOut(result);
        // The operator's picture, not the app's 48-pixel default (ic_default) that a missing one leaves.
        await("the banner's picture is shown", () -> banner.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth() > 48);
        AppStart.tap(result.findViewById(R.id.ll_facebook));
        assertEquals(2, BackendServer.store().posts.get(id).forwards);
    }

    @Test
    public void aShareClosedUnsharedCountsNoForwardAndFacebooksAnswerReachesTheShareScreen() throws Exception {
        String id = publish(newUser(), "二手书柜");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        AppStart.launch();
        Activity detail = AppStart.openDetail("used_product", id);
        // A tap beside the panel closes it: nothing was shared.
        Activity share = openShare(detail);
        AppStart.tap(share.findViewById(R.id.share_activity));
        assertTrue(share.isFinishing());
        assertEquals(0, BackendServer.store().posts.get(id).forwards);

        // The screen waits for Facebook's answer, whose callback tells the user it was shared.
        share = openShare(detail);
        tapFacebook(share);
        Intent facebook = shadowOf(share).getNextStartedActivityForResult().intent;
        assertFalse(share.isFinishing());
        shadowOf(share).receiveResult(facebook, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(facebook, new Bundle(), null));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void aReportIsSentWithItsReasonAndAPictureAndAnEmptyReasonIsRefused() throws Exception {
        String id = publish(newUser(), "二手椅子");
        signIn(newPhone(), "secret-1");
        AppStart.launch();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ComplainActivity.class);
        open.putExtra("id", id);
        open.putExtra("modualsId", "used_product");
        Activity complain = AppStart.open(open);

        // A picture from the gallery: the add tile, 相册, and the picker's answer.
        AppStart.laidOut(complain);
        AppStart.pickFromGallery(complain, complain.findViewById(R.id.iv_pic), 30, 20);
        AppStart.awaitUploads(complain);

        int reports = BackendServer.store().reports.size();
        AppStart.tap(complain.findViewById(R.id.btn_ok));
        assertEquals(reports, BackendServer.store().reports.size());
        assertFalse(complain.isFinishing());

        ((EditText) complain.findViewById(R.id.et_content)).setText("虚假信息，图片与实物不符");
        AppStart.tap(complain.findViewById(R.id.btn_ok));
        Map<String, Object> report = last(BackendServer.store().reports);
        assertEquals(id, report.get("belongId"));
        assertEquals("虚假信息，图片与实物不符", report.get("description"));
        assertEquals(30, ImageIO.read(new URL(String.valueOf(report.get("pictureUrls")))).getWidth());
        assertTrue(complain.isFinishing());
    }

    private static Map<String, Object> last(List<Map<String, Object>> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void anAdminBansThePublisherWhoIsThenRefusedAtPublishAndLogIn() throws Exception {
        String publisher = newUser();
        String id = publish(publisher, "二手沙发");
        String admin = newPhone();
        register(admin, "secret-1");
        // The operator makes the user an admin.
        BackendServer.store().userByName(admin).put("ifEmployee", "1");
        AppStart.launch();
        logInApp(admin, "secret-1");

        Activity detail = AppStart.openDetail("used_product", id);
        tapMenu(detail, R.id.ll_5);
        Dialog ban = ShadowDialog.getLatestDialog();
        AppStart.tap(ban.findViewById(R.id.tv_ban_remark));
        Activity remark = AppStart.openNext();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("发布虚假信息");
        AppStart.tap(remark.findViewById(R.id.tv_title_right));
        AppStart.tap(ban.findViewById(R.id.tv_ok));
        assertEquals("封号成功", ShadowToast.getTextOfLatestToast());

        // The ban record lists it the next time the dialog shows.
        tapMenu(detail, R.id.ll_5);
        AppStart.laidOut(detail);
        assertTrue(AppStart.visibleTexts(ban.findViewById(R.id.recycler)).get(0).endsWith("禁言1天"));
        String refused = answer(ApiConstant.LOGIN, login(publisher));
        assertTrue(refused, refused.startsWith("error") && refused.contains("封禁"));
        assertEquals("账号封禁通知", last(BackendServer.store().messages).get("messageTitle"));
    }

    private static Map<String, String> login(String phone) {
        Map<String, String> body = new HashMap<>();
        body.put("username", phone);
        body.put("password", "secret-1");
        return body;
    }

    /** The rules of a ban: it holds for its days, refuses publishing too, and only an admin may ban. */
    @Test
    public void aBanRefusesPublishingForItsTimeAndOnlyAnAdminMayBan() throws Exception {
        String user = newUser();
        publish(user, "二手冰箱");
        Map<String, String> ban = new HashMap<>();
        ban.put("userId", String.valueOf(BackendServer.store().userByName(user).get("id")));
        ban.put("days", "3");
        assertTrue(answer(ApiConstant.DETAIL_BAN, ban).contains("没有封号权限"));

        BackendServer.store().userByName(user).put("ifEmployee", "1");
        postResult(ApiConstant.DETAIL_BAN, ban);
        Map<String, String> body = usedProductInLosAngeles("二手微波炉", "自提", "20", user, "true", "user/b.jpg");
        assertTrue(answer(ApiConstant.PUBLISH_USER_GOODS, body).contains("封禁"));
        // Three days later the ban has run out.
        last(BackendServer.store().bans).put("end", System.currentTimeMillis() - 1);
        postResult(ApiConstant.PUBLISH_USER_GOODS, body);
        logIn(user, "secret-1");
    }

    /** A post of the module at the place ("lng|lat") in the city, published by the logged-in user through api; its id. */
    private static String publishAt(String api, String module, String title, String place, String city) throws Exception {
        Map<String, String> body = usedProductInLosAngeles(title, "自提", "40", "2135550100", "true", "user/a.jpg");
        body.put("modulesCode", module);
        body.put("locations", place);
        body.put("citiesId", city);
        return new JSONObject(postResult(api, body)).getJSONObject("data").getString("id");
    }

    /**
     * Of the titles named, those that the map screen's markers show, one tap each (markers of a post may lie on
     * one another), once the markers are in: the screen adds each when Glide has its icon. The backend keeps
     * the posts of earlier tests too, which may be marked as well.
     */
    private static Set<String> markedTitles(Activity map, Set<String> named) {
        AppStart.settleWithPictures();
        ViewGroup markers = map.findViewById(R.id.map);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < markers.getChildCount(); i++) {
            AppStart.tap(markers.getChildAt(i));
            titles.add(((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        }
        titles.retainAll(named);
        return titles;
    }

    /**
     * The map views: a housing list's map shows the posts within its scope (5 miles) of the device's
     * location, not one just outside it; the transfers' map shows those of the area the location is in.
     */
    @Test
    public void theMapsListThePostsWithinTheRadiusOfTheLocationAndTheTransfersOfItsArea() throws Exception {
        String phone = newUser();
        publishAt(ApiConstant.PUBLISH_RENT, "lease_fwcz", "4.8英里内的房子", "-118.25|34.03", "11");
        publishAt(ApiConstant.PUBLISH_RENT, "lease_fwcz", "5.2英里外的房子", "-118.25|34.176", "11");
        publishAt(ApiConstant.PUBLISH_TRANSFER_RESTAURANT, "resell_cgzr", "洛杉矶的餐馆", "", "11");
        publishAt(ApiConstant.PUBLISH_TRANSFER_RESTAURANT, "resell_cgzr", "纽约的餐馆", "", "21");
        Activity main = AppStart.launch();
        logInApp(phone, "secret-1");
        // The user allows locating; the phone is in Los Angeles.
        AppStart.locateAt(34.10, -118.25);

        AppStart.tapText(main.findViewById(R.id.recycler1), "房屋出租");
        Activity list = AppStart.openNext();
        AppStart.tap(list.findViewById(R.id.iv_map));
        Activity map = AppStart.openNext();
        assertEquals(MapDataListActivity.class, map.getClass());
        Set<String> published = new HashSet<>(Arrays.asList("4.8英里内的房子", "5.2英里外的房子", "洛杉矶的餐馆", "纽约的餐馆"));
        assertEquals(Collections.singleton("4.8英里内的房子"), markedTitles(map, published));

        // The transfer lists hide their map button (HomePageTest); the transfers' map opens as it would.
        Intent transfers = new Intent(RuntimeEnvironment.getApplication(), MapResellDataListActivity.class).putExtra("id", "resell_cgzr");
        assertEquals(Collections.singleton("洛杉矶的餐馆"), markedTitles(AppStart.open(transfers), published));
    }

    /** On both maps the region menu marks 热门地区, the row tapped, and only that row. */
    @Test
    public void theMapsRegionMenuMarksTheHotAreasWhenTheyAreTapped() throws Exception {
        String phone = newUser();
        Activity main = AppStart.launch();
        logInApp(phone, "secret-1");
        AppStart.locateAt(34.10, -118.25);
        AppStart.tapText(main.findViewById(R.id.recycler1), "房屋出租");
        AppStart.tap(AppStart.openNext().findViewById(R.id.iv_map));
        assertOnlyHotAreasMarked(AppStart.openNext());
        Activity transfers = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), MapResellDataListActivity.class).putExtra("id", "resell_cgzr"));
        // Here the first tap on the region shows a hint, which the user closes.
        AppStart.tap(transfers.findViewById(R.id.ll_tag1));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertOnlyHotAreasMarked(transfers);
    }

    private static void assertOnlyHotAreasMarked(Activity map) {
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppStart.tap(map.findViewById(R.id.ll_tag1));
        assertNotSame("no region menu", shown, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        AppStart.tapText(AppStart.popup().findViewById(R.id.country_01), "热门地区");
        ViewGroup areas = AppStart.popup().findViewById(R.id.country_01);
        int marked = ContextCompat.getColor(map, R.color.color_72C031);
        for (int i = 0; i < areas.getChildCount(); i++) {
            TextView name = areas.getChildAt(i).findViewById(R.id.country_name);
            assertEquals(name.getText().toString(), "热门地区".contentEquals(name.getText()), name.getCurrentTextColor() == marked);
        }
    }
}

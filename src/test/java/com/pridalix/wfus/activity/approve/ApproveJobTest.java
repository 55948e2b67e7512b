/*
 * Drives the restaurant approval flow under Robolectric against BackendServer. Most tests sign in
 * with newPhone(), give the user score with BackendServer.store().gain, tap through screens with
 * AppStart, and then check both the UI and the store. restaurantEntry is the shared path into the
 * approval centre. It returns whichever screen the current approval state opens, so tests call it
 * again after each change to observe the new state. Review outcomes are set with reviewApproval
 * rather than through the UI, and several tests call endpoints directly through post and answer to
 * check the server's rules.
 */
package com.pridalix.wfus.activity.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.common.PaySuccessActivity;
import com.pridalix.wfus.activity.detail.DetailActivity;
import com.pridalix.wfus.activity.home.HomeTwoRestaurantActivity;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.ResponseBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Restaurant identity approval from the My tab (认证中心): the form, its fee paid at ScorePayActivity,
 * the review's refusal and pass as the user sees them; and the rules around it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApproveJobTest extends WithBackend {

    /**
     * Type token passed to post wherever only the call's success matters and its data is ignored.
     */
    private static final TypeToken<ResponseBean<Object>> OK = new TypeToken<ResponseBean<Object>>() {
    };

    /** My tab → 认证中心 → the restaurant's entry: the screen that its state opens. */
    static <T extends Activity> T restaurantEntry(Activity main, Class<T> screen) {
        // Each tap needs the screen before it on top: the services tab, then the approval link,
        // then the restaurant icon on the ApproveListActivity that opens next. The caller names
        // the screen it expects. In these tests that is ApproveActivity for a new or refused
        // application and ApproveAlreadyActivity once the application is submitted or passed.
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(main.findViewById(R.id.tv_login_approve));
        AppStart.tap(AppStart.openNext(ApproveListActivity.class).findViewById(R.id.iv_restaurant));
        return AppStart.openNext(screen);
    }

    /** Fills the form: city, kind, name, address, the restaurant's phone, the owner's contacts, a picture. */
    private static void fill(Activity form, String name) throws Exception {
        // The city picker takes the state first, then the city.
        AppStart.pickCity(form, "加利福尼亚州", "旧金山");
        AppStart.tap(form.findViewById(R.id.cml_type));
        AppStart.tapText(AppStart.popup(), "中餐");
        AppStart.type(form, R.id.cml_store_name, name);
        AppStart.type(form, R.id.cml_store_address, "1 Grant Ave");
        // The restaurant's phone is entered on its own screen, and the title bar's right button
        // confirms it and returns to the form; the owner's contacts below follow the same pattern.
        AppStart.tap(form.findViewById(R.id.cml_phone1));
        Activity phone = AppStart.openNext(ApprovePhoneEditActivity.class);
        ((EditText) phone.findViewById(R.id.et_phone01)).setText("4155550123");
        AppStart.tap(phone.findViewById(R.id.tv_title_right));
        AppStart.tap(form.findViewById(R.id.cml_personal_contact));
        Activity personal = AppStart.openNext(ApprovePersonalEditActivity.class);
        ((EditText) personal.findViewById(R.id.et_phone01)).setText("4155550199");
        AppStart.type(personal, R.id.cml_weixin, "chuanwei");
        AppStart.type(personal, R.id.cml_email, "boss@example.com");
        AppStart.tap(personal.findViewById(R.id.tv_title_right));

        // Position 0 of the image grid is the add tile. Picking a gallery image through it starts
        // an upload, and awaitUploads waits for it, so a later btn_ok sends the uploaded picture.
        RecyclerView grid = form.findViewById(R.id.recycler_images);
        AppStart.pickFromGallery(form, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic), 60, 40);
        AppStart.awaitUploads(form);
    }

    @Test
    public void aRestaurantIsApprovedAfterItsFeeAndTheReview() throws Exception {
        // 480 is the whole fee taken at the pay screen, so a score of exactly 0 afterwards shows
        // that the fee, and nothing more, was charged.
        String me = signIn(newPhone(), "secret-1");
        BackendServer.store().gain(me, 480, "测试奖励");
        Activity main = AppStart.launch();

        // A new user gets the form; an empty one is refused.
        Activity form = restaurantEntry(main, ApproveActivity.class);
        // Submitting before fill must raise the required-fields toast instead of moving on.
        AppStart.tap(form.findViewById(R.id.btn_ok));
        assertEquals("请完善必填选项", ShadowToast.getTextOfLatestToast());
        fill(form, "川味小馆");
        AppStart.tap(form.findViewById(R.id.btn_ok));

        // Its fee: the pay screen takes the 480 score, and the application waits for the review.
        Activity fee = AppStart.openNext(ApprovePayInfoActivity.class);
        assertEquals("川味小馆", AppStart.text(fee, R.id.tv_name));
        AppStart.tap(fee.findViewById(R.id.btn_ok));
        // After the score payment, ApprovePassActivity is the screen that shows the application
        // waiting for the review.
        AppStart.payFromScore("480");
        AppStart.openNext(ApprovePassActivity.class);
        assertEquals(0, BackendServer.store().score(me));
        Activity shown = restaurantEntry(main, ApproveAlreadyActivity.class);
        assertEquals("川味小馆", AppStart.text(shown, R.id.tv_name));
        // While the review is pending, the ll_adopt block stays hidden. After the pass, tv_adopt
        // carries the validity text checked further down.
        assertFalse(shown.findViewById(R.id.ll_adopt).isShown());

        // Refused: the notice pops up, and the form shows the reason; sent again, it costs nothing.
        BackendServer.store().reviewApproval(me, false, "门头照片不清晰");
        // Advances the main looper two seconds so that delayed work posted by the app can run; the
        // refusal notice is expected on screen only after this and settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.settle();
        // The notice is looked for in the window of the screen already open. The list of visible
        // texts is used as the assert message, so a failure shows what was on screen.
        List<String> notice = AppStart.visibleTexts(shown.getWindow().getDecorView());
        assertTrue(notice.toString(), notice.contains("认证不通过") && notice.contains("去修改"));
        form = restaurantEntry(main, ApproveActivity.class);
        assertTrue(AppStart.text(form, R.id.tv_top_hint).contains("门头照片不清晰"));
        // Resubmitting goes straight to the pending screen without ApprovePayInfoActivity; this is
        // how the test shows the second send is free.
        AppStart.tap(form.findViewById(R.id.btn_ok));
        AppStart.openNext(ApprovePassActivity.class);

        // Passed: approved for a year, and the My tab offers the restaurant's page.
        BackendServer.store().reviewApproval(me, true, null);
        shown = restaurantEntry(main, ApproveAlreadyActivity.class);
        assertTrue(AppStart.text(shown, R.id.tv_adopt).startsWith("认证有效期"));
        // The app is closed and launched again so the My tab is built from the approved state;
        // layout_restaurant must then be visible.
        AppStart.closeAll();
        main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        assertTrue(main.findViewById(R.id.layout_restaurant).isShown());
    }

    @Test
    public void theFormSendsItsPicturesWithoutAnEmptyEntry() throws Exception {
        String me = signIn(newPhone(), "secret-1");
        Activity form = restaurantEntry(AppStart.launch(), ApproveActivity.class);
        fill(form, "粥铺");

        // The phone check sends the one picture, and no empty entry for the add tile after it.
        AppStart.tap(form.findViewById(R.id.btn_ok));
        AppStart.openNext(ApprovePayInfoActivity.class);
        // The store keeps each user's submitted info under approvals. One uploaded picture must
        // give a single URL under ApiConstant.IMG with no comma, meaning no second, empty entry
        // for the add tile.
        String urls = String.valueOf(((Map<?, ?>) BackendServer.store().approvals.get(me).get("info")).get("pictureUrls"));
        assertTrue(urls, urls.startsWith(ApiConstant.IMG) && !urls.contains(","));
    }

    /** The restaurant-job post of the signed-in user: the publish answer, or its refusal. */
    private static String publishRestaurantJob(String phone) throws Exception {
        // modulesCode turns the generic post form into a restaurant job. The tests treat a reply
        // starting with "error" as a refusal and otherwise read its code.
        Map<String, String> job = usedProductInLosAngeles("服务员 " + phone, "包吃", "3000", phone, "true", "");
        job.put("modulesCode", "recruit_cyzp");
        return answer(ApiConstant.PUBLISH_JOB, job);
    }

    @Test
    public void onlyAnApprovedRestaurantPublishesJobsAndAPendingReviewCanBeWithdrawn() throws Exception {
        String phone = newPhone();
        String me = signIn(phone, "secret-1");
        // Before any approval the job post is refused.
        assertTrue(publishRestaurantJob(phone).startsWith("error"));

        // Submitted with too little score: refused, nothing pending.
        Map<String, String> form = new HashMap<>();
        form.put("id", "0");
        form.put("restaurantName", "面馆");
        form.put("restaurantTel", "6265550111");
        // With no score yet, the start call is refused.
        assertTrue(answer(ApiConstant.APPROVE_START, form).startsWith("error"));

        // Paid and pending, then withdrawn: no review is waiting, and sending it again costs nothing.
        BackendServer.store().gain(me, 480, "测试奖励");
        post(ApiConstant.APPROVE_START, form, OK);
        // After the withdrawal, reviewApproval must throw IllegalStateException. The
        // AssertionError is not an IllegalStateException, so it escapes the catch and fails the
        // test if a review does go through.
        post(ApiConstant.APPROVE_START_CANEL, new HashMap<>(), OK);
        try {
            BackendServer.store().reviewApproval(me, true, null);
            throw new AssertionError("a withdrawn application was reviewed");
        } catch (IllegalStateException expected) {
            // nothing is under review
        }
        // The 480 gained was spent on the first start, so a score still at 0 after this
        // resubmission shows it was not charged again.
        post(ApiConstant.APPROVE_START, form, OK);
        assertEquals(0, BackendServer.store().score(me));
        BackendServer.store().reviewApproval(me, true, null);
        // Once passed, the same job post is accepted with code 200.
        assertEquals("200", new JSONObject(publishRestaurantJob(phone)).getString("code"));
    }

    @Test
    public void theRestaurantJobsListsTabsShowTheApprovedRestaurantsJobsOrAll() throws Exception {
        // Two restaurants are approved and each posts a job. The last one signed in then
        // withdraws, so its job should show only under the all tab.
        String approved = newPhone();
        approvedRestaurant(signIn(approved, "secret-1"));
        publishRestaurantJob(approved);
        String cancelled = newPhone();
        approvedRestaurant(signIn(cancelled, "secret-1"));
        publishRestaurantJob(cancelled);
        post(ApiConstant.APPROVE_START_CANEL, new HashMap<>(), OK);

        // 餐饮招聘 from home; the tabs stand side by side, the certified one chosen.
        AppStart.launch();
        Activity main = AppStart.relaunchInLosAngeles();
        AppStart.tapText(main.findViewById(R.id.recycler1), "餐饮招聘");
        View list = AppStart.laidOut(AppStart.openNext(HomeTwoRestaurantActivity.class));
        TextView all = AppStart.findText(list, "全部");
        TextView certified = AppStart.findText(list, "餐饮认证");
        // Side by side means the two tabs share a y position and the certified tab starts at or
        // past the all tab's right edge. For example, all at x=0 with width 120 needs certified at
        // x≥120.
        int[] a = new int[2], c = new int[2];
        all.getLocationInWindow(a);
        certified.getLocationInWindow(c);
        assertTrue(a[1] == c[1] && c[0] >= a[0] + all.getWidth());
        assertTrue(AppStart.visibleTexts(list).contains("服务员 " + approved));
        assertFalse(AppStart.visibleTexts(list).contains("服务员 " + cancelled));
        // The all tab must add the withdrawn restaurant's job, and going back to the certified tab
        // must drop it again.
        AppStart.tap(all);
        assertTrue(AppStart.visibleTexts(AppStart.laidOut(list, 1920)).contains("服务员 " + cancelled));
        AppStart.tap(certified);
        assertFalse(AppStart.visibleTexts(AppStart.laidOut(list, 1920)).contains("服务员 " + cancelled));

        // A job's detail is rebuilt with its page when the screen is recreated (a rotation).
        AppStart.tapText(list, "服务员 " + approved);
        // The detail is built from the intent that the tap started, through a controller, so
        // recreate can imitate a rotation. The controller is then driven through pause, stop and
        // destroy.
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AppStart.settle();
        detail.recreate();
        AppStart.settle();
        assertTrue(AppStart.visibleTexts(AppStart.laidOut(detail.get())).contains("服务员 " + approved));
        detail.pause().stop().destroy();
    }

    @Test
    public void tappingTheChosenTabOfTheRestaurantJobsKeepsItChosen() throws Exception {
        // The certified tab, chosen at the start, stays chosen when tapped again.
        AppStart.launch();
        Activity main = AppStart.relaunchInLosAngeles();
        AppStart.tapText(main.findViewById(R.id.recycler1), "餐饮招聘");
        View list = AppStart.laidOut(AppStart.openNext(HomeTwoRestaurantActivity.class));
        TextView certified = AppStart.findText(list, "餐饮认证");
        // Tapping the already chosen tab must not toggle it: its text keeps the chosen colour and
        // the all tab keeps the other one.
        AppStart.tap(certified);
        assertEquals(list.getContext().getColor(R.color.color_4D8311), certified.getCurrentTextColor());
        assertEquals(list.getContext().getColor(R.color.color_333333), AppStart.findText(list, "全部").getCurrentTextColor());
    }

    @Test
    public void anApprovalIsCancelledReopenedAndRenewedForItsScore() throws Exception {
        String me = signIn(newPhone(), "secret-1");
        approvedRestaurant(me);
        // 1200 covers two 600 charges, one for reopening and one for renewing, so the score goes
        // 1200 → 600 → 0.
        BackendServer.store().gain(me, 1200, "测试奖励");
        Activity main = AppStart.launch();

        // Cancelled from its page (注销), then reopened (the app's 重新认证 prompt) for 600 score.
        AppStart.tap(restaurantEntry(main, ApproveAlreadyActivity.class).findViewById(R.id.tv_approve_cancel));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        BaseActivity done = (BaseActivity) AppStart.openNext(PaySuccessActivity.class);
        // After cancellation the entry opens the form again. The reopen prompt is then raised
        // directly through ApproveUtil on the success screen.
        restaurantEntry(main, ApproveActivity.class);
        ApproveUtil.showApproveRestartDialog(done);
        // Two dialogs in a row: the prompt's OK, then the confirm that takes the score.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(600, BackendServer.store().score(me));

        // Renewed from the expiry prompt's screen: 600 score, a year more.
        String until = AppStart.text(restaurantEntry(main, ApproveAlreadyActivity.class), R.id.tv_adopt);
        // ApproveRestartActivity is opened by intent, the way the expiry prompt's screen is
        // reached.
        Activity renew = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), ApproveRestartActivity.class));
        AppStart.tap(renew.findViewById(R.id.ll_pay));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
        assertEquals(0, BackendServer.store().score(me));
        assertTrue(AppStart.text(restaurantEntry(main, ApproveAlreadyActivity.class), R.id.tv_adopt).compareTo(until) > 0);
    }

    @Test
    public void aRenewalFromItsPageKeepsItApprovedAYearLongerForOneFee() throws Exception {
        String me = signIn(newPhone(), "secret-1");
        approvedRestaurant(me);
        // 960 is two fees of 480. A renewal applied twice would leave 0, so 480 left proves it was
        // charged once.
        BackendServer.store().gain(me, 960, "测试奖励");
        // The store's own approval map is held, so the reads after payment see its updated status
        // and expiry.
        Map<String, Object> approval = BackendServer.store().approvals.get(me);
        long until = (Long) approval.get("expire");
        Activity page = restaurantEntry(AppStart.launch(), ApproveAlreadyActivity.class);
        String shown = AppStart.text(page, R.id.tv_adopt);

        // 续费: the pay screen's 480 renews it once, though both screens under it send it on.
        AppStart.tap(page.findViewById(R.id.tv_renew));
        AppStart.tap(AppStart.openNext(ApprovePayInfoActivity.class).findViewById(R.id.btn_ok));
        AppStart.payFromScore("480");
        assertEquals(480, BackendServer.store().score(me));
        assertEquals("1", approval.get("status"));
        // One year in milliseconds, 365 × 24 × 3 600 000 = 31 536 000 000, is added to the old
        // expiry rather than to the present time.
        assertEquals(until + 365 * 24 * 3600_000L, approval.get("expire"));
        // The page that was already open shows the later expiry without being reopened.
        assertTrue(AppStart.text(page, R.id.tv_adopt).compareTo(shown) > 0);
    }

    @Test
    public void theFreeQualificationIsClaimedOnceAndPaysTheApproval() throws Exception {
        signIn(newPhone(), "secret-1");
        postResult(ApiConstant.HOME_LIST_FREEACCESSTOQUALIFICATION, new HashMap<>());
        // The qualification can be claimed only once; a second claim is refused.
        assertTrue(answer(ApiConstant.HOME_LIST_FREEACCESSTOQUALIFICATION, new HashMap<>()).startsWith("error"));
        Map<String, String> form = new HashMap<>();
        form.put("id", "0");
        form.put("restaurantName", "粥铺");
        form.put("restaurantTel", "6265550122");
        // With the qualification, the phone check marks the application isFree, so the start call
        // below succeeds even though this user was given no score.
        assertTrue(new JSONObject(postResult(ApiConstant.APPROVE_AND_SINCERITY_CHECKRESTAURANTPHONE, form))
                .getJSONObject("data").getBoolean("isFree"));
        post(ApiConstant.APPROVE_START, form, OK);
    }
}

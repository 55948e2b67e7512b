/*
 * Drives the job-binding screens and the backend's endpoints as a worker and a boss, checking the
 * results in the shared store's lists and score. Helpers prepare the state: jobOf approves the
 * boss, sets the lock code 8888 and publishes a restaurant job; resume grants score, writes a
 * resume and joins the plan; binding builds the lock request. Which user acts depends on the last
 * logIn call, so each step logs in the right user first. The checks read the newest entry of
 * S.applications, S.bindingOrders, S.feeClaims or S.reports, and score totals follow from the
 * grants, the plan's price and the fines.
 */
package com.pridalix.wfus.activity.Lockjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.Lockjob.workbinding.EditWorkCodeActivity;
import com.pridalix.wfus.activity.Lockjob.workbinding.LockSuccessActivity;
import com.pridalix.wfus.activity.Lockjob.workbinding.SetSuccessActivity;
import com.pridalix.wfus.activity.Lockjob.workbinding.SetWorkCodeActivity;
import com.pridalix.wfus.activity.message.BoundMsgDetailActivity;
import com.pridalix.wfus.activity.message.BoundMsgListActivity;
import com.pridalix.wfus.activity.message.ComplainMsgActivity;
import com.pridalix.wfus.activity.mine.WorkBoundDetailActivity;
import com.pridalix.wfus.activity.mine.WorkBoundListActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.popupwindow.JobWantedOperationPopup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/**
 * Job binding: a worker joins the integrity plan, changes the lock code, applies to a
 * restaurant job with the resume and locks it with the boss's code; the boss handles the application and the
 * binding. Then the rules under them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class WorkBindingJobTest extends WithBackend {

    /**
     * The one store shared by every test; lookups at size() - 1 take the newest entry, which holds
     * as long as the step just before added it.
     */
    private static final Store S = BackendServer.store();

    /**
     * Up to nine digits, so a two-digit prefix plus %09d gives an 11-digit phone: n = 12345 with
     * "17" makes "17000012345". Each role in a test uses its own prefix, so the users of one test
     * differ.
     */
    private static long n() {
        return System.nanoTime() % 1_000_000_000L;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException when
     * extras[i + 1] is read.
     */
    private static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppStart.open(intent);
    }

    /** The signed-in boss is approved, sets the restaurant lock code 8888 and publishes a job in Los Angeles; its id. */
    private static String jobOf(String boss, String title) throws Exception {
        // Approval comes first, then the lock code, then the job; the job's id is read from the
        // data object of PUBLISH_JOB's answer.
        approvedRestaurant(boss);
        Map<String, String> code = new HashMap<>();
        code.put("changeType", "1");
        code.put("newLockCode", "8888");
        postResult(ApiConstant.JOB_BOUND_EDIT_CHANGELOCKCODE, code);
        // The used-goods body with its modulesCode overwritten, so the post is a restaurant job.
        Map<String, String> job = usedProductInLosAngeles(title, "包吃住", "3000", "6265550100", "true", "");
        job.put("modulesCode", "recruit_cyzp");
        return new JSONObject(postResult(ApiConstant.PUBLISH_JOB, job)).getJSONObject("data").getString("id");
    }

    /** The signed-in worker (given 1000 score) writes a resume and, when a code is given, joins the plan with it. */
    private static void resume(String worker, String planCode) throws Exception {
        // Score first, so the plan can be paid for: in the screen flow a 1000 grant leaves 880
        // after joining.
        S.gain(worker, 1000, "积分充值");
        Map<String, String> resume = new HashMap<>();
        resume.put("id", "0");
        resume.put("username", "王小明");
        resume.put("tel", "6265550123");
        resume.put("sex", "男");
        resume.put("head", ApiConstant.IMG + "personal/head.jpg");
        postResult(ApiConstant.RESUME_SUBJSON, resume);
        // A null code writes the resume only; every caller here passes 1234.
        if (planCode != null) {
            Map<String, String> plan = new HashMap<>();
            plan.put("lockCode", planCode);
            postResult(ApiConstant.WORKBINDING_JOINHONESTYPLAN, plan);
        }
    }

    /** Edits a row of the apply form on its own screen. */
    private static void edit(Activity form, int row, int field, String text) {
        // The row's tap opens the shared edit screen; saving there returns the text to the form.
        AppStart.tap(form.findViewById(row));
        Activity edit = AppStart.openNext(NameAndPhoneEditActivity.class);
        ((EditText) edit.findViewById(field)).setText(text);
        AppStart.tapText(root(edit), "保存");
    }

    /** The lock-job form's request for the post with the code. */
    private static Map<String, String> binding(String post, String code) {
        // The code is checked against the boss's 8888: the wrong-code test sends 8887 and no
        // binding order is added.
        Map<String, String> lock = new HashMap<>();
        lock.put("bindingCategory", "1");
        lock.put("modulesCode", "recruit_cyzp");
        lock.put("belongId", post);
        lock.put("sourceUserAppellation", "小王");
        lock.put("sourceUserPhoneNumber", "6265550123");
        lock.put("lockCode", code);
        return lock;
    }

    /** The titles of the user's work-binding messages. */
    private static List<Object> titles(String userId) {
        // Only messages of type "1" for the user; the ids and types are compared as strings.
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : S.messages) {
            if (userId.equals(m.get("userId")) && "1".equals(m.get("messageType"))) {
                out.add(m.get("messageTitle"));
            }
        }
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBossHandlesTheApplicationFromItsMessageAndConfirmsTheBinding() throws Exception {
        // Boss and worker phones come from the same n, with prefixes 17 and 18.
        long n = n();
        String title = "炒锅师傅 " + n;
        String bossPhone = "17" + String.format("%09d", n);
        String boss = signInToChat(bossPhone);
        String post = jobOf(boss, title);
        // Extra score for the boss, who ends at 400 once the breach is handled.
        S.gain(boss, 1000, "积分充值");
        // A worker in the plan applies with the resume and locks the job.
        String worker = register("18" + String.format("%09d", n), "secret-1").getLoginFrontUserVo().getId();
        // The worker logs in so the resume, application and binding are sent as the worker; the
        // boss logs back in before the app is launched.
        logIn("18" + String.format("%09d", n), "secret-1");
        resume(worker, "1234");
        Map<String, String> apply = new HashMap<>();
        apply.put("bossId", boss);
        apply.put("jobId", post);
        apply.put("modulesCode", "recruit_cyzp");
        apply.put("remark", "我会颠勺");
        postResult(ApiConstant.ENTRYAPPLICATION_ADD, apply);
        postResult(ApiConstant.WORKBINDING_BINDINGWORK, binding(post, "8888"));
        logIn(bossPhone, "secret-1");

        // The work notice in the Messages tab leads to the application, which the boss agrees to.
        Activity main = AppStart.launch();
        // From the Messages tab's work notice to the application, whose remark shows it is the
        // worker's.
        AppStart.tap(main.findViewById(R.id.ll_messages));
        AppStart.tapText(AppStart.shownTab(main).getView(), "工作通知");
        Activity notices = AppStart.openNext(BoundMsgListActivity.class);
        AppStart.tapText(AppStart.laidOut(notices), "入职申请");
        Activity application = AppStart.openNext(JobWantedActivity.class);
        assertNotNull(AppStart.findText(root(application), "我会颠勺"));
        AppStart.tap(application.findViewById(R.id.btn_appropriate));
        AppStart.tapText(root(application), "同意入职");
        // Agreeing moves the newest application to status "2" and sends the worker a work-binding
        // message.
        assertEquals("2", S.applications.get(S.applications.size() - 1).get("status"));
        assertTrue(titles(worker).contains("同意入职"));

        // In the applications to my posts, the boss stands the worker up, then handles the breach.
        AppStart.closeAll();
        // A fresh launch after closeAll, so the Services tab starts from a new main screen.
        main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(AppStart.shownTab(main).getView().findViewById(R.id.ll_zwsdm));
        Activity admin = AppStart.openNext(JobWantedAdminActivity.class);
        assertTrue(AppStart.visibleTexts(AppStart.laidOut(admin)).contains("待报到"));
        AppStart.tap(admin.findViewById(R.id.btn_not_boss));
        AppStart.tapText(AppStart.findView(root(admin), JobWantedOperationPopup.class), "放员工鸽子");
        // The breaches list is opened directly after the popup's choice, and its fine is paid on
        // the score screen.
        Activity breaches = open(JobBreachAdminListActivity.class);
        AppStart.laidOut(breaches);
        AppStart.tap(breaches.findViewById(R.id.btn_fine));
        AppStart.tap(AppStart.openNext(ScorePayActivity.class).findViewById(R.id.btn_ok));
        // Status "7" after the boss handles the breach; the worker's score is the 1000 grant less
        // the 120 plan price plus 600 gained by this point.
        assertEquals("7", S.applications.get(S.applications.size() - 1).get("status"));
        assertEquals(400, S.score(boss));
        assertEquals(1000 - 120 + 600, S.score(worker));

        // The binding: its detail, the confirmation time extended once, the worker received.
        Activity orders = open(WorkBoundListActivity.class);
        AppStart.tapText(AppStart.laidOut(orders), title);
        Activity order = AppStart.openNext(BoundMsgDetailActivity.class);
        AppStart.tap(order.findViewById(R.id.tv_detail));
        assertNotNull(AppStart.findText(root(AppStart.openNext(WorkBoundDetailActivity.class)), "小王"));
        Activity locks = open(LockJobListActivity.class);
        AppStart.laidOut(locks);
        AppStart.tap(locks.findViewById(R.id.tv_showextend));
        // Confirming the extension changes the list's countdown text to six days left.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
        assertNotNull(AppStart.findText(AppStart.laidOut(locks), "剩6天自动确认接到员工"));
        // The order detail opened earlier is still open; its button confirms receipt, setting the
        // binding order to status "3".
        AppStart.tap(order.findViewById(R.id.btn_1));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
        assertEquals("3", S.bindingOrders.get(S.bindingOrders.size() - 1).get("status"));
        assertTrue(titles(worker).contains("已到岗"));

        // A complaint about the binding (its screen has no way in; the receipt's upload is taken as done).
        Activity complain = open(ComplainMsgActivity.class, "id", (String) S.bindingOrders.get(S.bindingOrders.size() - 1).get("id"));
        ((EditText) complain.findViewById(R.id.et_content)).setText("员工报到后第二天就不来了");
        ((CustomMenuLayout) complain.findViewById(R.id.cml_phone1)).getEt().setText("6265550100");
        // The private data list gets a receipt image directly, so submitting finds a picture
        // without an upload.
        Image receipt = new Image();
        receipt.setCover(ApiConstant.IMG + "complain/chat.jpg");
        Field pictures = ComplainMsgActivity.class.getDeclaredField("data");
        pictures.setAccessible(true);
        ((List<Image>) pictures.get(complain)).add(receipt);
        AppStart.tap(complain.findViewById(R.id.btn_ok));
        Map<String, Object> report = S.reports.get(S.reports.size() - 1);
        assertEquals("员工报到后第二天就不来了", report.get("description"));
        assertEquals("6265550100", report.get("phone"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWorkerJoinsThePlanAppliesWithTheResumeLocksTheJobAndHandlesBreaches() throws Exception {
        // Boss and worker phones use prefixes 15 and 16; the worker joins the chat, the boss does
        // not.
        long n = n();
        String title = "后厨帮工 " + n;
        String bossPhone = "15" + String.format("%09d", n);
        String boss = register(bossPhone, "secret-1").getLoginFrontUserVo().getId();
        logIn(bossPhone, "secret-1");
        String post = jobOf(boss, title);
        String me = signInToChat("16" + String.format("%09d", n));
        S.gain(me, 1000, "积分充值");

        // The plan: the lock code, then its price paid in score.
        Activity set = open(SetWorkCodeActivity.class);
        ((EditText) set.findViewById(R.id.splitEdit1)).setText("1234");
        // Entering the code leads to payment on ScorePayActivity, and only after paying does the
        // success screen open.
        AppStart.tap(set.findViewById(R.id.btn_ok));
        AppStart.tap(AppStart.openNext(ScorePayActivity.class).findViewById(R.id.btn_ok));
        Activity joined = AppStart.openNext(SetSuccessActivity.class);
        assertNotNull(AppStart.findText(root(joined), "加入成功~恭喜您"));
        // 1000 granted less the plan's price of 120.
        assertEquals(880, S.score(me));

        // The code changed from the locked jobs' page.
        Activity locks = open(LockJobListActivity.class);
        AppStart.laidOut(locks);
        // The edit screen is reached from the locked jobs' page and shows the current code 1234
        // before it is replaced.
        AppStart.tap(locks.findViewById(R.id.tv_edit));
        Activity edit = AppStart.openNext(EditWorkCodeActivity.class);
        assertNotNull(AppStart.findText(root(edit), "1234"));
        ((EditText) edit.findViewById(R.id.splitEdit1)).setText("4321");
        AppStart.tap(edit.findViewById(R.id.btn_ok));
        // honestyCodes maps a user id to the plan's lock code.
        assertEquals("4321", S.honestyCodes.get(me));

        // From the restaurant job's detail: apply with the resume.
        Activity main = AppStart.relaunchInLosAngeles();
        AppStart.tapText(main.findViewById(R.id.recycler1), "餐饮招聘");
        Activity list = AppStart.openNext();
        AppStart.tapText(root(list), title);
        // The lock button must be shown on the job's detail before it is tapped.
        View apply = AppStart.openNext().findViewById(R.id.btn_locking);
        assertTrue(apply.isShown());
        AppStart.tap(apply);
        AppStart.tap(AppStart.openNext(ApplyJobActivity.class).findViewById(R.id.tv_ok));
        // No resume yet: the form writes its basic data (the head's upload is taken as done).
        Activity info = AppStart.openNext(PersonalInfoActivity.class);
        // The private head URL is set directly so the form counts the photo as uploaded.
        Field head = PersonalInfoActivity.class.getDeclaredField("resuneImgUrl");
        head.setAccessible(true);
        head.set(info, ApiConstant.IMG + "personal/head.jpg");
        edit(info, R.id.cml_name, R.id.et_name, "王小明");
        edit(info, R.id.cml_phone, R.id.et_phone, "6265550123");
        // With the name, phone and head filled, the next button leads to the submit screen, which
        // shows the name.
        AppStart.tap(info.findViewById(R.id.btn_next));
        Activity submit = AppStart.openNext(SubmitJobActivity.class);
        assertNotNull(AppStart.findText(root(submit), "王小明"));
        ((EditText) submit.findViewById(R.id.et_content)).setText("我有三年后厨经验");
        AppStart.tap(submit.findViewById(R.id.tv_ok));
        // Reaching AddJobPassActivity marks the application as sent.
        AppStart.openNext(AddJobPassActivity.class);

        // Lock the job with the boss's code.
        Activity bound = open(JobBoundActivity.class, "modualsId", "recruit_cyzp", "belongId", post);
        ((CustomMenuLayout) bound.findViewById(R.id.cml_name)).getEt().setText("小王");
        ((CustomMenuLayout) bound.findViewById(R.id.cml_phone)).getEt().setText("6265550123");
        ((EditText) bound.findViewById(R.id.edt)).setText("8888");
        AppStart.tap(bound.findViewById(R.id.btn_ok));
        AppStart.openNext(LockSuccessActivity.class);

        // The boss agrees (on the boss's phone).
        String workerPhone = "16" + String.format("%09d", n);
        // The boss agrees through the endpoint: isBoss "1" with type "3" is the boss's agreement,
        // as the wrong-code test also shows.
        logIn(bossPhone, "secret-1");
        Map<String, String> agree = new HashMap<>();
        agree.put("id", (String) S.applications.get(S.applications.size() - 1).get("id"));
        agree.put("isBoss", "1");
        agree.put("type", "3");
        postResult(ApiConstant.ENTRYAPPLICATION_OPERATE, agree);
        // Back to the worker, whose session the screens below use.
        logIn(workerPhone, "secret-1");

        // My applications (My tab): agreed; the worker doesn't go after all and pays the fine from the breaches.
        AppStart.closeAll();
        main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(AppStart.shownTab(main).getView().findViewById(R.id.ll_zwsdjd));
        Activity mine = AppStart.openNext(JobWantedListActivity.class);
        List<String> shown = AppStart.visibleTexts(AppStart.laidOut(mine));
        assertTrue(shown.toString(), shown.contains(title) && shown.contains("待报到"));
        // Declining an agreed application creates a breach, which is then paid from the breach
        // list.
        AppStart.tap(mine.findViewById(R.id.btn_not_go));
        AppStart.tapText(root(mine), "确认不去");
        AppStart.tap(mine.findViewById(R.id.ll_violation_num));
        Activity breaches = AppStart.openNext(JobBreachListActivity.class);
        AppStart.laidOut(breaches);
        AppStart.tap(breaches.findViewById(R.id.btn_fine));
        AppStart.tap(AppStart.openNext(ScorePayActivity.class).findViewById(R.id.btn_ok));
        // Status "6" after the worker pays; 200 is taken from the 880.
        assertEquals("6", S.applications.get(S.applications.size() - 1).get("status"));
        assertEquals(880 - 200, S.score(me));

        // Locked jobs: the worker can't go, and pays that fine from the breach list.
        AppStart.closeAll();
        // closeAll leaves the locked jobs' page to be opened anew.
        locks = open(LockJobListActivity.class);
        shown = AppStart.visibleTexts(AppStart.laidOut(locks));
        assertTrue(shown.toString(), shown.contains(title) && shown.contains("待报到"));
        AppStart.tap(locks.findViewById(R.id.tv_refuse));
        AppStart.tapText(root(locks), "确认不去报到");
        AppStart.tap(locks.findViewById(R.id.rl_breach));
        Activity breach = AppStart.openNext(BreachListActivity.class);
        AppStart.tap(AppStart.laidOut(breach).findViewById(R.id.btn_ok));
        AppStart.tap(AppStart.openNext(ScorePayActivity.class).findViewById(R.id.btn_ok));
        // The second fine is another 200: 880 less 400.
        assertEquals(880 - 400, S.score(me));

        // Locked again, the restaurant stands the worker up: the worker claims the fee compensation.
        AppStart.closeAll();
        // Locked again as the worker; then the boss, logged in, relieves the worker with status
        // "1".
        postResult(ApiConstant.WORKBINDING_BINDINGWORK, binding(post, "8888"));
        logIn(bossPhone, "secret-1");
        Map<String, String> relieve = new HashMap<>();
        relieve.put("id", (String) S.bindingOrders.get(S.bindingOrders.size() - 1).get("id"));
        relieve.put("status", "1");
        post(ApiConstant.BOUND_CHANGE, relieve, new TypeToken<ResponseBean<Object>>() {
        });
        // The worker logs back in so the claim is made from the worker's locked jobs.
        logIn(workerPhone, "secret-1");
        locks = open(LockJobListActivity.class);
        AppStart.laidOut(locks);
        AppStart.tap(locks.findViewById(R.id.tv_compensate));
        AppStart.tapText(root(locks), "已购买车票/机票");
        Activity claim = AppStart.openNext(CompensateActivity.class);
        fillClaim(claim, "已买机票，到了餐馆却被告知不用来了");
        AppStart.tap(claim.findViewById(R.id.btn_ok));
        // Choosing the ticket option records compensateWay "2"; the claim's picture is the receipt
        // that fillClaim added.
        assertEquals("2", S.bindingOrders.get(S.bindingOrders.size() - 1).get("compensateWay"));
        assertEquals(ApiConstant.IMG + "claim/ticket.jpg", S.feeClaims.get(S.feeClaims.size() - 1).get("pictureUrls"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWorkerPaysOnlyTheBreachShownAndSendsOnlyTheNumberAndCodeLeftOnTheScreen() throws Exception {
        long n = n();
        // Boss phone prefix 19, worker 11.
        String bossPhone = "19" + String.format("%09d", n);
        String boss = register(bossPhone, "secret-1").getLoginFrontUserVo().getId();
        logIn(bossPhone, "secret-1");
        S.gain(boss, 1000, "积分充值");
        List<String> posts = new ArrayList<>();
        posts.add(jobOf(boss, "面点师傅 " + n));
        // Two more jobs published directly: the approval and lock code from jobOf already cover
        // this boss.
        for (String title : new String[]{"洗碗工 " + n, "传菜员 " + n}) {
            Map<String, String> job = usedProductInLosAngeles(title, "包吃住", "3000", "6265550100", "true", "");
            job.put("modulesCode", "recruit_cyzp");
            posts.add(new JSONObject(postResult(ApiConstant.PUBLISH_JOB, job)).getJSONObject("data").getString("id"));
        }
        String workerPhone = "11" + String.format("%09d", n);
        String worker = signIn(workerPhone, "secret-1");
        resume(worker, "1234");
        // Three jobs locked: the worker can't go to the first two, the boss relieves the worker from the third.
        List<String> orders = new ArrayList<>();
        // One binding order per job, in the order of posts, so orders.get(i) matches posts.get(i).
        for (String post : posts) {
            postResult(ApiConstant.WORKBINDING_BINDINGWORK, binding(post, "8888"));
            orders.add((String) S.bindingOrders.get(S.bindingOrders.size() - 1).get("id"));
        }
        Map<String, String> change = new HashMap<>();
        // The map is reused: each pass replaces id and status. Passes 0 and 1 run as the worker
        // with status "4"; before pass 2 the boss logs in and sends status "1", which relieves the
        // worker.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                logIn(bossPhone, "secret-1");
            }
            change.put("id", orders.get(i));
            change.put("status", i == 2 ? "1" : "4");
            post(ApiConstant.BOUND_CHANGE, change, new TypeToken<ResponseBean<Object>>() {
            });
        }
        logIn(workerPhone, "secret-1");

        // Both breaches are paged through; the fine paid is that of the one shown only.
        Activity breach = open(BreachListActivity.class);
        AppStart.laidOut(breach);
        // Paging down and back up returns to the first breach, so the fine paid is that one's
        // alone.
        AppStart.tap(breach.findViewById(R.id.tv_down));
        AppStart.tap(breach.findViewById(R.id.tv_up));
        AppStart.tap(AppStart.laidOut(breach).findViewById(R.id.btn_ok));
        AppStart.tap(AppStart.openNext(ScorePayActivity.class).findViewById(R.id.btn_ok));
        // 1000 less the 120 plan price less one fine of 200; the second breach stays unpaid.
        assertEquals(880 - 200, S.score(worker));

        // The fee claim: a second number typed, then its row deleted, is not sent.
        Activity claim = open(CompensateActivity.class, "bindingOrderId", orders.get(2));
        fillClaim(claim, "到了餐馆却被告知不用来了");
        // A second number is typed, then the row's arrow deletes it; the claim sent keeps only the
        // first number.
        CustomMenuLayout second = claim.findViewById(R.id.cml_telephone2);
        second.getEt().setText("6265550199");
        AppStart.tap(second.getIvArrows());
        AppStart.tap(claim.findViewById(R.id.btn_ok));
        assertEquals("6265550123", S.feeClaims.get(S.feeClaims.size() - 1).get("phone"));

        // The lock code: a digit deleted after the whole new code was typed sends nothing.
        Activity edit = open(EditWorkCodeActivity.class);
        ((EditText) edit.findViewById(R.id.splitEdit1)).setText("4321");
        ((EditText) edit.findViewById(R.id.splitEdit1)).setText("432");
        // The last text is three digits, so submitting sends no new code and the plan's 1234
        // stays.
        AppStart.tap(edit.findViewById(R.id.btn_ok));
        assertEquals("1234", S.honestyCodes.get(worker));
    }

    @Test
    public void aWrongCodeBindsNothingOnlyThePostsBossDecidesAndAFineCantExceedTheScore() throws Exception {
        // Boss phone prefix 13, an unrelated user 12, the worker 14.
        long n = n();
        String bossPhone = "13" + String.format("%09d", n);
        String boss = register(bossPhone, "secret-1").getLoginFrontUserVo().getId();
        logIn(bossPhone, "secret-1");
        String post = jobOf(boss, "凉菜师傅 " + n);
        String otherPhone = "12" + String.format("%09d", n);
        register(otherPhone, "secret-1");
        String workerPhone = "14" + String.format("%09d", n);
        String worker = register(workerPhone, "secret-1").getLoginFrontUserVo().getId();
        logIn(workerPhone, "secret-1");
        resume(worker, "1234");

        // The count before the wrong code, to show the refusal added no binding order.
        int orders = S.bindingOrders.size();
        assertTrue(answer(ApiConstant.WORKBINDING_BINDINGWORK, binding(post, "8887")).startsWith("error"));
        assertEquals(orders, S.bindingOrders.size());

        Map<String, String> apply = new HashMap<>();
        apply.put("bossId", boss);
        apply.put("jobId", post);
        apply.put("remark", "周末可以上班");
        postResult(ApiConstant.ENTRYAPPLICATION_ADD, apply);
        Map<String, Object> application = S.applications.get(S.applications.size() - 1);
        Map<String, String> agree = new HashMap<>();
        agree.put("id", (String) application.get("id"));
        agree.put("isBoss", "1");
        agree.put("type", "3");
        // Neither another user nor the worker may agree as the boss: both are refused and the
        // application stays at status "1".
        logIn(otherPhone, "secret-1");
        assertTrue(answer(ApiConstant.ENTRYAPPLICATION_OPERATE, agree).startsWith("error"));
        logIn(workerPhone, "secret-1");
        assertTrue(answer(ApiConstant.ENTRYAPPLICATION_OPERATE, agree).startsWith("error"));
        assertEquals("1", application.get("status"));
        logIn(bossPhone, "secret-1");
        // Only the post's boss succeeds, moving it to "2".
        postResult(ApiConstant.ENTRYAPPLICATION_OPERATE, agree);
        assertEquals("2", application.get("status"));

        // The worker doesn't go; with 100 score left, the 200 fine is refused and the breach stays.
        logIn(workerPhone, "secret-1");
        // The same map as the worker: isBoss "0" with type "5" declines, moving the application to
        // "4".
        agree.put("isBoss", "0");
        agree.put("type", "5");
        postResult(ApiConstant.ENTRYAPPLICATION_OPERATE, agree);
        // Spends all but 100: with 880, 780 goes and 100 remain.
        S.spend(worker, S.score(worker) - 100, "积分转赠");
        Map<String, String> fine = new HashMap<>();
        fine.put("id", (String) application.get("id"));
        // The 200 fine exceeds the 100 left and is refused; the status, the worker's 100 and the
        // boss's 0 stay as they were.
        assertTrue(answer(ApiConstant.WORKBINDING_RENEGEDISPOSE, fine).startsWith("error"));
        assertEquals("4", application.get("status"));
        assertEquals(100, S.score(worker));
        assertEquals(0, S.score(boss));
    }

    /** Fills the fee claim's first number, WeChat and story; the receipt's upload (Qiniu) is taken as done. */
    @SuppressWarnings("unchecked")
    private static void fillClaim(Activity claim, String intro) throws Exception {
        ((CustomMenuLayout) claim.findViewById(R.id.cml_telephone1)).getEt().setText("6265550123");
        ((CustomMenuLayout) claim.findViewById(R.id.cml_weixin)).getEt().setText("wang123");
        ((EditText) claim.findViewById(R.id.et_intro)).setText(intro);
        // The private data list gets a receipt image directly, standing for a finished upload.
        Image receipt = new Image();
        receipt.setCover(ApiConstant.IMG + "claim/ticket.jpg");
        Field pictures = CompensateActivity.class.getDeclaredField("data");
        pictures.setAccessible(true);
        ((List<Image>) pictures.get(claim)).add(receipt);
    }
}

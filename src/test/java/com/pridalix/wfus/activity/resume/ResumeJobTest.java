/*
 * Walks the resume flow through the app's screens against the in-process backend and chat cloud.
 * The helpers `pick`, `entry` and `job` fill pickers, sub-entries and work history, and each one
 * taps the control that saves. Results are checked both on screen and in
 * `BackendServer.store().resumes`, keyed by user id. The first test builds a full resume, previews
 * it, reopens it, deletes a skill and sends the resume as a chat card. The others seed a partial
 * or complete resume with `RESUME_SUBJSON` and check which step reopens and that an edited
 * education entry keeps its degree.
 */
package com.pridalix.wfus.activity.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.view.CustomMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;
import io.rong.imlib.InProcessCloud;

/**
 * The resume (My tab, the resume entry): written in four steps, shown whole, previewed, reopened as
 * saved, an entry deleted, sent as a card in a chat; then the rules under it: a resume left halfway
 * reopens at its step and is not sent, an entry edited changes in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ResumeJobTest extends WithBackend {

    /**
     * The decor view is the search root for `findText`, `tapText` and `visibleTexts`, so they
     * cover every view in the window.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Opens a picker row and confirms what the picker offers first. */
    private static void pick(Activity a, int row) {
        AppStart.tap(a.findViewById(row));
        // Confirming right after opening accepts whatever value the picker shows first.
        AppStart.tapText(root(a), "确定");
    }

    /** Opens an entry screen from the tapped view, fills its text rows, picks its picker rows and saves. */
    private static void entry(Activity from, int open, int[] rows, String[] texts, int... pickers) {
        AppStart.tap(from.findViewById(open));
        // The next screen is taken without checking its class; the helper works for any entry
        // screen.
        Activity e = AppStart.openNext();
        // `rows` and `texts` are paired by index, so `texts` needs at least as many items as
        // `rows`.
        for (int i = 0; i < rows.length; i++) {
            AppStart.type(e, rows[i], texts[i]);
        }
        for (int p : pickers) {
            pick(e, p);
        }
        // The entry is saved by tapping the "保存" (save) text.
        AppStart.tapText(root(e), "保存");
    }

    /** Fills a job of the work history (step 4) and taps the button that saves it. */
    private static void job(Activity step4, String company, String title, int save) {
        AppStart.type(step4, R.id.cml_company_name, company);
        AppStart.type(step4, R.id.cml_job_title, title);
        pick(step4, R.id.cml_start_time);
        pick(step4, R.id.cml_end_time);
        // `save` is `btn_next` in step four, which moves on to the whole resume, or `btn_save`
        // when a job is added from the whole resume.
        AppStart.tap(step4.findViewById(save));
    }

    private static Activity myResume() {
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        // The resume entry, `iv_zpqz`, sits in the view of the tab fragment shown after the My tab
        // is tapped.
        AppStart.tap(AppStart.shownTab(main).getView().findViewById(R.id.iv_zpqz));
        return AppStart.openNext();
    }

    /** A new user's id: registered only, or signed in in the app and the chat. */
    private static String user(String prefix, boolean signIn) throws Exception {
        // Each test passes its own prefix ("11" to "17"), so users made within one run get
        // different phones.
        String phone = prefix + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        if (!signIn) {
            // A registered-only user is just a chat target and is never signed in.
            return register(phone, "secret-1").getLoginFrontUserVo().getId();
        }
        // The signed-in user is the one whose resume and chat records are checked.
        return signInToChat(phone);
    }

    @Test
    public void aResumeIsWrittenInFourStepsShownPreviewedAndReopened() throws Exception {
        String other = user("16", false);
        String me = user("17", true);
        Activity step1 = myResume();
        assertEquals(ResumeStep01Activity.class, step1.getClass());
        // The head picture, picked from the gallery, is asked for until it is uploaded.
        AppStart.tap(step1.findViewById(R.id.btn_next));
        // Next is refused with "请选择头像" (choose a head picture) while no head image is set.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        // The 48×64 image from the gallery is the one whose height of 64 is checked later on the
        // uploaded URL.
        AppStart.pickFromGallery(step1, step1.findViewById(R.id.iv_head), 48, 64);
        AppStart.type(step1, R.id.cml_phone, "6265550123");
        // The upload finishes asynchronously, so Next is tapped repeatedly until the missing-name
        // toast replaces the head-picture toast.
        await("the head is uploaded", () -> {
            AppStart.tap(step1.findViewById(R.id.btn_next));
            return "请输入姓名".equals(ShadowToast.getTextOfLatestToast());
        });
        AppStart.type(step1, R.id.cml_name, "王小明");
        pick(step1, R.id.cml_birthday);
        pick(step1, R.id.cml_identity);
        pick(step1, R.id.cml_job_num);
        AppStart.tap(step1.findViewById(R.id.btn_next));

        Activity step2 = AppStart.openNext();
        int[] skillRows = {R.id.cml_name, R.id.cml_time, R.id.cml_level};
        // Both skills come from the same `tv_skill` entry, and the language entry reuses the same
        // three row ids.
        entry(step2, R.id.tv_skill, skillRows, new String[]{"开车", "5年", "C1证件"});
        entry(step2, R.id.tv_skill, skillRows, new String[]{"炒菜", "3年", "熟练"});
        entry(step2, R.id.tv_language, skillRows, new String[]{"英语", "精通", "良好"});
        ((EditText) step2.findViewById(R.id.et_detail)).setText("吃苦耐劳");
        AppStart.tap(step2.findViewById(R.id.btn_next));

        Activity step3 = AppStart.openNext();
        entry(step3, R.id.tv_education, new int[]{R.id.cml_name}, new String[]{"加州大学"},
                R.id.cml_time, R.id.cml_start_time, R.id.cml_end_time);
        entry(step3, R.id.tv_honor, new int[]{R.id.cml_name}, new String[]{"优秀员工"}, R.id.cml_time);
        AppStart.tap(step3.findViewById(R.id.btn_next));

        job(AppStart.openNext(), "金龙餐厅", "厨师", R.id.btn_next);

        Activity complete = AppStart.openNext();
        assertEquals(ResumeCompleteActivity.class, complete.getClass());
        // A second job, added from the whole resume's work history.
        AppStart.tap(section(complete, "工作经历").findViewById(R.id.tv_more02));
        job(AppStart.openNext(), "海景酒店", "帮厨", R.id.btn_save);

        AppStart.tapText(root(complete), "预览");
        Activity preview = AppStart.openNext();
        assertEquals(ResumePreviewActivity.class, preview.getClass());
        List<String> shown = AppStart.visibleTexts(root(preview));
        // "在职" and "1年以下" are never typed, so they can only come from the first options the
        // pickers offered.
        for (String saved : new String[]{"王小明", "在职", "1年以下", "吃苦耐劳", "开车", "炒菜", "英语", "加州大学",
                "优秀员工", "金龙餐厅", "海景酒店"}) {
            assertTrue(saved + " is not shown: " + shown, shown.contains(saved));
        }
        AppStart.tapText(root(preview), "预览");
        // A second "预览" (preview) tap in the preview screen starts an activity whose extras carry
        // the share link with the user's id.
        assertTrue(String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras())
                .contains(ApiConstant.WEB_SHARE_DETAIL + "_10_1?userId=" + me));

        // Reopened, the resume is as saved; a skill deleted is gone, here and on the server.
        AppStart.closeAll();
        // A finished resume reopens directly at `ResumeCompleteActivity`, not at step one.
        complete = myResume();
        assertEquals(ResumeCompleteActivity.class, complete.getClass());
        // The reopened screen must show exactly the texts the preview showed, in the same order.
        assertEquals(shown, AppStart.visibleTexts(root(complete)));
        // The edit icon is a sibling of the skill's text inside the same row, and `btn_ok` on the
        // skill screen deletes that skill.
        AppStart.tap(((View) AppStart.findText(root(complete), "炒菜").getParent()).findViewById(R.id.image_edit));
        Activity skill = AppStart.openNext();
        AppStart.tap(skill.findViewById(R.id.btn_ok));
        assertNull(AppStart.findText(root(complete), "炒菜"));
        assertNotNull(AppStart.findText(root(complete), "开车"));
        // Only "开车" is left in the stored skill list.
        assertEquals(1, ((List<?>) BackendServer.store().resumes.get(me).get("resumeSkillList")).size());
        String head = String.valueOf(BackendServer.store().resumes.get(me).get("head"));
        // The stored head is a URL, and reading the image back gives the 64-pixel height that was
        // picked.
        assertEquals(64, ImageIO.read(new URL(head)).getHeight());

        // In a chat, the resume plugin sends it to the other user as a card.
        Activity conversation = sendResumeTo(other);
        // "立即投递" (send now) in the plugin's dialog sends the resume card.
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即投递");
        List<InProcessCloud.Record> sent = InProcessCloud.getInstance().recordsBetween(me, other);
        // The newest record between the two users must be the resume message type.
        assertEquals("App:ResumeMessage", sent.get(sent.size() - 1).objectName);
        assertTrue(AppStart.visibleTexts(root(conversation)).containsAll(Arrays.asList("王小明", "1年以下")));
    }

    @Test
    public void aResumeLeftAfterStepOneReopensAtStepTwoAndTheChatOffersToFinishIt() throws Exception {
        String other = user("14", false);
        String me = user("13", true);
        Map<String, String> basic = new HashMap<>();
        basic.put("id", "0");
        basic.put("username", "李雷");
        basic.put("birthday", "1995-07-03");
        // Only basic step-one fields are stored, with id "0", which leaves the resume unfinished.
        postResult(ApiConstant.RESUME_SUBJSON, basic);

        Activity step2 = myResume();
        // The unfinished resume reopens at step two.
        assertEquals(ResumeStep02Activity.class, step2.getClass());
        sendResumeTo(other);
        // In the chat, "立即创建" (create now) starts step two instead of sending anything.
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即创建");
        assertEquals(ResumeStep02Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // No record exists between the users, so the unfinished resume was not sent.
        assertTrue(InProcessCloud.getInstance().recordsBetween(me, other).isEmpty());
    }

    @Test
    public void anEducationEditedInTheWholeResumeChangesInPlaceAndKeepsItsDegree() throws Exception {
        String me = user("12", true);
        // The raw JSON seeds one education with degree "523" and one job, which together make a
        // whole resume.
        postResult(ApiConstant.RESUME_SUBJSON, null, "{\"id\":\"0\",\"username\":\"韩梅梅\",\"resumeEducationList\":"
                + "[{\"schoolName\":\"加州大学\",\"academicDegree\":\"523\",\"startDate\":\"2010-09-01\",\"endDate\":\"2014-06-30\"}],"
                + "\"resumeWorkList\":[{\"workCompany\":\"金龙餐厅\",\"position\":\"厨师\"}]}");
        Activity complete = myResume();
        AppStart.tap(((View) AppStart.findText(root(complete), "加州大学").getParent()).findViewById(R.id.image_edit));
        Activity education = AppStart.openNext();
        // The stored degree "523" is shown as "本科" in the edit screen.
        assertEquals("本科", ((CustomMenuLayout) education.findViewById(R.id.cml_time)).getRemark());
        AppStart.type(education, R.id.cml_name, "复旦大学");
        AppStart.tapText(root(education), "保存");
        assertNull(AppStart.findText(root(complete), "加州大学"));
        assertNotNull(AppStart.findText(root(complete), "复旦大学"));
        // The education row shows the degree, then the start and end dates joined by "-".
        assertNotNull(AppStart.findText(root(complete), "本科 | 2010-09-01-2014-06-30"));
        List<?> kept = (List<?>) BackendServer.store().resumes.get(me).get("resumeEducationList");
        assertEquals(1, kept.size());
        // The entry was changed in place: still one entry, with its degree unchanged.
        assertEquals("523", ((Map<?, ?>) kept.get(0)).get("academicDegree"));
    }

    @Test
    public void anEducationEditedInStepThreeKeepsItsDegreeAndTheDegreePickerOffersEachOnce() throws Exception {
        String me = user("11", true);
        Map<String, String> basic = new HashMap<>();
        basic.put("id", "0");
        basic.put("username", "李雷");
        postResult(ApiConstant.RESUME_SUBJSON, basic);
        // Step three is opened directly, with the stored resume's id passed as the "id" extra.
        Activity step3 = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), ResumeStep03Activity.class)
                .putExtra("id", String.valueOf(BackendServer.store().resumes.get(me).get("id"))));
        entry(step3, R.id.tv_education, new int[]{R.id.cml_name}, new String[]{"加州大学"},
                R.id.cml_time, R.id.cml_start_time, R.id.cml_end_time);
        // The degree picker opened, cancelled and opened again; the last degree picked.
        AppStart.tap(((View) AppStart.findText(root(step3), "加州大学").getParent()).findViewById(R.id.image_edit));
        Activity education = AppStart.openNext();
        AppStart.tap(education.findViewById(R.id.cml_time));
        AppStart.tapText(root(education), "取消");
        // The picker is opened, cancelled and opened again; the count below checks that the reopen
        // did not add its options a second time.
        AppStart.tap(education.findViewById(R.id.cml_time));
        WheelView wheel = AppStart.findView(root(education), WheelView.class);
        assertEquals(5, wheel.getItemsCount());
        // The fifth item is chosen, which the store later holds as degree "525".
        wheel.setCurrentItem(4);
        AppStart.tapText(root(education), "确定");
        AppStart.tapText(root(education), "保存");
        // Edited again without picking a degree, the entry keeps it.
        AppStart.tap(((View) AppStart.findText(root(step3), "加州大学").getParent()).findViewById(R.id.image_edit));
        education = AppStart.openNext();
        // This second edit changes only the school name and never opens the degree picker.
        AppStart.type(education, R.id.cml_name, "复旦大学");
        AppStart.tapText(root(education), "保存");
        entry(step3, R.id.tv_honor, new int[]{R.id.cml_name}, new String[]{"优秀员工"}, R.id.cml_time);
        // Next saves step three to the store, where the edited education is read back.
        AppStart.tap(step3.findViewById(R.id.btn_next));
        Map<?, ?> kept = (Map<?, ?>) ((List<?>) BackendServer.store().resumes.get(me).get("resumeEducationList")).get(0);
        assertEquals("复旦大学", kept.get("schoolName"));
        assertEquals("525", kept.get("academicDegree"));
    }

    /** Opens a chat with the user and taps the resume plugin. */
    private static Activity sendResumeTo(String userId) {
        Activity conversation = AppStart.openChat(userId);
        // The chat's "简历" (resume) plugin item is tapped.
        AppStart.tapText(root(conversation), "简历");
        return conversation;
    }

    /** The row of the whole resume's section with that title. */
    private static View section(Activity complete, String title) {
        View v = AppStart.findText(root(complete), title);
        // On failure, the message lists every visible text, to show which titles were actually on
        // screen.
        assertNotNull(title + " is not shown: " + AppStart.visibleTexts(root(complete)), v);
        // The section is the parent of its title text, so buttons such as `tv_more02` are looked
        // up inside it.
        return (View) v.getParent();
    }
}

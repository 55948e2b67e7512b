/*
 * Second step of a resume editor: shows the resume's skill and language lists and its
 * self-description, taken from a serialized Resume that the launching intent carries under
 * "resume". Tapping a row or an add view opens ResumeSkillActivity or ResumeLanguageActivity with
 * the same Resume. Those screens report back through ResumeEvent codes on EventBus, and onRefrensh
 * applies them to the lists, using the row index saved in position. The next button requires both
 * lists to be non-empty and the description to be non-blank, then posts the id and description as
 * JSON, opens step three with the id from the response and closes this screen.
 */
package com.pridalix.wfus.activity.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ResumeLanguageAdapter;
import com.pridalix.wfus.adapter.ResumeSkillAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Resume;
import com.pridalix.wfus.been.ResumeResultJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ResumeEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResumeStep02Activity extends BaseActivity {

    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.recycler_skill)
    RecyclerView recyclerSkill;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.recycler_language)
    RecyclerView recyclerLanguage;
    @BindView(R.id.et_detail)
    EditText etDetail;


    /**
     * Shared by both adapters and by every bundle this screen sends; the update events write new
     * lists back into it.
     */
    private Resume resume;
    private ResumeSkillAdapter resumeSkillAdapter;
    private ResumeLanguageAdapter resumeLanguageAdapter;

    /**
     * Index of the row last tapped in either list; the "skill" and "language" events remove the
     * item at this index. Example: tapping the third skill row sets it to 2, so a later "skill"
     * event removes element 2 from the skill adapter.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind searches the window's views, so the layout from initContentView has to be set
        // before this call.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so events arrive for the whole life of the screen,
        // including while a skill or language editor is on top of it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_step02);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initView();
    }

    private void initView() {
        // Precondition: the launching intent carries a Resume under "resume"; both adapters are
        // built directly on its skill and language lists.
        resume = (Resume) getIntent().getSerializableExtra("resume");
        resumeSkillAdapter = new ResumeSkillAdapter(R.layout.item_resume_skill, resume.getResumeSkillList());
        // Each adapter also holds the Resume, and onRefrensh calls setResume again after every
        // change to pass it the current instance.
        resumeSkillAdapter.setResume(resume);
        recyclerSkill.setLayoutManager(new LinearLayoutManager(this));
        recyclerSkill.setAdapter(resumeSkillAdapter);

        resumeSkillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the editor for that row and passes its index, which is also
                // saved in position for the event that comes back.
                Bundle bundle = new Bundle();
                bundle.putSerializable("resume", resume);
                bundle.putInt("position", position);
                ResumeStep02Activity.this.position = position;
                startActivity(ResumeSkillActivity.class, bundle);
            }
        });

        // The language list reuses the skill row layout.
        resumeLanguageAdapter = new ResumeLanguageAdapter(R.layout.item_resume_skill, resume.getResumeLanguageList());
        resumeLanguageAdapter.setResume(resume);
        recyclerLanguage.setLayoutManager(new LinearLayoutManager(this));
        recyclerLanguage.setAdapter(resumeLanguageAdapter);
        resumeLanguageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("resume", resume);
                bundle.putInt("position", position);
                ResumeStep02Activity.this.position = position;
                startActivity(ResumeLanguageActivity.class, bundle);
            }
        });

        // Fills the field with any description already stored on the resume.
        etDetail.setText(resume.getSelfDescription());

    }

    private void initTitleView() {
        // The back area only closes this screen; nothing is submitted.
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeStep02Activity.this.finish();
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.tv_skill, R.id.tv_language})
    public void onViewClicked(View view) {
        // The bundle is built on every click but only the two add branches use it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("resume", resume);
        switch (view.getId()) {
            case R.id.btn_next:
                // Checks run in the order skills, languages, description, and stop at the first
                // failure, so one tap shows at most one toast.
                if (resumeSkillAdapter.getData().size() == 0) {
                    ToastUtil.showShort(this, "请添加技能");
                    return;
                }
                if (resumeLanguageAdapter.getData().size() == 0) {
                    ToastUtil.showShort(this, "请添加语言能力");
                    return;
                }
                // isBlank treats an empty field and one holding only whitespace alike.
                if (StringUtils.isBlank(etDetail.getText())) {
                    ToastUtil.showShort(this, "请输入自我评价");
                    return;
                }
                subJsonResume();
                break;
            case R.id.tv_skill:
                // Adding is refused once the list holds 10 items; tapping an existing row still
                // opens its editor without this check.
                if (resumeSkillAdapter.getData().size() == 10) {
                    ToastUtil.showShort(this, "至多添加10个");
                    return;
                }
                // Unlike a row tap, no position goes into the bundle here.
                startActivity(ResumeSkillActivity.class, bundle);
                break;
            case R.id.tv_language:
                if (resumeLanguageAdapter.getData().size() == 10) {
                    ToastUtil.showShort(this, "至多添加10个");
                    return;
                }
                startActivity(ResumeLanguageActivity.class, bundle);
                break;
        }
    }


    private void subJsonResume() {
        // The progress dialog opened here is closed in onFinish.
        showDialog();
        // A new Resume carrying only the id and the self-description is serialized, so only those
        // two values are set on the request object.
        Resume resume = new Resume();
        resume.setId(this.resume.getId());
        resume.setSelfDescription(etDetail.getText().toString());
        String json = GsonUtil.getGsonInstance().toJson(resume);
        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null, json, 0, new JsonResultCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "提交第2步简历信息");
                // The id in the response data is passed to step three under "id", and this screen
                // finishes so going back from step three skips it.
                ResumeResultJson resumeResultJson = GsonUtil.getGsonInstance().fromJson(body, ResumeResultJson.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", resumeResultJson.getData().getId());
                ResumeStep02Activity.this.startActivity(ResumeStep03Activity.class, bundle);
                ResumeStep02Activity.this.finish();
            }

            @Override
            public void onError(String response, String error) {

            }

            @Override
            public void onFinish() {
                // Closes the dialog opened at the start of subJsonResume.
                ResumeStep02Activity.this.dismissDialog();
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler can change the adapters and RecyclerViews
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(ResumeEvent event) {
        // "skill" and "language" remove the row at the saved position, while the "_updatd" codes
        // replace a whole list with the one carried by the event.
        if (event.getCode().equals("skill")) {
            resumeSkillAdapter.getData().remove(position);
            resumeSkillAdapter.notifyDataSetChanged();
            resumeSkillAdapter.setResume(resume);
        } else if (event.getCode().equals("language")) {
            resumeLanguageAdapter.getData().remove(position);
            resumeLanguageAdapter.notifyDataSetChanged();
            resumeLanguageAdapter.setResume(resume);
        } else if (event.getCode().equals("skill_updatd")) {
            // The new list is set on both the resume and the adapter, so later bundles carry the
            // updated list.
            resume.setResumeSkillList(event.getResume().getResumeSkillList());
            resumeSkillAdapter.setNewData(event.getResume().getResumeSkillList());
            resumeSkillAdapter.notifyDataSetChanged();
            resumeSkillAdapter.setResume(resume);
        } else if (event.getCode().equals("language_updatd")) {
            resume.setResumeLanguageList(event.getResume().getResumeLanguageList());
            resumeLanguageAdapter.setNewData(event.getResume().getResumeLanguageList());
            resumeLanguageAdapter.notifyDataSetChanged();
            resumeLanguageAdapter.setResume(resume);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed screen whose views and adapters are
        // gone.
        EventBus.getDefault().unregister(this);
    }
}

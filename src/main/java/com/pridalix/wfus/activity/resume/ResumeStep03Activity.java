/*
 * Collects the third resume step, a list of education entries and a list of honor entries, and
 * posts both to the server. Each list lives in the shared resume object and is shown by its own
 * adapter. Tapping an item or a header opens a detail screen, and ResumeEvent posts received in
 * onRefrensh edit, add to or remove from those lists by index. The activity registers with the
 * event bus in onCreate and unregisters in onDestroy, so it gets those updates only between the
 * two. Submitting or skipping both pass the resume id to step four and close this screen.
 */
package com.pridalix.wfus.activity.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ResumeEducationAdapter;
import com.pridalix.wfus.adapter.ResumeHonorAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.IdentityResponse;
import com.pridalix.wfus.been.Resume;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ResumeEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResumeStep03Activity extends BaseActivity {


    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.btn_jump)
    TextView btnJump;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.recycler_education)
    RecyclerView recyclerEducation;
    @BindView(R.id.tv_honor)
    TextView tvHonor;
    @BindView(R.id.recycler_honor)
    RecyclerView recyclerHonor;

    /**
     * Each adapter renders one of the resume's lists; onRefrensh re-points it with setNewData
     * whenever the list changes or is replaced.
     */
    private ResumeEducationAdapter resumeEducationAdapter;
    private ResumeHonorAdapter resumeHonorAdapter;
    private String id;

    /**
     * Created up front so initView can set its id and hand its lists to the adapters before any
     * event arrives; a null list is treated as nothing added yet by both onViewClicked and
     * onRefrensh.
     */
    private Resume resume = new Resume();
    private IdentityResponse identityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_step03);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initView();
    }

    private void initView() {
        // The id comes from the launching screen's "id" extra and is the only value linking this
        // step's upload to the resume.
        id = getIntent().getStringExtra("id");
        resume.setId(id);
        // The adapter gets whatever list the resume holds now, which may be null; onRefrensh
        // creates the list when needed and then calls setNewData so the adapter sees it.
        resumeHonorAdapter = new ResumeHonorAdapter(R.layout.item_resume_skill, resume.getResumeHonorList());
        resumeHonorAdapter.setResume(resume);
        recyclerHonor.setLayoutManager(new LinearLayoutManager(this));
        recyclerHonor.setAdapter(resumeHonorAdapter);
        resumeHonorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item's index is written into the bean before it is sent, so an edit or
                // delete event can return it and onRefrensh can find the matching slot.
                resumeHonorAdapter.getData().get(position).setPosition(position); //定位位置
                bundle.putSerializable("detail", resumeHonorAdapter.getData().get(position));
                startActivity(ResumeHonorActivity.class, bundle);
            }
        });
        resumeEducationAdapter = new ResumeEducationAdapter(R.layout.item_resume_skill, resume.getResumeEducationList());
        resumeEducationAdapter.setResume(resume);
        recyclerEducation.setLayoutManager(new LinearLayoutManager(this));
        recyclerEducation.setAdapter(resumeEducationAdapter);
        resumeEducationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Same index hand-off as for honors: the education event's getPosition is later
                // used with set and remove on resume's education list.
                resumeEducationAdapter.getData().get(position).setPosition(position); //定位位置
                bundle.putSerializable("detail", resumeEducationAdapter.getData().get(position));
                startActivity(ResumeEducationActivity.class, bundle);
            }
        });

    }

    private void initTitleView() {
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_jump, R.id.btn_next, R.id.tv_education, R.id.tv_honor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Skip moves on to step four with the resume id and uploads nothing from this step.
            case R.id.btn_jump:
                Bundle bundle = new Bundle();
                bundle.putString("id", resume.getId());
                startActivity(ResumeStep04Activity.class, bundle);
                finish();
                break;
            case R.id.btn_next:
                // Only a null list is refused; a list that was created and later emptied by
                // deletions passes and is submitted.
                if (resume.getResumeEducationList() == null) {
                    ToastUtil.showShort(this, "请添加教育经历");
                    return;
                }
                if (resume.getResumeHonorList() == null) {
                    ToastUtil.showShort(this, "请添加荣誉奖项");
                    return;
                }
                subJsonResume();
                break;
            // Header taps open the detail screen with no "detail" extra, unlike item taps, which
            // pass the tapped bean.
            case R.id.tv_education:
                startActivity(ResumeEducationActivity.class);
                break;
            case R.id.tv_honor:
                startActivity(ResumeHonorActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread because it changes adapters and calls notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(ResumeEvent event) {

        // The event code picks the list and the message picks the action; only the first entry of
        // the event's resume list is read. Example: an "编辑" event whose entry has position 1
        // replaces element 1, "新增" appends, and "删除" passes that position to remove.
        if (event.getCode().equals("honor_updatd")) {//荣誉奖项
            if (resume.getResumeHonorList() == null) {
                resume.setResumeHonorList(new ArrayList<Resume.ResumeHonorListBean>());
            }
            if (event.getMsg().equals("编辑")) {
                resume.getResumeHonorList().set(event.getResume().getResumeHonorList().get(0).getPosition(), event.getResume().getResumeHonorList().get(0));
            } else if (event.getMsg().equals("新增")) {
                resume.getResumeHonorList().add(event.getResume().getResumeHonorList().get(0));
            } else if (event.getMsg().equals("删除")) {
                resume.getResumeHonorList().remove(event.getResume().getResumeHonorList().get(0).getPosition());
            }
            // setNewData keeps the adapter on the same list object that the resume holds, which
            // matters on the first event, when the list was just created.
            resumeHonorAdapter.setNewData(resume.getResumeHonorList());
            resumeHonorAdapter.notifyDataSetChanged();
            resumeHonorAdapter.setResume(resume);

        } else if (event.getCode().equals("education_updatd")) {//教育经历
            if (resume.getResumeEducationList() == null) {
                resume.setResumeEducationList(new ArrayList<Resume.ResumeEducationListBean>());
            }
            if (event.getMsg().equals("编辑")) {
                resume.getResumeEducationList().set(event.getResume().getResumeEducationList().get(0).getPosition(), event.getResume().getResumeEducationList().get(0));
            } else if (event.getMsg().equals("新增")) {
                resume.getResumeEducationList().add(event.getResume().getResumeEducationList().get(0));
            } else if (event.getMsg().equals("删除")) {
                resume.getResumeEducationList().remove(event.getResume().getResumeEducationList().get(0).getPosition());
            }
            resumeEducationAdapter.setNewData(resume.getResumeEducationList());
            resumeEducationAdapter.notifyDataSetChanged();
            resumeEducationAdapter.setResume(resume);
        }

    }

    /**
     * A fresh Resume carrying only the id and the two lists is serialized, so other fields of the
     * shared resume object are not set in the request body.
     */
    private void subJsonResume() {
        showDialog();
        Resume r = new Resume();
        r.setId(resume.getId());
        r.setResumeHonorList(resume.getResumeHonorList());
        r.setResumeEducationList(resume.getResumeEducationList());
        String data = GsonUtil.getGsonInstance().toJson(r);
        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null, data, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                // On success the flow moves on to step four with the resume's id and closes this
                // step, so it is not kept on the back stack.
                LogUtil.d("OkGoUtil---------method post-------------------提交简历第三步");
                // On success the flow moves on to step four with the resume's id and closes this
                // step, so it is not kept on the back stack.
                Bundle bundle = new Bundle();
                bundle.putString("id", resume.getId());
                startActivity(ResumeStep04Activity.class, bundle);
                finish();
            }

            // Closes the progress dialog opened at the top of subJsonResume.
            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}

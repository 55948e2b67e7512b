/*
 * Shows the user's complete resume as a list. On init it sets up the title bar, attaches an empty
 * list to a RecyclerView adapter and then fetches the resume from the server. A successful
 * response replaces the list with six fixed section rows and hands the parsed data to the adapter,
 * which keeps it. The activity is registered on the default EventBus from when its content view is
 * set until onDestroy. A ResumeEvent either pushes a new resume straight into the adapter or, when
 * it carries none, triggers a refetch.
 */
package com.pridalix.wfus.activity.resume;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ResumeEntity;
import com.pridalix.wfus.adapter.ResumeEntityAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.ResumeResultJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ResumeEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:完整的简历
 */
public class ResumeCompleteActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ResumeEntityAdapter resumeEntityAdapter;
    /**
     * This is the same list object the adapter was built with, so onSuccess changes it in place
     * and then notifies the adapter rather than building a new adapter.
     */
    private List<ResumeEntity> mData;
    private ResumeResultJson resumeJson;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_complete);
        // Paired with unregister in onDestroy; EventBus throws if the same instance registers
        // twice, so this must run only once per activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInit() {
        // initRecycler has to run before getJsonResume, because the request callback writes into
        // mData and resumeEntityAdapter.
        initTitleView();
        initRecycler();
        getJsonResume();


    }

    private void initRecycler() {
        mData=new ArrayList<>();
        resumeEntityAdapter=new ResumeEntityAdapter(this,mData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(resumeEntityAdapter);
    }

    private void initTitleView() {

        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeCompleteActivity.this.finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.app_white);
        // The 预览 button does nothing until a resume has been loaded into the adapter; after that
        // it passes that resume as a Serializable extra under the key "resume".
        rlTitle.setTvRight("预览", R.color.black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume as shown, read in ResumePreviewActivity, whose own 预览 opens the shared
                // page (WEB_SHARE_DETAIL followed by "_10_1?userId=").
                if (resumeEntityAdapter.getResume() == null) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("resume", resumeEntityAdapter.getResume());
                startActivity(ResumePreviewActivity.class, bundle);
            }
        });
    }

    private void getJsonResume() {


        // The progress dialog shown here is closed by dismissDialog in the callback's onFinish.
        showDialog();
        Map<String,String> map=new HashMap<>();
        OkUtil.getRequestResult(ApiConstant.RESUME_GET_INFO, this, map, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil"+"---------method post-------------------"+"获取简历信息");
                resumeJson = GsonUtil.getGsonInstance().fromJson(json, ResumeResultJson.class);
                // Clearing first keeps the list at exactly six rows on every reload, for example
                // after a ResumeEvent with no resume. The first row has type 1 and no title; the
                // other five have type 2 and a section title each.
                mData.clear();
                mData.add(new ResumeEntity(1,1,null));
                mData.add(new ResumeEntity(2,1,"专业技能"));
                mData.add(new ResumeEntity(2,1,"语言能力"));
                mData.add(new ResumeEntity(2,1,"教育经历"));
                mData.add(new ResumeEntity(2,1,"工作经历"));
                mData.add(new ResumeEntity(2,1,"荣誉奖项"));
                resumeEntityAdapter.setResume(resumeJson.getData());
                resumeEntityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(ResumeEvent resumeEvent) {
        if (resumeEvent.getResume() == null) {
            getJsonResume();
        } else {
            resumeEntityAdapter.setResume(resumeEvent.getResume());
            resumeEntityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a read-only preview of a resume passed in the launching intent. onInit reads the
 * serialized Resume, sets up the title bar and builds an empty RecyclerView backed by a list. It
 * then fills that list with one header row and five section rows and hands the resume to the
 * adapter in preview mode. The list must be created by initRecycler before rows are added, because
 * mData is null until then. The title's right-hand action opens a web page for the current user
 * rather than a local view.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ResumeEntity;
import com.pridalix.wfus.adapter.ResumeEntityAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Resume;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumePreviewActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Read from the "resume" extra and passed to the adapter unchanged; it is null if the launcher
     * did not supply it.
     */
    private Resume resume;
    private ResumeEntityAdapter resumeEntityAdapter;
    /**
     * This is the same list instance the adapter holds, so adding to it and calling
     * notifyDataSetChanged updates the view without creating a new adapter.
     */
    private List<ResumeEntity> mData;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_complete);
    }

    @Override
    protected void onInit() {
        resume = (Resume) getIntent().getSerializableExtra("resume");
        initTitleView();
        initRecycler();

        // One kind-1 row with no title comes first, followed by kind-2 rows each titled with a
        // resume section name. The order of these adds is the on-screen order.
        mData.add(new ResumeEntity(1, 1, null));
        mData.add(new ResumeEntity(2, 1, "专业技能"));
        mData.add(new ResumeEntity(2, 1, "语言能力"));
        mData.add(new ResumeEntity(2, 1, "教育经历"));
        mData.add(new ResumeEntity(2, 1, "工作经历"));
        mData.add(new ResumeEntity(2, 1, "荣誉奖项"));
        // The resume and the preview flag are set before the notify so the rebind sees both.
        resumeEntityAdapter.setResume(resume);
        resumeEntityAdapter.setPreviewState(true);
        resumeEntityAdapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        resumeEntityAdapter = new ResumeEntityAdapter(this, mData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(resumeEntityAdapter);
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);

        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.app_white);
        // The URL is WEB_SHARE_DETAIL plus the fixed suffix "_10_1", with the logged-in user's id
        // as a query parameter, so AppGlobal.getUser() must be non-null when this is tapped.
        rlTitle.setTvRight("预览", R.color.black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//预览
                WfUtil.toWeb(getActivity(), ApiConstant.WEB_SHARE_DETAIL + "_10_" + "1"+"?userId="+AppGlobal.getUser().getId());
            }
        });
    }

}

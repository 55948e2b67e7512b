/*
 * Lists a resume's work history, each row showing the company, the position with its date range,
 * and the work details. Unlike the other section adapters, its edit button opens
 * ResumeStep04Activity itself instead of relying on a parent child-click listener.
 */
package com.pridalix.wfus.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.resume.ResumeStep04Activity;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Resume;

import java.util.List;

public class ResumeWorkAdapter extends BaseQuickAdapter<Resume.ResumeWorkListBean, BaseViewHolder> {

    public void setResume(Resume resume) {
        this.resume = resume;
    }

    private Resume resume;

    public ResumeWorkAdapter(int layoutResId, @Nullable List<Resume.ResumeWorkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Resume.ResumeWorkListBean item) {
        holder.setText(R.id.tv_name, item.getWorkCompany());
        // Position "Engineer" with start S and end E renders as "Engineer  |  S-E".
        holder.setText(R.id.tv_info01, item.getPosition() + "  |  " + item.getWorkStartDate() + "-" + item.getWorkEndDate());
        holder.setText(R.id.tv_info02, item.getWorkDetail());
        holder.setVisible(R.id.tv_info02, true);
        // Sends the clicked row bean under "detail" and the resume id under "id". setResume must
        // have run first, as ResumeEntityAdapter does, or getId fails on click.
        holder.getView(R.id.image_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle=new Bundle();
                bundle.putSerializable("detail",item );
                bundle.putString("id", resume.getId());
                ((BaseActivity) mContext).startActivity(ResumeStep04Activity.class,bundle);

            }
        });

    }
}

/*
 * Lists a resume's language skills: each row shows the language name, a listening/speaking line
 * and a reading/writing line. image_edit is registered as a child click for the parent adapter's
 * listener.
 */
package com.pridalix.wfus.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Resume;

import java.util.List;

public class ResumeLanguageAdapter extends BaseQuickAdapter<Resume.ResumeLanguageListBean, BaseViewHolder> {

    private Resume resume;
    public void setResume(Resume resume) {
        this.resume = resume;
    }

    public ResumeLanguageAdapter(int layoutResId, @Nullable List<Resume.ResumeLanguageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Resume.ResumeLanguageListBean item) {
        holder.setText(R.id.tv_name, item.getSkillName());
        holder.setText(R.id.tv_info01, "听说能力  |  " + item.getHearSkill());
        holder.setText(R.id.tv_info02, "读写能力  |  " + item.getWriteSkill());
        // The second info line is made visible on every bind rather than left to the default of
        // the shared item_resume_skill layout.
        holder.getView(R.id.tv_info02).setVisibility(View.VISIBLE);

        holder.addOnClickListener(R.id.image_edit);

    }

}

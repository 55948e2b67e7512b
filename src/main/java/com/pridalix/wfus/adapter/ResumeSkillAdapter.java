/*
 * Lists a resume's professional skills, each row showing the skill name and its years and grade.
 * image_edit is registered as a child click so the parent adapter can open the editor.
 */
package com.pridalix.wfus.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Resume;

import java.util.List;

public class ResumeSkillAdapter extends BaseQuickAdapter<Resume.ResumeSkillListBean, BaseViewHolder> {

    private Resume resume;

    public ResumeSkillAdapter(int layoutResId, @Nullable List<Resume.ResumeSkillListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Resume.ResumeSkillListBean item) {
        holder.setText(R.id.tv_name, item.getSkillName());
        // Year and grade are joined by "  |  ", so "3" and "good" show as "3  |  good".
        holder.setText(R.id.tv_info01, item.getSkillYear() + "  |  " + item.getSkillGrade());

        holder.addOnClickListener(R.id.image_edit);

    }

    public void setResume(Resume resume) {
        this.resume = resume;
    }

}

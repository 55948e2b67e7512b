/*
 * Lists a resume's honors, each row showing the honor's name and time. image_edit is registered as
 * a child click so the owning adapter's item-child listener can open the editor.
 */
package com.pridalix.wfus.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Resume;

import java.util.List;

public class ResumeHonorAdapter extends BaseQuickAdapter<Resume.ResumeHonorListBean, BaseViewHolder> {

    /**
     * Only stores the resume; convert reads nothing but the row's honor bean.
     */
    public void setResume(Resume resume) {
        this.resume = resume;
    }

    private Resume resume;
    public ResumeHonorAdapter(int layoutResId, @Nullable List<Resume.ResumeHonorListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Resume.ResumeHonorListBean item) {
        holder.setText(R.id.tv_name, item.getHonorName());
        holder.setText(R.id.tv_info01, item.getHonorTime());
        holder.addOnClickListener(R.id.image_edit);

    }
}

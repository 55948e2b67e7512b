/*
 * Lists a resume's education entries, one row per ResumeEducationListBean, with the school name
 * and a line of degree and date range. Taps on each row's edit icon go to the item-child click
 * listener.
 */
package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Resume;

import java.util.List;

public class ResumeEducationAdapter extends BaseQuickAdapter<Resume.ResumeEducationListBean, BaseViewHolder> {


    private Resume resume;

    public void setResume(Resume resume) {
        this.resume = resume;
    }

    public ResumeEducationAdapter(int layoutResId, List<Resume.ResumeEducationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.ResumeEducationListBean item) {
        helper.setText(R.id.tv_name, item.getSchoolName());
        // For example, degree 本科, start 2015.09 and end 2019.06 give "本科 | 2015.09-2019.06"; any
        // null part prints as the word null.
        helper.setText(R.id.tv_info01, item.getAcademicDegreeText() + " | " + item.getStartDate() + "-" + item.getEndDate());
        helper.addOnClickListener(R.id.image_edit);
    }
}

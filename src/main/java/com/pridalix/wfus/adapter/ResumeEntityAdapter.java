/*
 * Binds a resume screen built from ResumeEntity rows. A type-1 row shows the personal header of
 * the shared Resume. Each type-2 row shows one titled section whose nested RecyclerView lists
 * skills, languages, education, work or honors. The row entity only picks the layout and, for
 * sections, the title; every shown value is read from the single Resume given to setResume, which
 * must be set before binding. Each section gets a fresh child adapter on every bind, plus a
 * collapse toggle whose state lives in collapsedSections by title, and edit clicks open the
 * matching editing activity with a Bundle.
 */
package com.pridalix.wfus.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.resume.ResumeEducationActivity;
import com.pridalix.wfus.activity.resume.ResumeHonorActivity;
import com.pridalix.wfus.activity.resume.ResumeLanguageActivity;
import com.pridalix.wfus.activity.resume.ResumeSelfActivity;
import com.pridalix.wfus.activity.resume.ResumeSkillActivity;
import com.pridalix.wfus.activity.resume.ResumeStep01Activity;
import com.pridalix.wfus.activity.resume.ResumeStep04Activity;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Resume;
import com.pridalix.wfus.utils.GlideUtil;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 返回对象是ResumeEntity，但是可以调用resume对象，可以在这边做初始化、设置图片
 */
public class ResumeEntityAdapter extends BaseMultiItemQuickAdapter<ResumeEntity, BaseViewHolder> {
    /**
     * Single resume shared by every row. Both view types dereference it in convert, so binding
     * while it is null throws. Click handlers read it at click time, so they send whatever
     * setResume last stored.
     */
    Resume resume;
    private boolean previewState = false;
    /**
     * Titles of the sections the user collapsed, kept outside the views so the state survives
     * recycling; two sections with the same title would share one entry.
     */
    private final Set<String> collapsedSections = new HashSet<>();
    /**
     * Cast to BaseActivity by the header click handlers and used for the nested layout managers.
     * Section click handlers cast the library's mContext instead, so both must be BaseActivity
     * instances for clicks to work.
     */
    Context context;

    /**
     * Each entity's item type picks the layout: 1 for the personal info header, 2 for a
     * collapsible section with a nested list.
     */
    public ResumeEntityAdapter(Context context, List<ResumeEntity> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_resume_info);
        addItemType(2, R.layout.item_resume_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The header ignores the row entity and reads every field from the shared resume.
                Resume bean = resume;
                helper.setText(R.id.tv_name, bean.getUsername());

                // Sex is shown after a slash with "士" appended, so a value of "女" renders " / 女士".
                helper.setText(R.id.tv_sex, " / " + bean.getSex() + "士");
                // The age number gets the "岁" suffix, so 25 shows as "25岁".
                helper.setText(R.id.tv_age, bean.getAge() + "岁");
                helper.setText(R.id.tv_workyear, bean.getWorkYearText());
                helper.setText(R.id.tv_identity, bean.getUserStatusText());
                helper.setText(R.id.tv_phone, bean.getTel());
                helper.setText(R.id.tv_mail, bean.getEmail());
                helper.setText(R.id.tv_detail, bean.getSelfDescription());

                // Sends the whole resume as a Serializable under "resume" to ResumeStep01Activity
                // through BaseActivity's startActivity overload, so the context field must be a
                // BaseActivity.
                helper.getView(R.id.image_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("resume", resume);
                        ((BaseActivity) getContext()).startActivity(ResumeStep01Activity.class, bundle);
                    }
                });
                // Passes only the resume id under "id", so ResumeSelfActivity gets the identifier
                // rather than the object.
                helper.getView(R.id.image_detail_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", resume.getId());
                        ((BaseActivity) getContext()).startActivity(ResumeSelfActivity.class, bundle);
                    }
                });

                // The head value is handed to GlideUtil, which fills image_head.
                GlideUtil.showImage(bean.getHead(), (ImageView) helper.getView(R.id.image_head));
                break;
            case 2:
                Resume bean2 = resume;
                // The row's content is the section title; it is both the collapse key and the
                // selector for which resume list feeds the nested RecyclerView.
                String content = item.getContent();
                helper.setText(R.id.tv_name, item.getContent());
                RecyclerView recycler = helper.getView(R.id.recycler);

                // The collapsed state is kept per section title and restored onto the CheckBox
                // of the recycled view on every bind. Checked hides the nested list.
                ((CheckBox) helper.getView(R.id.rbtn)).setOnCheckedChangeListener(null);
                ((CheckBox) helper.getView(R.id.rbtn)).setChecked(collapsedSections.contains(content));
                // Visibility is set here directly because the listener was detached during
                // setChecked. Left attached, setChecked would fire the listener from this view's
                // previous bind, which captured that bind's title, recycler and holder, and would
                // add or remove the wrong section in collapsedSections.
                if (((CheckBox) helper.getView(R.id.rbtn)).isChecked()) {
                    recycler.setVisibility(View.GONE);
                    helper.getView(R.id.tv_more02).setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_more02).setVisibility(View.VISIBLE);
                }
                ((CheckBox) helper.getView(R.id.rbtn)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The title is recorded before the views are hidden or shown, so a later
                        // rebind of any recycled view restores the same collapsed state; tv_more02
                        // follows the list's visibility.
                        if (isChecked) {
                            collapsedSections.add(content);
                            recycler.setVisibility(View.GONE);
                            helper.getView(R.id.tv_more02).setVisibility(View.GONE);
                        } else {
                            collapsedSections.remove(content);
                            recycler.setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_more02).setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Titles are compared exactly against five fixed headings: professional skills,
                // language ability, education, work experience and honors. A title matching none
                // of them gets only the name and collapse setup above.
                if (content.equals("专业技能")) {
                    // With no skills, the tv_more prompt replaces the collapse toggle, since there
                    // is nothing to hide; with one or more entries the toggle returns and the
                    // prompt hides. The list must not be null, or size() throws.
                    if (bean2.getResumeSkillList().size() == 0) {
                        helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_more).setVisibility(View.GONE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.VISIBLE);
                    }
                    // A new child adapter is built on every bind from the resume's current skill
                    // list, so after setResume and a refresh the section shows the new entries.
                    ResumeSkillAdapter adapter = new ResumeSkillAdapter(R.layout.item_resume_skill, bean2.getResumeSkillList());
                    // Fires for the image_edit view that ResumeSkillAdapter registers per row; the
                    // whole resume plus the clicked row index under "position" go to
                    // ResumeSkillActivity.
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            //点击编辑
                            bundle.putSerializable("resume", resume);
                            bundle.putInt("position", position);
                            ((BaseActivity) mContext).startActivity(ResumeSkillActivity.class, bundle);
                        }

                    });
                    adapter.setResume(bean2);
                    // A new LinearLayoutManager is set on each bind because the recycled
                    // RecyclerView may last have shown a different section.
                    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    recycler.setAdapter(adapter);
                    // Both tv_more02 and the empty-state tv_more open ResumeSkillActivity with the
                    // resume but no "position" key, unlike the row edit.
                    helper.getView(R.id.tv_more02).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resume);
                            ((BaseActivity) mContext).startActivity(ResumeSkillActivity.class, bundle);
                        }
                    });
                    helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resume);
                            ((BaseActivity) mContext).startActivity(ResumeSkillActivity.class, bundle);
                        }
                    });
                } else if (content.equals("语言能力")) {
                    // Same empty-list rule as the skill section, applied to the language list.
                    if (bean2.getResumeLanguageList().size() == 0) {
                        helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_more).setVisibility(View.GONE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.VISIBLE);
                    }
                    // Language rows reuse the item_resume_skill layout; ResumeLanguageAdapter
                    // makes its second info line visible.
                    ResumeLanguageAdapter adapter = new ResumeLanguageAdapter(R.layout.item_resume_skill, bean2.getResumeLanguageList());
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // A row edit sends the resume and the clicked index under "position"
                            // to ResumeLanguageActivity.
                            Bundle bundle = new Bundle();
                            //点击编辑
                            bundle.putSerializable("resume", resume);
                            bundle.putInt("position", position);
                            ((BaseActivity) mContext).startActivity(ResumeLanguageActivity.class, bundle);
                        }

                    });
                    adapter.setResume(bean2);
                    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    recycler.setAdapter(adapter);
                    // The header buttons send only the resume, with no "position".
                    helper.getView(R.id.tv_more02).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resume);
                            ((BaseActivity) mContext).startActivity(ResumeLanguageActivity.class, bundle);
                        }
                    });
                    helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resume);
                            ((BaseActivity) mContext).startActivity(ResumeLanguageActivity.class, bundle);
                        }
                    });
                } else if (content.equals("教育经历")) {
                    // Same empty-list rule, applied to the education list.
                    if (bean2.getResumeEducationList().size() == 0) {
                        helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_more).setVisibility(View.GONE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.VISIBLE);
                    }
                    ResumeEducationAdapter adapter2 = new ResumeEducationAdapter(R.layout.item_resume_skill, bean2.getResumeEducationList());
                    adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Unlike the skill and language sections, the clicked entry itself is
                            // sent. Its index is first written into it with setPosition, then it
                            // goes under "detail" with the resume id under "id"; the Serializable
                            // cast needs the education bean to implement Serializable.
                            Bundle bundle = new Bundle();
                            //点击编辑
                            adapter2.getData().get(position).setPosition(position);
                            bundle.putSerializable("detail", (Serializable) adapter2.getData().get(position));
                            bundle.putString("id", resume.getId());

                            ((BaseActivity) mContext).startActivity(ResumeEducationActivity.class, bundle);
                        }

                    });
                    adapter2.setResume(bean2);
                    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    recycler.setAdapter(adapter2);
                    // Neither header button sends "detail", so ResumeEducationActivity receives
                    // only the resume and its id.
                    helper.getView(R.id.tv_more02).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resume);
                            bundle.putString("id", resume.getId());
                            ((BaseActivity) mContext).startActivity(ResumeEducationActivity.class, bundle);
                        }
                    });
                    helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resume);
                            bundle.putString("id", resume.getId());
                            ((BaseActivity) mContext).startActivity(ResumeEducationActivity.class, bundle);
                        }
                    });
                } else if (content.equals("工作经历")) {
                    // Same empty-list rule, applied to the work list.
                    if (bean2.getResumeWorkList().size() == 0) {
                        helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_more).setVisibility(View.GONE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.VISIBLE);
                    }
                    // No child-click listener is set here because ResumeWorkAdapter handles its
                    // own edit button; work rows use the item_resume_work layout.
                    ResumeWorkAdapter adapter3 = new ResumeWorkAdapter(R.layout.item_resume_work, bean2.getResumeWorkList());
                    adapter3.setResume(bean2);

                    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    recycler.setAdapter(adapter3);
                    // Both header buttons open ResumeStep04Activity with only the id and the
                    // string "complete" under "complete", not the resume object.
                    helper.getView(R.id.tv_more02).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bundle bundle = new Bundle();
                            bundle.putString("id", resume.getId());
                            bundle.putString("complete", "complete");
                            ((BaseActivity) mContext).startActivity(ResumeStep04Activity.class, bundle);
                        }
                    });
                    helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bundle bundle = new Bundle();
                            bundle.putString("id", resume.getId());
                            bundle.putString("complete", "complete");
                            ((BaseActivity) mContext).startActivity(ResumeStep04Activity.class, bundle);
                        }
                    });
                } else if (content.equals("荣誉奖项")) {
                    // Same empty-list rule, applied to the honor list.
                    if (bean2.getResumeHonorList().size() == 0) {
                        helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_more).setVisibility(View.GONE);
                        ((CheckBox) helper.getView(R.id.rbtn)).setVisibility(View.VISIBLE);
                    }
                    // Honor rows reuse the item_resume_work layout.
                    ResumeHonorAdapter adapter4 = new ResumeHonorAdapter(R.layout.item_resume_work, bean2.getResumeHonorList());
                    adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // As for education, the clicked honor records its own index via
                            // setPosition and is sent under "detail" with the resume id, so the
                            // bean must be Serializable for the cast.
                            Bundle bundle = new Bundle();
                            //点击编辑
                            adapter4.getData().get(position).setPosition(position);
                            bundle.putString("id", resume.getId());

                            bundle.putSerializable("detail", (Serializable) adapter4.getData().get(position));
                            ((BaseActivity) mContext).startActivity(ResumeHonorActivity.class, bundle);
                        }

                    });
                    adapter4.setResume(bean2);
                    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    recycler.setAdapter(adapter4);
                    // The header buttons send the resume and its id without "detail".
                    helper.getView(R.id.tv_more02).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resume);
                            bundle.putString("id", resume.getId());
                            ((BaseActivity) mContext).startActivity(ResumeHonorActivity.class, bundle);
                        }
                    });
                    helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resume);
                            bundle.putString("id", resume.getId());
                            ((BaseActivity) mContext).startActivity(ResumeHonorActivity.class, bundle);
                        }
                    });
                }
                break;
        }
    }

    public Resume getResume() {
        return resume;
    }

    /**
     * Only stores the reference; rows already shown keep the old data until the caller refreshes
     * the adapter.
     */
    public void setResume(Resume resume) {
        this.resume = resume;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces the context used by the header click handlers and the nested layout managers;
     * section click handlers keep using the library's mContext.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isPreviewState() {
        return previewState;
    }

    public void setPreviewState(boolean previewState) {
        this.previewState = previewState;
    }
}

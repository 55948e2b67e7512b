package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the resume screens (ResumeEntityAdapter): type 1 is the personal-info header, type 2
 * a section whose title is the content.
 */
public class ResumeEntity implements MultiItemEntity {

    private final int itemType;
    private final int spanSize;
    private final String content;

    public ResumeEntity(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getContent() {
        return content;
    }
}

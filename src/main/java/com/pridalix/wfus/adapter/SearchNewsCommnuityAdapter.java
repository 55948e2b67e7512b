/*
 * Binds SearchDetail rows for the news and community groups of Search2Adapter. Its searchType,
 * fixed at construction, picks one of two bindings for every row.
 */
package com.pridalix.wfus.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.SearchDetail;

import java.util.List;

public class SearchNewsCommnuityAdapter extends BaseQuickAdapter<SearchDetail, BaseViewHolder> {
    /**
     * 2 selects the news binding; any other value selects the community binding.
     */
    int searchType;

    public SearchNewsCommnuityAdapter(int layoutResId, @Nullable List<SearchDetail> data, int searchType) {
        super(layoutResId, data);
        this.searchType = searchType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDetail item) {
        // News rows show title, description, source, comment count with a suffix, and creation
        // time.
        if (searchType == 2) {
            helper.setText(R.id.tv_title, item.getTitle());
            // tv_title is made visible explicitly, since the community branch never touches it.
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_text, item.getDescription());
            helper.setText(R.id.tv_source, item.getNewsSource());
            helper.setText(R.id.tv_num, item.getCommentNum() + "评论");
            helper.setText(R.id.tv_time, item.getCreateTimeText());
        } else {
            // Community rows put the city text in tv_source. String.valueOf turns a null nickname
            // or description into the text "null" before it is escaped.
            helper.setText(R.id.tv_source, item.getChineseCitiesIdsText());
            TextView textView = helper.getView(R.id.tv_text);
            // The nickname is drawn black and larger, followed by a colon and the description. The
            // nickname and description are HTML-escaped, so only the markup added here is parsed.
            textView.setText(Html.fromHtml("<font color=\"#000000\"><big>" + Html.escapeHtml(String.valueOf(item.getNickName())) + ":</big></font>" + Html.escapeHtml(String.valueOf(item.getDescription()))));
            helper.setText(R.id.tv_time, item.getCreateTimeText());
        }
    }
}

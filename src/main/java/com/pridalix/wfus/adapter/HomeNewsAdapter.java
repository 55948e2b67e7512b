/*
 * Binds news records to three row layouts chosen by item type: a single image, an image grid, and
 * a video cover. convert fills the title, source and time shared by every type, then the
 * type-specific part. For the grid type it builds a nested three-column RecyclerView whose image
 * taps open NewsDetailActivity with the record id. startActivityScaleUpAnim launches an activity
 * with a shared-element transition from a given view.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.NewsListJson;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 新闻资讯
 */
public class HomeNewsAdapter extends BaseMultiItemQuickAdapter<NewsListJson.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Item types 1, 2 and 3 map to the image, multi-image and video layouts. The type each record
     * reports must be one of these to have a layout.
     */
    public HomeNewsAdapter(List<NewsListJson.DataBean.RecordsBean> list) {
        super(list);
        addItemType(1, R.layout.item_news_image);
        addItemType(2, R.layout.item_news_images);
        addItemType(3, R.layout.item_news_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListJson.DataBean.RecordsBean item) {
        // Pinned records get their title styled by StringUtil.setTextStyleTop, and others get
        // plain text.
        if(item.isIfTop()){
            StringUtil.setTextStyleTop(mContext,item.getTitle(),(TextView) helper.getView(R.id.tv_text));
        }else{
            helper.setText(R.id.tv_text, item.getTitle());
        }
        helper.setText(R.id.tv_source, item.getNewsSource());
        helper.setText(R.id.tv_time, item.getCreateTimeText());


        // Type 1 and type 3 both load the picture value through GlideUtil. Only type 2 splits it
        // into several images.
        switch (helper.getItemViewType()) {
            case 1:
                GlideUtil.showImage(item.getPictureUrls(), (ImageView) helper.getView(R.id.iv_pic));
                break;
            case 2:
                if (StringUtils.isNotBlank(item.getPictureUrls())) {
                    // Each comma-separated URL becomes one Image cover. For example, "a,b,c" gives
                    // three cells in one grid row. A blank value skips the grid setup entirely, so
                    // a recycled grid keeps its previous adapter.
                    String[] images = item.getPictureUrls().split(",");
                    List<Image> mImage = new ArrayList<>();
                    mImage.clear();
                    if (images != null) {
                        for (int i = 0; i < images.length; i++) {
                            Image entity = new Image();
                            entity.setCover(images[i]);
                            mImage.add(entity);
                        }
                    }

                    RecyclerView recyclerView = helper.getView(R.id.recycler);

                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recyclerView.setNestedScrollingEnabled(false);
                    // A new nested adapter and layout manager are created on every bind of a grid
                    // row.
                    NewsItemImageAdapter newsItemImageAdapter = new NewsItemImageAdapter(R.layout.item_image, mImage);

                    // Any child tap inside the grid opens the news detail for the outer record.
                    // The tapped position is ignored, and item is captured from the enclosing
                    // convert call.
                    newsItemImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, NewsDetailActivity.class);
                            intent.putExtra("id", item.getId());
                            mContext.startActivity(intent);
                        }
                    });

                    recyclerView.setAdapter(newsItemImageAdapter);
                }

                break;
            case 3:
                GlideUtil.showImage(item.getPictureUrls(), (ImageView) helper.getView(R.id.iv_pic));
                break;
        }
    }

    /**
     * Sets up a non-nested-scrolling three-column grid backed by CommunityImageAdapter for the
     * given images.
     */
    private void initRecycler(RecyclerView rv, List<Image> imagePath) {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setNestedScrollingEnabled(false);
        CommunityImageAdapter mAdapter = new CommunityImageAdapter(R.layout.item_image, imagePath);
        rv.setAdapter(mAdapter);
    }

    /**
     * mContext must be an Activity because it is cast for makeSceneTransitionAnimation. The view
     * gets the given transition name, which the started activity needs to match for the
     * shared-element animation. b may be null, in which case no extras are added.
     */
    public void startActivityScaleUpAnim(Class<?> cls, Bundle b, View v, String name) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        if (b != null) {
            intent.putExtras(b);
        }
        v.setTransitionName(name);
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, v,
                v.getTransitionName());
        ActivityCompat.startActivity(mContext, intent, activityOptionsCompat.toBundle());
    }

}

/*
 * Builds one zoomable image page per entry in onInit, skipping null entries and, in upload mode,
 * the upload placeholder. It then shows the pages in a ViewPager, starting at the page that
 * matches the requested position. The position from the intent indexes the full list, so onInit
 * translates it into an index among the kept pages. Each page loads its bitmap with Glide from a
 * local file or a URL and falls back to the default image.
 */
package com.pridalix.wfus.activity.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ImgPagerAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.StringUtil;
import com.telberia.library.widget.AcZoomImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览: pages through "images" (List of Image) from "position", with pinch zoom. With
 * "img_path_type" 0 each image is the server cover; with 1 (a pick-and-upload grid) a local path
 * wins over the cover, and the grid's add placeholder is left out. The first page carries the
 * "transition_img" name of the caller's shared-element transition. A tap closes the browser.
 */
public class ImgBrowseActivity extends BaseActivity {

    /**
     * The opening activity must use the same name for its shared view, or the transition has
     * nothing to match.
     */
    public static final String TRANSITION_NAME = "transition_img";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Filled once in onInit; showIndex uses its size as the total, so the count covers kept pages
     * only.
     */
    private final List<ImageView> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while BaseActivity's onCreate
        // runs.
        isSettingState = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_img_browse);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onInit() {
        getWindow().setStatusBarColor(Color.BLACK);
        List<Image> images = (List<Image>) getIntent().getSerializableExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        int pathType = getIntent().getIntExtra("img_path_type", 0);
        if (images == null) {
            images = new ArrayList<>();
        }
        // Maps the position in the intent's list to an index in pages. Example: for entries [null,
        // A, B] with position 2, index 0 is skipped, A becomes page 0 and B page 1, so current is
        // 1. A position that lands on a skipped entry leaves current at 0.
        int current = 0;
        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            if (image == null || (pathType == 1 && image.isUploadImage())) {
                continue;
            }
            if (i == position) {
                current = pages.size();
            }
            pages.add(createPage(image, pathType));
        }
        // With no usable image the screen closes at once; the return also keeps pages.get(current)
        // from running on an empty list.
        if (pages.isEmpty()) {
            finish();
            return;
        }
        pages.get(current).setTransitionName(TRANSITION_NAME);
        viewPager.setAdapter(new ImgPagerAdapter(this, pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
        // showIndex is also called directly because with current 0 the pager is already on that
        // page and no selection callback follows.
        viewPager.setCurrentItem(current, false);
        showIndex(current);
    }

    private void showIndex(int i) {
        tvIndex.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        // Shown one-based, so page index 0 of 3 reads 1/3.
        tvIndex.setText((i + 1) + "/" + pages.size());
    }

    /**
     * One zoomable page. The bitmap is handed to setImageBitmap, which fits it to the view.
     */
    private ImageView createPage(Image image, int pathType) {
        final AcZoomImageView view = new AcZoomImageView(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });
        RequestBuilder<Bitmap> request;
        // In upload mode a non-empty local path takes priority and is read as a File.
        if (pathType == 1 && !StringUtil.isEmpty(image.getPath())) {
            request = Glide.with(this).asBitmap().load(new File(image.getPath()));
        } else {
            String url = image.getCover();
            if (StringUtil.isEmpty(url)) {
                url = image.getPath();
            }
            if (StringUtil.isEmpty(url)) {
                view.setImageResource(R.mipmap.ic_default);
                return view;
            }
            // A value that is neither an http URL nor an absolute path counts as relative and gets
            // the ApiConstant.IMG prefix; a value starting with / is read as a local file.
            if (!url.startsWith("http") && !url.startsWith("/")) {
                url = ApiConstant.IMG + url;
            }
            request = url.startsWith("/") ? Glide.with(this).asBitmap().load(new File(url)) : Glide.with(this).asBitmap().load(url);
        }
        // A CustomTarget built without a size asks Glide for the bitmap at its original size
        // rather than at the view's size.
        request.error(R.mipmap.ic_default).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                view.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setImageResource(R.mipmap.ic_default);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return view;
    }
}

/*
 * Pages through a fixed list of prebuilt guide views and starts any frame animation set as a
 * view's background when its page is shown. The last page's start button marks the guide as seen,
 * opens the main screen with a prompt to pick a region, and then closes the guide activity. Page
 * state is never saved or restored.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;

import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.utils.SPUtils;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;
    private Activity activity;

    public ViewPagerAdapter(List<View> views, Activity activity) {
        super();
        this.views = views;
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inserted at index 0 of the container. The returned view is itself the page
        // key, which isViewFromObject checks by identity.
        container.addView(views.get(position), 0);
        AnimationDrawable drawable = (AnimationDrawable) views.get(position).findViewById(R.id.imageView).getBackground();
        if (drawable != null) {
            drawable.start();
        }
        if (position == views.size() - 1) {
            // The button is searched for across the whole container, not only within the last
            // page's view. The listener is attached again each time the last page is instantiated.
            Button button = container.findViewById(R.id.btn_start);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The seen flag is written before navigating, so the guide stays marked as
                    // shown once the activity finishes.
                    setGuided();
                    goHome();
                }
            });
        }
        return views.get(position);
    }

    @Override
    public int getCount() {
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }


    private void goHome() {
        // Sets a stored location flag, then gives MainActivity extras that open a level 2 region
        // picker marked as coming from the guide.
        Hawk.put("isFirstSetLocation", true);
        // 跳转
        Intent intent = new Intent(activity, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "from_guide");
        bundle.putInt("level", 2);
        bundle.putString("title", "请选择您所在的地区");
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();

    }

    /**
     * 引导页显示过之后保存SP值
     */
    private void setGuided() {
        SPUtils.putBoolean(activity, "first", false);
    }
}

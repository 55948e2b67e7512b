package com.pridalix.wfus.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ViewPagerAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's launcher. On the first start it shows the guide pages (ViewPagerAdapter), whose start
 * button on the last page marks the guide seen and opens MainActivity, where the home city is
 * chosen; once SP "first" is false it goes straight on to MainActivity.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void onInit() {
        if (!SPUtils.getBoolean(this, "first", true)) {
            startActivity(MainActivity.class);
            finish();
            return;
        }
        List<View> views = new ArrayList<>();
        views.add(getLayoutInflater().inflate(R.layout.item_guide, null));
        views.add(getLayoutInflater().inflate(R.layout.item_guide_start, null));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(views, this));
    }
}

/*
 * Shows a swipeable series of detail pages, one RestaurantFragment per entry of a JSON list from
 * the intent, or a single page from the intent's id and modualsId when the list is blank. onInit
 * works out the start page and shows a first-run hint overlay, whose shown state is kept in Hawk.
 * It also registers a callback that posts a DetailEvent for each selected page. The fragments are
 * added in a Runnable posted to the pager, after which the pager jumps to the start page and the
 * adapter is notified.
 */
package com.pridalix.wfus.activity.detail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ViewPagerFragmentsAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.fragment.detail.RestaurantFragment;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class DetailActivity extends BaseActivity{

    /**
     * Set to the screen width only on first run; otherwise it stays 0, and startAnimat then slides
     * ll_animator02 from 0 to -250.
     */
    private   int width;
    private String modualsId;
    protected List<CommonList01> dataPage;
    private String id;
    @BindView(R.id.viewPager2)
    ViewPager2 ViewPager;
    /**
     * Shared with the adapter, which is created while the list is still empty; the posted Runnable
     * fills it later.
     */
    private  List<Fragment> mFragList =new ArrayList<>();;
    private ViewPagerFragmentsAdapter indicatorViewPager;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.ll_animation)
    RelativeLayout ll_animation;
    @BindView(R.id.ll_animator)
    RelativeLayout ll_animator;
    @BindView(R.id.ll_animator02)
    RelativeLayout ll_animator02;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail);
    }

    @Override
    protected void onInit() {
        final String list = getIntent().getStringExtra("list");
        // Index of the tapped entry in the full list, 0 when absent.
        int p = getIntent().getIntExtra("position", 0);
        // Final so the posted Runnable can read it after onInit returns.
        final int position;
        boolean isp=false;
        if(!StringUtils.isBlank(list)){
            dataPage = GsonUtil.getGsonInstance().fromJson(list, new TypeToken<List<CommonList01>>() {
            }.getType());
            // Only entries before the tapped one are scanned, because the bound includes i<p.
            for (int i=0;i<dataPage.size()&&i<p;i++){
                // A non-empty "-1" id marks an entry that gets no page. Only whether one exists
                // before the tapped entry matters, so the shift is at most one. For example, p=4
                // with a "-1" entry before it selects page 3.
                if(!TextUtils.isEmpty(dataPage.get(i).getId())&&"-1".equals(dataPage.get(i).getId())){
                    isp=true;
                    break;
                }
            }
            // A "-1" entry gets no page, so the position shifts back by one
            if(isp){
                position=p-1;
            }else {
                position=p;
            }
        }else{
            position=p;
        }
        id = getActivity().getIntent().getStringExtra("id");
        // The key is absent only on the first launch. The overlay is shown and ll_animator02 is
        // placed at the screen width. The key is then stored, so later launches hide the overlay.
        if(!Hawk.contains("recruit_cyzpanimation")){
            width =   DensityUtil.getScreenWidth(getActivity());
            ll_animator02.setX(width);
            ll_animator02.setVisibility(View.VISIBLE);
            ll_animation.setVisibility(View.VISIBLE);
            Hawk.put("recruit_cyzpanimation","true");
        }else {
            ll_animation.setVisibility(View.GONE);
        }
        modualsId = getActivity().getIntent().getStringExtra("modualsId");
        // Keeps one page on each side of the current one alive.
        ViewPager.setOffscreenPageLimit(1);

        indicatorViewPager = new ViewPagerFragmentsAdapter(this, mFragList);
        ViewPager.setAdapter(indicatorViewPager);
        ViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The index is a position in mFragList, which skips "-1" entries, so it can differ
                // from the entry's index in dataPage.
                EventBus.getDefault().post(new DetailEvent("save_read","save_read",position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Posting defers adding pages until the pager has been attached and laid out. It runs on
        // the main thread after onInit has returned.
        ViewPager.post(new Runnable() {
            @Override
            public void run() {
                // With no list there is exactly one page, and setCurrentItem is not called, so the
                // pager stays on page 0.
                if(StringUtils.isBlank(list)){
                    RestaurantFragment rf = new RestaurantFragment(id,modualsId);
                    mFragList.add(rf);
                }else {
                    // The list is parsed again, replacing dataPage with a fresh copy.
                    dataPage = GsonUtil.getGsonInstance().fromJson(list, new TypeToken<List<CommonList01>>() {
                    }.getType());

                    for (int i=0;i<dataPage.size();i++){
                        // Keeps entries with an empty id or any id other than "-1". This is the
                        // same test the start-page shift relies on.
                        if (TextUtils.isEmpty(dataPage.get(i).getId())||!"-1".equals(dataPage.get(i).getId())){
                            RestaurantFragment rf = new RestaurantFragment(dataPage.get(i).getId(),dataPage.get(i).getModualsId());
                            mFragList.add(rf);
                        }

                    }
                    // false jumps to the page without a scroll animation.
                    ViewPager.setCurrentItem(position,false);
                }
                // Needed because the fragments were added after setAdapter; without it the pager
                // shows no pages.
                indicatorViewPager.notifyDataSetChanged();
            }
        });

        // The animation runs even when the overlay is hidden.
        startAnimat();
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        // Hides only the overlay; the Hawk key was already stored, so it does not return on later
        // launches.
        ll_animation.setVisibility(View.GONE);
    }

    private void startAnimat() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides ll_animator 250 pixels left of where it is laid out.
        ObjectAnimator oa = ObjectAnimator.ofFloat(ll_animator, "translationX",0,-250);
        animatorSet.playTogether(oa);
        // Slides ll_animator02 from the screen width to 250 pixels short of it. Both animators end
        // up in the set with no ordering, so they start together.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(ll_animator02, "translationX",width,width-250);
        animatorSet.playTogether(oa1);
        // The 1000 ms duration applies to both animators.
        animatorSet.setDuration(1000).start();
    }
}

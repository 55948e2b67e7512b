/*
 * Shows a community feed with two rows of tabs: a fixed top row that switches between a nationwide
 * scope and the current city's state, and a scrollable category row whose tabs and pages are built
 * only after the category list comes back from the server. Each scope choice is written to
 * AppGlobal.citiesId. Every CommunityListFragment page is then marked for refresh, and 100 ms
 * later the visible page is told to update. EventBus events let other screens switch the scope or
 * category, react to a city change, or refresh the avatar. The camera button leads, after login
 * and a one-time rules popup, to a media picker whose result is passed on to
 * SendCommunityActivity.
 */
package com.pridalix.wfus.fragment.community;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.orhanobut.hawk.Hawk;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.community.MycommunityActivity;
import com.pridalix.wfus.activity.community.SendCommunityActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.base.BaseFragment;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.TabBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.event.HomeFragmentEvent;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StatusBarUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.popupwindow.CommunitySendlPopup;
import com.pridalix.wfus.view.popupwindow.NewTipPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getContentView, and setup runs in onInit; both are hooks called by
 * BaseFragment.
 */
public class CommunityFragment extends BaseFragment {

    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.tab_view)
    View tab_view;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.image_top)
    ImageView image_top;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tab_indicator)
    ScrollIndicatorView tabIndicator;
    @BindView(R.id.moretab_viewPager)
    ViewPager moretabViewPager;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * City behind the second top tab: taken from AppGlobal when it has an id, otherwise a fallback
     * with id "0".
     */
    private City city;
    private MyAdapter myAdapter;

    /**
     * Created lazily in send() together with the popup and then reused; each popup choice sets the
     * picker type before building and showing it.
     */
    private SmartMediaPicker.Builder mSmartMediaPicker;
    /**
     * Limit on images the picker may select; onActivityResult also uses it to decide whether to
     * append an add-more placeholder.
     */
    protected static int maxImg = 9;

    /**
     * Cleared at the start of every onActivityResult and refilled from the picker result before
     * being sent as an extra.
     */
    protected List<Image> mData = new ArrayList<>();

    private CommunitySendlPopup communitySendlPopup;
    /**
     * Two titles for the top row: index 0 is the nationwide label and index 1 is the state name,
     * which is replaced when the city changes.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * One CommunityListFragment per category, in the same order as tabBean.getData() and the view
     * pager pages; empty until the category request succeeds.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    /**
     * Null until getTabNum gets a response, so code that reads it assumes the category request has
     * already succeeded.
     */
    private TabBean tabBean;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Puts the given id into the arguments under the key "name".
     */
    public static CommunityFragment newInstance(String userId) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        args.putString("name", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the base class already sees false during its own
        // creation.
        isSettingState = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_community;
    }

    @Override
    protected void onInit() {
        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // setCity must run before initTab, because initTab reads city.getStateCnName() for the
        // second title.
        setCity();
        initTab();
        setStateImg(tab_view);
        StatusBarUtil.setStatusTextColor(getActivity(),false);
        // Runs last; the category row and its pages appear only when this asynchronous request
        // succeeds.
        getTabNum();
    }

    private void setCity() {
        // Only a city with a non-null id is used; otherwise a new City with id "0" and a fixed
        // area name stands in.
        if (AppGlobal.getCurrentCity().getId() != null) {
            this.city = AppGlobal.getCurrentCity();
        } else {
            city = new City();
            city.setId("0");
            city.setAreasName("纽约");
        }
    }

    private void initTab() {

        // Position matters: selecting 0 maps to citiesId "0", and selecting 1 maps to
        // city.getId(), both here and in setTopTab.
        mTitleDataList.add("全美");
        mTitleDataList.add(city.getStateCnName());


        // The count is fixed at 2 when the adapter is created; later title edits only call
        // notifyDataSetChanged.
        myAdapter = new MyAdapter(mTitleDataList.size());
        indicator.setAdapter(myAdapter);

        ColorBar mColorBar = new ColorBar(getActivity(), Color.WHITE, 5);
        mColorBar.setWidth(35);
        indicator.setScrollBar(mColorBar);
        int color1 = getResources().getColor(R.color.white);
        int color2 = getResources().getColor(R.color.white);
        // color1 and color2 are both white, so the transition changes only the text size, 19.2
        // when selected and 16 when not.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(color1, color2).setSize(19.2f, 16));

        indicator.setCurrentItem(0, true);
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Ignores selections made before the category pages exist, because the refresh
                // below indexes into mFragList.
                if (mFragList.size() == 0) {
                    return;
                }
                // For example, tapping tab 1 with a city whose id is "7" sets citiesId to "7";
                // tapping tab 0 sets it back to "0".
                if (select == 0) {
                    AppGlobal.citiesId = "0";
                } else {
                    AppGlobal.citiesId = city.getId();
                }
                indicator.setCurrentItem(select, true);
                // Every page is marked, not just the visible one, so pages off screen also reload
                // under the new scope when they are shown.
                for (int i = 0; i < mFragList.size(); i++) {
                    ((CommunityListFragment) mFragList.get(i)).setRefreshData(true);
                }
                // Delayed by 100 ms; the current pager index is read when the runnable runs, not
                // when it is posted.
                tabIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((CommunityListFragment) mFragList.get(moretabViewPager.getCurrentItem())).upDateUi();
                    }
                }, 100);
            }
        });

    }

    /**
     * Rebuilds the category pages from tabBean, which must already be set. Clearing first keeps a
     * repeated call from adding the pages twice.
     */
    private void initTab2() {
        mFragList.clear();
        for (int i = 0; i < tabBean.getData().size(); i++) {
            CommunityListFragment mCommunityListFragment = new CommunityListFragment();
            mCommunityListFragment.setDataBean(tabBean.getData().get(i));
            mCommunityListFragment.setCommunityFragment(this);
            this.mFragList.add(mCommunityListFragment);
        }
        ColorBar mColorBar = new ColorBar(getActivity(), Color.WHITE, 5);
        mColorBar.setWidth(35);
        tabIndicator.setScrollBar(mColorBar);
        int color1 = getResources().getColor(R.color.black);
        int color2 = getResources().getColor(R.color.fragment_tab_unselect_color);
        // Selected category text is black at 15.4, and unselected text uses the unselect color at
        // 14.
        tabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(color1, color2).setSize(15.400001f, 14));

        tabIndicator.setCurrentItem(0, true);
        indicatorViewPager = new IndicatorViewPager(tabIndicator, moretabViewPager);
        indicatorViewPager.setClickIndicatorAnim(false);
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby categories does not recreate them.
        indicatorViewPager.setPageOffscreenLimit(5);
        indicatorViewPager.setAdapter(new MyAdapter2(getChildFragmentManager()));
        // On each page change, the page that is current 100 ms later is asked to update its UI.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int i, int i1) {
                tabIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((CommunityListFragment) mFragList.get(moretabViewPager.getCurrentItem())).upDateUi();
                    }
                }, 100);
            }
        });
    }


    /**
     * Handles clicks on the avatar, the back-to-top button and the camera button.
     */
    @OnClick({R.id.image_top, R.id.iv_camera, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Without a logged-in user, the avatar and camera buttons open LoginActivity and
                // do nothing else.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userId", AppGlobal.getUser().getId());
                startActivity(MycommunityActivity.class, bundle);

                break;
            // Scrolls the visible list to the top, then resets the app bar offset to 0 so the
            // collapsed header expands again.
            case R.id.image_top:
                ((CommunityListFragment) mFragList.get(moretabViewPager.getCurrentItem())).toListTop();
                //回顶时展开header
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    // The offset is written only when it is not already 0.
                    if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                break;
            case R.id.iv_camera:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Only the key's presence is checked. It is stored, with value false, before the
                // rules popup is shown, so the popup appears on the first tap only and later taps
                // go straight to send().
                if (Hawk.contains("isCommunity")) {
                    send();
                } else {
                    Hawk.put("isCommunity", false);
                    NewTipPopup popup = new NewTipPopup(ActivityStackManager.getInstance().getCurrentActivity(), "发帖规则", NewTipPopup.COMMUINTY_TIP_NEW);
                    popup.setOnPopupItemClickListener(new NewTipPopup.OnPopupItemClickListener() {
                        @Override
                        public void onItemClick(View v) {
                            send();
                        }
                    });
                    // Shown over the activity that ActivityStackManager reports as current and
                    // destroyed on dismiss, because a new popup is built each time.
                    new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity())
                            .isDestroyOnDismiss(true)
                            .asCustom(popup).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * When Hawk holds "communityType", opens SendCommunityActivity directly; otherwise offers the
     * photo or camera choice popup.
     */
    private void send() {
        if (Hawk.contains("communityType")) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SendCommunityActivity.class);
            startActivity(intent);
        } else {
            // The popup and picker builder are built on first use and kept;
            // isDestroyOnDismiss(false) below lets the same popup be shown again.
            if (communitySendlPopup == null) {
                mSmartMediaPicker = SmartMediaPicker.builder(this)
                        .withMaxImageSelectable(maxImg)             //最大图片可选数
                        .withMaxVideoSelectable(1)      //最大视频可选数
                        .withCountable(true)                         //checkbox 形式还是 数字形式
                        .withMaxVideoLength(60000)                   //视频可选的最长长度，单位：毫秒
                        .withMaxVideoSize(60)                        //视频可选的大小，单位：M
                        .withMaxHeight(100000)            //图片可选的最大高度，px
                        .withMaxWidth(100000)             //图片可选的最大宽度，px
                        .withMaxImageSize(20)                        //图片可选的大小，单位：M
                        .withIsMirror(false)                        //相机拍照是否镜像翻转
                        .withImageEngine(new Glide4Engine());
                communitySendlPopup = new CommunitySendlPopup(getActivity());
                communitySendlPopup.setOnPopupItemClickListener(new CommunitySendlPopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(View v) {
                        // tv_image opens the photo picker, while tv_shot_and and tv_shot both open
                        // the camera.
                        if (v.getId() == R.id.tv_image) {
                            mSmartMediaPicker.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                        } else if (v.getId() == R.id.tv_shot_and) {
                            mSmartMediaPicker.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                        } else if (v.getId() == R.id.tv_shot) {
                            mSmartMediaPicker.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                        }
                    }
                });
            }
            new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false) //是否移动到软键盘上面
                    .enableDrag(true)
                    .isDestroyOnDismiss(false)
                    .asCustom(communitySendlPopup)
                    .show();
        }
    }

    /**
     * Reacts only to the "list_refresh" code: isAll selects top tab 0, otherwise tab 1, and the
     * event is passed on for category matching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrenshList(CommnuityEvent event) {
        String code = event.getCode();
        if ("list_refresh".equals(code)) {
            if (event.isAll()) {
                setTopTab(0, event);
            } else {
                setTopTab(1, event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(HomeFragmentEvent event) {
        String code = event.getCode();
        if ("city".equals(code)) {
            setCity();
            mTitleDataList.set(1, city.getStateCnName());
            myAdapter.notifyDataSetChanged();
            if (indicator.getCurrentItem() == 1) {
                AppGlobal.citiesId = city.getId();
                for (int i = 0; i < mFragList.size(); i++) {
                    ((CommunityListFragment) mFragList.get(i)).setRefreshData(true);
                }
                // Guards against a city change that arrives before the category pages have loaded.
                if (mFragList.size() > 0) {
                    ((CommunityListFragment) mFragList.get(moretabViewPager.getCurrentItem())).upDateUi();
                }
            }
        }
    }

    /**
     * Sets citiesId from the index and marks all pages for refresh only if the top selection
     * actually changes. It then optionally jumps to a category and always schedules an update of
     * the visible page.
     */
    private void setTopTab(int index, CommnuityEvent event) {
        if (index == 0) {
            AppGlobal.citiesId = "0";
        } else {
            AppGlobal.citiesId = city.getId();
        }
        if (index != indicator.getCurrentItem()) {
            indicator.setCurrentItem(index, true);
            for (int i = 0; i < mFragList.size(); i++) {
                ((CommunityListFragment) mFragList.get(i)).setRefreshData(true);
            }
        }
        // Matches the event's tagsCategoryId against each category id turned into text; for
        // example, id 12 matches "12". Page 0 and the matched page are marked for refresh, the
        // pager moves there, and the loop stops at the first match.
        if (event != null) {
            for (int i = 0; i < tabBean.getData().size(); i++) {
                if (StringUtils.isNotBlank(event.getTagsCategoryId())) {
                    if (event.getTagsCategoryId().equals(tabBean.getData().get(i).getId() + "")) {
                        ((CommunityListFragment) mFragList.get(0)).setRefreshData(true);
                        ((CommunityListFragment) mFragList.get(i)).setRefreshData(true);
                        indicatorViewPager.setCurrentItem(i, true);
                        break;
                    }
                }
            }
        }
        // Runs whether or not a category matched, so the visible page updates after the scope
        // change.
        tabIndicator.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((CommunityListFragment) mFragList.get(moretabViewPager.getCurrentItem())).upDateUi();
            }
        }, 100);
    }


    /**
     * Supplies the views for the fixed top row from mTitleDataList.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        private final int count;

        public MyAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(mTitleDataList.get(position));

            // Width is the measured text width times 1.2 plus 6 dp converted by DensityUtil. For
            // example, 40 px of text gives 48 px plus that padding.
            textView.setWidth((int) (getTextWidth(textView) * 1.2f) + DensityUtil.dipToPix(getActivity(), 6));
            return convertView;
        }

        /**
         * 获取textview 的字符串长度
         */
        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            // getTextBounds fills the rectangle, and left plus width gives the right edge of the
            // drawn text.
            Rect bound = new Rect();
            String text = textView.getText().toString();
            textView.getPaint().getTextBounds(text, 0, text.length(), bound);
            return bound.left + bound.width();
        }
    }

    /**
     * Loads the logged-in user's head image into the round avatar; with no user, null is passed so
     * the view shows whatever GlideUtil uses for a missing image.
     */
    private void refreshData() {
        if ((AppGlobal.getUser() != null)) {
            GlideUtil.showCommonCircleImage(AppGlobal.getUser().getHead(), ivHead);
        } else {
            GlideUtil.showCommonCircleImage(null, ivHead);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MyFragmentEvent event) {
        refreshData();
    }

    /**
     * When the fragment becomes visible again, it reapplies the status bar setup and reloads the
     * avatar, since either may have changed while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStateImg(null);
            StatusBarUtil.setStatusTextColor(getActivity(),false);
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles results from the media picker and opens SendCommunityActivity with either an image
     * list or a single video path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared even when the result is empty, so earlier selections never carry over.
        mData.clear();
        List<String> result = SmartMediaPicker.getResultData(getContext(), requestCode, resultCode, data);
        if (result != null && result.size() > 0) {
            try {
                // The file type of the first path decides the kind for the whole selection; every
                // path is then treated as an image.
                if (SmartMediaPicker.getFileType(result.get(0)).contains("image")) {
                    for (String path : result) {
                        Image img = new Image();
                        img.setPath(path);
                        img.setProgress(0);
                        mData.add(img);
                        LogUtil.i("图片-->finishCall-->图片相册-->" + path);
                    }
                    // With 3 images, the size is not maxImg, so a fourth entry with an empty path
                    // and uploadImage true is appended; with 9 images, none is added.
                    if (mData.size() <= 9 && mData.size() > 0) {
                        if (mData.size() != maxImg) {
                            Image img = new Image();
                            img.setPath("");
                            img.setUploadImage(true);
                            img.setProgress(0);
                            mData.add(img);
                        }
                        Intent intent = new Intent();
                        // The type "1" marks an image post and "5" marks a video post, as read by
                        // SendCommunityActivity.
                        intent.putExtra("communityType", "1");
                        intent.putExtra("images", (Serializable) mData);
                        intent.setClass(getActivity(), SendCommunityActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(getActivity(), "请先选择图片");
                    }
                } else if (SmartMediaPicker.getFileType(result.get(0)).contains("mp4")) {
                    Intent intent = new Intent();
                    intent.putExtra("communityType", "5");
                    intent.putExtra("video", result.get(0));
                    intent.setClass(getActivity(), SendCommunityActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                ToastUtil.showShort(getActivity(), "获取资源失败,请检查文件名格式并重试");
            }
        }
    }

    /**
     * Requests the category list with isAll "true" and type "2". On success, it parses tabBean and
     * builds the second row. Errors are ignored, which leaves that row and mFragList empty.
     */
    private void getTabNum() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("isAll", "true");
        map.put("type", "2");
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_TAB, "获取社区tab", map, null,
                ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        LogUtil.d("OkGoUtil---------method post-------------------" + "获取社区tab");
                        tabBean = GsonUtil.getGsonInstance().fromJson(msg, TabBean.class);
                        initTab2();
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Pager adapter whose page count and tab titles come from tabBean and whose fragments come
     * from mFragList at the same index.
     */
    private class MyAdapter2 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter2(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabBean.getData().size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabBean.getData().get(position).getName());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return mFragList.get(position);
        }
    }

    /**
     * Public, so code holding this fragment can show or hide the back-to-top button; GONE also
     * removes it from the layout.
     */
    public void setFragmentListVisibleTop(boolean visible){
        if (visible){
            image_top.setVisibility(View.VISIBLE);
        }else {
            image_top.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a home screen that stacks an ad banner, a four-column module grid and a two-column list
 * inside a pull-to-refresh scroll view, under a search bar that becomes opaque as the user
 * scrolls. onInit wires each widget to its backing list: data0 and data1 are inherited, and data2
 * is held here. It then calls queryDataMode. refreshNetDataMode and refreshNetDataList take server
 * data, replace those lists and rebind the adapters and the banner. The plus button in the top bar
 * opens a bottom dialog of publish categories, but only for a logged-in user.
 */
package com.pridalix.wfus.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.Home6Adapter;
import com.pridalix.wfus.adapter.Home7Adapter;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeTwo03Activity extends BaseHomeTwoActivity {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_search_top01)
    LinearLayout llSearchTop01;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_scrollview)
    LinearLayout llScrollview;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    /**
     * Category labels for the publish dialog. Index i pairs with dialogIds01[i] and with case i of
     * the type switch in showBottomDialog, so the two arrays and the switch must keep the same
     * order.
     */
    private static String[] dialogNames01 = {"餐馆转让","甲店转让","按摩美容","其他转让",};
    private static int[] dialogIds01 = {R.mipmap.ic_canguanzhuanrang_fabu, R.mipmap.ic_jiadianzhuanrangfabu, R.mipmap.ic_anmomeirong_fabu,R.mipmap.ic_qita_fabu2};
    /**
     * Rows for the publish dialog, filled by initDialogData from the two arrays above and shared
     * by every dialog that showBottomDialog opens.
     */
    private List<Home> dataDialog = new ArrayList<>();
    /**
     * Backing list for recycler2. refreshNetDataMode and refreshNetDataList replace the reference
     * with the second server module's list, then pass it to adapter2 through setDataList.
     */
    private List<Home> data2 = new ArrayList<>();

    private Home6Adapter adapter2;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two03);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // HomeTwo03Activity_ViewBinding.
        ButterKnife.bind(this);
        setStateImg(llSearchTop01); //改变状态栏图标
    }


    @Override
    protected void onInit() {
        super.onInit();
        // Both adapters are created before queryDataMode runs, because the refresh callbacks call
        // setDataList on adapter1 and adapter2. initBanner starts the banner with a placeholder
        // page before any data arrives.
        initSpring();
        initRecycler1();
        initRecycler2();
        initBanner();
        initLocalData(); //本地数据
        initScroll();
        queryDataMode();
        initDialogData();
    }

    private void initScroll() {
        // Starts the top bar fully transparent. mutate() gives this view its own drawable state,
        // so the alpha change does not spread to other views that share the same background
        // resource.
        llSearchTop01.getBackground().mutate().setAlpha(0);

        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade distance is 180dp in pixels. At density 2.0 this is 360px, so scrollY
                // 90 gives alpha 255*90/360 = 63 (integer division), and any scrollY past 360
                // gives the full 255.
                int btnBottomMaxHeight = AcDisplayUtil.dip2px(HomeTwo03Activity.this, 180.0F);
                if (scrollY > btnBottomMaxHeight) {
                    llSearchTop01.getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    // 顶部栏透明度随滑动距离渐变
                    llSearchTop01.getBackground().mutate().setAlpha((255 * scrollY) / btnBottomMaxHeight);
                    setStatusBarAlpha((255 * scrollY) / btnBottomMaxHeight);
                }
                if (!AppConstant.isOpenSlidingSetTop) {
                    return;
                }

            }
        });
    }

    private void initRecycler2() {
        // Two-column list. Nested scrolling is off so the list moves with the outer
        // NestedScrollView rather than scrolling on its own.
        recycler2.setLayoutManager(new GridLayoutManager(this, 2));
        recycler2.setNestedScrollingEnabled(false);
        adapter2 = new Home6Adapter(R.layout.item_home6, data2);
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from data2 at click time, so taps resolve against whichever
                // list was last assigned by a refresh callback.
                WfUtil.toServicePageMode(HomeTwo03Activity.this, data2.get(position).getSkipUrl(), data2.get(position).getCode(), "", data2.get(position).getAppModulesRelationId(), data2.get(position).getName(), data2.get(position).isFinal());
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initDialogData() {
        // Builds one dialog row per label and takes the icon at the same index. dialogIds01 must
        // be at least as long as dialogNames01, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dialogNames01.length; i++) {
            Home home = new Home();
            home.setImgId(dialogIds01[i]);
            home.setName(dialogNames01[i]);
            dataDialog.add(home);
        }
    }

    private void initSpring() {
        // refreshHeader is inherited. While the header is being pulled, the search bar is hidden,
        // and it reappears on release.
        refreshHeader.setOnRefreshListene(new RefreshHeader.OnRefreshListener() {
            @Override
            public void onPress() {
                llSearchTop01.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUp() {
                llSearchTop01.setVisibility(View.VISIBLE);
            }
        });
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        // A pull-to-refresh repeats the initial queryDataMode request. Load-more is left empty
        // here, so pulling the footer only runs the spring animation.
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                queryDataMode();

            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    private void initRecycler1() {
        // Four-column module grid. Unlike recycler2, its clicks go through toPageMode with only
        // the skip URL, code and relation id.
        recycler1.setLayoutManager(new GridLayoutManager(this, 4));
        recycler1.setNestedScrollingEnabled(false);
        adapter1 = new HomeCommonAdapter(R.layout.item_home8, data1);
        recycler1.addItemDecoration(new SpaceItemDecoration(10, 0));
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WfUtil.toPageMode(HomeTwo03Activity.this, data1.get(position).getSkipUrl(), data1.get(position).getCode(), data1.get(position).getAppModulesRelationId());

            }
        });
    }

    private void initBanner() {
        // Ensures the banner never gets a null or empty list. When the server sent no ads, a
        // single ic_default image is shown, so position 0 always exists for the click handler
        // below.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER).setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Drops taps that ClickUtil reports as too quick, so a double tap opens
                        // one web page rather than two.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(HomeTwo03Activity.this, data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                }).start();
    }


    private void showBottomDialog() {
        // Builds a new Dialog on each call, pinned to the bottom edge at full width. Its grid
        // reuses dataDialog, so every opening shows the same categories.
        final Dialog dialog = new Dialog(this, R.style.Mydialog);
        View mDialogView = View.inflate(this, R.layout.dialog_custom_home, null);
        dialog.setContentView(mDialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.ac_anim_popup_dir);  //添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //宽度铺满屏幕
        dialog.show();

        ImageView ivCancel = (ImageView) dialog.findViewById(R.id.iv_cancel);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WfUtil.toWeb(activity, ApiConstant.WEB_BUSINESS_COOPERATION);
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickView) {
                dialog.dismiss();
            }
        });


        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);
        Home7Adapter adapter = new Home7Adapter(R.layout.item_home7, dataDialog);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped position to a publish type code in the order of dialogNames01.
                // The initial value makes any position outside 0 to 3 fall back to the first
                // category.
                String type = "resell_cgzr";
                switch (position) {
                    case 0:
                        type = "resell_cgzr";//餐馆转让
                        break;
                    case 1:
                        type = "resell_jdzr";//甲店转让
                        break;
                    case 2:
                        type = "resell_amzr";//按摩美容
                        break;
                    case 3:
                        type = "resell_qtzr";//其他转让
                        break;
                }
                WfUtil.toPagePublish(activity, type);
            }
        });

    }


    /**
     * Handles the three top-bar views. HomeTwo03Activity_ViewBinding attaches these clicks through
     * debouncing listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Hands the inherited module ids to SearchActivity along with fixed markers. The
                // clicked view's id is passed as temporaryId, and the view is the origin of the
                // scale-up transition named transition_anim_search.
                Bundle bundle = new Bundle();
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                bundle.putString("searchIndex", "1");
                bundle.putInt("type",1);
                bundle.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle, view, "transition_anim_search");
                break;
            case R.id.iv_add:
                // Publishing needs a login. A logged-out user is sent to LoginActivity, and the
                // dialog is not shown.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                showBottomDialog();
                break;
        }
    }

    @Override
    protected void selectTag(int postion, TypeClassify typeClassify) {

    }

    @Override
    protected void initEmpty() {

    }

    @Override
    protected void popDismiss() {

    }

    @Override
    protected void typeError() {

    }

    @Override
    protected void startLoad(boolean loadMore, boolean isFull) {
        // Only a first, non-full load starts the spring's own refresh animation. Load-more and
        // full loads leave it alone. mSpring is null-checked because the bound field can be
        // cleared.
        if (!loadMore && !isFull) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean loadMore) {
        // Ends both the refresh state and the load-more state, whichever kind of load finished.
        if (mSpring != null) {
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void selectCity(City cityBean) {

    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean loadMore) {
        // Results can arrive after the activity has begun closing. Returning early keeps views
        // that are being torn down from being touched.
        if (isFinishing()) {
            return;
        }
        // Only a first-page result can replace data2 with the second module's list. A response
        // with no module list, or with only one module, keeps the previous data2. Load-more
        // results are ignored, and the footer is enabled after the first page.
        if (!loadMore) {
            if (data != null) {
                if (data.getModulesList() != null) {
                    if (data.getModulesList().size() > 1) {
                        data2 = data.getModulesList().get(1).getList();
                    }
                }
            }
            adapter2.setDataList(data2);

            mSpring.setEnableFooter(true);
        }
    }


    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> data) {
        if (isFinishing()) {
            return;
        }
        if (data != null) {
            if (data.getModulesAd() != null) {
                data0 = data.getModulesAd().getList();
            }
            if (data.getModulesList() != null) {
                if (data.getModulesList().size() > 0) {
                    data1 = data.getModulesList().get(0).getList();
                }
            }
            if (data.getModulesList() != null) {
                if (data.getModulesList().size() > 1) {
                    data2 = data.getModulesList().get(1).getList();
                }
            }
        }
        adapter1.setDataList(data1);
        adapter2.setDataList(data2);

        initBanner();
    }

}

/*
 * Shows a broker's paged item list with pull-down refresh, pull-up load-more and an empty-state
 * layout. onInit wires the SpringView and the RecyclerView, shows the empty view, then starts the
 * first query. The base class's queryDataList, startLoad, refreshNetDataList and endLoad hooks are
 * overridden here. Together they drive the spring animation, replace or append rows in the shared
 * dataPage list, and re-bind the adapter. Each list item opens the detail screen chosen by wfMode,
 * which receives the item id and modualsId.
 */
package com.pridalix.wfus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.base.BaseBrokerFragment;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.utils.ToastUtil;

//经纪人主页页面  列表
public class Broker04Fragment extends BaseBrokerFragment {
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;

    /**
     * With this constructor modualsId and brokerId stay at whatever the base class gives them, so
     * any query or detail link sends those defaults.
     */
    public Broker04Fragment() {
        isSettingState = false;
    }

    /**
     * modualsId also goes to the detail screen on item click.
     */
    public Broker04Fragment(String modualsId, String brokerId) {
        this.modualsId = modualsId;
        this.brokerId = brokerId;
        isSettingState = false;//默认false
    }

    /**
     * 注释：刷新网络数据列表
     */
    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isLoadMore){
        // The network reply can arrive after the screen starts closing, and then no views or
        // adapter are touched.
        if (getActivity() == null || getActivity().isFinishing()) {//防崩溃
            return;
        }
        //刷新列表
        if (!isLoadMore){//刷新
            // With null data or null records, dataPage keeps its previous rows and the list simply
            // redraws them.
            if (data != null && data.getRecords() != null) {
                dataPage = data.getRecords();
            }
            adapterPage.setNewData(dataPage);

            // Re-enabled because an earlier load-more that found no more rows switched the footer
            // off.
            mSpring.setEnableFooter(true);

            //空布局
            initEmpty();
        }else{
            // An empty or missing page counts as the end. For example, a reply with 0 records
            // shows the toast and hides the footer until the next pull-down refresh.
            if (data != null && data.getRecords() != null&&data.getRecords().size()>0) {
                dataPage.addAll(data.getRecords());
                // setNewData is given the same list that addAll just grew, which makes the adapter
                // redraw with the appended rows.
                adapterPage.setNewData(dataPage);
            } else {
                ToastUtil.showShort(getContext(), "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    /**
     * 注释：开始加载
     */
    @Override
    protected void startLoad(boolean isLoadMore, boolean isInit){
        // Only a later plain refresh runs callFresh to show the header animation. The first load
        // (isInit) and load-more skip it. mSpring is null-checked because the views may not be
        // bound yet.
        if (!isInit && !isLoadMore){
            if (mSpring != null){
                mSpring.callFresh();
            }
        }
    }

    /**
     * 注释：加载结束
     */
    @Override
    protected void endLoad(boolean isLoadMore){
        // Ends both the refresh and the load-more animation, whichever one ran, so isLoadMore is
        // not needed here.
        if (mSpring != null){
            mSpring.onFinishFreshAndLoad();
        }
    }

    /**
     * Toggles between the empty layout and the list from dataPage's size, with null treated as
     * empty.
     */
    @Override
    protected void initEmpty() {
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInit() {
        // The spring and the adapter must exist before initEmpty and the first query, because
        // replies are pushed through adapterPage and mSpring.
        super.onInit();
        initSpring();
        initRecyclerPage();

        //空布局
        initEmpty();

        // The listener below passes (false, false) for pull-down and (true, false) for pull-up.
        // Here the second flag is true, and startLoad then skips callFresh.
        queryDataList(false, true);
    }

    private void initSpring() {
        // 设置下拉刷新头和上拉加载底
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(getContext()));
        // FOLLOW makes the header and footer move along with the content as it is dragged.
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Footer is restored on every pull-down so paging can resume after reaching the
                // end.
                mSpring.setEnableFooter(true);
                queryDataList(false, false);
            }

            @Override
            public void onLoadmore() {
                queryDataList(true, false);
            }
        });
    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(getContext()));

        // Scrolling is left to the surrounding NestedScrollView, so the list does not scroll on
        // its own.
        recyclerPage.setNestedScrollingEnabled(false);

        // The adapter starts with the current dataPage. refreshNetDataList later hands it the new
        // list through setNewData.
        adapterPage = new HomeCommonPage01Adapter(R.layout.item_common_list, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row is read from dataPage at the clicked position, so dataPage must match
                // what the adapter shows.
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_broker;
    }
}

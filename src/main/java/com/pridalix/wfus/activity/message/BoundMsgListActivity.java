/*
 * Shows a paged list of binding messages fetched from the server, with pull-to-refresh and
 * load-more. onInit sets up the title, the SpringView listener and the RecyclerView adapter, then
 * loads page 1 behind a progress dialog. queryData moves the page counter, posts a JSON body for
 * that page and passes the parsed records to refreshNetData. refreshNetData replaces the list on a
 * refresh or appends to it on load-more, and on a refresh it also switches between the list and
 * the empty view. dataPage is both what the adapter shows and what item clicks index into.
 */
package com.pridalix.wfus.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.JobWantedActivity;
import com.pridalix.wfus.adapter.MsgBoundListAdapter;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Msg;
import com.pridalix.wfus.been.UserWorkCodeJson;
import com.pridalix.wfus.been.databeen.MsgData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoundMsgListActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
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
     * Rows shown by adapterPage; replaced on a refresh, grown on load-more, and read by position
     * in the item click handler.
     */
    private List<Msg> dataPage = new ArrayList<>();
    private MsgBoundListAdapter adapterPage;
    /**
     * 1-based page number sent as "current"; raised before a load-more request and lowered again
     * if that request errors or parses to null, so the same page is asked for next time.
     */
    private int page = 1;
    private UserWorkCodeJson userWorkCodeJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
        //设置顶部状态栏
        setStateBgColor(R.color.all_bg, true);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bound_msg_list);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initSpring();
        initRecyclerPage();
        queryData(false,true);
    }

    private void initTitleView(){
        rlTitle.setTitle("工作通知", R.color.black, 18f);
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    private void initSpring(){
        mSpring.setHeader(new RefreshHeader(activity));
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh turns the footer back on, since refreshNetData disables it once a
                // load-more comes back empty.
                mSpring.setEnableFooter(true);
                queryData(false,false);
            }

            @Override
            public void onLoadmore() {
                queryData(true,false);
            }

        });
    }

    private void initRecyclerPage(){
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        recyclerPage.setNestedScrollingEnabled(false);
        // The adapter is handed dataPage itself, and each later replacement goes through
        // setNewData, so clicked positions match the rows on screen.
        adapterPage = new MsgBoundListAdapter(R.layout.item_bound_msg_list,dataPage);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's isBoos() flag becomes "1" or "0" for the "isBoss" extra, and its
                // binding order id is passed as "id".
                String isBoss = dataPage.get(position).isBoos()?"1":"0";
                Intent intent = new Intent(ActivityStackManager.getInstance().getCurrentActivity(), JobWantedActivity.class);
                intent.putExtra("isBoss", isBoss);
                intent.putExtra("id",dataPage.get(position).getBindingOrderId());
                startActivity(intent);
            }
        });
    }

    private void queryData(boolean isMore, boolean isShowProgress){
        // Example: after two load-mores page is 3; a pull-to-refresh resets it to 1 before the
        // body is built.
        if (isMore){
            page += 1;
        }else {
            page = 1;
        }
        // Body fields: page number and a page size of 10, both as strings, an empty keyword and
        // messageType "1"; Gson turns the map into the JSON sent.
        Map<Object, Object> map = new HashMap<>();
        map.put("current", "" + page);
        map.put("keyword", "");
        map.put("messageType", "1");
        map.put("size", "" + 10);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        if (isShowProgress) {
            showDialog();
        }
        OkUtil.postRequest(ApiConstant.MSG_LIST_GETBINDINGPAGELIST, "消息列表", null, jsonStr, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // mSpring is null-checked because the reply may arrive after the views are
                // unbound; success and error both end the refresh or load animation.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                dismissDialog();
                LogUtil.i("首页-->" + response.body().data);
                // The data string is parsed again as ResponseBean<MsgData>; a null result on a
                // refresh leaves the current list on screen, and on load-more it rolls the page
                // back.
                MsgData data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<MsgData>>() {
                });
                if (data != null) {
                    refreshNetData(data.getRecords(),isMore);
                } else if (isMore) {
                    page -= 1;
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                super.onError(response);
                dismissDialog();
                // Only load-more needs the rollback, since a refresh already set page to 1.
                if (isMore) {
                    page -= 1;
                }
            }
        });
    }

    private void refreshNetData(List<Msg> data, boolean isMore) {
        // Skips all view updates when the reply lands after the activity has started finishing.
        if (isFinishing()){
            return;
        }
        if (!isMore) {
            // A null record list becomes an empty one, so dataPage is never null and initEmpty
            // shows the empty view.
            dataPage = data != null ? data : new ArrayList<>();
            adapterPage.setNewData(dataPage);
            initEmpty();
        } else {
            // An empty or null page means no more records: the footer stays disabled until the
            // next pull-to-refresh, which also resets page, so page is not rolled back here.
            if (data == null || data.size() <= 0) {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            } else {
                // Appends to the same list the adapter holds; setNewData then redraws it.
                dataPage.addAll(data);
                adapterPage.setNewData(dataPage);
            }
        }
    }

    private void initEmpty(){
        // Only checked on the refresh path, because appending can only grow the list.
        if (dataPage == null || dataPage.size() == 0){
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }
}

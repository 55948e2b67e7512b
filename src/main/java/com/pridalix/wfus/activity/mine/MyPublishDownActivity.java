/*
 * Shows the current user's expired publications (the request sends "ifExpire" as "true") in a
 * paged list with pull-to-refresh and load-more. onInit registers this activity with EventBus,
 * sets up the title bar, the SpringView and the RecyclerView, then loads page 1 with a loading
 * dialog. queryData posts the page request, and its callback passes the records to refreshNetData,
 * which either replaces the list or appends to it. A MyPublishRefreshEvent or DetailEvent with
 * code "refresh" reloads page 1 without a dialog, and onDestroy removes the EventBus registration.
 * Tapping a row opens that publication's detail page.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.MyPublishAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Publish;
import com.pridalix.wfus.been.databeen.PublishData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.MyPublishRefreshEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPublishDownActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_tip_top)
    ImageView tvTipTop;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;

    /**
     * The list the adapter shows. A refresh replaces this reference with the server's list, so
     * code that uses it must read the field each time rather than keep an older reference.
     */
    private List<Publish> data = new ArrayList<>();
    private MyPublishAdapter adapter;
    /**
     * One-based page number sent as "current". A refresh resets it to 1; a load-more raises it
     * before the request and lowers it again if the request fails.
     */
    int page = 1;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_publish_down);
    }

    @Override
    protected void onInit() {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleView();
        initSpring();
        initRecyclerView();
        // The first load runs in refresh mode, which resets the page to 1, and shows the loading
        // dialog.
        queryData(false, true);
    }


    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("下架信息", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }


    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(activity));
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A load-more that returns nothing turns the footer off. A refresh restarts paging
                // from page 1, so the footer is turned back on.
                mSpring.setEnableFooter(true);
                queryData(false, false);
            }

            @Override
            public void onLoadmore() {
                queryData(true, false);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MyPublishAdapter(R.layout.item_my_publish, data, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This reads the current data field, which refreshNetData may have replaced, so
                // the position matches what the adapter shows.
                Publish publish = data.get(position);
                WfUtil.toPageDetail(activity, publish.getModualsId(), publish.getBelongId(), "from_my_down_publish");
            }
        });
    }

    /**
     * 上架
     *
     * @param data
     */
    private void queryDataUp(final int position, Publish data) {
        Map<String, String> map = new HashMap<>();
        map.put("belongId", data.getBelongId());
        map.put("modulesCode", data.getModualsId());
        map.put("flag", "1");
        String param = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.PUBLISH_UPDATEFLAG, "上架", null, param, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                Object responseBean = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (responseBean != null) {
                    ToastUtil.showShort(getActivity(), "发布成功");
                    MyPublishDownActivity.this.data.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });


    }


    /**
     * 刷新数据
     */
    private void queryData(boolean isLoadMore, boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        // Worked example: on page 3, a load-more asks for page 4, and onError sets the page back
        // to 3 so the next attempt asks for 4 again. A refresh always asks for page 1.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        if (isShowDialog) {
            showDialog();
        }
        map.put("current", "" + page);
        // Each page holds 20 records. The user id comes from the logged-in user in AppGlobal.
        map.put("size", "20");
        map.put("ifExpire", "true");
        map.put("userId", AppGlobal.getUser().getId());
        String param = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.MY_PUBLISH, "已下架", null, param, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // The spinner is stopped on both success and error, so the header and footer never
                // stay in the loading state. The null check covers a response that arrives after
                // the view field has been cleared.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                PublishData responseBean = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PublishData>>() {
                });
                List<Publish> records = responseBean.getRecords();
                refreshNetData(records, isLoadMore);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                // Undoes the page increment from queryData so that a failed load-more does not
                // skip a page.
                if (isLoadMore) {
                    page--;
                }
                dismissDialog();
                super.onError(response);
            }
        });
    }

    private void refreshNetData(List<Publish> records, boolean isLoadMore) {
        // The response can arrive after the activity has started closing. Touching the adapter or
        // views at that point is skipped.
        if (isFinishing()) {
            return;
        }
        if (!isLoadMore) {
            // On refresh, a null record list becomes an empty list, so data is never null and
            // initEmpty shows the empty view.
            data = records != null ? records : new ArrayList<>();
            adapter.setNewData(data);
            initEmpty();
        } else {
            // On load-more, only non-empty results are appended. An empty or null page means the
            // end, so a toast is shown and the footer is turned off until the next refresh.
            // initEmpty is not called here because a load-more never shrinks the list.
            if (records != null && records.size() > 0) {
                data.addAll(records);
                adapter.setNewData(data);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    /**
     * 设置空view
     */

    private void initEmpty() {
        // Shows either the empty-state layout or the list, never both.
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onInit, so this activity receives no events after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.tv_tip_top)
    public void onViewClicked() {
        // Tapping the tv_tip_top image hides the tip panel. Nothing here shows it again while the
        // activity is alive.
        llTipInfo.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MyPublishRefreshEvent myPublishRefreshEvent) {
        // Only the code "refresh" reloads the list, as a silent reload of page 1 without a dialog.
        if ("refresh".equals(myPublishRefreshEvent.getCode())) {
            queryData(false, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent detailEvent) {
        // A "refresh" DetailEvent also reloads page 1, so changes made on a detail page show up in
        // this list.
        if ("refresh".equals(detailEvent.getCode())) {
            queryData(false, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent payPublishEvent) {
    }
}

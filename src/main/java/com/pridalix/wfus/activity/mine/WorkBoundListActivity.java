/*
 * Lists the current user's job bindings in pages of 20 inside a pull-to-refresh SpringView.
 * Pulling down resets to page 1 and replaces the list; pulling up requests the next page and
 * appends it, with the page counter rolled back when that request fails or parses to nothing. The
 * list field data backs both the adapter and the item click handler, which opens
 * BoundMsgDetailActivity with the row's order number. An empty first page shows the empty
 * placeholder in place of the RecyclerView, and an empty further page disables the load-more
 * footer until the next refresh.
 */
package com.pridalix.wfus.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.pridalix.wfus.activity.message.BoundMsgDetailActivity;
import com.pridalix.wfus.adapter.WorkBoundAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Work;
import com.pridalix.wfus.been.databeen.WorkData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkBoundListActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    private WorkBoundAdapter adapter;
    /**
     * Same list object the adapter holds after each setNewData; replaced wholesale on refresh,
     * appended to on load-more, and read by position in the click handler.
     */
    private List<Work> data = new ArrayList<>();
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateBgColor(R.color.all_bg, true);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_work_bound);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initSpring();
        initRecyclerView();
        queryData(false);
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("工作绑定",R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(activity));
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables the footer that an empty load-more switched off.
                mSpring.setEnableFooter(true);
                queryData(false);
            }

            @Override
            public void onLoadmore() {
                queryData(true);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new WorkBoundAdapter(R.layout.item_work_bound, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data directly, which matches the adapter because both share one
                // list.
                Work work = data.get(position);
                Bundle bundle = new Bundle();
                // The order number travels under "id", and "from" tells the detail screen it was
                // opened from this list.
                bundle.putSerializable("id",work.getOrderNo());
                bundle.putSerializable("from","from_bound");
                startActivity(BoundMsgDetailActivity.class,bundle);
            }
        });

    }

    private void queryData(boolean isMore) {
        Map<String,String> map = new HashMap<>();
        if (isMore) {
            // Example: with pages 1 and 2 loaded, load-more asks for page 3; if that fails, page
            // drops back to 2 so the next try asks for 3 again.
            page++;
        }
        else {
            page = 1;
        }
        map.put("current",""+page);
        map.put("keyword","");
        map.put("size","20");
        // If AppGlobal.getUser() returns null, this call throws before any request is sent.
        map.put("userId", AppGlobal.getUser().getId());
        String data = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.JOB_BOUND_LIST,"工作绑定列表",null,data,new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // mSpring is null once the binding's unbind has run, so it is checked before
                // stopping the refresh and load animations.
                if (mSpring != null)
                    mSpring.onFinishFreshAndLoad();
                WorkData workData = ParseUtil.parseNet(response.body().data,new TypeToken<ResponseBean<WorkData>>() {});
                if (workData != null) {
                    refreshNetData(workData.getRecords(),isMore);
                }
                else if (isMore) {
                    page--;
                }
            }
            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (mSpring != null)
                    mSpring.onFinishFreshAndLoad();
                if (isMore) {
                    page--;
                }
                super.onError(response);
                dismissDialog();
            }
        });

    }


    private void refreshNetData(List<Work> datas,boolean isMore) {
        if (isFinishing())
            return;
        if (!isMore) {
            // A null result becomes an empty list so initEmpty and later appends have a list to
            // work on.
            data = datas != null ? datas : new ArrayList<>();
            adapter.setNewData(data);
            initEmpty();
        }
        else {
            if (datas != null&&datas.size()>0) {
                data.addAll(datas);
                adapter.setNewData(data);
            }
            else {
                // An empty or null page is taken as the end of the list; the page counter keeps
                // its increased value.
                ToastUtil.showShort(activity,"到底了");
                mSpring.setEnableFooter(false);
            }
        }



    }

    private void initEmpty() {
        // Called only after a refresh, so the placeholder reflects the first page alone.
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}

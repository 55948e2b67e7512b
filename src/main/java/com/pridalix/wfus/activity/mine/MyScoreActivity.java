/*
 * Shows the logged-in user's point total and a paged list of point records, or opens the login
 * screen instead when there is no user id. onInit sets up the title, the pull-to-refresh container
 * and the list, then loads page 1 with a progress dialog. Pull-down and pull-up call queryData
 * again without the dialog. refreshNetData then either replaces the list and the total, or appends
 * a page. queryData and refreshNetData share the page counter and the data list.
 */
package com.pridalix.wfus.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pridalix.wfus.adapter.MyScoreAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Score;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.databeen.MyScoreData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyScoreActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    private User user;
    /**
     * One-based number of the last page requested. queryData resets it to 1 on refresh and raises
     * it on load-more.
     */
    int page = 1;
    private String currentScore;
    /**
     * Backing list given to the adapter. A refresh swaps it for the server's records, and
     * load-more appends to whichever list is current.
     */
    private List<Score> data=new ArrayList<>();
    private MyScoreAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateBgColor(R.color.white,true);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.actvity_my_score);
    }

    @Override
    protected void onInit() {
        user = AppGlobal.getUser();
        // A user without an id counts as logged out, so a query is never sent without a userId.
        if (user != null && !StringUtil.isEmpty(user.getId())) {
            initTitleView();
            initSpring();
            initRecyclerView();
            queryData(false, true);
        }else {
            startActivity(LoginActivity.class);
            finish();
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("我的积分", R.color.black_txt);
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
        adapter = new MyScoreAdapter(R.layout.item_my_score, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void queryData(boolean load, boolean showProgress) {
        Map<String, String> params = new HashMap<>();
        // Example: with pages 1 and 2 loaded, a pull-up sets page to 3 before the request. If that
        // request fails, onError sets it back to 2, so the next pull-up asks for page 3 again. A
        // pull-down always restarts at 1.
        if (load) {
            page++;
        } else {
            page = 1;
        }
        params.put("current", page + "");
        params.put("size", "20");
        params.put("userId", user.getId());
        String json = new Gson().toJson(params);

        if (showProgress) {showDialog();
        }

        OkUtil.postRequest(ApiConstant.MY_SCPRES, "我的积分明细", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The views may already be unbound when a late response arrives, so the check
                // comes before ending the refresh or load animation.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                dismissDialog();
                // The response's data string is parsed again into MyScoreData, which carries both
                // the paged records and the current total.
                MyScoreData parseNet = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<MyScoreData>>() {});
                List<Score> records = parseNet.getScoreDetailPaging().getRecords();
                // Kept in a field because refreshNetData writes the total to the screen only on a
                // refresh.
                currentScore = parseNet.getPresentScores();
                refreshNetData(records, load);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (load) {
                    page--;
                }
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                super.onError(response);
                dismissDialog();
            }
        });
    }

    private void refreshNetData(List<Score> data, boolean isLoadMode) {
        if (isFinishing()) {
            return;
        }
        if (!isLoadMode) {
            // A refresh replaces the list object itself. The footer is turned back on here in case
            // an earlier load-more turned it off at the end of the data.
            this.data = data;
            adapter.setNewData(this.data);
            tvScore.setText(currentScore);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // An empty or null page counts as the end of the data. A short toast is shown and the
            // footer is disabled until the next refresh.
            if (data != null && data.size() > 0) {
                this.data.addAll(data);
                adapter.setNewData(this.data);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    private void initEmpty() {
        // Called only after a refresh, so appended pages never change which of the two views is
        // visible.
        if (this.data == null || this.data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}

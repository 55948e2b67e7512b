/*
 * Shows the signed-in user's browsing history as a list that loads 20 records per page from the
 * history endpoint. onInit sets up the title bar, the pull-to-refresh container and the adapter,
 * then loads the first page. Pull-down refresh calls getListJson(true) and pull-up load-more calls
 * getListJson(false). The shared field page holds the next page to request and only moves forward
 * after a successful response. mData is the list the adapter displays: a refresh clears it and a
 * load-more appends to it.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.LookHistoryAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.LookHistoryBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 浏览历史
 */
public class LookHistoryActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.recycler_page)
    RecyclerView recycler;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    private LookHistoryAdapter hookHistoryAdapter;
    /**
     * The adapter is built on this same list instance, so the callback changes mData in place and
     * then asks the adapter to redraw.
     */
    List<LookHistoryBean.DataBean.RecordsBean> mData = new ArrayList<>();

    /**
     * Holds the next page number to request. It starts at 0, but the first getListJson(true) sets
     * it to 1 before any request goes out.
     */
    private int page;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_recyclerview_base);
    }

    @Override
    protected void onInit() {
        tv_tip.setVisibility(View.VISIBLE);
        initTitleView();
        initSpring();
        hookHistoryAdapter = new LookHistoryAdapter(R.layout.item_my_history, mData);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(hookHistoryAdapter);
        hookHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 非本人且已下架的记录不可跳转
                if (!AppGlobal.getUser().getId().equals(mData.get(position).getUserId())
                        && !"1".equals(mData.get(position).getFlag())) {
                    ToastUtil.showLong(getActivity(), "该资讯已被下架");
                    return;
                }
                // Adding "" turns belongId into the String argument that toPageDetail takes.
                WfUtil.toPageDetail(activity, mData.get(position).getModulesCode(),
                        mData.get(position).getBelongId() + "");
            }
        });

        getListJson(true);
    }


    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getListJson(true);
            }

            @Override
            public void onLoadmore() {
                getListJson(false);
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("浏览记录", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }


    private void getListJson(final boolean isRefresh) {  //获取浏览历史
        // A refresh restarts at page 1 and turns the footer back on, because an earlier load-more
        // that reached the end may have disabled it.
        if (isRefresh) {
            page = 1;
            mSpring.setEnableFooter(true);
            showDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppGlobal.getUser().getId());
        map.put("current", page + "");
        map.put("size", "20");
        OkUtil.postRequestResult(ApiConstant.MY_LOOK_LIST_HISTORY, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String msg) {
                LogUtil.d("OkGoUtil---------method post-------------------获取浏览历史");
                LookHistoryBean bean = GsonUtil.getGsonInstance().fromJson(msg, LookHistoryBean.class);

                // The response is parsed first, but the list and adapter are left alone if the
                // activity is already closing.
                if (isFinishing()) {
                    return;
                }
                // Example: the refresh asks for page 1 and sets page to 2 on success. A later
                // load-more asks for page 2. If that page is empty, the toast shows, the footer is
                // disabled and page stays at 2.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(bean.getData().getRecords());
                    page++;
                } else {
                    if (bean.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        mData.addAll(bean.getData().getRecords());
                        page++;
                    }

                }

                hookHistoryAdapter.refreshNotifyDataUi();
            }

            // Errors show nothing here, and onFinish still stops the spinner and closes the
            // dialog.
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onFinish() {
                // The null check covers a callback that arrives after the view binding has cleared
                // mSpring.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                    dismissDialog();
                }
            }
        });
    }
}

/*
 * Shows one tab's news as a paged list of ten records per page, and opens a detail screen with the
 * record's id when a row is tapped. A refresh reloads from page one and replaces the list.
 * Load-more appends the next page until an empty page disables the footer. EventBus messages can
 * jump the list to the top or drop a deleted record. setDataBean should be called before the first
 * load, because the category id is read each time a request is built.
 */
package com.pridalix.wfus.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.adapter.HomeNewsAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseTabFragment;
import com.pridalix.wfus.been.NewsListJson;
import com.pridalix.wfus.been.TabBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.HomeFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends BaseTabFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_news_list;
    }

    RecyclerView recycler;
    SpringView mSpring;

    //每一页的数量
    private int size = 10;
    //当前第几页
    private int page = 1;
    private HomeNewsAdapter homeNewsAdapter;

    /**
     * A tap at position p reads mData.get(p), so the list is only changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    List<NewsListJson.DataBean.RecordsBean> mData = new ArrayList<>();

    private NewsListJson newsListJson;
    /**
     * The selected tab category. While it is null, requests send tagsCategoryId 0.
     */
    private TabBean.DataBean dataBean;

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // The check is needed because EventBus rejects registering the same subscriber twice,
        // which would happen if initView ran again for this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recycler = contentView.findViewById(R.id.recycler);
        mSpring = contentView.findViewById(R.id.m_spring);

        homeNewsAdapter = new HomeNewsAdapter(mData);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        recycler.setAdapter(homeNewsAdapter);

        homeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewsDetailActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                getActivity().startActivity(intent);
            }
        });
        initSpring();

    }

    @Override
    protected void initData() {
        super.initData();
        getNewsJson(true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    private void initSpring() {
        mSpring.setEnable(false);
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);

        // onRefresh restarts at page one. onLoadmore requests the current value of page, which the
        // last successful load has already advanced.
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getNewsJson(true);
            }

            @Override
            public void onLoadmore() {
                getNewsJson(false);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)   //ThreadMode是线程的模式 MAIN是在主线程 还有其他模式 详情查看官方文档
    public void onRefrensh(HomeFragmentEvent homeFragmentEvent) {
        // For isOpenNews, any message other than 0 scrolls to the top when the fragment is
        // visible. Both branches leave the spring view disabled.
        if ("isOpenNews".equals(homeFragmentEvent.getCode())) {
            if (homeFragmentEvent.getMsg().equals("0")) {
                mSpring.setEnable(false);
            } else {
                istVisible();
                mSpring.setEnable(false);
            }
        } else if ("del_refrensh_news".equals(homeFragmentEvent.getCode())) {
            // Removes at most one record, the first whose id equals the message. Breaking right
            // after the removal avoids reading indices that have just shifted.
            for (int i = 0; i < mData.size(); i++) {
                if (homeFragmentEvent.getMsg().equals(mData.get(i).getId())) {
                    //记住哦 mData 从一开始就设置的确定的肯定不会被置为空
                    //不然后面点击就会出bug
                    mData.remove(mData.get(i));
                    break;
                }
            }
            homeNewsAdapter.notifyDataSetChanged();
        }
    }

    public SpringView getmSpring() {
        return mSpring;
    }

    /**
     * 获取新闻列表
     */
    public void getNewsJson(final boolean isRefresh) {
        // A refresh restarts paging and re-enables the footer that an earlier empty page may have
        // switched off.
        if (isRefresh) {
            this.page = 1;
            mSpring.setEnableFooter(true);
        }
        Map map = new HashMap<>();
        map.put("citiesId", AppGlobal.citiesId);
        // All values are sent as strings. current is the next page to fetch: 1 right after a
        // refresh is requested, and 2 once the first page has arrived.
        map.put("current", "" + page);
        map.put("keyword", "");
        if (dataBean == null) {
            map.put("tagsCategoryId", "0");
        } else {
            map.put("tagsCategoryId", "" + dataBean.getId());
        }
        map.put("size", "" + size);

        OkUtil.postRequestResult(ApiConstant.HOME_NEWS_GETPAGELIST, "获取新闻列表", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------获取新闻列表");
                newsListJson = GsonUtil.getGsonInstance().fromJson(response, NewsListJson.class);

                // Paging trace: a refresh requests page 1, and on success it replaces the list and
                // moves page to 2. A load-more then requests page 2, appends the records and moves
                // page to 3. An empty load-more page shows a toast, disables the footer and leaves
                // page unchanged.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(newsListJson.getData().getRecords());
                    page++;
                } else {
                    if (newsListJson.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        mData.addAll(newsListJson.getData().getRecords());
                        page++;

                    }
                }

                homeNewsAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFinish() {
                // Stops the running refresh or load-more animation once the request ends.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onError(String error, String msg) {

            }
        });
    }


    public void setDataBean(TabBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }


    private void istVisible() {
        if (isVisible()) {
            recycler.scrollToPosition(0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

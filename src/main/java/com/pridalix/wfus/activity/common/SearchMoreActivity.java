/*
 * Shows paged search results for one module and keeps a stored search history for that module.
 * onInit reads the keyword and filter ids from the intent, sets up the views and, unless opened
 * with isHomeNewsInto, starts a search at once. doSearch posts the filters as a JSON body and
 * turns the response into at most one Search row whose children are the result items.
 * refreshNetDataList either replaces that row for page 1 or appends the new children to it for
 * later pages. Pull-to-refresh restarts at page 1, while load-more advances the page and steps it
 * back on error. Picking a history entry either searches again here or, when type is 1, sends the
 * keyword out through EventBus and closes the screen.
 */
package com.pridalix.wfus.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.HistorySearchAdapter;
import com.pridalix.wfus.adapter.Search2Adapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.HistorySearch;
import com.pridalix.wfus.been.Search;
import com.pridalix.wfus.been.SearchDetail;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.db.SearchDao;
import com.pridalix.wfus.event.HomeTwoEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SearchMoreActivity extends BaseActivity {

    /**
     * The search box gets this transition name so it can be matched as a shared element with the
     * screen that opened it.
     */
    public static final String TRANSITION_NAME = "transition_anim_search";

    @BindView(R.id.recycler_result1)
    RecyclerView recyclerResult1;
    private Search2Adapter adapter;


    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Holds the result rows: either empty or a single Search whose children are the items. It is
     * null until the first response, and load-more appends to element 0.
     */
    private List<Search> data;

    private String tagsCategoryName;
    private String tagsCategoryId;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.country_iv_cleartext)
    ImageView countryIvCleartext;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    private List<HistorySearch> historyList;
    private HistorySearchAdapter historySearchAdapter;

    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;


    private int page = 1;  //分页加载页码
    private String keyword = "";  //搜索内容
    private String searchIndex;
    private String modualsId;


    private String appModulesRelationId;

    private int type;
    /**
     * When true, onInit does not search, and doSearch takes the keyword from the search box and
     * does nothing if the box is empty.
     */
    private boolean isHomeNewsInto = false;
    /**
     * Is -1 when the intent has no value; it is only forwarded with the HomeTwoEvent.
     */
    private int temporaryId;

    /**
     * Upper limit on the number of history entries loaded from SearchDao.
     */
    private static final int MAX_FLOW = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_search_more);
    }

    @Override
    protected void onInit() {
        isHomeNewsInto = getIntent().getBooleanExtra("isHomeNewsInto", false);
        modualsId = getIntent().getStringExtra("modualsId");
        searchIndex = getIntent().getStringExtra("searchIndex");
        appModulesRelationId = getIntent().getStringExtra("appModulesRelationId");
        keyword = getIntent().getStringExtra("key");
        tagsCategoryName = getIntent().getStringExtra("tagsCategoryName");
        tagsCategoryId = getIntent().getStringExtra("tagsCategoryId");
        temporaryId = getIntent().getIntExtra("temporaryId", -1);
        // Defaults to "0" so the modulesCode parameter, the history query and new history entries
        // all have a module code.
        if(modualsId ==null)
            modualsId ="0";
        initSpring();
        initRecycler1();
        initSearch();
        initRecyclerHoistory();
        // When not opened with isHomeNewsInto, the keyword from the intent is shown and searched
        // straight away as page 1 with the loading dialog.
        if (!isHomeNewsInto) {
            etSearch.setText(keyword + "");
            doSearch(false, true);
        }
    }

    private void initSearch() {
        etSearch.setTransitionName(TRANSITION_NAME);
        // Focusing an empty box switches from results to the history list.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String s = etSearch.getText().toString();
                if (b && TextUtils.isEmpty(s)) {
                    showHistory();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter; checking
                // ACTION_DOWN keeps Enter's down and up events from triggering two searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    AppUtil.hideInput(activity);
                    String s = etSearch.getText().toString();
                    if (!StringUtil.isEmpty(s)) {
                        LogUtil.i("search-->" + s);
                        keyword = s;

                        //当前搜索结果和第一个历史记录结果不一致时才添加
                        if (historyList != null && historyList.size() != 0 && keyword.equals(historyList.get(0).getContent())) {

                        } else {
                            // A new entry is written to the database and also placed at index 0 of
                            // the in-memory list, which keeps it in line with the displayed order.
                            HistorySearch historySearch = new HistorySearch();
                            historySearch.setModulesCode(modualsId);
                            historySearch.setContent(keyword);
                            SearchDao.add(historySearch);
                            historyList.add(0, historySearch);

                        }
                        // A new search always starts at page 1 and shows the loading dialog.
                        doSearch(false, true);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(activity));
        mSpring.setHeader(new DefaultHeader(this));
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing re-enables the footer that refreshNetDataList turns off once a
                // load-more returns nothing.
                mSpring.setEnableFooter(true);
                if (!StringUtil.isEmpty(etSearch.getText().toString())) {
                    // Refresh restarts at page 1 without the dialog, because the spring header
                    // already shows progress.
                    doSearch(false, false);
                }
            }

            @Override
            public void onLoadmore() {
                if (!StringUtil.isEmpty(etSearch.getText().toString())) {
                    doSearch(true, false);
                }
            }
        });
    }


    private void initRecyclerHoistory() {
        // The DAO list is reversed before display, so its last row comes first. New searches are
        // inserted at index 0, and initSearch's duplicate check compares against that entry.
        historyList = SearchDao.queryAll(MAX_FLOW, modualsId);
        Collections.reverse(historyList);
        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerHistory.setNestedScrollingEnabled(false);
        historySearchAdapter = new HistorySearchAdapter(R.layout.item_history_search, historyList);
        recyclerHistory.setAdapter(historySearchAdapter);
        historySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too quickly after the previous one are ignored.
                if (!ClickUtil.isFastDoubleClick()) {
                    String s = historyList.get(position).getContent();
                    etSearch.setText(s);
                    // When type is 1, the keyword is sent back with temporaryId through EventBus
                    // and the screen closes. Otherwise the search runs here from page 1.
                    if (type == 1) {
                        HomeTwoEvent twoEvent = new HomeTwoEvent("keyword", s);
                        twoEvent.setTemporaryId(temporaryId);
                        EventBus.getDefault().post(twoEvent);
                        finishAfterTransition();
                    } else {
                        doSearch(false, true);
                    }
                    AppUtil.hideInput(SearchMoreActivity.this);
                }
            }
        });
    }

    private void initRecycler1() {
        recyclerResult1.setLayoutManager(new LinearLayoutManager(this));
        recyclerResult1.setNestedScrollingEnabled(false);
        adapter = new Search2Adapter(data, true,0);
        recyclerResult1.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_more:
                        // searchType, set from searchIndex in PageRefreshData, decides this: 1
                        // opens the module page, and 2 does nothing.
                        if (data.get(position).getSearchType() == 1) {
                            WfUtil.toPageMode(activity, null, data.get(position).getModulesId(), "");

                        } else if (data.get(position).getSearchType() == 2) {

                        }
                        break;
                    case R.id.ll_1:
                        // ll_1 and ll_2 open the first and second child of the row, so the row
                        // must have at least that many children.
                        WfUtil.toPageDetail(activity, data.get(position).getModulesId(), data.get(position).getChildren().get(0).getBelongId());
                        break;
                    case R.id.ll_2:
                        WfUtil.toPageDetail(activity, data.get(position).getModulesId(), data.get(position).getChildren().get(1).getBelongId());
                        break;
                    default:
                }
            }
        });
    }

    private void showHistory() {
        llHistory.setVisibility(View.VISIBLE);
        mSpring.setVisibility(View.GONE);
    }

    private void showResult() {
        llHistory.setVisibility(View.GONE);
        mSpring.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.country_iv_cleartext, R.id.iv_delete_history, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.country_iv_cleartext:
                etSearch.setText("");
                showHistory();
                break;
            case R.id.iv_delete_history:
                // After all history is deleted, initRecyclerHoistory reloads the now empty list
                // and attaches a new adapter.
                SearchDao.deletAll();
                initRecyclerHoistory();
                break;
            case R.id.tv_cancel:
                finishAfterTransition();
                break;
        }
    }

    private void doSearch(boolean more, boolean showLoading) {

        if (isHomeNewsInto) {
            keyword = etSearch.getText().toString();
            if (StringUtil.isEmpty(keyword)) {
                return;
            }
        }
        // For example, page 3 becomes 4 on load-more, the error handler sets it back to 3, and any
        // non-append search resets it to 1.
        if (more) {
            page++;
        } else {
            page = 1;
        }
        LogUtil.i("search-->doSearch-->" + keyword);
        Map<String, String> params = new HashMap<>();
        params.put("current", page + "");
        params.put("keyword", keyword);
        params.put("modulesCode", modualsId);
        params.put("searchIndex", searchIndex);
        params.put("relationId", appModulesRelationId);
        // The tag filters are sent only when they hold non-blank text.
        if (StringUtils.isNotBlank(tagsCategoryName)) {
            params.put("tagsCategoryName", tagsCategoryName);
        }
        if (StringUtils.isNotBlank(tagsCategoryId)) {
            params.put("tagsCategoryId", tagsCategoryId);
        }

        // Each request asks for 20 items per page.
        params.put("size", "20");
        String gras = new Gson().toJson(params);
        if (showLoading) {
            showDialog();
        }
        // The result area is shown before the request returns, so the spring indicator or dialog
        // is visible while it loads.
        showResult();
        OkUtil.postRequest(ApiConstant.SEARCH_MORE, "获取分页列表", null, gras, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                dismissDialog();
                // The payload arrives as a string and is parsed again in PageRefreshData; more
                // decides whether it replaces or extends the list.
                PageRefreshData(response.body().data, more);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (more) {
                    // Stepping back keeps the failed page number from being skipped on the next
                    // load-more.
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


    private void PageRefreshData(String data, boolean append) {
        LogUtil.i("首页-->" + data);
        Search search = ParseUtil.parseNet(data, new TypeToken<ResponseBean<Search>>() {
        });
        // searchIndex is parsed as an integer to set the row's searchType, which the tv_more click
        // handler reads.
        search.setSearchType(Integer.parseInt(searchIndex));
        List<Search> list = new ArrayList<>();
        // A response with no children yields an empty list, which shows the empty view on page 1
        // and marks the end of the data on load-more.
        if (search.getChildren().size() != 0) {
            list.add(search);
        }

        refreshNetDataList(list, append);

    }

    private void refreshNetDataList(List<Search> data, boolean append) {
        // Responses that arrive while the activity is finishing are dropped.
        if (isFinishing()) return;
        if (!append) {
            this.data = data;
            adapter.setNewData(data);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // New children are merged into the single existing row, for example 20 existing
                // items plus 20 more make one row of 40.
                this.data.get(0).getChildren().addAll(data.get(i).getChildren());
            }
            adapter.setNewData(this.data);
        } else {
            // An empty later page ends paging: the footer stays disabled until the next refresh
            // turns it back on.
            ToastUtil.showShort(activity, "到底了");
            mSpring.setEnableFooter(false);
        }

    }

    /**
     * The empty placeholder and the results list are shown one at a time, depending on whether
     * data has any rows.
     */
    private void initEmpty() {
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerResult1.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerResult1.setVisibility(View.VISIBLE);
        }
    }

}

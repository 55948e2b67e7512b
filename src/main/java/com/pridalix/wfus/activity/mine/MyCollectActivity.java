/*
 * Lists the user's saved items page by page and offers an edit mode for picking items and deleting
 * them. queryData requests pages of 20 and hands the records to refreshNetData, which either
 * replaces or extends data. The title's right button switches type between view and edit, and
 * makeUi passes that mode to the adapter and shows or hides the bottom bar. In edit mode, both
 * item taps and the select-all checkbox change selectId, which is handed to the adapter.
 * deleteData sends the selected ids, then reloads page 1 and clears the selection.
 */
package com.pridalix.wfus.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.community.CommunityDetailActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.adapter.MyCollectAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Collect;
import com.pridalix.wfus.been.databeen.CollectData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.cb_sellect_all)
    CheckBox cbSellectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private int type;            //0 查看模式   1  编辑模式
    private MyCollectAdapter adapter;
    private List<Collect> data = new ArrayList<>();
    /**
     * Ids of the items picked in edit mode. The same list instance is passed to the adapter
     * through setSelectId after each change.
     */
    private List<String> selectId = new ArrayList<>();
    /**
     * Set just before an item tap unchecks the select-all box. The checkbox listener sees it,
     * resets it and returns, so that uncheck does not wipe the partial selection.
     */
    private boolean isItemSelect = false;
    /**
     * Whether the select-all box means "everything selected"; selectAll reads it to decide whether
     * to fill or empty selectId.
     */
    private boolean isAll;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_collect);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initSpring();
        initRecyclerView();
        cbSellectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A programmatic uncheck from the item handler ends here, leaving selectId as the
                // user left it.
                if(isItemSelect){
                    isItemSelect = false;
                    return;
                }
                isAll = isChecked;
                selectAll();
            }
        });
        // The first load requests page 1 and shows the loading dialog.
        queryData(false, true);

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("我的收藏", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setTvRight("管理", R.color.green_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    type = 1;
                    rlTitle.setTvRight("完成", null);
                } else {
                    type = 0;
                    rlTitle.setTvRight("管理", null);
                }
                makeUi();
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
                // Re-enables load-more, because an earlier empty page may have turned the footer
                // off.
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
        adapter = new MyCollectAdapter(data);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // data is the same list passed to the adapter in refreshNetData, so adapter
                // positions index it directly.
                Collect collect = data.get(position);
                if (type == 0) {
                    // In view mode, an item whose getIfInvalidation is the string "false" shows a
                    // toast and is not opened.
                    if ("false".equals(collect.getIfInvalidation())) {
                        ToastUtil.showShort(activity, "该收藏已经失效");
                        return;
                    }

                    // Type 1 opens through WfUtil by module id, type 2 opens community detail and
                    // type 3 opens news detail. Any other type does nothing.
                    if (collect.getType() == 1) {
                        WfUtil.toPageDetail(activity, collect.getModualsId(), collect.getBelongId());
                    } else if (collect.getType() == 2) {
                        Intent intent = new Intent();
                        intent.setClass(activity, CommunityDetailActivity.class);
                        intent.putExtra("id", collect.getBelongId());
                        activity.startActivity(intent);
                    } else if (collect.getType() == 3) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), NewsDetailActivity.class);
                        intent.putExtra("id", collect.getBelongId());
                        getActivity().startActivity(intent);
                    }
                } else {
                    // In edit mode a tap toggles the item's id in selectId and swaps the icon on
                    // the tapped row directly, without waiting for a rebind.
                    ImageView selectorImage = view.findViewById(R.id.iv_selector);
                    if (selectId.contains(collect.getId())) {
                        selectId.remove(collect.getId());
                        selectorImage.setImageResource(R.mipmap.ic_selector_01);
                    } else {
                        selectId.add(collect.getId());
                        selectorImage.setImageResource(R.mipmap.ic_selector_02);
                    }
                    MyCollectActivity.this.adapter.setSelectId(selectId);

                    // Keeps the checkbox in step with selectId. If everything is selected the box
                    // is checked; if nothing is selected it is unchecked. Example of a partial
                    // selection: 3 items all selected, one is tapped off, size becomes 2, and the
                    // box is still checked. isItemSelect is set, then setChecked(false) fires the
                    // listener, which returns early and keeps the 2 selections.
                    if(selectId.size() == adapter.getData().size()){
                        isAll = true;
                        cbSellectAll.setChecked(true);
                    }else if(selectId.size() == 0){
                        isAll = false;
                        cbSellectAll.setChecked(false);

                    }else{
                        isAll = false;
                        if(cbSellectAll.isChecked()){
                            isItemSelect = true;
                            cbSellectAll.setChecked(false);
                        }
                    }
                }
            }
        });
    }


    @OnClick({R.id.tv_delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_delete) {
            // Nothing is deleted, and no dialog opens, unless at least one item is selected.
            if (selectId.size() == 0) {
                ToastUtil.showShort(this, "请至少选择一条数据");
                return;
            }

            // Deletion runs only from the OK button; cancel just closes the dialog.
            CustomDialog dialog = new CustomDialog(activity);
            dialog.setOkText("确认");
            dialog.setTile("确认删除吗？");
            dialog.setOnOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    deleteData();
                }
            });

            dialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void makeUi() {
        // The adapter is told the mode so it can draw or hide the selector icons on each row.
        adapter.setType(type);
        if (type == 1) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds selectId from scratch. When isAll is true it holds every loaded item's id;
     * otherwise it is left empty. The box label is switched to match.
     */
    public  void selectAll() {

        selectId.clear();
        if (isAll) {
            cbSellectAll.setText("全不选");
            for (Collect collect : data) {
                selectId.add(collect.getId());
            }
        } else {
            cbSellectAll.setText("全选");
        }
        adapter.setSelectId(selectId);
    }

    /**
     * Page number of the most recent request. It is changed before the request is sent and moved
     * back if a load-more fails.
     */
    int page = 1;

    private void queryData(final boolean isMore, boolean isShow) {

        // Without a signed-in user, the login screen opens and no request is made.
        if (AppGlobal.getUser() == null) {
            startActivity(LoginActivity.class);
            return;
        }

        Map<String, String> map = new HashMap<>();
        // Example: the first load uses 1 and a load-more uses 2. If that load-more fails, onError
        // puts page back to 1, so the next attempt asks for 2 again.
        if (isMore) {
            page++;
        } else {
            page = 1;
        }

        if (isShow) {
            showDialog();
        }
        map.put("current", page + "");
        map.put("size", "" + 20);
        map.put("userId", AppGlobal.getUser().getId());
        // The parameters go out as a JSON body here, unlike deleteData, which sends them as a map
        // and in the URL.
        Gson gson = new Gson();
        String json = gson.toJson(map);

        OkUtil.postRequest(ApiConstant.MY_COLLECT, "我的收藏", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<String>> response) {
                dismissDialog();
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                // The response's data field is passed to ParseUtil.parseNet with a
                // ResponseBean<CollectData> type token to get the page of records.
                CollectData data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<CollectData>>() {
                });
                refreshNetData(data.getRecords(), isMore);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ResponseBean<String>> response) {
                // Rolling back only for load-more keeps the page number in line with what is
                // actually shown.
                if (isMore) {
                    page--;
                }
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                dismissDialog();
                super.onError(response);
            }
        });
    }
    /**
     * Joins the selected ids with commas, for example ["a","b","c"] becomes "a,b,c". The string is
     * sent both appended to the endpoint URL and as the "ids" parameter.
     */
    private void deleteData() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        String ids = "";
        for (int i = 0; i < selectId.size(); i++) {
            if (i == 0) {
                ids = ids + selectId.get(i);
            } else {
                ids = ids + "," + selectId.get(i);
            }
        }
        map.put("ids", ids);

        OkUtil.postRequest(ApiConstant.MY_COLLECT_DELETE + ids, "删除", map, null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<String>> response) {
                ToastUtil.showShort(MyCollectActivity.this, "删除成功");
                dismissDialog();
                // After deleting, page 1 is reloaded and the selection is reset at once. The
                // explicit selectAll call with isAll false empties selectId and restores the "全选"
                // label, even when the box was already unchecked and its listener did not fire.
                queryData(false, true);
                isAll = false;
                cbSellectAll.setChecked(false);
                selectAll();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    private void refreshNetData(List<Collect> data, boolean isMore) {
        // Results arriving after the activity has started closing are dropped.
        if (isFinishing()) {
            return;
        }
        // A refresh replaces the data field with the received list and then updates the empty
        // view. A load-more appends to the existing list; an empty page shows "到底了" and disables
        // the footer.
        if (!isMore) {
            this.data = data;
            adapter.setNewData(data);

           initEmpty();
        } else {
            if (data != null && data.size() > 0) {
                this.data.addAll(data);
                adapter.setNewData(this.data);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }
    /**
     * Shows the empty placeholder instead of the list when there are no items, counting a null
     * list as empty. It is called only after a refresh, not after a load-more.
     */
    private void initEmpty() {
        if(data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


}

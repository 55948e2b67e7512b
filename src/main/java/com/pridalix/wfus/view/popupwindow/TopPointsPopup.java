/*
 * Bottom sheet that loads the pin (top) duration options for a module and lets the user confirm
 * exactly one. onCreate binds the list to mData through TopPointsAdapter, starts queryDataTop to
 * fill it, and makes item taps single-select through each item's check flag. The OK button scans
 * for the checked item and passes its id and points to OnPopupItemClickListener, which must be set
 * before OK is tapped.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.TopPointsAdapter;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopPointsPopup extends BottomPopupView {
    /**
     * Shared by the adapter and the request callback; the request appends to it and the adapter
     * renders it.
     */
    List<Top> mData = new ArrayList<>();
    private String modulesCode;

    public TopPointsPopup(Context context,  String modulesCode) {
        super(context);
        this.modulesCode = modulesCode;
    }

    /**
     * Leaves modulesCode null.
     */
    public TopPointsPopup(Context context) {
        super(context);
    }

    private ImageView image_close;
    private TextView tv_ok;
    private TextView tv_title;
    RecyclerView recyclerTab;
    private OnPopupItemClickListener onPopupItemClickListener;
    /**
     * The field shares its class's name. In the new expression the name resolves to the type;
     * everywhere else it refers to this field.
     */
    private TopPointsAdapter TopPointsAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        image_close = findViewById(R.id.image_close);
        tv_ok = findViewById(R.id.tv_ok);
        tv_title = findViewById(R.id.tv_title);
        recyclerTab = findViewById(R.id.recycler_tab);
        tv_title.setText("选择置顶时长");
        TopPointsAdapter = new TopPointsAdapter(R.layout.item_top_points_tab, mData);
        recyclerTab.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTab.setAdapter(TopPointsAdapter);
        TopPointsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: all checks are cleared and then only the tapped item is
                // checked.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setCheck(false);
                }
                mData.get(position).setCheck(true);

                TopPointsAdapter.notifyDataSetChanged();
            }
        });
        queryDataTop();
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String by concatenation, and topScores is parsed to an
                // int. The toast fires only on the last index with nothing checked, so an empty
                // list produces neither the callback nor the toast.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck()) {
                        onPopupItemClickListener.onItemClick(v, mData.get(i).getId() + "", Integer.parseInt(mData.get(i).getTopScores()));
                        dismiss();
                        break;
                    }
                    if (i == mData.size() - 1) {
                        ToastUtil.showShort(getContext(), "请选择置顶时长");
                    }
                }
            }
        });
        image_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 获取置顶积分
     */
    private void queryDataTop() {
        Map<String, Object> params = new HashMap<>();
        // POSTs to TYPE_TOP with the module code appended, parses the data string into Top items,
        // appends them to mData and refreshes the list.
        OkUtil.postRequest(ApiConstant.TYPE_TOP+modulesCode, "获取置顶选项", params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                List<Top> list = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<Top>>>() {
                });
                // An unparseable or empty result leaves the list as it was.
                if (list == null) {
                    return;
                }
                mData.addAll(list);
                TopPointsAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "评论 onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "评论 onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_top_points;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the screen height; a 2000 px screen gives 1800.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.9f);
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    /**
     * Receives the chosen top option's id as a String and its points as an int.
     */
    public interface OnPopupItemClickListener {
        void onItemClick(View v, String topId, int topScores);
    }
}

/*
 * A composite view that shows a title, an optional toggle text and a wrapping set of type items
 * drawn by PublishTypeAdapter. The constructor reads the styled attributes, inflates the layout,
 * wires the toggle, then initTab attaches a flexbox layout manager and an adapter over the shared
 * mData list. Tapping the toggle reports the "call" constant and tapping an item reports that
 * item's id, both through OnSaveSelectListener; selecting the toggle clears item highlighting, and
 * tapping an item clears a visible toggle. getSaveTaxType stores a saved id in lastId, so it must
 * run before upDateTypeData for that item to come back checked.
 */
package com.pridalix.wfus.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.PublishTypeAdapter;
import com.pridalix.wfus.been.TypeClassify;

import java.util.ArrayList;
import java.util.List;

public class TypeSelectView extends RelativeLayout {
    private String title = "";
    /**
     * Id reported when the toggle is tapped, and the fallback value in getSaveTaxType; a stored
     * value equal to it means no item is restored.
     */
    private static final String taxDefault = "call";
    /**
     * Null until getSaveTaxType finds a non-default stored value; while it is empty,
     * upDateTypeData keeps the incoming check flags as they are.
     */
    private String lastId;
    /**
     * The same list instance is handed to the adapter, so upDateTypeData must clear and refill it
     * in place rather than assign a new list.
     */
    private List<TypeClassify> mData = new ArrayList<>();
    private PublishTypeAdapter publishTypeAdapter;
    private TextView tv_title;
    private TextView tv_select;
    private RecyclerView recycler_tab;

    private OnSaveSelectListener onSaveSelectListener;


    public TypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypeSelectView);
        String title = a.getString(R.styleable.TypeSelectView_typeTitle);
        // selectStatus defaults to true (toggle starts selected) and showSelect to false (toggle
        // hidden unless the layout asks for it).
        Boolean status = a.getBoolean(R.styleable.TypeSelectView_selectStatus, true);
        String select = a.getString(R.styleable.TypeSelectView_selectText);
        Boolean showSelect = a.getBoolean(R.styleable.TypeSelectView_showSelect, false);
        this.title = title;
        // All attribute values are read before recycling, since the TypedArray may not be used
        // afterwards.
        a.recycle();


        View view = LayoutInflater.from(context).inflate(R.layout.view_type_select, this, true);
        recycler_tab = view.findViewById(R.id.recycler_tab);
        tv_title = view.findViewById(R.id.tv_title);
        tv_select = view.findViewById(R.id.tv_select);


        tv_title.setText(title);
        tv_select.setText(select);
        tv_select.setSelected(status);
        tv_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle flips its own state first, and only a change to selected clears the
                // items; the listener fires in both directions with the same constant, so a
                // receiver must read getTvSelectStatus to tell them apart.
                tv_select.setSelected(!tv_select.isSelected());
                if (tv_select.isSelected()) {
                    if (publishTypeAdapter != null){
                        publishTypeAdapter.showUiUnSelect();
                    }
                }
                if (onSaveSelectListener != null){
                    onSaveSelectListener.onItemClick(taxDefault);
                }
            }
        });

        if (showSelect){
            tv_select.setVisibility(View.VISIBLE);
        }else {
            tv_select.setVisibility(View.GONE);
        }

        // Runs last because the item listener it installs reads tv_select, and recycler_tab must
        // already be found.
        initTab();
    }


    private void initTab() {
        // Items flow left to right and wrap onto new lines, centred vertically within each line
        // and packed to the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recycler_tab.setLayoutManager(layoutManager);
        publishTypeAdapter = new PublishTypeAdapter(R.layout.item_publish_type, mData);
        publishTypeAdapter.setMySelectListener(new MySelectListener() {
            @Override
            public void onItemClick(int position) {
                // A hidden toggle keeps whatever state it had; only a visible one is cleared when
                // an item is picked.
                if (tv_select.getVisibility() == View.VISIBLE){
                    tv_select.setSelected(false);
                }
                if (onSaveSelectListener != null){
                    // position indexes mData, which is the adapter's own list, so it maps straight
                    // to the tapped item.
                    onSaveSelectListener.onItemClick(mData.get(position).getId());
                }
            }
        });
        recycler_tab.setAdapter(publishTypeAdapter);
    }


    public void upDateTypeData(List<TypeClassify> data,boolean isSelectTaxType){
        mData.clear();
        mData.addAll(data);
        // With lastId set, exactly the items whose id equals it are checked and all others
        // cleared: lastId "5" over ids "3","5","7" checks only "5", and no match leaves nothing
        // checked.
        if (!TextUtils.isEmpty(lastId)){
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId().equals(lastId)){
                    mData.get(i).setCheck(true);
                } else {
                    mData.get(i).setCheck(false);
                }
            }
        }
        publishTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first checked item in the adapter's data, or null when none is checked or the
     * list is empty.
     */
    public TypeClassify getSelectTypeData(){
        TypeClassify select = null;
        for (int i = 0; i < publishTypeAdapter.getData().size(); i++) {
            if (publishTypeAdapter.getData().get(i).isCheck()){
                select = publishTypeAdapter.getData().get(i);
                break;
            }
        }
        return select;
    }

    /**
     * Same first-checked scan as getSelectTypeData, returning only the id, or null when nothing is
     * checked.
     */
    public String getSelectTypeDataId(){
        TypeClassify select = null;
        for (int i = 0; i < publishTypeAdapter.getData().size(); i++) {
            if (publishTypeAdapter.getData().get(i).isCheck()){
                select = publishTypeAdapter.getData().get(i);
                break;
            }
        }
        if (select == null){
            return null;
        }
        return select.getId();
    }

    public boolean getTvSelectStatus(){
        return tv_select.isSelected();
    }

    public void setSelectStatus(boolean status){
        tv_select.setSelected(status);
    }



    public void setOnSaveSelectListener(OnSaveSelectListener onSaveSelectListener) {
        this.onSaveSelectListener = onSaveSelectListener;
    }

    public interface OnSaveSelectListener{
        void onItemClick(String id);
    }

    public interface MySelectListener{
        void onItemClick(int position);
    }


    /**
     * Reads Hawk key tableName + "_recruit_tax", for example "job_recruit_tax", defaulting to the
     * constant when nothing is stored. A default value selects a visible toggle. Any other value
     * deselects it and is kept in lastId for the next upDateTypeData.
     */
    public void getSaveTaxType(String tableName){
        String recruit_tax = Hawk.get(tableName + "_recruit_tax", taxDefault);
        if (recruit_tax.equals(taxDefault)){
            if (tv_select.getVisibility() == View.VISIBLE){
                tv_select.setSelected(true);
            }
        }else {
            if (tv_select.getVisibility() == View.VISIBLE){
                tv_select.setSelected(false);
            }
            lastId = recruit_tax;
        }
    }
}

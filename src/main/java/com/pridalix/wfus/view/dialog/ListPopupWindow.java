/*
 * Shows a tree of TypeClassify items as a popup of up to three lists. Tapping a row with children
 * fills the next list with those children, and tapping a row without children reports the choice.
 * Rows are addressed by index into dataAll and its getChildren lists. positionSelect1 and
 * positionSelect2 remember the path, so deeper taps can look up the item and build a comma-joined
 * name path for OnListener. A comma-separated tag string picks which row of each level starts
 * highlighted. In multiple-choice mode, leaf taps on level 1 toggle items, and the OK view returns
 * the selected list from the level-1 adapter.
 */
package com.pridalix.wfus.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.TagAdapter;
import com.pridalix.wfus.been.TypeClassify;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类型三级联动菜单弹窗
 *
 */
public class ListPopupWindow extends PopupWindow {
    private Context context;
    private RecyclerView recycler1;
    private RecyclerView recycler2;
    private RecyclerView recycler3;
    private TextView tvAlpha;
    private TextView tvOk;
    /**
     * data1 is filled with the top level of dataAll in the same order, so a position in adapter1
     * is also an index into dataAll. data2 and data3 follow the child order of the chosen parents
     * in the same way.
     */
    private List<TypeClassify> data1 = new ArrayList<>();
    private List<TypeClassify> data2 = new ArrayList<>();
    private List<TypeClassify> data3 =new ArrayList<>();
    private TagAdapter adapter1 ;
    private TagAdapter adapter2;
    private TagAdapter adapter3;
    private OnListener listener;
    private List<TypeClassify> dataAll;
    private boolean isMultipleChoice = false;
    /**
     * Indexes of the rows tapped on each level, -1 until a tap; showData reads positionSelect1 and
     * positionSelect2 to reach the current parents.
     */
    private int positionSelect1 = -1;
    private int positionSelect2 = -1;
    private int positionSelect3 = -1;
    //是否需要默认选中效果
    boolean defaultSelect = true;
    /**
     * Names from the typeTag argument split on commas; null when typeTag is null, and then every
     * level defaults to row 0.
     */
    String[] typeTagSelect;


    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public ListPopupWindow(Context context, List<TypeClassify> dataAll,String typeTag) {
        // Uses the shared popup animation style.
        this(context,dataAll,typeTag, R.style.ac_pop_animation);
    }


    public ListPopupWindow(Context context, List<TypeClassify> dataAll,String typeTag, int style_id) {
        super();
        this.context = context;
        this.dataAll = dataAll;
        if(typeTag!=null){
            typeTagSelect=typeTag.split(",");
        }

        // Builds everything, including level 1 and its default highlight, before the caller can
        // use setDefaultSelect or setMultipleChoice.
        init(style_id);
    }


    /**
     * 设置是否多选
     * @param multipleChoice
     */
    public void setMultipleChoice(boolean multipleChoice) {
        this.isMultipleChoice = multipleChoice;
        // The OK view is needed only for multiple choice, because single-choice leaf taps report
        // and close on their own.
        if (multipleChoice){
            tvOk.setVisibility(View.VISIBLE);
        }else{
            tvOk.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the layout and wires the views; the three initRecycler calls must come before
     * initRecycler1Data, which writes to adapter1.
     */
    private void init(int style_id) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_menu, null);
        recycler1 = (RecyclerView) view.findViewById(R.id.recycler1);
        recycler2 = (RecyclerView) view.findViewById(R.id.recycler2);
        recycler3 = (RecyclerView) view.findViewById(R.id.recycler3);
        tvAlpha = (TextView) view.findViewById(R.id.tv_alpha);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // Only level-1 leaves can be toggled (see showData), so the chosen list is
                    // taken from adapter1 alone.
                    listener.onItemClick(adapter1.getPositionSelectList());
                }
                dismiss();
            }
        });
        tvAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup without any callback.
                dismiss();
            }
        });
        initRecycler1();
        initRecycler2();
        initRecycler3();
        initRecycler1Data();
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x10000000));
        setAnimationStyle(style_id);
    }



    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only showAtLocation hides tvAlpha before showing; other show methods leave its
        // visibility as the layout set it.
        tvAlpha.setVisibility(View.GONE);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void initRecycler1() {
        recycler1.setLayoutManager(new LinearLayoutManager(context));
        recycler1.setNestedScrollingEnabled(false);
        adapter1 = new TagAdapter(R.layout.item_tag, data1);
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap on this list goes to showData as level 1.
                showData(1,adapter,view,position);
            }
        });
    }

    private void initRecycler2() {
        recycler2.setLayoutManager(new LinearLayoutManager(context));
        recycler2.setNestedScrollingEnabled(false);
        // Starts empty; rows appear only after a level-1 row with children is tapped.
        adapter2 = new TagAdapter(R.layout.item_tag, new ArrayList<>());
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showData(2,adapter,view,position);
            }
        });
    }

    private void initRecycler3() {
        recycler3.setLayoutManager(new LinearLayoutManager(context));
        recycler3.setNestedScrollingEnabled(false);
        adapter3 = new TagAdapter(R.layout.item_tag, new ArrayList<>());
        recycler3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showData(3,adapter,view,position);
            }
        });
    }

    private void initRecycler1Data() {
        data1.clear();

        // With no dataAll, level 1 stays empty and nothing is highlighted.
        if(dataAll==null){
            return;
        }
        data1.addAll(dataAll);
        // The highlight goes to the first row whose name is in typeTagSelect, or to row 0 when
        // none match. For example, with typeTag "B,X" and rows A, B, C, row 1 is highlighted.
        int positionTypeTagSelect=0;
        if(typeTagSelect!=null){
            for ( int  i=0;i<data1.size();i++) {
                if((Arrays.asList(typeTagSelect).contains(data1.get(i).getName()))){
                    positionTypeTagSelect=i;
                    break;
                }
            }
        }
        adapter1.setDataList(data1);

        // This first runs inside the constructor, so level 1 is highlighted by then;
        // setDefaultSelect(false) clears it afterwards.
        if(defaultSelect){
            adapter1.setPositionSelect(positionTypeTagSelect);
        }

    }

    /**
     * Fills level 2 with the children of dataAll at position and picks the default highlight the
     * same way as level 1.
     */
    private void initRecycler2Data(int position) {
        data2.clear();
        data2.addAll(dataAll.get(position).getChildren());
        int positionTypeTagSelect=0;
        if(typeTagSelect!=null){
            for ( int  i=0;i<data2.size();i++) {
                if((Arrays.asList(typeTagSelect).contains(data2.get(i).getName()))){
                    positionTypeTagSelect=i;
                    break;
                }
            }
        }
        adapter2.setDataList(data2);
        if(defaultSelect) {
            adapter2.setPositionSelect(positionTypeTagSelect);
        }
    }

    /**
     * Fills level 3 with the children of child position2 under top-level item position1.
     */
    private void initRecycler3Data(int position1,int position2) {
        data3.clear();
        data3.addAll(dataAll.get(position1).getChildren().get(position2).getChildren());

        int positionTypeTagSelect=0;
        if(typeTagSelect!=null){
            for ( int  i=0;i<data3.size();i++) {
                if((Arrays.asList(typeTagSelect).contains(data3.get(i).getName()))){
                    positionTypeTagSelect=i;
                    break;
                }
            }
        }
        adapter3.setDataList(data3);
        if(defaultSelect) {
            adapter3.setPositionSelect(positionTypeTagSelect);

        }
    }
    /** 判断请求哪级数据
     *
     * @param type
     */
    public void showData(int type, BaseQuickAdapter adapter, View view, int position){
        switch (type){
            case 1:
                if (dataAll.get(position).getChildren() != null && dataAll.get(position).getChildren().size() != 0){
                    positionSelect1 = position;
                    recycler2.setVisibility(View.VISIBLE);
                    // Hiding level 3 removes any list left over from another level-1 branch.
                    recycler3.setVisibility(View.GONE);
                    initRecycler2Data(positionSelect1);
                    adapter1.setPositionSelect(position);
                }else {
                    // Only level-1 leaves take part in multiple choice; leaves on levels 2 and 3
                    // still report and close.
                    if (isMultipleChoice){
                        adapter1.choicePosition(dataAll.get(position));
                    }else{
                        if (listener != null){
                            String pathStr = dataAll.get(position).getName();
                            listener.onItemClick(adapter,view,position,dataAll.get(position),pathStr);
                        }
                        view.setBackgroundResource(R.mipmap.choose_item_selected);
                        adapter1.setPositionSelect(position);
                        dismiss();
                    }
                }
                break;
            case 2:
                // Set before the check, so a later level-3 tap builds its path from this row.
                positionSelect2 = position;
                if (dataAll.get(positionSelect1).getChildren().get(positionSelect2).getChildren() != null && dataAll.get(positionSelect1).getChildren().get(positionSelect2).getChildren().size() != 0){
                    recycler3.setVisibility(View.VISIBLE);
                    initRecycler3Data(positionSelect1,positionSelect2);
                    adapter2.setPositionSelect(positionSelect2);
                }else {
                    if (listener != null){
                        // For example, with level-1 item "A" and its leaf child "B", pathStr is
                        // "A,B" and the position passed is B's index among A's children.
                        String pathStr = dataAll.get(positionSelect1).getName()+","+dataAll.get(positionSelect1).getChildren().get(positionSelect2).getName();
                        listener.onItemClick(adapter,view,positionSelect2,dataAll.get(positionSelect1).getChildren().get(positionSelect2),pathStr);
                    }
                    view.setBackgroundResource(R.mipmap.choose_item_selected);
                    adapter2.setPositionSelect(positionSelect2);
                    dismiss();
                }
                break;
            case 3:
                // Level 3 has no deeper list, so every tap is final, and pathStr joins all three
                // names, such as "A,B,C".
                positionSelect3 = position;
                if (listener != null){
                    String pathStr = dataAll.get(positionSelect1).getName()+","
                            +dataAll.get(positionSelect1).getChildren().get(positionSelect2).getName()+","
                            +dataAll.get(positionSelect1).getChildren().get(positionSelect2).getChildren().get(positionSelect3).getName();
                    listener.onItemClick(adapter,view,positionSelect3,dataAll.get(positionSelect1).getChildren().get(positionSelect2).getChildren().get(positionSelect3),pathStr);

                }
                view.setBackgroundResource(R.mipmap.choose_item_selected);
                adapter3.setPositionSelect(positionSelect3);
                dismiss();
                break;
        }
    }

    /**
     * 无默认性选中效果
     */
    public void setDefaultSelect(boolean defaultSelect) {
        // Turning it off clears the highlight on all three levels right away and stops later
        // rebuilds from setting one. Turning it on changes nothing until a level is rebuilt.
        this.defaultSelect = defaultSelect;
        if(!defaultSelect){
            adapter1.setPositionSelect(-1);
            adapter2.setPositionSelect(-1);
            adapter3.setPositionSelect(-1);
        }
    }

    /**
     * The five-argument callback is for a single final tap; the list callback is for the OK view
     * in multiple-choice mode.
     */
    public interface OnListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position, TypeClassify entity, String pathStr);
        /**
         * 多选回调
         * @param list
         */
        void onItemClick(List<TypeClassify> list);
    }
}

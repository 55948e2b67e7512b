/*
 * Shows up to three selectable tag slots, each a row with a text and an icon, and reports which
 * slot the user tapped. Slots start hidden. init fills and reveals one slot per list entry and
 * keeps the list as the defaults. selectTag marks one slot's icon as chosen and recolors all three
 * texts green or black by comparing each with its default. onClick runs selectTag before passing
 * the slot number 1 to 3 to the registered onClickTag listener. setTag1 to setTag3 change texts
 * without recoloring, so a changed text only turns green at a later selectTag call.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalix.wfus.R;

import java.util.List;

/**
 * Views for the three slots are looked up once in iniView and reused; slot n always means ll_tagn,
 * tv_tagn and iv_tagn.
 */
public class CustomTagLayout extends RelativeLayout implements View.OnClickListener{
    private LinearLayout ll_tag1,ll_tag2,ll_tag3;
    private TextView tv_tag1,tv_tag2,tv_tag3;
    private ImageView iv_tag1,iv_tag2,iv_tag3;
    /**
     * Optional; when null, taps still update the slot look but no one is notified.
     */
    private onClickTag clickTag;
    /**
     * The list passed to init, kept by reference; its first three entries are the texts selectTag
     * compares against to choose green or black. Null until init gets a non-empty list.
     */
    private List<String> defaultTag;

    public void setClickTag(onClickTag clickTag) {
        this.clickTag = clickTag;
    }

    public CustomTagLayout(Context context) {
        this(context,null);
    }

    public CustomTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so the child views exist as soon as any constructor returns.
     */
    public CustomTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniView(context);
    }

    private void iniView(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this makes the returned view this layout itself, so the lookups below
        // search its inflated children.
        View view = layoutInflater.inflate(R.layout.part_custom_tag, this, true);
        ll_tag1 = (LinearLayout)view.findViewById(R.id.ll_tag1);
        tv_tag1 = (TextView)view.findViewById(R.id.tv_tag1);
        iv_tag1 = (ImageView)view.findViewById(R.id.iv_tag1);
        ll_tag2 = (LinearLayout)view.findViewById(R.id.ll_tag2);
        tv_tag2 = (TextView)view.findViewById(R.id.tv_tag2);
        iv_tag2 = (ImageView)view.findViewById(R.id.iv_tag2);
        ll_tag3 = (LinearLayout)view.findViewById(R.id.ll_tag3);
        tv_tag3 = (TextView)view.findViewById(R.id.tv_tag3);
        iv_tag3 = (ImageView)view.findViewById(R.id.iv_tag3);
        // Slots stay hidden until init supplies a text for them.
        ll_tag1.setVisibility(GONE);
        ll_tag2.setVisibility(GONE);
        ll_tag3.setVisibility(GONE);
        ll_tag1.setOnClickListener(this);
        ll_tag2.setOnClickListener(this);
        ll_tag3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each slot updates its own look first and only then notifies the listener, so the
        // listener sees the selection already drawn.
        switch (view.getId()){
            case R.id.ll_tag1:
                selectTag(1,true);
                if (clickTag!=null){
                    clickTag.onClick(view,1);
                }
                break;
            case R.id.ll_tag2:
                selectTag(2,true);
                if (clickTag!=null){
                    clickTag.onClick(view,2);
                }
                break;
            case R.id.ll_tag3:
                selectTag(3,true);
                if (clickTag!=null){
                    clickTag.onClick(view,3);
                }
                break;
        }
    }

    /**
     * Null or empty lists change nothing. Entries past the third are skipped by the switch; a
     * two-entry list shows slots 1 and 2 and leaves slot 3 hidden. Ends with selectTag(0, false),
     * which resets all icons and, since each text equals its default, leaves all texts black.
     */
    public void init(List<String> tags){
        if (tags!=null&&tags.size()!=0){
            defaultTag = tags;
            for (int i=0;i<tags.size();i++){
                switch (i){
                    case 0:
                        ll_tag1.setVisibility(VISIBLE);
                        tv_tag1.setText(tags.get(i));
                        break;
                    case 1:
                        ll_tag2.setVisibility(VISIBLE);
                        tv_tag2.setText(tags.get(i));
                        break;
                    case 2:
                        ll_tag3.setVisibility(VISIBLE);
                        tv_tag3.setText(tags.get(i));
                        break;
                }
            }
            selectTag(0,false);
        }
    }

    /**
     * Selects without a click, so only the differs-from-default rule can make a text green.
     */
    public void selectTag(int flag){
        selectTag(flag,false);
    }

    public void selectTag(int flag,boolean clicked){
        // Flag 0 resets every icon to ic_xuanze; 1 to 3 give that slot ic_xuanze_lv and the other
        // two ic_xuanze. Any other flag leaves icons as they are. Text colors set in case 0 are
        // recomputed below in any case.
        switch (flag){
            case 0:
                tv_tag1.setTextColor(getContext().getResources().getColor(R.color.black_txt,null));
                tv_tag2.setTextColor(getContext().getResources().getColor(R.color.black_txt,null));
                tv_tag3.setTextColor(getContext().getResources().getColor(R.color.black_txt,null));
                iv_tag1.setImageResource(R.mipmap.ic_xuanze);
                iv_tag2.setImageResource(R.mipmap.ic_xuanze);
                iv_tag3.setImageResource(R.mipmap.ic_xuanze);
                break;
            case 1:
                iv_tag1.setImageResource(R.mipmap.ic_xuanze_lv);
                iv_tag2.setImageResource(R.mipmap.ic_xuanze);
                iv_tag3.setImageResource(R.mipmap.ic_xuanze);
                break;
            case 2:
                iv_tag1.setImageResource(R.mipmap.ic_xuanze);
                iv_tag2.setImageResource(R.mipmap.ic_xuanze_lv);
                iv_tag3.setImageResource(R.mipmap.ic_xuanze);
                break;
            case 3:
                iv_tag1.setImageResource(R.mipmap.ic_xuanze);
                iv_tag2.setImageResource(R.mipmap.ic_xuanze);
                iv_tag3.setImageResource(R.mipmap.ic_xuanze_lv);
                break;
        }
        // A tag is highlighted when its text differs from the default or it was just clicked
        if (defaultTag!=null&&defaultTag.size()>0&&!tv_tag1.getText().toString().equals(defaultTag.get(0))||(clicked&&flag==1)) {
            tv_tag1.setTextColor(getContext().getResources().getColor(R.color.green_text,null));
        } else {
            tv_tag1.setTextColor(getContext().getResources().getColor(R.color.black_txt,null));
        }
        if (defaultTag!=null&&defaultTag.size()>1&&!tv_tag2.getText().toString().equals(defaultTag.get(1))||(clicked&&flag==2)) {
            tv_tag2.setTextColor(getContext().getResources().getColor(R.color.green_text,null));
        } else {
            tv_tag2.setTextColor(getContext().getResources().getColor(R.color.black_txt,null));
        }
        if (defaultTag!=null&&defaultTag.size()>2&&!tv_tag3.getText().toString().equals(defaultTag.get(2))||(clicked&&flag==3)) {
            tv_tag3.setTextColor(getContext().getResources().getColor(R.color.green_text,null));
        } else {
            tv_tag3.setTextColor(getContext().getResources().getColor(R.color.black_txt,null));
        }
    }

    /**
     * Hides all icons, then shows the first tag of them: 2 shows icons 1 and 2. Values outside 1
     * to 3 leave every icon hidden.
     */
    public void showIvTag(int tag){
        iv_tag1.setVisibility(GONE);
        iv_tag2.setVisibility(GONE);
        iv_tag3.setVisibility(GONE);
        switch (tag){
            case 1:
                iv_tag1.setVisibility(VISIBLE);
                break;
            case 2:
                iv_tag1.setVisibility(VISIBLE);
                iv_tag2.setVisibility(VISIBLE);
                break;
            case 3:
                iv_tag1.setVisibility(VISIBLE);
                iv_tag2.setVisibility(VISIBLE);
                iv_tag3.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Only changes the text; its color follows at the next selectTag call.
     */
    public void setTag1(String text){
        tv_tag1.setText(text);
    }
    public void setTag2(String text){
        tv_tag2.setText(text);
    }
    public void setTag3(String text){
        tv_tag3.setText(text);
    }

    /**
     * Callback with the tapped slot view and its number 1 to 3.
     */
    public interface onClickTag{
        void onClick(View view,int tag);
    }
}

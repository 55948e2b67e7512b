/*
 * Combines two tabs with up to three selectable tag slots and reports taps on either to one
 * onClickTag listener. init fills and reveals one slot per list entry and keeps the list as the
 * defaults. selectTag marks one icon and recolors each slot text by comparing it with its default,
 * and onClick runs it before passing slot number 1 to 3 on. The two tabs share the isAll flag: a
 * tap on the inactive tab flips it, notifies the listener and repaints both tabs through setTagBG.
 * Bold tab text is set only by setAuthButtonTextBold.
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
 * Slot containers here are RelativeLayouts, and each of the two tab texts has an underline image,
 * imgAllLine or imgAuthLine.
 */
public class CustomTagTowLayout extends LinearLayout implements View.OnClickListener{

    private RelativeLayout ll_tag1,ll_tag2,ll_tag3;
    private TextView tv_tag1,tv_tag2,tv_tag3,tv_cyrz_tag,tv_all_tag;
    private ImageView iv_tag1,iv_tag2,iv_tag3,imgAllLine,imgAuthLine;
    private onClickTag clickTag;
    private List<String> defaultTag;
    /**
     * True when the tv_all_tag tab is active. Starts false, so tv_cyrz_tag is the active tab until
     * a tap on tv_all_tag flips it.
     */
    private boolean isAll = false;

    public void setClickTag(onClickTag clickTag) {
        this.clickTag = clickTag;
    }

    public CustomTagTowLayout(Context context) {
        this(context,null);
    }

    public CustomTagTowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so child views exist and the tabs are painted before any
     * constructor returns.
     */
    public CustomTagTowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniView(context);
    }

    private void iniView(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this makes the returned view this layout itself, so the lookups below
        // search its inflated children.
        View view = layoutInflater.inflate(R.layout.part_custom_tag_tow, this, true);
        ll_tag1 = (RelativeLayout)view.findViewById(R.id.ll_tag1);
        tv_tag1 = (TextView)view.findViewById(R.id.tv_tag1);
        iv_tag1 = (ImageView)view.findViewById(R.id.iv_tag1);
        ll_tag2 = (RelativeLayout) view.findViewById(R.id.ll_tag2);
        tv_tag2 = (TextView)view.findViewById(R.id.tv_tag2);
        iv_tag2 = (ImageView)view.findViewById(R.id.iv_tag2);
        ll_tag3 = (RelativeLayout) view.findViewById(R.id.ll_tag3);
        tv_tag3 = (TextView)view.findViewById(R.id.tv_tag3);
        tv_cyrz_tag = (TextView)view.findViewById(R.id.tv_cyrz_tag);
        tv_all_tag = (TextView)view.findViewById(R.id.tv_all_tag);
        iv_tag3 = (ImageView)view.findViewById(R.id.iv_tag3);
        imgAuthLine = (ImageView) view.findViewById(R.id.imgAuthLine);
        imgAllLine = (ImageView) view.findViewById(R.id.imgAllLine);
        ll_tag1.setVisibility(GONE);
        ll_tag2.setVisibility(GONE);
        ll_tag3.setVisibility(GONE);
        // Paints the tabs for the starting isAll value of false, before any tap can change it.
        setTagBG();
        ll_tag1.setOnClickListener(this);
        ll_tag2.setOnClickListener(this);
        ll_tag3.setOnClickListener(this);
        // Both tabs and all three slots share this one listener; onClick tells them apart by view
        // id.
        tv_all_tag.setOnClickListener(this);
        tv_cyrz_tag.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Slot taps update the look first and then notify the listener with 1 to 3.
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
            // Both tabs share one branch; a click flips isAll only when it lands on the tab
            // not yet active. Nothing flips when no listener is set. The listener gets tag 0,
            // which tells a tab switch apart from slot clicks 1 to 3. It runs after the flip but
            // before the tab colors are redrawn.
            case R.id.tv_all_tag:
            case R.id.tv_cyrz_tag:
                // Toggles between the "all" and "authenticated" tabs
                if (clickTag!=null&&isAll!=(view.getId()==R.id.tv_all_tag)){
                    isAll=!isAll;
                    clickTag.onClick(view,0);
                    setTagBG();
                }
                break;

        }
    }

    /**
     * The active tab gets color_4D8311 and a visible underline, the other tab color_333333 and a
     * hidden one. Called at setup and after each tab flip in onClick.
     */
    private void setTagBG() {
        if (isAll) {
            tv_all_tag.setTextColor(getContext().getColor(R.color.color_4D8311));
            imgAllLine.setVisibility(View.VISIBLE);
            tv_cyrz_tag.setTextColor(getContext().getColor(R.color.color_333333));
            imgAuthLine.setVisibility(View.GONE);
        } else {
            tv_all_tag.setTextColor(getContext().getColor(R.color.color_333333));
            imgAllLine.setVisibility(View.GONE);
            tv_cyrz_tag.setTextColor(getContext().getColor(R.color.color_4D8311));
            imgAuthLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty lists change nothing. Entries past the third are skipped; a single entry
     * reveals only slot 1. Ends with selectTag(0, false), which resets all icons and, since each
     * text equals its default, leaves all texts black. The tabs are not touched.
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
        // Flag 0 resets every icon to ic_xuanze; 1 to 3 give only that slot ic_xuanze_lv. Other
        // flags leave icons unchanged. The colors set in case 0 are recomputed below either way.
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
     * Hides all icons, then shows the first tag of them; 3 shows all three. Values outside 1 to 3
     * leave every icon hidden.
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
     * Text only; its color is settled at the next selectTag call.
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
     * Sets the tv_cyrz_tag tab text; tab colors and isAll are not affected.
     */
    public void setAuthenticationText(String text){
        tv_cyrz_tag.setText(text);
    }

    /**
     * Bolds the active tab and unbolds the other, based on isAll at call time. onClick does not
     * call this, so after a tab flip the bold follows isAll only once this is called again.
     * postInvalidate redraws each view, since changing its paint does not do so by itself.
     */
    public void setAuthButtonTextBold(){
        tv_all_tag.getPaint().setFakeBoldText(isAll);
        tv_all_tag.postInvalidate();
        tv_cyrz_tag.getPaint().setFakeBoldText(!isAll);
        tv_cyrz_tag.postInvalidate();
    }

    /**
     * Callback with the tapped view and a number: 1 to 3 for slots, 0 for a tab switch.
     */
    public interface onClickTag{
        void onClick(View view,int tag);
    }
}

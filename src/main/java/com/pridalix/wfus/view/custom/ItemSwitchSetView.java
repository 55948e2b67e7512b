/*
 * A settings row with a title, an optional hint line, a switch and an optional divider line, set
 * up from XML attributes when the view is inflated. The constructor reads the styled attributes,
 * inflates the row layout into itself, and wires the switch so each checked-state change is passed
 * to the listener set through setOnSwitchChangeListener. Callers can later show or hide the hint,
 * change its text, and read or set the switch state.
 */
package com.pridalix.wfus.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pridalix.wfus.R;

public class ItemSwitchSetView extends RelativeLayout {

    private OnSwitchChangeListener onSwitchChangeListener;

    private TextView tv_title;

    private TextView tv_hint;

    private Switch switch_set;

    private View view_line;

    public ItemSwitchSetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // All attributes are read and the TypedArray is recycled before inflation. Missing boolean
        // attributes default to false, so the hint and divider stay hidden and the switch starts
        // off unless the XML sets them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemSwitchSetView);
        String title = typedArray.getString(R.styleable.ItemSwitchSetView_switchTitle);
        Boolean switchStatus =  typedArray.getBoolean(R.styleable.ItemSwitchSetView_switchStatus,false);
        Boolean lineVisable =  typedArray.getBoolean(R.styleable.ItemSwitchSetView_lineVisable,false);
        Boolean hintVisable =  typedArray.getBoolean(R.styleable.ItemSwitchSetView_hintVisable,false);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_item_switch_set,this,true);

        tv_title = view.findViewById(R.id.tv_title);
        tv_hint = view.findViewById(R.id.tv_hint);
        switch_set = view.findViewById(R.id.switch_set);
        view_line = view.findViewById(R.id.view_line);

        if(hintVisable){
            tv_hint.setVisibility(VISIBLE);
        } else {
            tv_hint.setVisibility(GONE);
        }

        tv_title.setText(title);

        // The wrapper listener is attached before the initial setChecked. During construction
        // onSwitchChangeListener is still null, so the starting state is never reported to a
        // caller.
        switch_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(onSwitchChangeListener!=null){
                    onSwitchChangeListener.onCheckedChanged(b);
                }
            }
        });

        switch_set.setChecked(switchStatus);

        if(lineVisable){
            view_line.setVisibility(VISIBLE);

        } else {
            view_line.setVisibility(GONE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden hint takes no space in the row.
     */
    public void setTvhintVisable(boolean visable){

        if(visable){
            tv_hint.setVisibility(VISIBLE);
        } else {
            tv_hint.setVisibility(GONE);
        }


    }
    public void setTvhintText(String text){
        tv_hint.setText(text);
    }

    public boolean getSwitchStatus(){
        return switch_set.isChecked();
    }

    /**
     * This goes through setChecked, so an actual state change calls the registered
     * OnSwitchChangeListener just as a user tap does.
     */
    public void setSwitchStatus(boolean status){
        switch_set.setChecked(status);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    /**
     * The Boolean argument is the switch's new checked state.
     */
    public interface OnSwitchChangeListener{
        void onCheckedChanged(Boolean isChange);
    }

}

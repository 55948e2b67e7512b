/*
 * A phone entry block with three fixed rows, each an AutoCompleteTextView inside a RelativeLayout.
 * The visibility of each row, not a list, holds the state. The add control reveals the first
 * hidden row, each delete button hides its row, and every such change rewrites the "title(n/3)"
 * counter in tv_phone_num. Focus listeners on the three fields keep per-field flags and the last
 * focused index, and report them to an OnPhoneFocusListener so a caller can later pass that index
 * to fillPhoneValue. getPhones, isPhoneCorrect and setPhonesControl read and write the visible
 * rows as a comma-separated string.
 */
package com.pridalix.wfus.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.event.ContactPhoneEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PhoneEditView extends RelativeLayout {

    /**
     * Called from initPhoneFocus. While it is null, focus is still tracked but not reported.
     */
    private OnPhoneFocusListener onPhoneFocusListener;

    /**
     * The constructor overwrites this only when the title attribute is set.
     */
    private String title = "电话";
    private RelativeLayout rl_phone01;
    private RelativeLayout rl_phone02;
    private RelativeLayout rl_phone03;

    private RelativeLayout rl_phone_add;

    private ImageView btn_del01;
    private ImageView btn_del02;
    private ImageView btn_del03;

    private AutoCompleteTextView et_phone01;
    private AutoCompleteTextView et_phone02;
    private AutoCompleteTextView et_phone03;

    private TextView tv_phone_num;

    /**
     * Each flag holds its field's current focus state, set by that field's focus listener.
     * initPhoneFocus reports focus lost only when all three are false.
     */
    private boolean flagEtOneFocus;
    private boolean flagEtTwoFocus;
    private boolean flagEtTrdFocus;

    /**
     * The index, 1 to 3, of the field that last gained focus. It is not reset when focus leaves,
     * but in that case the listener receives 0 instead.
     */
    private int focusIndex;

    private ArrayAdapter<String> adapter1;

    public PhoneEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditView);
        String title = typedArray.getString(R.styleable.PhoneEditView_titleText);
        // showNum defaults to false, which hides the counter. setTitleNum still updates its text
        // either way.
        boolean showNum = typedArray.getBoolean(R.styleable.PhoneEditView_showNum,false);
        if(title != null){
            this.title = title;
        }
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_phones_edit_new,this,true);

        rl_phone01 =  view.findViewById(R.id.rl_phone01);
        rl_phone02 =  view.findViewById(R.id.rl_phone02);
        rl_phone03 =  view.findViewById(R.id.rl_phone03);
        rl_phone_add =  view.findViewById(R.id.rl_phone_add);

        btn_del01 = view.findViewById(R.id.btn_del01);
        btn_del02 = view.findViewById(R.id.btn_del02);
        btn_del03 = view.findViewById(R.id.btn_del03);

        et_phone01 = view.findViewById(R.id.et_phone01);
        et_phone02 = view.findViewById(R.id.et_phone02);
        et_phone03 = view.findViewById(R.id.et_phone03);

        // Each field gets its own listener instance. The listener posts a hideInput event on the
        // Done action.
        et_phone01.setOnEditorActionListener(new mEditorActionListener());
        et_phone02.setOnEditorActionListener(new mEditorActionListener());
        et_phone03.setOnEditorActionListener(new mEditorActionListener());

        tv_phone_num = view.findViewById(R.id.tv_phone_num);

        if(showNum){
            tv_phone_num.setVisibility(VISIBLE);
        } else {
            tv_phone_num.setVisibility(GONE);
        }

        // This runs only after every row is bound, because it reads all three rows' visibility.
        // The starting count depends on how the layout declares them.
        setTitleNum();
        initListener();
    }

    /**
     * Gives each field its own ArrayAdapter over the same historyList as a suggestion dropdown. It
     * also installs focus listeners identical to those in initListener; setOnFocusChangeListener
     * replaces the previous listener, so either call order gives the same behaviour.
     */
    private void initEdit(List<String> historyList){

        ArrayAdapter adapter1 = new ArrayAdapter(getContext(),
                R.layout.support_simple_spinner_dropdown_item,historyList);
        et_phone01.setAdapter(adapter1);
        et_phone01.setThreshold(0);

        et_phone01.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusable) {

                flagEtOneFocus = focusable;
                if(focusable){
                    focusIndex = 1;
                }
                initPhoneFocus();
            }
        });

        // Choosing a suggestion posts the same hideInput ContactPhoneEvent on the default EventBus
        // that the Done key sends.
        et_phone01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                EventBus.getDefault().post(new ContactPhoneEvent("hideInput"));
            }
        });

        ArrayAdapter adapter2 = new ArrayAdapter(getContext(),
                R.layout.support_simple_spinner_dropdown_item,historyList);
        et_phone02.setAdapter(adapter2);
        et_phone02.setThreshold(0);
        et_phone02.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusable) {
                flagEtTwoFocus = focusable;
                if(focusable){
                    focusIndex = 2;
                }
                initPhoneFocus();
            }
        });
        et_phone02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                EventBus.getDefault().post(new ContactPhoneEvent("hideInput"));
            }
        });

        ArrayAdapter adapter3 = new ArrayAdapter(getContext(),
                R.layout.support_simple_spinner_dropdown_item,historyList);
        et_phone03.setAdapter(adapter3);
        et_phone03.setThreshold(0);
        et_phone03.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusable) {
                flagEtTrdFocus = focusable;
                if(focusable){
                    focusIndex = 3;
                }
                initPhoneFocus();
            }
        });
        et_phone03.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                EventBus.getDefault().post(new ContactPhoneEvent("hideInput"));
            }
        });
    }



    /**
     * While any field has focus, this reports true with the last focused index; otherwise it
     * reports false with index 0. The result depends on all three flags, so the order in which the
     * losing and gaining fields are notified decides whether a (false, 0) report appears between
     * them.
     */
    private void initPhoneFocus(){
        if(flagEtOneFocus||flagEtTwoFocus||flagEtTrdFocus){
            if(onPhoneFocusListener!=null){
                onPhoneFocusListener.onFocusAction(true,focusIndex);
            }
        } else {
            if(onPhoneFocusListener!=null){
                onPhoneFocusListener.onFocusAction(false,0);
            }
        }
    }


    private void initListener(){

        rl_phone_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the first hidden row in order 1, 2, 3, and does nothing when all three
                // are visible. Example: with row 2 deleted and rows 1 and 3 shown, a click reveals
                // row 2 and the counter becomes (3/3).
                if(rl_phone01.getVisibility()==GONE){
                    rl_phone01.setVisibility(VISIBLE);
                    setTitleNum();
                } else if(rl_phone02.getVisibility()==GONE){
                    rl_phone02.setVisibility(VISIBLE);
                    setTitleNum();
                } else if(rl_phone03.getVisibility()==GONE){
                    rl_phone03.setVisibility(VISIBLE);
                    setTitleNum();
                }
            }
        });

        btn_del01.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding a row keeps its text. getPhones and isPhoneCorrect skip it only through
                // their visibility checks, and adding the row back shows the old value again.
                rl_phone01.setVisibility(GONE);
                setTitleNum();
            }
        });

        btn_del02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_phone02.setVisibility(GONE);
                setTitleNum();
            }
        });

        btn_del03.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_phone03.setVisibility(GONE);
                setTitleNum();
            }
        });

        // Each focus listener records its own flag and, on gain, its index before reporting. It
        // replaces any focus listener set earlier on the same field.
        et_phone01.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusable) {
                flagEtOneFocus = focusable;
                if(focusable){
                    focusIndex = 1;
                }
                initPhoneFocus();
            }
        });

        et_phone02.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusable) {
                flagEtTwoFocus = focusable;
                if(focusable){
                    focusIndex = 2;
                }
                initPhoneFocus();
            }
        });

        et_phone03.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusable) {
                flagEtTrdFocus = focusable;
                if(focusable){
                    focusIndex = 3;
                }
                initPhoneFocus();
            }
        });
    }

    public void setTitleNum(){

        int num = 0;
        if(rl_phone01.getVisibility()==VISIBLE){
            num = num+1;
        }
        if(rl_phone02.getVisibility()==VISIBLE){
            num = num+1;
        }
        if(rl_phone03.getVisibility()==VISIBLE){
            num = num+1;
        }
        // Example: with the default title and two visible rows, the text becomes 电话(2/3).
        String titleStr = title+"("+num+"/3)";
        tv_phone_num.setText(titleStr);
    }

    public String getPhones(){
        StringBuilder phones = new StringBuilder();
        List<String> phoneList = new ArrayList<>();
        // A row counts only if it is visible, not blank and exactly ten characters long; other
        // entries are dropped without notice. Example: rows holding 0123456789 and 12345 give
        // "0123456789".
        if(rl_phone01.getVisibility()==VISIBLE&&StringUtils.isNotBlank(et_phone01.getText().toString()) && et_phone01.getText().length() == 10){
            phoneList.add(et_phone01.getText().toString());
        }
        if(rl_phone02.getVisibility()==VISIBLE&&StringUtils.isNotBlank(et_phone02.getText().toString()) && et_phone02.getText().length() == 10){
            phoneList.add(et_phone02.getText().toString());
        }
        if(rl_phone03.getVisibility()==VISIBLE&&StringUtils.isNotBlank(et_phone03.getText().toString()) && et_phone03.getText().length() == 10){
            phoneList.add(et_phone03.getText().toString());
        }
        for (String phone : phoneList) {
            phones.append(phone).append(",");
        }
        // Same joining as elsewhere: the trailing comma is removed, and no valid rows give "".
        return phones.toString().length()>0?phones.substring(0,phones.toString().length()-1):"";
    }

    public boolean isPhoneCorrect() {
        // Rejects a visible row holding 1 to 9 characters. Empty rows and rows longer than ten
        // pass here, though getPhones still leaves the longer ones out.
        if(rl_phone01.getVisibility()==VISIBLE && et_phone01.getText().length()>0 && et_phone01.getText().length()<10){
            return false;
        }
        if(rl_phone02.getVisibility()==VISIBLE && et_phone02.getText().length()>0 && et_phone02.getText().length()<10){
            return false;
        }
        if(rl_phone03.getVisibility()==VISIBLE && et_phone03.getText().length()>0 && et_phone03.getText().length()<10){
            return false;
        }
        return true;
    }

    /**
     * Fills rows in order from a comma-separated string, using at most three parts. Row 1 only
     * gets text and is never made visible here, while rows 2 and 3 are shown when their part
     * exists. Rows with no matching part keep their current text and visibility, and a blank
     * string only refreshes the counter.
     */
    public void setPhonesControl(String phones){
        if(StringUtils.isNotBlank(phones)){
            String[] strings = phones.split(",");
            if(strings.length>0){
                et_phone01.setText(strings[0]);
            }
            if(strings.length>1){
                rl_phone02.setVisibility(VISIBLE);
                et_phone02.setText(strings[1]);
            }
            if(strings.length>2){
                rl_phone03.setVisibility(VISIBLE);
                et_phone03.setText(strings[2]);
            }
        }
        setTitleNum();
    }

    public void setOnPhoneFocusListener(OnPhoneFocusListener onPhoneFocusListener) {
        this.onPhoneFocusListener = onPhoneFocusListener;
    }

    public interface OnPhoneFocusListener{
        void onFocusAction(boolean focusable, int index);
    }

    /**
     * The index matches the 1 to 3 values reported to OnPhoneFocusListener. Any other value,
     * including the 0 sent on focus loss, changes nothing. phoneNum must not be null, since its
     * length sets the cursor position after the inserted text.
     */
    public void fillPhoneValue(int focusIndex,String phoneNum){
        if(focusIndex==1){
            et_phone01.setText(phoneNum);
            et_phone01.setSelection(phoneNum.length());
        } else if(focusIndex==2){
            et_phone02.setText(phoneNum);
            et_phone02.setSelection(phoneNum.length());
        } else if(focusIndex==3){
            et_phone03.setText(phoneNum);
            et_phone03.setSelection(phoneNum.length());
        }
    }

    public class mEditorActionListener implements TextView.OnEditorActionListener{

        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if(i== EditorInfo.IME_ACTION_DONE){
                EventBus.getDefault().post(new ContactPhoneEvent("hideInput"));
            }
            // Returns false for every action, including Done after its event is posted, so the
            // default editor handling still runs.
            return false;
        }
    }

}

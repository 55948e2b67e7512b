/*
 * Wires PersonalInfoActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor finds each required view by id under a root view, which is the window's
 * decor view by default, and casts it into the matching activity field. Each view listed in the
 * activity's @OnClick also gets a debouncing listener that forwards to onViewClicked, and the view
 * is stored so that listener can be removed later. Because the lookups are required, the layout
 * must already contain every id when the constructor runs. unbind clears the activity fields,
 * detaches the listeners and drops the stored views, and it can succeed only once.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is nulled by unbind, and the null value marks the binding as
     * cleared.
     */
    private PersonalInfoActivity target;
    /**
     * These fields hold only the views with click listeners, so unbind can detach them; email,
     * WeChat and tv_head are bound as fields only.
     */
    private View view2131362146;
    private View view2131362154;
    private View view2131362113;
    private View view2131362136;
    private View view2131362141;
    private View view2131362142;
    private View view2131363355;
    private View view2131362018;
    private View view2131362585;

    /**
     * Uses the window's decor view as the search root, so this works only after the activity has
     * set its content view.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and it goes into the error raised
        // when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.cml_name, "field 'cmlName' and method 'onViewClicked'");
        target.cmlName = Utils.castView(view, R.id.cml_name, "field 'cmlName'", CustomMenuLayout.class);
        view2131362146 = view;
        // The debouncing listener drops a click that arrives while another click is still being
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_phone, "field 'cmlPhone' and method 'onViewClicked'");
        target.cmlPhone = Utils.castView(view, R.id.cml_phone, "field 'cmlPhone'", CustomMenuLayout.class);
        view2131362154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Email is looked up and cast in one step, and no listener is added, matching its absence
        // from the activity's @OnClick list.
        target.cmlEmail = Utils.findRequiredViewAsType(source, R.id.cml_email, "field 'cmlEmail'", CustomMenuLayout.class);
        view = Utils.findRequiredView(source, R.id.cml_birthday, "field 'cmlBirthday' and method 'onViewClicked'");
        target.cmlBirthday = Utils.castView(view, R.id.cml_birthday, "field 'cmlBirthday'", CustomMenuLayout.class);
        view2131362113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_gender, "field 'cmlGender' and method 'onViewClicked'");
        target.cmlGender = Utils.castView(view, R.id.cml_gender, "field 'cmlGender'", CustomMenuLayout.class);
        view2131362136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_identity, "field 'cmlIdentity' and method 'onViewClicked'");
        target.cmlIdentity = Utils.castView(view, R.id.cml_identity, "field 'cmlIdentity'", CustomMenuLayout.class);
        view2131362141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_job_num, "field 'cmlJobNum' and method 'onViewClicked'");
        target.cmlJobNum = Utils.castView(view, R.id.cml_job_num, "field 'cmlJobNum'", CustomMenuLayout.class);
        view2131362142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // WeChat, like email, is bound as a field only, without a listener.
        target.cmlWeixin = Utils.findRequiredViewAsType(source, R.id.cml_weixin, "field 'cmlWeixin'", CustomMenuLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        view2131363355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131362018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        view2131362585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second unbind fails here with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated call hits the guard above.
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbind.
        target.cmlName = null;
        target.cmlPhone = null;
        target.cmlEmail = null;
        target.cmlBirthday = null;
        target.cmlGender = null;
        target.cmlIdentity = null;
        target.cmlJobNum = null;
        target.cmlWeixin = null;
        target.rlLeft = null;
        target.btnNext = null;
        target.ivHead = null;
        target.tv_head = null;

        // Detaching each listener stops the views from calling back into the activity; each stored
        // view is then dropped.
        view2131362585.setOnClickListener(null);
        view2131362585 = null;
        view2131362154.setOnClickListener(null);
        view2131362154 = null;
        view2131362136.setOnClickListener(null);
        view2131362136 = null;
        view2131362141.setOnClickListener(null);
        view2131362141 = null;
        view2131362142.setOnClickListener(null);
        view2131362142 = null;
        view2131362113.setOnClickListener(null);
        view2131362113 = null;
        view2131362146.setOnClickListener(null);
        view2131362146 = null;
        view2131362018.setOnClickListener(null);
        view2131362018 = null;
        view2131363355.setOnClickListener(null);
        view2131363355 = null;
    }
}

/*
 * Fills JobBoundActivity's view fields from a source view and routes clicks on the name, phone,
 * explain and OK views to onViewClicked. unbind reverses both steps. The one-argument constructor
 * uses the activity window's decor view as the source. Each lookup is required, so a missing id
 * fails at bind time with a message that names the field. Click listeners are
 * DebouncingOnClickListener instances, which collapse rapid repeated clicks into one.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

import lsp.com.lib.PasswordInputEdt;

public class JobBoundActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it as the marker that bindings are still in place.
     */
    private JobBoundActivity target;

    /**
     * These view references are kept separately so unbind can detach the click listeners after the
     * target's fields have been nulled.
     */
    private View cmlNameView;
    private View cmlPhoneView;
    private View tvGzExplainView;
    private View btnOkView;

    public JobBoundActivity_ViewBinding(JobBoundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JobBoundActivity_ViewBinding(final JobBoundActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        // The description string is only used in the failure message when the view is missing.
        view = Utils.findRequiredView(source, R.id.cml_name, "field 'cmlName' and method 'onViewClicked'");
        target.cmlName = Utils.castView(view, R.id.cml_name, "field 'cmlName'", CustomMenuLayout.class);
        cmlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_phone, "field 'cmlPhone' and method 'onViewClicked'");
        target.cmlPhone = Utils.castView(view, R.id.cml_phone, "field 'cmlPhone'", CustomMenuLayout.class);
        cmlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // edt, tvGzHint, etContentBound and the two containers are bound without click listeners.
        target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", PasswordInputEdt.class);
        view = Utils.findRequiredView(source, R.id.tv_gz_explain, "field 'tvGzExplain' and method 'onViewClicked'");
        target.tvGzExplain = Utils.castView(view, R.id.tv_gz_explain, "field 'tvGzExplain'", TextView.class);
        tvGzExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGzHint = Utils.findRequiredViewAsType(source, R.id.tv_gz_hint, "field 'tvGzHint'", TextView.class);
        target.etContentBound = Utils.findRequiredViewAsType(source, R.id.et_content_bound, "field 'etContentBound'", EditText.class);
        target.llNotBoss = Utils.findRequiredViewAsType(source, R.id.ll_not_boss, "field 'llNotBoss'", LinearLayout.class);
        target.llBoss = Utils.findRequiredViewAsType(source, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
    }

    /**
     * Clears every bound field on the activity and removes the four click listeners; a second call
     * throws because target is already null.
     */
    @Override
    public void unbind() {
        JobBoundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.cmlName = null;
        target.cmlPhone = null;
        target.edt = null;
        target.tvGzExplain = null;
        target.btnOk = null;
        target.tvGzHint = null;
        target.etContentBound = null;
        target.llNotBoss = null;
        target.llBoss = null;

        // Removing each listener drops the reference its anonymous class holds to the activity.
        cmlNameView.setOnClickListener(null);
        cmlNameView = null;
        cmlPhoneView.setOnClickListener(null);
        cmlPhoneView = null;
        tvGzExplainView.setOnClickListener(null);
        tvGzExplainView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}

/*
 * Base for the list and detail pages inside tabs: besides calling the three init hooks, it owns a
 * ButterKnife binding that lives only as long as the view, one loading dialog that is reused, and
 * navigation helpers that do nothing while the page has no activity.
 */
package com.pridalix.wfus.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pridalix.wfus.view.dialog.ProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the list and detail pages inside tabs. onCreateView inflates getContentViewId() and
 * binds it with ButterKnife, then runs initView, initEvent and initData in that order.
 */
public abstract class BaseTabFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; setting it back to null means a second
     * onDestroyView does not unbind again.
     */
    private Unbinder unbinder;
    /**
     * Made on the first showDialog and reused after that.
     */
    private ProgressDialog progressDialog;

    protected abstract int getContentViewId();

    /**
     * Finds and sets up the views; the bound fields are ready.
     */
    protected void initView(View view) {
    }

    /**
     * Sets the listeners.
     */
    protected void initEvent() {
    }

    /**
     * Starts loading the data.
     */
    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The hooks run before the view is returned, so getView() is still null inside them; use
        // the view that is passed in.
        initView(view);
        initEvent();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closed before the view goes, so a loading dialog does not stay on screen after the page
        // is gone.
        dismissDialog();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showDialog() {
        // getActivity() is null while the page is detached.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Returns quietly when the page is detached, so a late callback that calls this does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}

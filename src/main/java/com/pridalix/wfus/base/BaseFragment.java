package com.pridalix.wfus.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.pridalix.wfus.utils.StatusBarUtil;
import com.pridalix.wfus.view.dialog.ProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the main tab pages. onCreateView inflates getContentView() and binds the views with
 * ButterKnife; onInit runs once the view exists (onViewCreated).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * When true (the default) the page gives the screen a white status bar with dark icons when
     * its view is created. Pages that draw their own bar set it to false before super.onCreate.
     */
    protected boolean isSettingState = true;

    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    /**
     * Layout of the page.
     */
    protected abstract int getContentView();

    /**
     * Runs after the layout is inflated and bound.
     */
    protected void onInit() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isSettingState) {
            StatusBarUtil.setColor(getActivity(), Color.WHITE);
            StatusBarUtil.setStatusTextColor(getActivity(), true);
        }
        onInit();
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showDialog() {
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

    /**
     * See BaseActivity.setStateImg.
     */
    public void setStateImg(View v) {
        StatusBarUtil.setTransparentForView(getActivity(), v);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Opens clz with a shared-element transition from view under transitionName.
     */
    public void startActivityScaleUpAnim(Class<?> clz, Bundle bundle, View view, String transitionName) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        view.setTransitionName(transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, transitionName);
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }
}

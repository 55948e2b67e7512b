// Stand-in for shizhefei ViewPagerIndicator's LazyFragment (com.shizhefei.fragment): a Fragment that
// builds its content (onCreateViewLazy) only once it becomes visible to the user, so pages kept
// off screen by a ViewPager cost nothing until shown.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class LazyFragment extends Fragment {

    private FrameLayout container;
    private View contentView;
    private boolean created;
    private Bundle savedState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        if (getUserVisibleHint()) {
            createLazy();
        }
        return container;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && container != null && !created) {
            createLazy();
        }
    }

    private void createLazy() {
        created = true;
        onCreateViewLazy(savedState);
    }

    /** Builds the page's views (call setContentView here); runs the first time the page is visible. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /** Inflates {@code layoutResID} as this page's content. */
    public void setContentView(@LayoutRes int layoutResID) {
        container.removeAllViews();
        contentView = LayoutInflater.from(container.getContext()).inflate(layoutResID, container, false);
        container.addView(contentView);
    }

    /** A view of the content set with setContentView, or null before it is set. */
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        container = null;
        contentView = null;
        created = false;
    }
}

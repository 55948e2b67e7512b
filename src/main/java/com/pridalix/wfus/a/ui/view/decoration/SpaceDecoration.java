package com.pridalix.wfus.a.ui.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：列表item之间的间距。
 * Puts horizontalSpace to the left and verticalSpace above every item but the first, so a
 * horizontal list is given (space, 0) and a vertical one (0, space). With includeEdge the first
 * item gets the leading space and the last item the trailing space as well.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;

    public SpaceDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int last = state.getItemCount() - 1;
        if (position > 0 || includeEdge) {
            outRect.left = horizontalSpace;
            outRect.top = verticalSpace;
        }
        if (includeEdge && position == last) {
            outRect.right = horizontalSpace;
            outRect.bottom = verticalSpace;
        }
    }
}

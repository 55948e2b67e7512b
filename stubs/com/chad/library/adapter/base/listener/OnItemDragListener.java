// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): callbacks of a drag started
// through BaseItemDraggableAdapter.enableDragItem.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The item moved from adapter position {@code from} to {@code to}; the data is already swapped. */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}

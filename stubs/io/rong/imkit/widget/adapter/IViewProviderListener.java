// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.widget.adapter.IViewProviderListener): how a row drawn by
// a provider reports clicks back to its list.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    int CLICK_ITEM = 0;
    int CLICK_PORTRAIT = 1;

    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}

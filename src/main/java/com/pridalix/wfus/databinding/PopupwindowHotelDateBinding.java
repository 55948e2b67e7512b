/*
 * Gives typed access to the four views of the popupwindow_hotel_date layout: an ImageView, a
 * RecyclerView, a LinearLayout and a TextView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. bind wraps a view tree that was inflated
 * earlier. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Callers read the public final view fields after one of these factory methods returns.
 */
package com.pridalix.wfus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalix.wfus.R;

public abstract class PopupwindowHotelDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout tvOk;

  @NonNull
  public final TextView tvTime;

  /**
   * The view references arrive already resolved by the subclass; _localFieldCount tells the base
   * class how many observed fields it tracks.
   */
  protected PopupwindowHotelDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, RecyclerView rv, LinearLayout tvOk, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rv = rv;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
  }

  @NonNull
  public static PopupwindowHotelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowHotelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowHotelDateBinding>inflateInternal(inflater, R.layout.popupwindow_hotel_date, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowHotelDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowHotelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root has no parent and the caller
    // must place it itself.
    return ViewDataBinding.<PopupwindowHotelDateBinding>inflateInternal(inflater, R.layout.popupwindow_hotel_date, null, false, component);
  }

  public static PopupwindowHotelDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowHotelDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view under the popupwindow_hotel_date layout id and casts it
    // to this type.
    return (PopupwindowHotelDateBinding)bind(component, view, R.layout.popupwindow_hotel_date);
  }
}

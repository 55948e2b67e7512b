package androidx.databinding;

/**
 * Generated per app by data binding: the component that supplies instance binding adapters. The app's
 * one binding layout (popupwindow_hotel_date) binds no expressions, so it has no adapters to supply.
 */
public interface DataBindingComponent {
}

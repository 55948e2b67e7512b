package androidx.databinding;

import android.view.View;

import com.pridalix.wfus.R;
import com.pridalix.wfus.databinding.PopupwindowHotelDateBindingImpl;

/**
 * Generated per app by data binding; DataBindingUtil creates it to map a layout to its binding
 * class. The app has one binding layout, popupwindow_hotel_date, whose root view carries the tag
 * "layout/popupwindow_hotel_date_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_POPUPWINDOW_HOTEL_DATE = "layout/popupwindow_hotel_date_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.popupwindow_hotel_date) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (TAG_POPUPWINDOW_HOTEL_DATE.equals(tag)) {
            return new PopupwindowHotelDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_hotel_date is invalid. Received: " + tag);
    }

    /** Only merge layouts bind several root views; this app has none. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_POPUPWINDOW_HOTEL_DATE.equals(tag) ? R.layout.popupwindow_hotel_date : 0;
    }

    /** BR holds only _all (0), as the layout declares no variables. */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}

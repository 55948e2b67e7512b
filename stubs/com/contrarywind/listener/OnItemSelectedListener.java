// Stand-in for Android-PickerView's wheel (com.contrarywind): told the index a wheel settles on
// after the user scrolls it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}

// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei.view.indicator): a row of tabs built by an
// adapter, with a selected tab marked by a bar and a text transition.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    void setScrollBar(ColorBar scrollBar);

    void setOnTransitionListener(OnTransitionTextListener onTransitionListener);

    /** A tab click goes to this listener; without one the clicked tab is selected. */
    void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener);

    /** A ViewPager is between page {@code position} and the next one, {@code positionOffset} (0..1) of the way. */
    void onPageScrolled(int position, float positionOffset);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    abstract class IndicatorAdapter {

        private final List<Runnable> observers = new ArrayList<>();

        public abstract int getCount();

        /** The tab view of {@code position}; {@code convertView} is the old one to reuse, if any. */
        public abstract View getView(int position, View convertView, ViewGroup parent);

        /** Rebuilds the tabs of every indicator showing this adapter. */
        public void notifyDataSetChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }

        void registerObserver(Runnable observer) {
            observers.add(observer);
        }

        void unregisterObserver(Runnable observer) {
            observers.remove(observer);
        }
    }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): supplies a CommonNavigator's
// titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    private Runnable observer;

    public abstract int getCount();

    /** The title of page {@code index}; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator under the titles (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** In adjust mode, the share of the width title {@code index} takes. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }

    /** Rebuilds the navigator showing this adapter. */
    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    /** Set by the CommonNavigator that shows this adapter. */
    public void setDataSetObserver(Runnable observer) {
        this.observer = observer;
    }
}

// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei.view.indicator): a solid bar drawn under
// the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar {

    private final int color;
    private final int height;
    private int width;

    /** {@code height} in px; the bar is as wide as the tab until setWidth. */
    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    /** A fixed bar width in px, centred under the tab. */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    /** The bar width under a tab {@code tabWidth} px wide. */
    public int getWidth(int tabWidth) {
        return width > 0 ? width : tabWidth;
    }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark (e.g. a line) a
// CommonNavigator draws under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits, in this indicator's coordinates, after the titles were laid out. */
    void setTitleBounds(List<Rect> titleBounds);
}

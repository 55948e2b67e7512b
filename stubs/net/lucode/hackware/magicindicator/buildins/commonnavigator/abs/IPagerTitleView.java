// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): one title of a CommonNavigator,
// told how selected it is as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** This title's page is going away; {@code leavePercent} 0 = still fully selected, 1 = gone. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** This title's page is coming in; {@code enterPercent} 0 = not yet, 1 = fully selected. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

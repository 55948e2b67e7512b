// Stand-in for Banner 1.4.x (com.youth.banner): indicator styles and gravities for
// Banner.setBannerStyle and setIndicatorGravity, with the library's values.
package com.youth.banner;

public class BannerConfig {
    /** A row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** A "2/5" counter. */
    public static final int NUM_INDICATOR = 2;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}

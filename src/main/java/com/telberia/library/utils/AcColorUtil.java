/*
 * Splits a packed colour int into its red, green and blue bytes and ignores alpha; 0xFF336699
 * gives {0x33, 0x66, 0x99}.
 */
package com.telberia.library.utils;

public class AcColorUtil {
    public static int[] getColorRGB(int color){
        int red = (color & 0xff0000) >> 16;
        int green = (color & 0x00ff00) >> 8;
        int blue = (color & 0x0000ff);

        return new int[]{red, green , blue};
    }
}

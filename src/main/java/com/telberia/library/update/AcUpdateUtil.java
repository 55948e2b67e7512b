/*
 * Update-check entry point whose only method returns false for either value of isAuto.
 */
package com.telberia.library.update;

public class AcUpdateUtil {

    public static boolean updateApp(boolean isAuto) {
        return false;
    }
}

/*
 * Callback that delivers update data. AcDialogServer treats a null value as nothing to show.
 */
package com.telberia.library.update;

import com.telberia.library.mode.AcUpdateApp;

/**
 * @Description 自动跟新接口 返回跟新数据
 */

public interface AcUpdateInterface {
    void onCall(AcUpdateApp app);
}

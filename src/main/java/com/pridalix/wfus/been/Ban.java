/*
 * Read-only dictionary option pairing a display label with its value, both kept as text.
 */
package com.pridalix.wfus.been;

/**
 * 封禁天数选项（字典项）
 */
public class Ban {

    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }
}

/*
 * Wraps a response whose data field holds one Resume, readable through a getter only.
 */
package com.pridalix.wfus.been;

/**
 * 简历返回
 */
public class ResumeResultJson {

    private Resume data;

    public Resume getData() {
        return data;
    }
}

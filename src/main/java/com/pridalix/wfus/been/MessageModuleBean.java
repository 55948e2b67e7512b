/*
 * Pairs a type string and a modualsId with one Details object held in moduleDic. This modualsId
 * field is separate from the modulesCode that Details exposes through getModualsId, so setting one
 * does not change the other.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class MessageModuleBean implements Serializable {
    private String type;
    private Details moduleDic;

    private String modualsId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Details getModuleDic() {
        return moduleDic;
    }

    public void setModuleDic(Details moduleDic) {
        this.moduleDic = moduleDic;
    }

    public String getModualsId() {
        return modualsId;
    }

    public void setModualsId(String modualsId) {
        this.modualsId = modualsId;
    }

}

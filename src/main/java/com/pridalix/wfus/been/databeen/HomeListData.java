/*
 * Holds one group of home modules. The class is Serializable, so the group can go into a Bundle
 * whole.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.Home;

import java.io.Serializable;
import java.util.List;

/**
 * 首页的一组模块
 */
public class HomeListData implements Serializable {

    private List<Home> list;

    public List<Home> getList() {
        return list;
    }
}

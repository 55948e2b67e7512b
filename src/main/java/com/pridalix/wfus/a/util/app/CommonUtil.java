/*
 * Maps a channel key to the filter tag labels for that channel by substring matching, checking the
 * groups in order so that the first matching group wins.
 */
package com.pridalix.wfus.a.util.app;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    public static List<String> getTagList(String channel) {
        List<String> tags =
                new ArrayList<>();
        // A null or empty channel gets 区域 and 类型.
        if (TextUtils.isEmpty(channel)) {
            tags.add("区域");
            tags.add("类型");
            return tags;
        }
        if (channel.contains("recruit") || channel.contains("candidate")) {
            tags.add("区域");
            tags.add("职位");
            tags.add("类型");
        } else if (channel.contains("service")
                || channel.contains("used")
                || channel.contains("resell")
                || channel.contains("calling")
                || channel.contains("hotel")) {
            tags.add("区域");
            tags.add("类型");
        }else if (channel.contains("lease_fwcz")
                || channel.contains("ask_fwqz")
                || channel.contains("sell_fccs")){
            tags.add("区域");
            tags.add("户型");
        }
        else if (channel.contains("lease_spcz")) {
            tags.add("区域");
            tags.add("类型");
        }
        else if (channel.contains("food")){
            tags.add("区域");
        }

        // A non-empty channel that matches no group yields an empty list; for example, "recruit_x"
        // yields 区域, 职位, 类型.
        return tags;
    }
}

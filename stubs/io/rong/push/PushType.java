// Stand-in for RongCloud IM 5.x push (io.rong.push.PushType): which push channel a notification came through.
package io.rong.push;

public enum PushType {
    RONG,
    XIAOMI
}

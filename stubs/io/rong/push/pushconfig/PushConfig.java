// Stand-in for RongCloud IM 5.x push (io.rong.push.pushconfig.PushConfig): the third-party push channels
// the app enables (only kept; no push channel is reached from this machine).
package io.rong.push.pushconfig;

public class PushConfig {
    private final String miAppId;
    private final String miAppKey;

    private PushConfig(Builder builder) {
        miAppId = builder.miAppId;
        miAppKey = builder.miAppKey;
    }

    public static class Builder {
        private String miAppId;
        private String miAppKey;

        public Builder() {
        }

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}

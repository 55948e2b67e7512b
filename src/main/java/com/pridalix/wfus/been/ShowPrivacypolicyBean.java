/*
 * Wraps a response whose data object holds one boolean for showing the privacy policy; if the
 * field is absent it reads as false.
 */
package com.pridalix.wfus.been;

/**
 * 是否需要显示隐私政策
 */
public class ShowPrivacypolicyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean showPrivacyPolicy;

        public boolean isShowPrivacyPolicy() {
            return showPrivacyPolicy;
        }
    }
}

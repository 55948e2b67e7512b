package com.pridalix.wfus.been;

import java.util.Map;

/**
 * 支付宝支付结果，取自 SDK 返回的 map；resultStatus "9000" 表示支付成功。
 */
public class PayResult {

    private String resultStatus;

    /**
     * A null map leaves resultStatus null, and a map without the "resultStatus" key also gives
     * null, because Map.get returns null for a missing key.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

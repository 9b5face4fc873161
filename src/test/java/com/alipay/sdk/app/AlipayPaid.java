package com.alipay.sdk.app;

/** Test-only: lets a test stand for a completed Alipay payment. */
public final class AlipayPaid {
    private AlipayPaid() {
    }

    public static void set(boolean paid) {
        PayTask.resultStatus = paid ? "9000" : "6001";
    }
}

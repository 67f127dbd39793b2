package com.forter.mobile.fortersdk.api;

/**
 * Error reporting for the collector's own classes: hands each report to ForterClient, and never
 * throws into the code that reports.
 */
public final class ForterClientProxy {
    private static final ForterClientProxy INSTANCE = new ForterClientProxy();

    public static ForterClientProxy getInstance() {
        return INSTANCE;
    }

    public void sendError(String message) {
        sendError(message, null);
    }

    public void sendError(String message, String data) {
        try {
            ForterClient.getInstance().sendError(message, data);
        } catch (Throwable ignored) {
        }
    }
}

/*
 * Computes retry delays that grow geometrically with the retry counter.
 */
package com.instacart.library.network;

public class ILExponentialBackOffStrategy implements ILRequestBackOffStrategy {
    private final int mExp;
    private final int mStepMillis;

    public ILExponentialBackOffStrategy(int exponent, int stepMillis) {
        mExp = exponent;
        mStepMillis = stepMillis;
    }

    @Override
    public int getDelayTime(int retryCounter, int maxRetries) {
        // Returns exponent^retryCounter × stepMillis, so with 2 and 100 a counter of 3 gives 800
        // ms; maxRetries is ignored.
        return (int) (Math.pow(mExp, retryCounter) * mStepMillis);
    }
}

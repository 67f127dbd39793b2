/*
 * Chooses how many milliseconds to wait before a given retry.
 */
package com.instacart.library.network;

public interface ILRequestBackOffStrategy {

    int getDelayTime(int retryCounter, int maxRetries);
}

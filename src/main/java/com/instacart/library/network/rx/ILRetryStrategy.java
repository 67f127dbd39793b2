/*
 * Decides, for a given failure, whether the failed operation should be retried.
 */
package com.instacart.library.network.rx;

public interface ILRetryStrategy {
    boolean isRetryNeeded(final Throwable throwable);
}

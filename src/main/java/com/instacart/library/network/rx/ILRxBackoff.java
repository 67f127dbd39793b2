/*
 * Builds RxJava transformers that resubscribe to a failed Observable after a delay, up to a set
 * number of retries. A caller-supplied strategy says which errors are retryable. backoff wraps
 * upstream in retryWhen, and retryFunc routes each error signal through a RetryFunction, which
 * either emits a timer that triggers resubscription or re-emits the error to end the stream.
 */
package com.instacart.library.network.rx;

import com.instacart.library.network.ILExponentialBackOffStrategy;
import com.instacart.library.network.ILRequestBackOffStrategy;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class ILRxBackoff {

    /**
     * One delay policy is shared by every transformer this class builds.
     */
    private static final ILRequestBackOffStrategy REQUEST_BACK_OFF_STRATEGY =
            new ILExponentialBackOffStrategy(2, 100);

    private ILRxBackoff() {
        // limit instantiation
    }

    /**
     * Defaults to two retries.
     */
    public static <T> ObservableTransformer<T, T> backoff(ILRetryStrategy retryStrategy) {
        return backoff(2, retryStrategy);
    }

    private static Function<? super Observable<? extends Throwable>, ? extends Observable<?>>
    retryFunc(final ILRetryStrategy retryStrategy, final int attemps) {
        return new Function<Observable<? extends Throwable>, Observable<?>>() {
            @Override public Observable<?> apply(final Observable<? extends Throwable> o)
                    throws Exception {
                // retryWhen calls this handler per subscription, so each subscriber gets its own
                // RetryFunction and retry counter. flatMap with unbounded concurrency merges the
                // resulting timers and errors.
                return o.flatMap(new RetryFunction(attemps, REQUEST_BACK_OFF_STRATEGY,
                        retryStrategy), false, Integer.MAX_VALUE);
            }
        };
    }

    public static <T> ObservableTransformer<T, T> backoff(
            final int attemps, final ILRetryStrategy retryStrategy) {

        return new ObservableTransformer<T, T>() {
            @Override public ObservableSource<T> apply(final Observable<T> upstream) {
                return upstream.retryWhen(retryFunc(retryStrategy, attemps));
            }
        };
    }

    public static class RetryFunction implements Function<Throwable, Observable<Long>> {
        private final ILRetryStrategy mRetryStrategy;
        private ILRequestBackOffStrategy mBackOffStrategy;
        /**
         * mRetryCounter counts the retryable errors seen so far in this subscription.
         */
        private int mAttempts, mRetryCounter = 0;

        public RetryFunction(final int attempts,
                final ILRequestBackOffStrategy strategy,
                final ILRetryStrategy retryStrategy) {
            mAttempts = attempts;
            mBackOffStrategy = strategy;
            mRetryStrategy = retryStrategy;
        }

        @Override public Observable<Long> apply(final Throwable throwable) throws Exception {
            // A non-retryable error is re-emitted at once, which ends the stream without touching
            // the counter.
            if (!mRetryStrategy.isRetryNeeded(throwable)) {
                return Observable.error(throwable);
            } else {
                mRetryCounter += 1;
                // The counter is raised first. With attempts 2, the first two retryable errors
                // give zero-based attempts 0 and 1 and wait; on the third, counter-1 equals 2, so
                // the error passes through.
                if (mRetryCounter - 1 >= mAttempts) {
                    return Observable.error(throwable);
                } else {
                    // The timer's single emission makes retryWhen resubscribe after the delay for
                    // this zero-based attempt out of mAttempts.
                    return Observable.timer(mBackOffStrategy.getDelayTime(mRetryCounter - 1,
                            mAttempts),
                            TimeUnit.MILLISECONDS);
                }
            }
        }
    }

}

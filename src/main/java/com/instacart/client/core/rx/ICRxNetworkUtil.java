/*
 * Turns a callback-based network request into an Observable that emits its response and delivers
 * every signal on the Android main thread. Each subscription calls the request factory anew,
 * attaches a listener, then executes the request. A success gives one onNext followed by
 * onComplete, a failure gives an error, and a cancel gives a bare completion.
 */
package com.instacart.client.core.rx;

import com.instacart.library.network.ILNetworkRequest;
import com.instacart.library.network.ILNetworkResponse;
import com.instacart.library.network.ILResponseListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import kotlin.jvm.functions.Function0;

public class ICRxNetworkUtil {
    @Deprecated
    public static <K extends ILNetworkResponse, T extends ILNetworkRequest<K>> Observable<K> createResponseObservable(
            final Function0<T> requestFactory
    ) {
        ObservableOnSubscribe<K> subscribe = new ObservableOnSubscribe<K>() {
            @Override public void subscribe(final ObservableEmitter<K> emitter) {
                // The factory runs per subscription, so subscribing twice builds and executes two
                // separate requests.
                T request = requestFactory.invoke();

                request.addResponseListener(new ILResponseListener<K>() {
                    @Override public void onResponseSuccess(K response) {
                        super.onResponseSuccess(response);
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override public void onResponseFailure(K response) {
                        super.onResponseFailure(response);

                        // An error that is already an ICResponseException passes through
                        // unchanged; any other error is wrapped with the response, so subscribers
                        // can read it.
                        Throwable error = response.getError() instanceof ICResponseException
                                ? response.getError()
                                : new ICResponseException(response, response.getError());

                        emitter.onError(error);
                    }

                    @Override public void onCancel() {
                        super.onCancel();
                        // Cancellation completes without emitting, so subscribers see an empty
                        // sequence rather than an error.
                        emitter.onComplete();
                    }
                });

                // The request executes only after the listener is attached, so the listener is in
                // place for any callback the request makes.
                request.execute();
            }
        };

        return new ObservableCreate<>(subscribe).observeOn(AndroidSchedulers.mainThread());
    }
}

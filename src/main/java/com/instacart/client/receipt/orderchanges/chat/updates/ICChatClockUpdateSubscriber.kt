package com.instacart.client.receipt.orderchanges.chat.updates

import com.instacart.client.firebase.ICFirebaseDatabaseConfig
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Notifies the listener every 6 seconds and whenever the chat update stream emits,
 * throttled to at most one notification every 2 seconds.
 */
class ICChatClockUpdateSubscriber(
    val chatFirebaseUseCase: ICChatFirebaseUseCase
) {
    var disposable: Disposable? = null

    interface Listener {
        fun onChatUpdateReceived()
    }

    fun connect(databaseConfig: ICFirebaseDatabaseConfig, listener: Listener?) {
        // Only the first connect subscribes; later calls are ignored while a subscription is held,
        // so the listener passed in later is never used.
        if (disposable?.isDisposed == false) return

        // Both sources are mapped to Unit so ticks and updates look alike. Six-second ticks keep
        // the chat fresh when no update arrives.
        disposable = Observable.merge(
            Observable.interval(6, TimeUnit.SECONDS).map { },
            chatFirebaseUseCase.getUpdateStream(databaseConfig).map { }
        )
            .throttleLatest(2, TimeUnit.SECONDS)
            .subscribe({ listener?.onChatUpdateReceived() }, { disposable = null })
    }

    /**
     * Stops the updates; a later connect starts them again.
     */
    fun abort() {
        disposable?.dispose()
        disposable = null
    }
}

/*
 * Starts each WithLifecycle in argument order and collects the returned disposables, so disposing
 * `disposables` stops them all together.
 */
package com.instacart.client.core.lifecycle

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICLifecycle {
    val disposables = CompositeDisposable()

    fun registerInOrder(vararg lifecycles: WithLifecycle) {
        lifecycles.forEach {
            disposables += it.start()
        }
    }
}

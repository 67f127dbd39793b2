/*
 * Keeps a list of response listeners and dispatches either a response or a one-time cancel to each
 * of them. Adding, removing, cancelling and taking a snapshot are synchronized. Dispatch iterates
 * over a copied snapshot, so changes to the list during callbacks do not affect the current pass.
 * A throwable from one listener is logged under the tag and does not stop the others.
 */
package com.instacart.library.network

import com.instacart.client.logging.ICLog

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList

open class ILResponseListenerManager<T : ILBaseResponse<*>>(private val mTag: String) {
    private var mResponseListeners: MutableList<ILResponseListener<T>> = ArrayList()
    /**
     * This is set once by fireCancel and never reset, so listeners get onCancel at most once per
     * manager.
     */
    private var mIsCancelFired: Boolean = false

    @Synchronized
    fun addResponseListener(listener: ILResponseListener<T>?) {
        // Null listeners are rejected with IllegalStateException instead of being stored.
        if (listener == null) {
            throw IllegalStateException("listener == null")
        }
        mResponseListeners.add(listener)
    }

    @Synchronized
    fun removeResponseListener(listener: ILResponseListener<T>?) {
        if (listener == null) {
            throw IllegalStateException("listener == null")
        }
        mResponseListeners.remove(listener)
    }

    @Synchronized
    fun fireCancel() {
        if (mIsCancelFired) {
            return
        }

        mIsCancelFired = true

        fire(ILResponseListener<T>::onCancel)
    }

    @Synchronized
    fun getResponseListeners(): List<ILResponseListener<T>> = ArrayList(mResponseListeners)

    /**
     * The response's success flag decides whether each listener gets the success callback or the
     * failure callback.
     */
    fun notifyOfResponse(response: T) {
        fire(ILResponseListenerManagerConsumer(response))
    }

    private fun fire(consumer: Consumer<in ILResponseListener<T>>) {
        getResponseListeners()
            .forEach {
                try {
                    consumer.accept(it)
                } catch (t: Throwable) {
                    ICLog.tag(mTag)
                    ICLog.d(t)
                }
            }
    }
}

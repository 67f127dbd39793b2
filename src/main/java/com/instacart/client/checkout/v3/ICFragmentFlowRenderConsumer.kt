/*
 * Renders fragment flow state for an activity: each accepted value is cast to FragmentFlowState,
 * checked against the main looper, drawn by the render view, and then handed with the activity to
 * the store's optional render callback.
 */
package com.instacart.client.checkout.v3

import android.os.Looper

import androidx.fragment.app.FragmentActivity

import com.instacart.formula.android.FragmentFlowState
import com.instacart.formula.android.internal.ActivityManager
import com.instacart.formula.android.internal.FragmentFlowRenderView

import io.reactivex.rxjava3.functions.Consumer

internal class ICFragmentFlowRenderConsumer<Activity : FragmentActivity>(
    private val view: FragmentFlowRenderView,
    private val manager: ActivityManager<Activity>,
    private val activity: Activity
) : Consumer<Any> {
    override fun accept(state: Any) {
        // Any value that is not a FragmentFlowState throws ClassCastException here, before
        // anything is rendered.
        state as FragmentFlowState
        // Throws IllegalStateException naming the current thread when accept runs off the main
        // looper.
        check(Looper.getMainLooper() == Looper.myLooper()) { "should be called on main thread: ${Thread.currentThread()}" }
        view.render(state)
        manager.store.onRenderFragmentState?.invoke(activity, state)
    }
}

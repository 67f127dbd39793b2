/*
 * Keeps a factory-made subscription running only while the view's host activity is started. While
 * the view binding is active, a started-observer sits on the activity's lifecycle, and disposing
 * the binding removes that observer.
 */
package com.instacart.client.core.lifecycle

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.getActivity
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun bindToActivityStartedLifecycle(view: View, factory: () -> Disposable) {
    val observer = LifeCycleActivityStartedObserver(factory)
    view.bindToLifecycle {
        (view.getActivity() as FragmentActivity).lifecycle.addObserver(observer)
        return@bindToLifecycle object : MainThreadDisposable() {
            override fun onDispose() =
                (view.getActivity() as FragmentActivity).lifecycle.removeObserver(observer)
        }
    }
}

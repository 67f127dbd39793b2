/*
 * Wires a main activity from the DI component: it injects fields, builds the dialog view, creates
 * the logged-in flow delegate, stores it in two fields, then publishes it.
 */
package com.instacart.client.main

import com.instacart.client.ICMainActivity
import com.instacart.client.ICMainDialogRenderView
import com.instacart.client.main.di.ICMainComponent

internal class ICMainActivityStoreInjector(
    private val component: ICMainComponent
) : Function1<ICMainActivity, Unit> {

    override fun invoke(store: ICMainActivity) {
        component.inject(store)
        store.dialogRenderView = ICMainDialogRenderView(store, store.debugDecorator)
        val loggedInDelegate = component
            .loggedInFlowDelegateFactory()
            .create(store)
            .loggedInFlowDelegate()
        store.loggedInFlowDelegate = loggedInDelegate
        store.dependencyProvider = loggedInDelegate
        // The flag and relay are set last, after every field above is assigned, so anything
        // reacting to them finds the delegate already in place.
        store.isInitialized = true
        store.loggedInDelegateRelay.accept(loggedInDelegate)
    }
}

/*
 * Wraps the shared root component in a new DisposableScope on each call, with the no-op callback,
 * and ignores the Unit input.
 */
package com.instacart.client.main

import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.android.DisposableScope

class ICMainFragmentFlowStoreInit(private val rootComponent: ICMainComponent) : Function1<Unit, DisposableScope<ICMainComponent>> {
    override fun invoke(unit: Unit): DisposableScope<ICMainComponent> {
        return DisposableScope(rootComponent, ICMainFragmentFlowEmptyCallback)
    }
}

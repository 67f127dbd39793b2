/*
 * Scope factory used by the rating fallback store. Each call ignores the Unit argument and returns
 * a new DisposableScope over the same rootComponent, paired with a no-op callback.
 */
package com.instacart.client

import com.instacart.formula.android.DisposableScope

class ICFixedComponentScopeFactory(private val rootComponent: Any) : (Unit) -> DisposableScope<Any> {

    override fun invoke(unit: Unit): DisposableScope<Any> {
        return DisposableScope(
            rootComponent,
            ICFixedComponentScopeNoOpCallback
        )
    }

}

/*
 * Scope factory that ignores its Unit argument. Each call wraps the same rootComponent in a new
 * DisposableScope, paired with ICApplicationScopeNoOpCallback.
 */
package com.instacart.client

import com.instacart.formula.android.DisposableScope

class ICApplicationScopeFactory3(private val rootComponent: Any) : (Unit) -> DisposableScope<Any> {

    override fun invoke(unit: Unit): DisposableScope<Any> {
        return DisposableScope(
            rootComponent,
            ICApplicationScopeNoOpCallback
        )
    }

}

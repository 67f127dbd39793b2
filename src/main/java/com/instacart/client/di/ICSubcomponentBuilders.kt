package com.instacart.client.di

import com.instacart.client.core.WithScope
import com.instacart.client.core.di.shared.ICSubcomponentBuilder
import com.instacart.client.di.scopes.DisposableScope

/**
 * Builds an activity's component and starts its scope; disposing the returned scope destroys it.
 */
internal fun ICSubcomponentBuilder<*>.createDisposableComponent(): DisposableScope<Any> {
    val component: Any = build()!!
    (component as? WithScope<*>)?.scopeManager()?.initialize()
    return DisposableScope(component, ScopeDestroyer(component))
}

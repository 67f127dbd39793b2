/*
 * Wraps the root component in a scope whose callback does nothing, ignoring the Unit scope model.
 */
package com.instacart.client.auth.di

import com.instacart.formula.android.DisposableScope

internal class ICAuthDisposableScopeFactory(val rootComponent: Any) : (Unit) -> DisposableScope<Any> {
  override fun invoke(scopeModel: Unit): DisposableScope<Any> {
    return DisposableScope(rootComponent, ICAuthNoOpCallback)
  }
}

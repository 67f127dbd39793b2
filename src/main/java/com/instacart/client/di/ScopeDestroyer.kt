/*
 * Destroys a component's scope manager when invoked, and does nothing for components that are not
 * WithScope.
 */
package com.instacart.client.di

import com.instacart.client.core.WithScope

internal class ScopeDestroyer(
  private val component: Any
) : () -> Unit {

  override fun invoke() {
    (component as? WithScope<*>)?.let {
      it.scopeManager().destroy()
    }
  }
}

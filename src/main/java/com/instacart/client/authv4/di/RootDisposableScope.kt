package com.instacart.client.authv4.di

import com.instacart.formula.android.DisposableScope

/**
 * Wraps the root component in a [DisposableScope] whose dispose action does nothing.
 */
internal class RootDisposableScope(
  private val rootComponent: ICAuthV4Component
) : (Unit) -> DisposableScope<ICAuthV4Component> {

  /**
   * Every call wraps the same root component, and disposing it never tears the component down.
   */
  override fun invoke(p1: Unit): DisposableScope<ICAuthV4Component> {
    return DisposableScope(rootComponent, NoOpAction)
  }
}

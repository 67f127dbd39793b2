package com.instacart.client.authv4.di

import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.core.ICScopeManager
import com.instacart.client.core.lifecycle.ICLifecycle

/**
 * Use this [ICAuthV4ScopeManager] to keep track of units that are attached
 * to the instance of the ICAuthV4Component's scope.
 */
class ICAuthV4ScopeManager(
  val requestStore: ICRequestStore
) : ICScopeManager {
  val lifecycle = ICLifecycle()

  /**
   * Registers the request store with the lifecycle so it is tied to this scope.
   */
  override fun initialize() {
    with(lifecycle) {
      registerInOrder(requestStore)
    }
  }

  /**
   * Disposes everything the lifecycle collected, ending work tied to this scope.
   */
  override fun destroy() {
    lifecycle.disposables.dispose()
  }
}

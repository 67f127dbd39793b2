/*
 * Pairs a component with the callback that releases it.
 */
package com.instacart.client.di.scopes

class DisposableScope<Component>(
  val component: Component,
  val onDispose: () -> Unit
)

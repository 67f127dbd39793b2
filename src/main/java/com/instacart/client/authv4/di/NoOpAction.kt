/*
 * Action that does nothing; RootDisposableScope uses it as its dispose action.
 */
package com.instacart.client.authv4.di

internal object NoOpAction: () -> Unit {
  override fun invoke() {
    // No-op
  }
}

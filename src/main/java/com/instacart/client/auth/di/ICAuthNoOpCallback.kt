/*
 * Does nothing; ICAuthDisposableScopeFactory passes it to each DisposableScope.
 */
package com.instacart.client.auth.di

internal object ICAuthNoOpCallback : () -> Unit {
  override fun invoke() {
    // no-op
  }
}

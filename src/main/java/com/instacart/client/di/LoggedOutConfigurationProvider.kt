/*
 * Each invoke returns the logged-out configuration from the component's loggedOutConfiguration(),
 * so callers can defer the lookup.
 */
package com.instacart.client.di

import com.instacart.client.auth.core.ICLoggedOutConfiguration

internal class LoggedOutConfigurationProvider(
  private val component: ICAppComponent
) : () -> ICLoggedOutConfiguration {
  override fun invoke(): ICLoggedOutConfiguration {
    return component.loggedOutConfiguration()
  }
}

/*
 * Exposes the persisted configuration as a function value, and each invoke calls configuration()
 * on the held component.
 */
package com.instacart.client.di

import com.instacart.client.persistence.ICConfiguration

internal class ConfigurationProvider(
  private val component: ICAppComponent
) : () -> ICConfiguration {
  override fun invoke(): ICConfiguration {
    return component.configuration()
  }
}

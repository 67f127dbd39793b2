/*
 * Each invoke asks the app component for a deeplink delegate component builder through
 * deeplinkDelegateBuilder() and returns it unchanged.
 */
package com.instacart.client.di

import com.instacart.client.deeplink.ICDeeplinkDelegateComponent

// Deeplink builder reference
internal class DeeplinkDelegateBuilderProvider(private val component: ICAppComponent) : () -> ICDeeplinkDelegateComponent.Builder {
  override fun invoke(): ICDeeplinkDelegateComponent.Builder {
    return component.deeplinkDelegateBuilder()
  }
}

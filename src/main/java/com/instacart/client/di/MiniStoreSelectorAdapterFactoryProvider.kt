/*
 * Supplies the mini store selector adapter factory through a zero-argument function that calls
 * miniStoreSelectorAdapterFactory() on the component every time.
 */
package com.instacart.client.di

import com.instacart.client.ministoreselector.ICMiniStoreSelectorAdapterFactory

internal class MiniStoreSelectorAdapterFactoryProvider(private val component: ICAppComponent) : () -> ICMiniStoreSelectorAdapterFactory {
  override fun invoke(): ICMiniStoreSelectorAdapterFactory {
    return component.miniStoreSelectorAdapterFactory()
  }
}

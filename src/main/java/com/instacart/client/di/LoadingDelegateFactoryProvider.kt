/*
 * Exposes the loading delegate factory as a () -> function that forwards each call to the
 * component's loadingDelegateFactory().
 */
package com.instacart.client.di

import com.instacart.client.ui.delegates.ICLoadingDelegateFactory

internal class LoadingDelegateFactoryProvider(private val component: ICAppComponent) : () -> ICLoadingDelegateFactory {
  override fun invoke(): ICLoadingDelegateFactory {
    return component.loadingDelegateFactory()
  }
}

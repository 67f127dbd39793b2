/*
 * Hands out the tip reduction adapter factory, with every invoke delegating to
 * tipReductionAdapterFactory() on the held app component.
 */
package com.instacart.client.di

import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReductionAdapterFactory

internal class TipReductionAdapterFactoryProvider(
  private val component: ICAppComponent
) : () -> ICTipReductionAdapterFactory {
  override fun invoke(): ICTipReductionAdapterFactory {
    return component.tipReductionAdapterFactory()
  }
}

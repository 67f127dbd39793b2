/*
 * Provides the pick-replacement grid view factory lazily, and every invoke forwards to
 * pickReplacementGridViewFactory() on the held component.
 */
package com.instacart.client.di

import com.instacart.client.replacements.choice.ICPickReplacementGridViewFactory

internal class PickReplacementGridViewFactoryProvider(
  private val component: ICAppComponent
) : () -> ICPickReplacementGridViewFactory {
  override fun invoke(): ICPickReplacementGridViewFactory {
    return component.pickReplacementGridViewFactory()
  }
}

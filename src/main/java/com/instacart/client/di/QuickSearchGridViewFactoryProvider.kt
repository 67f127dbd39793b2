/*
 * Exposes the quick search grid view factory as a function, delegating each invoke to the
 * component's quickSearchGridViewFactory().
 */
package com.instacart.client.di

import com.instacart.client.quicksearch.ICQuickSearchGridViewFactory

internal class QuickSearchGridViewFactoryProvider(private val component: ICAppComponent) : () -> ICQuickSearchGridViewFactory {
  override fun invoke(): ICQuickSearchGridViewFactory {
    return component.quickSearchGridViewFactory()
  }
}

/*
 * Defers fetching the finish-my-cart grid view factory until invoke, which delegates to
 * finishMyCartGridViewFactory() on the component.
 */
package com.instacart.client.di

import com.instacart.client.finishmycart.ICFinishMyCartGridViewFactory

internal class FinishMyCartGridViewFactoryProvider(private val component: ICAppComponent) : () -> ICFinishMyCartGridViewFactory {
  override fun invoke(): ICFinishMyCartGridViewFactory {
    return component.finishMyCartGridViewFactory()
  }
}

package com.instacart.client.di

import com.instacart.client.browse.items.ICDenseItemViewFactory
import com.instacart.client.browse.items.ICDenseItemViewFactoryImpl

// Creates a new dense item view factory on each call
internal object DenseItemViewFactoryProvider : () -> ICDenseItemViewFactory {
  /**
   * Never shared: every invoke returns a new instance, and no component is required to build it.
   */
  override fun invoke(): ICDenseItemViewFactory {
    return ICDenseItemViewFactoryImpl()
  }
}

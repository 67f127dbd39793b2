/*
 * Each invoke returns the product reviews adapter factory obtained from the component's
 * productReviewsAdapterFactory() accessor.
 */
package com.instacart.client.di

import com.instacart.client.itemratings.reviews.ICProductReviewsAdapterFactory

internal class ProductReviewsAdapterFactoryProvider(
  private val component: ICAppComponent
) : () -> ICProductReviewsAdapterFactory {
  override fun invoke(): ICProductReviewsAdapterFactory {
    return component.productReviewsAdapterFactory()
  }
}

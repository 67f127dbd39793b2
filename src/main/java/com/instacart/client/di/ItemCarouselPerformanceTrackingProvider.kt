/*
 * Provides the carousel performance tracker by delegating every invoke to
 * itemCarouselPerformanceTracking() on the held app component and returning its result unchanged.
 */
package com.instacart.client.di

import com.instacart.client.containeritem.carousel.ICItemCarouselPerformanceTracking

// Carousel performance tracking
internal class ItemCarouselPerformanceTrackingProvider(private val component: ICAppComponent) : () -> ICItemCarouselPerformanceTracking {
  override fun invoke(): ICItemCarouselPerformanceTracking {
    return component.itemCarouselPerformanceTracking()
  }
}

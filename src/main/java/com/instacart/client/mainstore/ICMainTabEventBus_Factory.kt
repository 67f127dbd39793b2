/*
 * Builds one of several objects on each get call. classId chooses which one, and the single
 * provider's value is cast to the type that branch needs.
 */
package com.instacart.client.mainstore

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.collectionhub.rendermodel.ICValuePropBannerRenderModelFactory
import com.instacart.client.core.ICUncaughtExceptionHandlerWrapper
import com.instacart.client.core.features.popup.ICPopupAnalytics
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.retailer.availability.ICRetailerAvailabilityAnalyticsImpl
import com.instacart.library.ILSimpleThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Provider

// One provider class serving several factories, selected by classId
class ICMainTabEventBus_Factory(
  private val schedulersProvider: Provider<*>,
  val classId: Int
) : Provider<Any> {

  /**
   * Each call creates a fresh instance, and nothing is cached here. Ids 0 to 3 are listed
   * explicitly, and every other id, negatives included, builds the retailer availability
   * analytics.
   */
  override fun get(): Any = when (classId) {
    0 -> ICMainTabEventBus(schedulersProvider.get() as ICAppSchedulers)
    1 -> ICValuePropBannerRenderModelFactory(schedulersProvider.get() as ICPageAnalytics)
    2 -> ICPopupAnalytics(schedulersProvider.get() as ICAnalyticsInterface)
    3 -> {
      val handler = schedulersProvider.get() as ICUncaughtExceptionHandlerWrapper
      val factory = ILSimpleThreadFactory("Network", 10, handler)
      // The cached pool creates threads on demand through this factory and reuses idle ones.
      val service: ExecutorService = Executors.newCachedThreadPool(factory)
      service
    }
    else -> ICRetailerAvailabilityAnalyticsImpl(schedulersProvider.get() as ICAnalyticsInterface)
  }
}

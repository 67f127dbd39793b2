/*
 * Builds one of four unrelated objects from a single wrapped provider, and the classId fixed at
 * construction picks which one get returns. Each branch casts the provider's value to the type
 * that its constructor needs. Ids 0, 1 and 2 each map to one type, and any other id falls through
 * to the replacement-row formula. Every get call constructs a new object.
 */
package com.instacart.client.layouts

import android.content.Context
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.client.imageupload.util.ICUriToBitmapConverterImpl
import com.instacart.client.rate.order.ICOrderRatingBridge
import com.instacart.client.rate.order.replacements.ICReplacementRowStepFormula
import com.instacart.formula.android.ActivityStoreContext
import javax.inject.Provider

/**
 * Shared provider for several factories; [classId] selects which object [get] creates.
 */
class ICLayoutAnalytics_Factory(
  val analyticsServiceProvider: Provider<*>,
  private val classId: Int
) : Provider<Any> {

  override fun get(): Any {
    return when (classId) {
      0 -> ICLayoutAnalytics(
          analyticsServiceProvider.get() as ICAnalyticsInterface
      )
      1 -> {
        // For id 1 the provider must yield an ActivityStoreContext, and the use case receives only
        // its activity lifecycle state.
        val context = analyticsServiceProvider.get() as ActivityStoreContext<*>
        ICActivityNavigationUseCase(context.activityLifecycleState())
      }
      2 -> ICUriToBitmapConverterImpl(analyticsServiceProvider.get() as Context)
      else -> ICReplacementRowStepFormula(analyticsServiceProvider.get() as ICOrderRatingBridge)
    }
  }
}

package com.instacart.client.performance

import androidx.fragment.app.FragmentActivity
import com.instacart.client.api.analytics.ICAnalyticsInterface
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ICAppPerformanceAnalyticsServiceTest {
  private val events = mutableListOf<String>()
  private val analytics = Proxy.newProxyInstance(
    ICAnalyticsInterface::class.java.classLoader, arrayOf(ICAnalyticsInterface::class.java)
  ) { _, method, args ->
    if (method.name == "track" && args?.size == 2) events += args[0] as String
    null
  } as ICAnalyticsInterface
  private var now = 0L
  private val store = ICAppPerformanceTrackingStore(ICElapsedTimeTracker { now }, isUserLoggedInAtSessionStart = true)
  private val service = ICAppPerformanceAnalyticsService(analytics, store, object : ICPerformanceTrackingSampler {
    override fun shouldTrack(eventName: String) = true
  })
  private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

  @Test fun storeLoadAndFirstItemLoadAreTrackedOnce() {
    now = 500
    service.logActiveScreen(activity, hasPendingNavigationAction = false)
    service.logActiveScreen(activity, hasPendingNavigationAction = false)
    service.onItemLoaded()
    service.onItemLoaded()
    assertEquals(listOf("store.load_perf", "item.first_load_perf"), events)
  }

  @Test fun aPendingNavigationSkipsBothMeasurements() {
    service.logActiveScreen(activity, hasPendingNavigationAction = true)
    service.onItemLoaded()
    assertEquals(emptyList<String>(), events)
  }
}

package com.instacart.client.containers

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Container and module events reach the tracker only under the names the container and module
 * give them, with their params merged (module over container over parent).
 */
class ICContainerAnalyticsServiceImplTest {
  private val events = mutableListOf<ICV3AnalyticsEvent>()
  private val service = ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
    override fun trackV3Event(event: ICV3AnalyticsEvent) { events += event }
    override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
  })

  private val module = ICModule(
    id = "m1",
    trackingParams = ICTrackingParams(mapOf("module_id" to "m1")),
    trackingEventNames = mapOf("view" to "module.view")
  )
  private val container = ICComputedContainer(
    params = ICContainerParams(Unit, ICContainerKey("store/home"), ICTrackingParams(mapOf("source" to "parent")), null),
    rawContainer = ICContainer(
      modules = listOf(module),
      trackingEventNames = mapOf("view" to "container.view")
    ),
    currentStep = ""
  )

  private object NoData : ICModule.Data {
    override val trackingParams = ICTrackingParams.EMPTY
    override val trackingEventNames = emptyMap<String, String>()
  }

  @Test fun namedEventsAreTrackedWithMergedParams() {
    ICContainerAnalyticsPresenter(service).trackContainerEvent(container, ICContainerAnalyticsStrategy.Default(mapOf("extra" to 1)), ICContainerAnalyticsEventType.VIEW)
    service.trackViewModule(ICComputedModule(container, module, NoData))

    assertEquals(listOf("container.view", "module.view"), events.map { it.eventName })
    assertEquals(mapOf("source" to "parent", "extra" to 1), events[0].params.all)
    assertEquals("m1", events[1].params.all["module_id"])
  }

  @Test fun unnamedOrIgnoredEventsAreNotTracked() {
    ICContainerAnalyticsPresenter(service).trackContainerEvent(container, ICContainerAnalyticsStrategy.Default(), ICContainerAnalyticsEventType.CLOSE)
    ICContainerAnalyticsPresenter(service).trackContainerEvent(container, ICContainerAnalyticsStrategy.Ignore, ICContainerAnalyticsEventType.VIEW)
    service.trackClickActionWithStrategy(ICComputedModule(container, module, NoData), ICAction.EMPTY, ICModuleActionAnalyticsStrategy.Ignore)

    assertEquals(emptyList<ICV3AnalyticsEvent>(), events)
  }
}

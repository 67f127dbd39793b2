package com.instacart.client.hero.banner

import com.instacart.analytics.mrc.ICMRCAnalyticsEvent
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A hero banner's tap: a brand campaign wins over the container link and carries the interaction
 * id; the click is tracked before navigating, and building the row reports the creative load.
 */
class ICHeroBannerRenderModelGeneratorTest {
  private val events = mutableListOf<ICMRCAnalyticsEvent?>()
  private val clicks = mutableListOf<String?>()
  private val generator = ICHeroBannerRenderModelGenerator(object : ICMRCAnalyticsTracker {
    override fun onEvent(event: ICMRCAnalyticsEvent?) { events += event }
    override fun track(name: String?, properties: Map<String, Any?>) { clicks += name }
  })

  private fun banner(slug: String) = ICHeroBanner(
    id = "b1", ctaRelativeUrl = "/store/deals", campaignSlug = slug, disclaimerLabel = "",
    mobileHeaderImage = ImageModel(altText = null, height = null, width = null, templateUrl = "t", url = "https://img/b1.png"),
    tracking = ICHeroBanner.Tracking(
      clickTrackingEventName = "hero.click", loadTrackingEventName = "hero.load",
      trackingProperties = ICGraphQLMapWrapper(mapOf("candidate_id" to "c1", "interaction_id" to "i1"))
    )
  )

  @Test fun tapRoutesToCampaignElseContainer() {
    val campaigns = mutableListOf<ICBrandCampaignRoutingData>()
    val containers = mutableListOf<String>()

    generator.toRenderModel(banner("spring"), { containers += it }, { campaigns += it }).type.onActionSelected!!()
    generator.toRenderModel(banner(""), { containers += it }, { campaigns += it }).type.onActionSelected!!()

    assertEquals(listOf(ICBrandCampaignRoutingData("spring", "i1")), campaigns)
    assertEquals(listOf("/store/deals"), containers)
    assertEquals(listOf("hero.click", "hero.click"), clicks)
    assertEquals(ICMRCAnalyticsEventType.ON_CREATIVE_LOADED, events.first()!!.eventType)
  }
}

/*
 * Turns each banner-carousel load result into formula state. A content result becomes an analytics
 * section list of the non-null banners, which is stored in state and returned with a load-tracking
 * effect. Loading and error results leave state unchanged, and any other lce type throws.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.analytics.KeyValueParameter
import com.instacart.client.core.randomUUID
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class LoadEventTransition<Input, State, Event>(
    private val formula: ICAnnouncementBannerFormula
): Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, UCE<AnnouncementBannerCarouselQuery.Data, String>> {
  override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(
      event: UCE<AnnouncementBannerCarouselQuery.Data, String>
  ): Transition.Result<ICAnnouncementBannerFormula.State> {
    // asLceType maps the value to the sealed Type hierarchy, so the branches below can match
    // loading, content and error.
    when (val event = event.asLceType()) {
      is Type.Loading.UnitType -> {
        // no-op
      }
      is Type.Content -> {
        val data = event.value
        // The props reuse the ids and types from input, but element_load_id is a new random UUID
        // for every content event, so each load is tracked with its own id.
        val sectionList = ICSection.List(
            props = ICSectionProps(
                this@toResult.input.homeLoadId,
                listOf(KeyValueParameter("element_load_id", randomUUID())),
                this@toResult.input.sectionType,
                this@toResult.input.sectionContentType,
                ICFormat.HORIZONTAL_SCROLL,
                this@toResult.input.loadTrackingEvent
            ),
            elements = data.announcementBannerCarousel.filterNotNull().mapIndexed { index, bannerCarousel ->
              ICElement(
                  data = bannerCarousel,
                  elementDetails = mutableMapOf<String, Any?>(
                      "in_section_rank" to index
                  ).apply {

                    // placementId is taken from the first of the four banner variants that matches
                    // and has a non-null placementId, checked in the order written.
                    val placementId = bannerCarousel.asContentManagementImageForwardFlexAnnouncementBanner?.placementId
                        ?: bannerCarousel.asContentManagementHeroAnnouncementBanner?.placementId
                        ?: bannerCarousel.asContentManagementSecondaryAnnouncementBanner?.placementId
                        ?: bannerCarousel.asContentManagementTextWithThumbnailFlexAnnouncementBanner?.placementId

                    // When no variant yields an id, the placement_id key is left out rather than
                    // stored as null.
                    placementId?.let {
                      put("placement_id", it)
                    }
                  }.toMap()
              )
            }
        )
        // The carousel in state is replaced by the new list, and TrackLoadEffects is handed back
        // with it, so the load is reported with exactly this list.
        return transition(
            state.copy(carousel = sectionList),
            TrackLoadEffects(
                formula = formula,
                sectionList = sectionList
            )
        )
      }
      is Type.Error -> {
        // TODO: How should we handle error
      }
      else -> throw IllegalStateException("this should not happen: $event")
    }
    // Loading and error results reach this line and leave state and effects unchanged.
    return none()
  }
}

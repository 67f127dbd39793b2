/*
 * Turns a storefront placement carrying an async image banner fragment into list rows. Within the
 * shared FormulaContext it starts two child formulas: one for placement tracking and one that
 * fetches the category hero for this module. When the fetched output holds a hero, the hero is
 * mapped into an ICHeroBanner and rendered by the generator. Router callbacks and the tracking
 * child's display tracker are wired into that render model.
 */
package com.instacart.client.storefront.content.banner.asyncimage

import com.instacart.client.core.randomUUID
import com.instacart.client.hero.banner.ICHeroBanner
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.formula.FormulaContext

/**
 * Holds the page-level values (cacheKey, pageViewId, session token) that go unchanged into every
 * fetch input, plus the context used to start child formulas.
 */
internal class ICAsyncImageBannerContentFactory(
    private val cacheKey: String,
    private val pageViewId: String,
    private val retailerInventorySessionToken: String,
    private val context: FormulaContext<*, *>,
    private val placementTrackingFormula: ICPlacementTrackingFormula,
    private val asyncBannerFormula: ICAsyncImageBannerFormula,
    private val router: ICStorefrontRouter,
    private val heroBannerRenderModelGenerator: ICHeroBannerRenderModelGenerator,
) : ICListContentFactory {

    /**
     * Returns null for placements without an async image banner fragment, so other factories can
     * handle them; otherwise returns a list that may be empty.
     */
    override fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>? {
        return placement.data.fragments.asyncImageBanner?.let { content ->
            val moduleKey = content.id ?: randomUUID()
            // Marks the section as a horizontally scrolling async image so events from this
            // placement carry that section info.
            val eventPropertyBuilder = placement.eventPropertyBuilder.addSectionInfo(
                format = ICFormat.HORIZONTAL_SCROLL,
                type = "async_image",
                contentType = "image",
            )
            // The tracking child is started before the banner exists so its trackDisplay can be
            // handed to the render model as the one-pixel view callback.
            val trackContext = context.child(
                placementTrackingFormula,
                ICPlacementTrackingFormula.Input(
                    elementLoadId = placement.formulaKey,
                    eventPropertyBuilder = eventPropertyBuilder,
                    placementTrackingProperties = content.viewSection.trackingProperties.value
                )
            )

            // Stays empty, giving an empty list, while the fetch child has no value or its output
            // has no category hero.
            val output = mutableListOf<Any>()
            // The fetch child is keyed by its Input, so a different moduleKey, cacheKey,
            // pageViewId or token produces a new input for it.
            context.child(
                asyncBannerFormula,
                ICAsyncImageBannerFormula.Input(
                    key = moduleKey,
                    cacheKey = cacheKey,
                    pageViewId = pageViewId,
                    retailerInventorySessionToken = retailerInventorySessionToken,
                )
            )
                .value?.categoryHero
                ?.let {
                    // Null campaign slug and disclaimer label become empty strings; every tracking
                    // event name is copied straight from the hero's view section.
                    output.add(
                        heroBannerRenderModelGenerator.toRenderModel(
                            data = ICHeroBanner(
                                id = moduleKey,
                                ctaRelativeUrl = it.ctaRelativeUrl,
                                campaignSlug = it.campaignSlug ?: "",
                                disclaimerLabel = it.viewSection.disclaimerLabelString ?: "",
                                mobileHeaderImage = it.viewSection.mobileHeaderImage.fragments.imageModel,
                                tracking = ICHeroBanner.Tracking(
                                    firstPixelTrackingEventName = it.viewSection.firstPixelTrackingEventName,
                                    viewableTrackingEventName = it.viewSection.viewableTrackingEventName,
                                    viewTrackingEventName = it.viewSection.viewTrackingEventName,
                                    clickTrackingEventName = it.viewSection.clickTrackingEventName,
                                    trackingProperties = it.viewSection.trackingProperties,
                                    loadTrackingEventName = it.viewSection.loadTrackingEventName,
                                    trackedCreativeTrackingEventName = it.viewSection.trackedCreativeTrackingEventName,
                                    beginToRenderCreativeTrackingEventName = it.viewSection.beginToRenderCreativeTrackingEventName
                                )
                            ),
                            onNavigateToContainer = router.navigateToBrowseContainer,
                            onNavigateToBrandCampaign = router.navigateToBrandCampaign,
                            trackOnePxView = trackContext::trackDisplay
                        )
                    )
                }
            output
        }
    }
}

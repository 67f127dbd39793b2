/*
 * Builds the home hero carousel by running the announcement banner formula as a child and keeping
 * only banners whose type is hero header data. It holds no state of its own: each evaluation
 * re-reads the child output, derives the header list and wires a page-selected callback. That
 * callback fires the viewability hook of the banner row at the same index, and an index outside
 * the list is ignored. The auto-advance config comes from the provider after a cast to the
 * concrete implementation.
 */
package com.instacart.client.announcementbanner.homehero

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.announcementbanner.ICAnnouncementBannerFormula
import com.instacart.design.organisms.visualheader.HeroHeaderData
import com.instacart.design.organisms.visualheader.VisualHeader
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICHomeHeroCarouselFormulaImpl(
    private val bannerFormula: ICAnnouncementBannerFormula,
    private val autoAdvanceConfigProvider: ICAutoAdvanceConfigProvider
) : StatelessFormula<ICHomeHeroCarouselFormula.Input, ICHomeHeroCarouselFormula.Output>(),
    ICHomeHeroCarouselFormula {
    override fun Snapshot<ICHomeHeroCarouselFormula.Input, Unit>.evaluate(): Evaluation<ICHomeHeroCarouselFormula.Output> {
        // Fixed strings identify this placement to the banner formula; the rest of the input is
        // forwarded as is.
        val bannerOutput = context.child(
            bannerFormula,
            ICAnnouncementBannerFormula.Input(
                input.cacheKey,
                input.postalCode,
                input.homeLoadId,
                "home_hero",
                "hero_announcement_banner",
                "hero_announcement_banner",
                input.viewAnalyticsTracker,
                input.loadTrackingEvent,
                input.clickTrackingEvent,
                input.viewTrackingEvent,
                input.navigate,
            )
        )

        // Kept so position callbacks can report back to the banner rows that produced the items.
        val heroRows = bannerOutput.bannerRenderModels.filter { it.type is HeroHeaderData }
        // Same filter as heroRows, applied to the types, so index i here matches heroRows[i].
        val renderModels = bannerOutput.bannerRenderModels
            .map { banner -> banner.type }
            .filterIsInstance<HeroHeaderData>()

        // Reports the visible carousel position to the banner section
        val onCurrentPositionChanged = context.eventCallback<Int> { index ->
            transition { heroRows.getOrNull(index)?.onViewable?.invoke(ICTrackableInformation(index, null)) }
        }

        // The cast throws ClassCastException if the provider is any other implementation of the
        // interface.
        return Evaluation(
            ICHomeHeroCarouselFormula.Output(
                heroCarousel = VisualHeader.HeroCarouselHeader(
                    autoAdvanceConfig = (autoAdvanceConfigProvider as ICAutoAdvanceConfigProviderImpl).autoAdvanceConfig,
                    headers = renderModels,
                    onPageSelected = onCurrentPositionChanged,
                    showNavIconBackground = input.showNavigationIconBackground
                )
            )
        )
    }
}

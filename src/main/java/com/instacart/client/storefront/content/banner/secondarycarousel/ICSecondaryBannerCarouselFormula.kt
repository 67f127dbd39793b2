/*
 * Builds the secondary banner carousel from the banners data event. evaluate maps each banner by
 * kind, using toRenderModel for carousel cards and the hero banner generator for category heroes,
 * and wires each row's click and view callbacks to the listeners and the per-banner tracking
 * entity. State holds the current page index and the accessibility flag, and only
 * CarouselIndexTransition and AccessibilityTransition change it. The updates block starts the
 * load-tracking event and the accessibility stream. The render model is null when the event
 * carries no content or no banner yields a row.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.announcementbanner.delegate.ICHomeBannerCarouselRenderModel
import com.instacart.client.announcementbanner.delegate.ICSecondaryBannerRenderModel
import com.instacart.client.announcementbanner.home.ICBackground
import com.instacart.client.announcementbanner.home.ICText
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.filterNullValues
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.func.into
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.hero.banner.ICHeroBanner
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.core.func.appendSideEffect
import com.instacart.client.storefront.StorefrontBannersQuery
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.analytics.ICStorefrontTrackingEntity
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.client.storefront.content.banner.ICStorefrontBannerInteractor
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ValueColor
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.pelvora.lce.UCT

/**
 * accessibilityManager is public because AccessibilityStream reads it from the formula instance.
 */
class ICSecondaryBannerCarouselFormula(
    val heroBannerRenderModelGenerator: ICHeroBannerRenderModelGenerator,
    val accessibilityManager: ICAccessibilityManager,
) : Formula<ICSecondaryBannerCarouselFormula.Input, ICSecondaryBannerCarouselFormula.State, ICHomeBannerCarouselRenderModel.Secondary?>() {

    data class Input(
        val dataEvent: UCT<ICStorefrontBannersDataFormula.Output>,
        val router: ICStorefrontRouter,
        val actionRouterFactory: ICActionRouterFactory,
        val placementTracking: ICStorefrontTrackingEntity,
        val bannerListeners: ICStorefrontBannerInteractor.Listeners,
    )

    /**
     * The carousel starts on page 0 and treats the user as not accessible until
     * AccessibilityStream emits.
     */
    override fun initialState(input: Input): State = State()

    data class State(
        val currentIndex: Int = 0,
        val accessibilityEnabled: Boolean = false,
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICHomeBannerCarouselRenderModel.Secondary?> {
        /**
         * Null when the data event carries no content; renderModels is then null too, and so is
         * the whole render model.
         */
        val carouselData: ICStorefrontBannersDataFormula.Output? = input.dataEvent.contentOrNull()
        /**
         * mapNotNull drops carousel cards whose toRenderModel returns null, and takeIf turns an
         * empty result into null. For example, three cards that all lack a title yield no carousel
         * at all.
         */
        val renderModels: List<ICTrackableRow<*>>? = (carouselData?.banners?.mapNotNull { banner ->
            val trackingEntity = input.placementTracking.toChildTrackingEntity(banner)
            when (val data = banner.data) {
                is ICStorefrontBannersDataFormula.Banner.CarouselCard -> {
                    // Card properties pair the card id with the child entity's event properties,
                    // with null values removed.
                    val properties = ICStorefrontPlacementTrackingProperties(data.data.id, trackingEntity.eventProperties.filterNullValues())
                    data.data.toRenderModel(
                        context = context,
                        trackingEntity = trackingEntity,
                        actionRouterFactory = input.actionRouterFactory,
                        onClick = properties.into(input.bannerListeners.onBannerEngaged),
                        impression = properties.into(input.bannerListeners.onBannerViewed)
                    )
                }
                is ICStorefrontBannersDataFormula.Banner.CategoryHero -> {
                    val viewSection = data.data.viewSection
                    // A missing campaign slug or disclaimer label is passed as an empty string.
                    val heroBanner = ICHeroBanner(
                        data.id,
                        data.data.ctaRelativeUrl,
                        data.data.campaignSlug ?: "",
                        viewSection.disclaimerLabelString ?: "",
                        viewSection.mobileHeaderImage.fragments.imageModel,
                        ICHeroBanner.Tracking(
                            viewSection.firstPixelTrackingEventName,
                            viewSection.viewableTrackingEventName,
                            viewSection.viewTrackingEventName,
                            viewSection.clickTrackingEventName,
                            viewSection.loadTrackingEventName,
                            viewSection.trackingProperties,
                            viewSection.trackedCreativeTrackingEventName,
                            viewSection.beginToRenderCreativeTrackingEventName
                        )
                    )
                    // Hero banners take their properties from the view section's own tracking
                    // properties, not from the child entity.
                    val properties = ICStorefrontPlacementTrackingProperties(data.id, data.data.viewSection.trackingProperties.value.filterNullValues())
                    // onEngaged pairs the engaged listener with a "navigate" engagement payload;
                    // both navigation callbacks below append it, so either kind of navigation
                    // counts as an engagement.
                    val onEngaged = properties.into(input.bannerListeners.onBannerEngaged).appendSideEffect(trackingEntity.engagementPayload("navigate"))
                    val onViewed = properties.into(input.bannerListeners.onBannerViewed)
                    // Each hero row comes from the generator, which receives the router callbacks
                    // and the display tracking wired together with the viewed listener.
                    heroBannerRenderModelGenerator.toRenderModel(
                        heroBanner,
                        onNavigateToContainer = input.router.navigateToBrowseContainer.appendSideEffect(onEngaged),
                        onNavigateToBrandCampaign = input.router.navigateToBrandCampaign.appendSideEffect(onEngaged),
                        trackOnePxView = (trackingEntity::trackDisplay).appendSideEffect(onViewed)
                    )
                }
            }
        })?.takeIf { it.isNotEmpty() }
        return Evaluation(
            renderModel = renderModels?.let { items ->
                ICHomeBannerCarouselRenderModel.Secondary(
                    carouselData = ICHomeBannerCarouselRenderModel.CarouselData(
                        // The rows hold different banner models; the carousel takes them as rows of Any.
                        banners = items as List<ICTrackableRow<Any>>,
                        currentIndex = state.currentIndex,
                        isAccessibleUser = state.accessibilityEnabled,
                        onCurrentIndexChange = context.eventCallback(CarouselIndexTransition),
                        onCarouselMoving = {}
                    )
                )
            },
            updates = context.updates {
                // The load is tracked only when at least one row renders. The event is keyed by
                // the banners' elementLoadId list, so a re-evaluation with the same ids, such as a
                // page change, does not call trackLoad again. A new id list tracks again.
                if (carouselData != null && !renderModels.isNullOrEmpty()) {
                    onEvent(
                        StartEventStream(carouselData.banners.map { it.elementLoadId }),
                        BannerLoadTransition(carouselData)
                    )
                }
                // The accessibility stream runs whether or not any banner data has arrived.
                onEvent(
                    AccessibilityStream(formula =  this@ICSecondaryBannerCarouselFormula),
                    AccessibilityTransition
                )
            }
        )
    }

    /**
     * Returns null, so the card is dropped, when the title has no usable text or color, or when
     * the CTA action is missing or no router is created for it. Subtitle, CTA and secondary text
     * are optional.
     */
    private fun StorefrontBannersQuery.AsContentManagementBannersCarouselCard.toRenderModel(
        context: FormulaContext<Input, State>,
        actionRouterFactory: ICActionRouterFactory,
        trackingEntity: ICStorefrontTrackingEntity,
        onClick: () -> Unit,
        impression: () -> Unit,
    ): ICTrackableRow<ICSecondaryBannerRenderModel>? {
        val model = ICSecondaryBannerRenderModel(
            id = id ?: "",
            title = text(title, titleColorHex) ?: return null,
            subtitle = text(subTitle, subTitleColorHex),
            cta = text(cta, ctaColorHex),
            ctaBackgroundColor = ctaBackgroundColorHex?.let { parseColor(it) },
            secondaryText = text(secondaryText, secondaryTextColorHex),
            background = ICBackground(
                color = parseColor(backgroundColorHex),
                image = CoilNonItemImage.V3Image(ICImageModel(imageMobileUrl))
            ),
            onBannerSelected = ctaAction?.fragments?.storefrontPlacementAction?.let { action ->
                actionRouterFactory.createRouter(action)?.let { router ->
                    router.appendSideEffect(trackingEntity.engagementPayload("navigate")).appendSideEffect(onClick)
                }
            } ?: return null
        )
        // The row's engagement tracking is built from the formula context and the banner model.
        val row = trackingEntity.trackableRow(context, model)
        // The banner counts as viewed on its first pixel.
        return row.copy(onFirstPixel = row.onFirstPixel.appendSideEffect(impression))
    }

    /**
     * Gives null whenever ICColorUtils.parse returns null; otherwise wraps the parsed value in a
     * ValueColor.
     */
    fun parseColor(color: String?): Color? {
        return ICColorUtils.parse(color)?.let { ValueColor(it) }
    }

    /**
     * Needs both a parseable color and non-blank text. The color is checked first, so text "Sale"
     * with an unparsable hex returns null, and so does text "  " with a valid hex.
     */
    fun text(
        text: String?,
        hex: String?,
    ): ICText? {
        val color = parseColor(hex) ?: return null
        return ICText(
            value = text?.takeIf { it.isNotBlank() } ?: return null,
            color = color
        )
    }

}

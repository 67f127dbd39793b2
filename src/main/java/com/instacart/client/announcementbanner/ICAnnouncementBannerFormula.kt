/*
 * Subscribes to a banner repository stream for the input's cache key, postal code and page name,
 * and turns each response into an analytics section that is stored in state and tracked as a load.
 * On the next evaluation, each section element is matched against four banner variants (secondary,
 * image-forward, text-with-thumbnail, hero) and becomes a render model wrapped in a view-trackable
 * row. Elements are dropped when their CTA action has no handler, their title cannot be built, or
 * their variant is none of the four. Click callbacks built by actionHandler track the click
 * through trackClick and call the input's navigate lambda, so analytics and navigation share the
 * same section and element objects held in state.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.analytics.KeyValueParameter
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.announcementbanner.delegate.parseColor
import com.instacart.client.announcementbanner.delegate.text
import com.instacart.client.announcementbanner.delegate.toImage
import com.instacart.client.announcementbanner.delegate.ICFlexImageForwardAnnouncementBannerRenderModel
import com.instacart.client.announcementbanner.delegate.ICFlexImageWithThumbnailAnnouncementBannerRenderModel
import com.instacart.client.announcementbanner.delegate.ICSecondaryBannerRenderModel
import com.instacart.client.announcementbanner.home.ICBackground
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.logging.ICLog
import com.instacart.client.ministoreselector.ICMiniStoreSelectorPostSelectionAction
import com.instacart.client.ministoreselector.ICRetailerIdToCollectionSlug
import com.instacart.client.ministoreselector.ICRetailerIdToContainerPath
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.design.atoms.Color
import com.instacart.design.organisms.visualheader.HeroHeaderData
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

/**
 * Formula whose state holds only the latest carousel section; repo supplies the data stream and
 * pageAnalytics records load and click events.
 */
class ICAnnouncementBannerFormula(
    internal val repo: ICAnnouncementBannerRepo,
    internal val pageAnalytics: ICPageAnalytics,
) : Formula<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, ICAnnouncementBannerFormula.Output>() {
    /**
     * Only cacheKey, postalCode and pageName feed the formula key and the repo request; the rest
     * shape analytics or receive navigation events. A null clickTrackingEvent disables click
     * tracking entirely, and navigate is invoked from inside click transitions.
     */
    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: ICHomeLoadId,
        val pageName: String,
        val sectionType: String,
        val sectionContentType: String,
        val viewAnalyticsTracker: ICViewAnalyticsTracker,
        val loadTrackingEvent: TrackingEvent?,
        val clickTrackingEvent: TrackingEvent?,
        val viewTrackingEvent: TrackingEvent?,
        val navigate: (ICAnnouncementBannerNavigationEvent) -> Unit,
    )

    /**
     * Null until the repo stream emits its first response, so the first evaluation outputs no
     * banners.
     */
    data class State(
        val carousel: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>? = null
    )

    /**
     * The carousel is passed through for callers that need the analytics section;
     * bannerRenderModels holds only the banners that could be built, in carousel order.
     */
    data class Output(
        val carousel: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>?,
        val bannerRenderModels: List<ICTrackableRow<Any>>
    )

    override fun initialState(input: Input) = State()

    /**
     * Example: cacheKey "c", postalCode "10001", pageName "home" gives "c-10001-home". Tracking
     * events, section types and the navigate lambda do not affect the key.
     */
    override fun key(input: Input) = with(input) {
        "$cacheKey-$postalCode-$pageName"
    }

    /**
     * Builds render models from whatever carousel is in state and declares the repo stream; state
     * changes only in the stream's event transition.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val carousel = state.carousel
        // Null results are skipped, but index is the element's position in the section, so a
        // dropped banner does not shift the keys of later ones.
        val renderModels = carousel?.elements?.mapIndexedNotNull { index, carouselItem ->
            context.key(index) {
                // Binds the carousel and element so each variant branch only supplies its CTA
                // action; the result is null when the action type has no handler.
                val actionHandlerBuilder = { action: AnnouncementBannerAction ->
                    actionHandler(carousel, carouselItem, action)
                }
                val data = carouselItem.data
                // Variants are checked in a fixed order: secondary first, then image-forward,
                // text-with-thumbnail and hero; the first non-null one decides the render model.
                val secondaryBanner = data.asContentManagementSecondaryAnnouncementBanner
                val announcementBannerRenderModel: Any? = if (secondaryBanner != null) {
                    val onClick = actionHandlerBuilder(secondaryBanner.ctaAction.fragments.announcementBannerAction)
                    // A banner whose CTA cannot be handled is dropped rather than shown without a
                    // click target.
                    if (onClick == null) {
                        null
                    } else {
                        // A null title is treated as fatal for this banner: it is logged and the
                        // element produces no render model.
                        val title = text(secondaryBanner.title, secondaryBanner.titleColorHex)
                        if (title == null) {
                            ICLog.e("HomeAnnouncementBanner error: invalid title or color")
                            null
                        } else {
                            // Subtitle, CTA and secondary text are passed on as returned by
                            // text(), so they may be absent while the title is present.
                            val subTitle = text(secondaryBanner.subTitle, secondaryBanner.subTitleColorHex)
                            val cta = text(secondaryBanner.cta, secondaryBanner.ctaColorHex)
                            // CTA background colour is optional; a missing hex leaves it null
                            // without calling parseColor.
                            val ctaBackgroundColor = secondaryBanner.ctaBackgroundColorHex?.let {
                                parseColor(it)
                            }
                            val secondaryText = text(
                                secondaryBanner.secondaryText,
                                secondaryBanner.secondaryTextColorHex
                            )
                            val backgroundColor = parseColor(secondaryBanner.backgroundColorHex)
                            // The secondary banner draws its background image from the view
                            // section's mobile image; a missing image leaves only the colour in
                            // the background.
                            val backgroundImage = secondaryBanner.viewSection.mobileImage?.fragments?.imageModel?.let {
                                it.toImage()
                            }
                            val background = ICBackground(backgroundColor, backgroundImage)
                            // A missing placement id becomes an empty string so the render model
                            // always receives a non-null id.
                            ICSecondaryBannerRenderModel(
                                secondaryBanner.placementId ?: "",
                                title,
                                subTitle,
                                cta,
                                ctaBackgroundColor,
                                secondaryText,
                                background,
                                onClick,
                            )
                        }
                    }
                } else {
                    val imageForwardBanner = data.asContentManagementImageForwardFlexAnnouncementBanner
                    val textWithThumbnailBanner = data.asContentManagementTextWithThumbnailFlexAnnouncementBanner
                    val heroBanner = data.asContentManagementHeroAnnouncementBanner
                    if (imageForwardBanner != null) {
                        val onClick = actionHandlerBuilder(imageForwardBanner.ctaAction.fragments.announcementBannerAction)
                        if (onClick == null) {
                            null
                        } else {
                            val title = text(imageForwardBanner.title, imageForwardBanner.titleColorHex)
                            if (title == null) {
                                ICLog.e("HomeAnnouncementBanner error: invalid title or color")
                                null
                            } else {
                                // Blank or missing colors fall back to black subtitles and white CTAs
                                val subTitleColorHex = imageForwardBanner.nullableSubTitleColorHex?.takeUnless { it.isBlank() } ?: "#ff000000"
                                val subTitle = text(imageForwardBanner.nullableSubTitle, subTitleColorHex)
                                val ctaColorHex = imageForwardBanner.nullableCtaColorHex?.takeUnless { it.isBlank() } ?: "#ffffffff"
                                val cta = text(imageForwardBanner.nullableCta, ctaColorHex)
                                // The image-forward variant shows the mobile image as content
                                // rather than as a background.
                                val image = imageForwardBanner.viewSection.mobileImage?.fragments?.imageModel?.let {
                                    it.toImage()
                                }
                                val placementId = imageForwardBanner.placementId ?: ""
                                val ctaBackgroundColor = imageForwardBanner.ctaBackgroundColorHex?.let {
                                    parseColor(it)
                                }
                                // Unlike the other variants, the background colour here is
                                // optional and stays null when the hex is missing.
                                val backgroundColor = imageForwardBanner.nullableBackgroundColorHex?.let {
                                    parseColor(it)
                                }
                                ICFlexImageForwardAnnouncementBannerRenderModel(
                                    placementId,
                                    title,
                                    cta,
                                    subTitle,
                                    ctaBackgroundColor,
                                    backgroundColor,
                                    image,
                                    onClick,
                                )
                            }
                        }
                    } else if (textWithThumbnailBanner != null) {
                        val onClick = actionHandlerBuilder(textWithThumbnailBanner.ctaAction.fragments.announcementBannerAction)
                        if (onClick == null) {
                            null
                        } else {
                            val title = text(
                                textWithThumbnailBanner.title,
                                textWithThumbnailBanner.titleColorHex
                            )
                            if (title == null) {
                                ICLog.e("HomeAnnouncementBanner error: invalid title or color")
                                null
                            } else {
                                // Same blank-or-missing fallbacks as the image-forward variant:
                                // black subtitle, white CTA.
                                val subTitleColorHex = textWithThumbnailBanner.nullableSubTitleColorHex?.takeUnless { it.isBlank() } ?: "#ff000000"
                                val subTitle = text(textWithThumbnailBanner.nullableSubTitle, subTitleColorHex)
                                val ctaColorHex = textWithThumbnailBanner.nullableCtaColorHex?.takeUnless { it.isBlank() } ?: "#ffffffff"
                                val cta = text(textWithThumbnailBanner.nullableCta, ctaColorHex)
                                val backgroundColor = parseColor(textWithThumbnailBanner.backgroundColorHex)
                                val viewSection = textWithThumbnailBanner.viewSection
                                // Background image and logo come from separate view-section
                                // fields; either may be null independently.
                                val backgroundImage = viewSection.backgroundImage?.fragments?.imageModel?.let {
                                    it.toImage()
                                }
                                val logoImage = viewSection.logoImage?.fragments?.imageModel?.let {
                                    it.toImage()
                                }
                                val placementId = textWithThumbnailBanner.placementId ?: ""
                                val ctaBackgroundColor = textWithThumbnailBanner.ctaBackgroundColorHex?.let {
                                    parseColor(it)
                                }
                                val background = ICBackground(backgroundColor, backgroundImage)
                                ICFlexImageWithThumbnailAnnouncementBannerRenderModel(
                                    placementId,
                                    title,
                                    subTitle,
                                    cta,
                                    ctaBackgroundColor,
                                    background,
                                    logoImage,
                                    onClick,
                                )
                            }
                        }
                    } else if (heroBanner != null) {
                        // The hero variant skips the title validation the other variants do and
                        // passes title, subtitle and CTA strings straight through.
                        val onClick = actionHandlerBuilder(heroBanner.ctaAction.fragments.announcementBannerAction)
                        if (onClick == null) {
                            null
                        } else {
                            val image = heroBanner.viewSection.mobileImage?.fragments?.imageModel?.let {
                                it.toImage()
                            }
                            // Colours that parseColor cannot produce fall back to brand colours,
                            // so a hero banner always has both a background and a CTA background
                            // colour.
                            val backgroundColor = parseColor(heroBanner.backgroundColorHex)
                                ?: Color.BRAND
                            val ctaBackgroundColor = parseColor(heroBanner.ctaBackgroundColorHex)
                                ?: Color.BRAND_EXTRA_DARK
                            HeroHeaderData(
                                heroBanner.title,
                                subtitle = heroBanner.nullableSubTitle,
                                image = image,
                                backgroundColor = backgroundColor,
                                cta = heroBanner.cta,
                                ctaBackgroundColor = ctaBackgroundColor,
                                onCtaClicked = onClick,
                            )
                        }
                    } else {
                        // Unrecognised banner types yield null and are filtered out by
                        // mapIndexedNotNull.
                        null
                    }
                }

                if (announcementBannerRenderModel == null) {
                    null
                } else {
                    // Each surviving render model is wrapped with its section and element so the
                    // view tracker can fire viewTrackingEvent for it.
                    input.viewAnalyticsTracker.trackableRow(
                        context,
                        carousel,
                        carouselItem,
                        input.viewTrackingEvent,
                        announcementBannerRenderModel,
                    )
                }
            }
        }

        return Evaluation(
            output = Output(
                carousel = carousel,
                bannerRenderModels = renderModels ?: emptyList(),
            ),
            updates = context.updates {
                // The request uses the same three values as the formula key, so the stream and the
                // formula instance change together.
                val streamInput = ICAnnouncementBannerRepo.Input(input.cacheKey, input.postalCode, input.pageName)
                // The stream is identified by streamInput; a new cache key, postal code or page
                // name means a new subscription to repo.listen.
                RxStream.fromObservable(streamInput) { repo.listen(streamInput) }.onEvent { data ->
                    val section = carouselSection(input, data)
                    // The whole carousel is replaced, and the load is tracked as an effect after
                    // the new state is applied, using the same section object later passed to
                    // click tracking.
                    transition(state.copy(carousel = section)) {
                        pageAnalytics.trackLoad(section)
                    }
                }
            }
        )
    }

    // One section per response, with a fresh element_load_id; each banner carries its rank and,
    // when its variant has one, its placement id.
    private fun carouselSection(
        input: Input,
        data: AnnouncementBannerCarouselQuery.Data,
    ): ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel> {
        return ICSection.List(
            props = ICSectionProps(
                pageLoadId = input.homeLoadId,
                properties = listOf(KeyValueParameter("element_load_id", randomUUID())),
                type = input.sectionType,
                contentType = input.sectionContentType,
                format = ICFormat.HORIZONTAL_SCROLL,
                loadTracking = input.loadTrackingEvent
            ),
            elements = data.announcementBannerCarousel.filterNotNull().mapIndexed { index, banner ->
                val placementId = banner.asContentManagementImageForwardFlexAnnouncementBanner?.placementId
                    ?: banner.asContentManagementHeroAnnouncementBanner?.placementId
                    ?: banner.asContentManagementSecondaryAnnouncementBanner?.placementId
                    ?: banner.asContentManagementTextWithThumbnailFlexAnnouncementBanner?.placementId
                // Example: rank 2 with placement "p1" gives {in_section_rank=2, placement_id=p1};
                // without a placement id, only in_section_rank is present.
                ICElement(
                    data = banner,
                    elementDetails = mapOf("in_section_rank" to index) + (placementId?.let { mapOf("placement_id" to it) } ?: emptyMap())
                )
            }
        )
    }

    // Builds the click callback for a banner CTA, or null when the action type is not handled.
    private fun Snapshot<Input, State>.actionHandler(
        carousel: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
        element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
        action: AnnouncementBannerAction,
    ): (() -> Unit)? {
        // Action variants are tried in order and the first match builds the callback; if none
        // matches, the elvis chain ends in null and the banner is dropped by evaluate.
        return action.asContentManagementNavigateToStoreSelector?.let { storeSelector ->
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                    // Opens the mini store selector limited to the retailer ids from the action,
                    // tagged with the home load id as parent.
                    input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(input.homeLoadId.value, storeSelector.retailerIds))
                }
            }
        } ?: action.asContentManagementNavigateToContainerPathViaStoreSelector?.let { containerPath ->
            context.callback {
                transition {
                    // Retailer ids and container paths are mapped from the same list, so the nth
                    // retailer id pairs with the nth container path after selection. Here
                    // navigation is called before click tracking.
                    input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(
                            parentLoadId = input.homeLoadId.value,
                            retailerIds = containerPath.retailers.map { it.retailerId },
                            postSelectionAction = ICMiniStoreSelectorPostSelectionAction.NavigateToV3Container(
                                containerPath.retailers.map { ICRetailerIdToContainerPath(it.retailerId, it.containerPath) }
                            )
                        ))
                    trackClick(input, carousel, element)
                }
            }
        } ?: action.asContentManagementNavigateToRetailerCollectionViaStoreSelector?.let { retailerCollection ->
            context.callback {
                transition {
                    // Same pairing as the container-path case, but each retailer maps to a
                    // collection slug; navigation again precedes tracking.
                    input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(
                            parentLoadId = input.homeLoadId.value,
                            retailerIds = retailerCollection.retailerCollections.map { it.retailerId },
                            postSelectionAction = ICMiniStoreSelectorPostSelectionAction.NavigateToCollection(
                                retailerCollection.retailerCollections.map { ICRetailerIdToCollectionSlug(it.retailerId, it.slug) }
                            )
                        ))
                    trackClick(input, carousel, element)
                }
            }
        } ?: action.asContentManagementNavigateToPickupStoreSelector?.let {
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                    // An empty retailer list with pickupOnly set leaves the store choice to the
                    // selector's pickup filter.
                    input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(input.homeLoadId.value, emptyList(), pickupOnly = true))
                }
            }
        } ?: action.asContentManagementNavigateToSsaStoreSelector?.let { ssaStoreSelector ->
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                    // An empty retailer list is passed and the selector is narrowed by the
                    // action's service area type instead.
                    input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(input.homeLoadId.value, emptyList(), serviceAreaType = ssaStoreSelector.serviceAreaType))
                }
            }
        } ?: action.asContentManagementNavigateToStorefront?.let { storefront ->
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                    // Goes straight to the retailer's storefront without a store selector step.
                    input.navigate(ICAnnouncementBannerNavigationEvent.Storefront(storefront.retailerId))
                }
            }
        } ?: action.asContentManagementNavigateToUrl?.let { navigateToUrl ->
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                    input.navigate(ICAnnouncementBannerNavigationEvent.OpenUrl(navigateToUrl.url))
                }
            }
        } ?: action.asContentManagementDoNotNavigate?.let {
            // The banner stays clickable, but a click only records analytics and triggers no
            // navigation.
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                }
            }
        } ?: action.asContentManagementNavigateToCategorySurface?.let { categorySurface ->
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                    input.navigate(ICAnnouncementBannerNavigationEvent.CategorySurface(categorySurface.categorySurfaceType))
                }
            }
        } ?: action.asContentManagementNavigateToRetailerCollection?.let { retailerCollection ->
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                    // The collection slug is passed as collectionId, so this opens the storefront
                    // on that collection.
                    input.navigate(ICAnnouncementBannerNavigationEvent.Storefront(retailerCollection.retailerId, collectionId = retailerCollection.slug))
                }
            }
        } ?: action.asContentManagementActionsNavigateToCollectionHub?.let { collectionHub ->
            context.callback {
                transition {
                    trackClick(input, carousel, element)
                    // Opens the collection hub for the category carried by the action.
                    input.navigate(ICAnnouncementBannerNavigationEvent.CollectionHub(collectionHub.category))
                }
            }
        }
    }

    // Tracks a banner click, attaching the banner's own click tracking properties when present.
    internal fun trackClick(
        input: Input,
        carousel: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
        element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    ) {
        // Without a section-level click event, nothing is tracked, even when the banner carries
        // its own click event.
        val clickTrackingEvent = input.clickTrackingEvent ?: return
        val data = element.data
        val imageForwardBanner = data.asContentManagementImageForwardFlexAnnouncementBanner
        // Looks for a banner-specific click event in the order image-forward, text-with-thumbnail,
        // hero, secondary; an unknown variant or missing field yields null.
        val bannerTrackingEvent = if (imageForwardBanner != null) {
            imageForwardBanner.viewSection.clickTrackingEvent?.fragments?.trackingEvent
        } else {
            val textWithThumbnailBanner = data.asContentManagementTextWithThumbnailFlexAnnouncementBanner
            if (textWithThumbnailBanner != null) {
                textWithThumbnailBanner.viewSection.clickTrackingEvent?.fragments?.trackingEvent
            } else {
                val heroBanner = data.asContentManagementHeroAnnouncementBanner
                if (heroBanner != null) {
                    heroBanner.viewSection.clickTrackingEvent?.fragments?.trackingEvent
                } else {
                    data.asContentManagementSecondaryAnnouncementBanner?.viewSection?.clickTrackingEvent?.fragments?.trackingEvent
                }
            }
        }
        // The banner's own tracking properties become additional properties; when there are none,
        // an empty map is sent with the shared click event.
        pageAnalytics.trackClick(
            carousel,
            element,
            clickTrackingEvent,
            additionalProperties = bannerTrackingEvent?.properties?.value ?: emptyMap(),
        )
    }
}

/*
 * Builds an image-only hero banner row from an ICHeroBanner and ties its callbacks to MRC
 * analytics events. toRenderModel reports the creative as loaded, picks at most one tap action,
 * and wraps the render model in an ICTrackableRow. That row's first-pixel and viewable callbacks
 * each send an MRC event before calling the caller's optional tracker. The nested data classes are
 * these callbacks, each holding the banner and tracker it needs, so callbacks built from equal
 * properties compare equal.
 */
package com.instacart.client.hero.banner

import com.instacart.analytics.mrc.ICMRCAnalyticsEvent
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.views.util.toV3Image

class ICHeroBannerRenderModelGenerator(
    val mrcAnalyticsTracker: ICMRCAnalyticsTracker
) {
    fun toRenderModel(
        data: ICHeroBanner,
        onNavigateToContainer: ((String) -> Unit)? = null,
        onNavigateToBrandCampaign: ((ICBrandCampaignRoutingData) -> Unit)? = null,
        trackOnePxView: ((ICTrackableInformation) -> Unit)? = null,
        trackView: ((ICTrackableInformation) -> Unit)? = null
    ): ICTrackableRow<ICImageOnlyHeroBannerRenderModel> {
        // Sent on every call, so building the row again for the same banner reports
        // ON_CREATIVE_LOADED again.
        mrcAnalyticsTracker.onEvent(data.toMRCEvent(ICMRCAnalyticsEventType.ON_CREATIVE_LOADED))

        // The brand campaign wins when both a slug and a URL are set and its handler is given. For
        // example, an empty slug with a non-empty URL and a container handler gives
        // NavigateToContainer. A non-empty slug with no campaign handler falls through to the URL
        // check. If neither case applies, the banner has no tap action.
        val navigate: (() -> Unit)? = when {
            data.campaignSlug.isNotEmpty() && onNavigateToBrandCampaign != null -> {
                NavigateToBrandCampaign(data, onNavigateToBrandCampaign, mrcAnalyticsTracker)
            }
            data.ctaRelativeUrl.isNotEmpty() && onNavigateToContainer != null -> {
                NavigateToContainer(data, onNavigateToContainer, mrcAnalyticsTracker)
            }
            else -> {
                null
            }
        }

        // Missing image dimensions fall back to a height of 125 and a width of 400.
        return ICTrackableRow(
            type = ICImageOnlyHeroBannerRenderModel(
                id = data.id,
                image = data.mobileHeaderImage.toV3Image(),
                imageHeight = data.mobileHeaderImage.height?.toInt() ?: 125,
                imageWidth = data.mobileHeaderImage.width?.toInt() ?: 400,
                disclaimerLabel = data.disclaimerLabel,
                onActionSelected = navigate,
                onImageLoaded = ImageLoaded(data, mrcAnalyticsTracker)
            ),
            onFirstPixel = ViewTrackingEvent(
                mrcEvent = data.toMRCEvent(ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED),
                trackView = trackOnePxView,
                mrcAnalyticsTracker = mrcAnalyticsTracker
            ),
            onViewable = ViewTrackingEvent(
                mrcEvent = data.toMRCEvent(ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED),
                trackView = trackView,
                mrcAnalyticsTracker = mrcAnalyticsTracker
            )
        )
    }

    /**
     * mrcEvent may be null and is passed to onEvent as it is; the MRC event is sent first, then
     * the optional caller tracker gets the row's info.
     */
    data class ViewTrackingEvent(
        val mrcEvent: ICMRCAnalyticsEvent?,
        val trackView: ((ICTrackableInformation) -> Unit)?,
        val mrcAnalyticsTracker: ICMRCAnalyticsTracker
    ) : (ICTrackableInformation) -> Unit {
        override fun invoke(info: ICTrackableInformation) {
            mrcAnalyticsTracker.onEvent(mrcEvent)
            trackView?.invoke(info)
        }
    }

    data class NavigateToBrandCampaign(
        val data: ICHeroBanner,
        val onNavigateToBrandCampaign: ((ICBrandCampaignRoutingData) -> Unit),
        val mrcAnalyticsTracker: ICMRCAnalyticsTracker,
    ) : () -> Unit {
        /**
         * The click is tracked with the banner's own event name and properties before navigation
         * runs.
         */
        override fun invoke() {
            with(data.tracking) {
                mrcAnalyticsTracker.track(clickTrackingEventName, trackingProperties.value)
            }
            // interaction_id is taken from the tracking properties; a missing or non-String value
            // becomes an empty string.
            onNavigateToBrandCampaign(
                ICBrandCampaignRoutingData(
                    campaignSlug = data.campaignSlug,
                    interactionId = data.tracking.trackingProperties.value["interaction_id"] as? String ?: ""
                )
            )
        }
    }

    data class NavigateToContainer(
        val data: ICHeroBanner,
        val onNavigateToContainer: ((String) -> Unit),
        val mrcAnalyticsTracker: ICMRCAnalyticsTracker,

        ) : () -> Unit {
        /**
         * Tracks the click the same way as the brand campaign path, then passes ctaRelativeUrl
         * unchanged to the handler.
         */
        override fun invoke() {
            with(data.tracking) {
                mrcAnalyticsTracker.track(clickTrackingEventName, trackingProperties.value)
            }
            onNavigateToContainer(
                data.ctaRelativeUrl
            )
        }
    }

    data class ImageLoaded(
        val data: ICHeroBanner,
        val mrcAnalyticsTracker: ICMRCAnalyticsTracker
    ) : () -> Unit {
        /**
         * Each time the image-loaded callback fires, it reports loaded and then rendered together.
         */
        override fun invoke() {
            mrcAnalyticsTracker.onEvent(data.toMRCEvent(ICMRCAnalyticsEventType.ON_IMAGE_LOADED))
            mrcAnalyticsTracker.onEvent(data.toMRCEvent(ICMRCAnalyticsEventType.ON_IMAGE_RENDERED))
        }
    }
}

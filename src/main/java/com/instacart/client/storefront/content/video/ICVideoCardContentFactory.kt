/*
 * Turns a storefront placement that carries a videos fragment into a single trackable list row
 * holding an ICVideoCardRenderModel. It starts a child placement-tracking formula in the
 * storefront formula context and builds one set of tracking properties that the viewed and engaged
 * callbacks share. It maps the fragment's nullable fields into the model with fallback values. The
 * model's callbacks carry the tracking and navigation that ICVideoCardBinder triggers on bind and
 * on click.
 */
package com.instacart.client.storefront.content.video

import com.instacart.client.core.filterNullValues
import com.instacart.client.core.func.appendSideEffect
import com.instacart.client.core.func.into
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.empty
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.storefront.ICStorefrontFormula
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.formula.FormulaContext

internal class ICVideoCardContentFactory(
    val router: ICStorefrontRouter,
    val context: FormulaContext<*, ICStorefrontFormula.State>,
    val placementTrackingFormula: ICPlacementTrackingFormula,
    val onViewed: (ICStorefrontPlacementTrackingProperties) -> Unit,
    val onEngaged: (ICStorefrontPlacementTrackingProperties) -> Unit,
) : ICListContentFactory {
    override fun create(
        placement: ICStorefrontPlacementFormula.Placement
    ): List<Any>? {
        // Returning null tells the caller that this placement has no video content, and no child
        // formula is started in that case.
        val videos = placement.data.fragments.videos ?: return null
        // Adds horizontal-scroll section info to the analytics event properties, with both string
        // arguments set to "video".
        val eventPropertyBuilder = placement.eventPropertyBuilder
            .addSectionInfo(
                ICFormat.HORIZONTAL_SCROLL,
                "video",
                "video"
            )

        // The child formula receives the placement's formulaKey as its load id. It supplies the
        // engagement payload and the row wrapper used below.
        val entity = context.child(
            placementTrackingFormula,
            ICPlacementTrackingFormula.Input(
                elementLoadId = placement.formulaKey,
                eventPropertyBuilder = eventPropertyBuilder,
                placementTrackingProperties = videos.viewSection.trackingProperties.value
            )
        )
        // Video cards are never dismissible; the same properties instance feeds both
        // the viewed and the engaged callbacks.
        val trackingProperties = ICStorefrontPlacementTrackingProperties(
            id = videos.id,
            trackingProperties = videos.viewSection.trackingProperties.value.filterNullValues(),
            dismissible = false,
        )
        // A missing video id gets a fresh random UUID on every create call, so such a row's id is
        // not stable from one call to the next. Missing text fields become empty strings.
        val model = ICVideoCardRenderModel(
            id = videos.id ?: randomUUID(),
            backgroundColor = ViewColor.safeValueOf(
                videos.backgroundColorIdsIdentifier ?: ""
            ),
            title = videos.title ?: "",
            titleColor = ViewColor.safeValueOf(
                videos.titleColorIdsIdentifier ?: ""
            ),
            subtitle = videos.subTitle ?: "",
            subtitleColor = ViewColor.safeValueOf(
                videos.subTitleColorIdsIdentifier ?: ""
            ),
            thumbnail = ImageModel.empty().copy(url = videos.thumbnailUrl ?: ""),
            durationLabel = videos.duration ?: "",
            durationTextColor = ViewColor.safeValueOf(
                videos.durationTextColorIdsIdentifier ?: ""
            ),
            durationBackgroundColor = ViewColor.safeValueOf(
                videos.durationBackgroundColorIdsIdentifier ?: ""
            ),
            videoUrl = ImageModel.empty().copy(url = videos.videoUrl ?: ""),
            onTap = context.callback(placement.formulaKey) {
                // The callback is keyed by the placement's formulaKey. Its transition opens the
                // full-screen player with the video URL, or with an empty string when that URL is
                // null.
                transition {
                    router.navigateToFullScreenVideo(videos.videoUrl.orEmpty(), 0)
                }
            },
            onVideoCardViewed = trackingProperties.into(onViewed),
            onVideoCardClicked = trackingProperties.into(onEngaged)
                .appendSideEffect(entity.engagementPayload("play")),
        )
        // When videos is present, the returned list always holds exactly one row.
        return listOf(entity.trackableRow(context, model))
    }
}

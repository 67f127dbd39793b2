/*
 * Turns the on-load placement query result into collection hub state. When the placement is an
 * information modal banner, it builds an information sheet with viewed and engaged actions and
 * stores it as the modal. Any other placement leaves the modal null. In both cases the on-load
 * modal is marked as shown, and a "hub.load" sheet event is tracked as an effect.
 */
package com.instacart.client.collectionhub

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.collectionhub.data.ICCollectionHubDataIllustration
import com.instacart.client.core.func.noOp
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.library.util.isNotNullOrBlank

class ICCollectionHubFormulaHandleOnLoadPlacementTransition(
    private val formula: ICCollectionHubFormula,
    private val userId: String
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, OnLoadCollectionHubPlacementQuery.OnLoadCollectionHubPlacement> {
    override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(
        placement: OnLoadCollectionHubPlacementQuery.OnLoadCollectionHubPlacement
    ): Transition.Result<ICCollectionHubFormula.State> {
        // One id links this placement's load event and its viewed and engaged actions. It is
        // separate from the state's page view id.
        val pageViewId = randomUUID()
        // These three start empty and are only filled inside the banner branch. A non-banner
        // placement therefore tracks its load with empty properties, an empty placement id and an
        // empty label.
        var trackingProperties: ICGraphQLMapWrapper = ICGraphQLMapWrapper.EMPTY
        var campaignId = ""
        var tag = ""
        val information = placement.asContentManagementBannersInformationModalBanner?.let { banner ->
            val infoSheet: InformationSheet = run {
                // A null or blank image URL gives no illustration.
                val illustrationView = banner.imageMobileUrl
                    ?.takeIf { it.isNotNullOrBlank() }
                    ?.let { IllustrationViewProvider(ICCollectionHubDataIllustration(it)) }
                val title = banner.title?.let { title ->
                    Label(Text.value(title))
                }
                val description = Label(Text.value(banner.description.orEmpty()))
                val disclaimer = banner.disclaimer?.let { disclaimer ->
                    Label(Text.value(disclaimer))
                }
                // A missing or empty secondary label falls back to the localized close string. The
                // tracked tag takes the raw value, so in that case the tag stays empty.
                val secondaryCta = Label(
                    Text.value(
                        banner.secondaryCta?.takeIf { it.isNotEmpty() }
                            ?: formula.resourceLocator.getString(R.string.il__text_close)
                    )
                )
                InformationSheet(
                    illustrationViewProvider = illustrationView,
                    title = title,
                    description = description,
                    disclaimer = disclaimer,
                    link = null,
                    closeLabel = secondaryCta,
                    closeAction = noOp(),
                    linkAction = noOp(),
                )
            }

            ICCollectionHubFormula.Modal.Information(
                infoSheet,
                ViewedPlacementAction(formula, userId, banner, this@toResult, pageViewId),
                EngagedPlacementAction(formula, userId, banner, this@toResult, pageViewId)
            ).also {
                // This runs inside also, so the outer values are set only after the modal has been
                // built.
                trackingProperties = banner.viewSection.trackingProperties
                campaignId = banner.id.orEmpty()
                tag = banner.secondaryCta.orEmpty()
            }
        }
        // onLoadModalShown is set to true even when modal is null, which marks a non-banner
        // placement as handled too.
        return transition(
            state.copy(
                modal = information,
                onLoadModalShown = true
            ),
            effects = {
                formula.hubAnalytics.trackLoad(
                    ICCollectionHubAnalytics.Params.Sheet(
                        event = TrackingEvent(name = "hub.load", properties = ICGraphQLMapWrapper.EMPTY),
                        collectionHubCategory = input.key.collection,
                        pageViewId = state.pageViewId,
                        elementProperties = trackingProperties.value,
                        elementLoadId = pageViewId,
                        placementId = campaignId,
                        secondaryCta = tag
                    )
                )
            }
        )
    }
}

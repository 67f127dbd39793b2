/*
 * Builds the render list for the home feed's stores-open-late module from the load state of a
 * child formula. Input fields are forwarded to the child, and its event is mapped to a loading,
 * error or content case. Loading yields an optional store placeholder, and an error yields
 * nothing. Content is shown only when a title exists, the current time falls inside the configured
 * time frame and at least one store row came back; it then yields one module with a trackable
 * store row per result. Row taps and views report to the analytics helper inside transitions, and
 * a tap then passes the retailer id to the input's onOpenStore callback.
 */
package com.instacart.client.homestoresopenlate

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.homemodules.ICHomeModulesItemRenderModel
import com.instacart.client.homemodules.ICHomeModulesLoadingRenderModel
import com.instacart.client.homemodules.ICHomeModulesRenderModel
import com.instacart.client.homestoresopenlate.network.ICHomeStoresOpenLateModulesFormula
import com.instacart.design.icon.Icon
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.client.time.ICTimeHelperImpl
import com.pelvora.lce.Type

/**
 * Holds no state of its own, so each evaluation rebuilds the list from the input and the child's
 * current output.
 */
class ICHomeStoresOpenLateFormulaImpl(
    private val modulesFormula: ICHomeStoresOpenLateModulesFormula,
    private val timeHelper: ICTimeHelperImpl,
    private val analytics: ICHomeStoresOpenLateAnalytics
) : StatelessFormula<ICHomeStoresOpenLateFormula.Input, List<Any>>(), ICHomeStoresOpenLateFormula {
    override fun Snapshot<ICHomeStoresOpenLateFormula.Input, Unit>.evaluate(): Evaluation<List<Any>> {
        // The child runs the modules request and gets only the load tracking event, while the view
        // and click events stay here for the row callbacks.
        val modulesLce = context.child(
            modulesFormula,
            ICHomeStoresOpenLateModulesFormula.Input(
                cacheKey = input.cacheKey,
                postalCode = input.postalCode,
                homeLoadId = input.homeLoadId,
                loadTrackingEvent = input.trackingEvents?.loadTrackingEvent,
            )
        ).event.asLceType()

        val render: List<Any> = when (modulesLce) {
            is Type.Loading.UnitType -> {
                // showLoading lets the caller choose whether a placeholder store model fills the
                // slot while loading.
                if (input.showLoading) {
                    listOf(ICHomeModulesLoadingRenderModel.Store())
                } else {
                    emptyList()
                }
            }
            is Type.Error -> {
                // fail silently.
                emptyList()
            }
            is Type.Content -> {
                val moduleData = modulesLce.value
                val moduleTitle = input.title

                // hidden without a title, outside of the configured time frame, or without stores
                val hidden = moduleTitle.isNullOrEmpty()
                        || input.timeFrame?.let {
                    // With no timeFrame the let yields null, and null != true, so a missing time
                    // frame hides the module just as being outside the range does; for example, a
                    // null timeFrame with title "Late" and 3 stores still gives an empty list.
                    timeHelper.isCurrentTimeWithinRange(
                        it.startHour,
                        it.startMinute,
                        it.endHour,
                        it.endMinute
                    )
                } != true
                        || moduleData.isEmpty()

                // An empty list removes the module entirely, the same result as the error case.
                if (hidden) {
                    emptyList()
                } else {
                    val subtitle = input.subtitle
                    val subtitleIcon = input.iconVariant
                        ?.let { Icon.fromName(it) }
                    val subtitleColor = input.subtitleColor

                    // The title is known to be non-empty here because hidden would otherwise be
                    // true, so the !! below cannot fail.
                    listOf(
                        ICHomeModulesRenderModel(
                            id = "stores-open-late",
                            title = moduleTitle!!,
                            items = moduleData.map { moduleRow ->
                                val retailerId = moduleRow.data.retailer.id
                                // Each row wraps the store model in ICTrackableRow so that views
                                // can be reported, and onFirstPixel does nothing.
                                ICTrackableRow(
                                    type = ICHomeModulesItemRenderModel.Store(
                                        retailerId = retailerId,
                                        title = moduleRow.data.retailer.name,
                                        image = CoilItemImage.GraphImage(moduleRow.data.retailer.viewSection.logoImage.fragments.imageModel),
                                        etaString = moduleRow.data.viewSection.deliveryEta?.condensedEtaString,
                                        pickupString = moduleRow.data.viewSection.pickupOnlyString,
                                        onTap = context.onEvent<String>(retailerId) { selectedRetailerId ->
                                            transition {
                                                // Analytics fires before navigation within the same
                                                // transition; the retailer id comes from the event
                                                // payload, while elementLoadId comes from the
                                                // captured row.
                                                analytics.clickEvent(
                                                    trackingEvent = input.trackingEvents?.clickTrackingEvent,
                                                    retailerId = selectedRetailerId,
                                                    homeLoadId = input.homeLoadId,
                                                    elementLoadId = moduleRow.elementLoadId,
                                                )
                                                input.onOpenStore(selectedRetailerId)
                                            }
                                        }
                                    ),
                                    onFirstPixel = {},
                                    onViewable = context.onEvent<ICTrackableInformation>(retailerId) {
                                        transition {
                                            analytics.viewedEvent(
                                                trackingEvent = input.trackingEvents?.viewTrackingEvent,
                                                retailerId = retailerId,
                                                homeLoadId = input.homeLoadId,
                                                elementLoadId = moduleRow.elementLoadId,
                                            )
                                        }
                                    }
                                )
                            },
                            subtitle = when {
                                subtitle == null -> null

                                // An icon also needs a color, so an iconVariant with a null
                                // subtitleColor falls through to plain text.
                                subtitleIcon != null && subtitleColor != null -> {
                                    ICHomeModulesRenderModel.Subtitle.TextWithIcon(
                                        text = subtitle,
                                        icon = subtitleIcon,
                                        color = subtitleColor
                                    )
                                }

                                else -> {
                                    ICHomeModulesRenderModel.Subtitle.Text(
                                        text = subtitle
                                    )
                                }
                            }
                        )
                    )
                }
            }
            else -> {
                // should not happen
                throw IllegalStateException("this should not happen: $modulesLce")
            }
        }
        return Evaluation(render)
    }
}

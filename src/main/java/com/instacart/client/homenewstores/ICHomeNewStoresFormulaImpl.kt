/*
 * Builds the home feed's new-stores section from a child modules formula's output, yielding at
 * most one row. Each evaluation runs the child with the cache key, postal code, home load id and
 * load tracking event from input, then branches on the event's LCE type. An error gives nothing,
 * loading gives an optional store placeholder, and content gives a titled module of store cards.
 * Store cards and the title button carry callbacks that run inside formula transitions, call the
 * input's navigation lambdas and report clicks and views through analytics with the home load id
 * and the matching tracking event.
 */
package com.instacart.client.homenewstores

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.randomUUID
import com.instacart.client.homemodules.ICHomeModulesCategoryImage
import com.instacart.client.homemodules.ICHomeModulesItemRenderModel
import com.instacart.client.homemodules.ICHomeModulesLoadingRenderModel
import com.instacart.client.homemodules.ICHomeModulesRenderModel
import com.instacart.client.homenewstores.network.ICHomeNewStoresModulesFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type

class ICHomeNewStoresFormulaImpl(
    private val modulesFormula: ICHomeNewStoresModulesFormula,
    private val resourceLocator: ICResourceLocator,
    private val analytics: ICHomeNewStoresAnalytics
) : StatelessFormula<ICHomeNewStoresFormula.Input, List<Any>>(),
    ICHomeNewStoresFormula {

    override fun Snapshot<ICHomeNewStoresFormula.Input, Unit>.evaluate(): Evaluation<List<Any>> {
        // The child is evaluated on every pass, and a null trackingEvents leaves the load tracking
        // event null.
        val moduleOutput = context.child(
            formula = modulesFormula,
            input = ICHomeNewStoresModulesFormula.Input(
                cacheKey = input.cacheKey,
                postalCode = input.postalCode,
                homeLoadId = input.homeLoadId,
                loadTrackingEvent = input.trackingEvents?.loadTrackingEvent
            )
        )

        // Each handled branch yields an empty list or a list with exactly one element, and any
        // other LCE type throws.
        val resultNotification: List<Any> = when (val type = moduleOutput.event.asLceType()) {
            is Type.Error -> {
                listOf()
            }
            is Type.Loading.UnitType -> {
                // With showLoading false, loading gives an empty list, the same result as an
                // error.
                if (input.showLoading) listOf(
                    ICHomeModulesLoadingRenderModel.Store()
                ) else listOf()
            }
            is Type.Content -> {
                val title = input.title
                // A null or empty title, or an empty store list, hides the module, so two stores
                // with a title of "" still give an empty list.
                if (title.isNullOrEmpty() || type.value.isEmpty()) {
                    listOf()
                } else {
                    // A new id is made on each evaluation. It keys the title button callback and
                    // is sent as the element id for view-all clicks and for the module view.
                    val openHubEventKey = randomUUID()
                    val hubName = resourceLocator.getString(R.string.ic__new_stores_open_hub)
                    val cardModels = type.value.map { output ->
                        val storeName = output.data.retailer.name
                        val storeImage = ICHomeModulesCategoryImage(output.data.retailer.viewSection.logoImage.fragments.imageModel)
                        // This stays null when the view section has no delivery eta.
                        val deliveryTIme = output.data.viewSection.deliveryEta?.condensedEtaString
                        val pickupString = output.data.viewSection.pickupOnlyString
                        ICTrackableRow<ICHomeModulesItemRenderModel>(
                            ICHomeModulesItemRenderModel.Store(
                                output.data.retailer.id,
                                storeName,
                                storeImage,
                                deliveryTIme,
                                pickupString,
                                context.onEvent<String>(output.data.retailer.id) {
                                    // A store tap opens the retailer by its id but logs a Retailer
                                    // click with the module output id, not the retailer id.
                                    transition {
                                        input.onOpenStore(output.data.retailer.id)
                                        analytics.trackClick(input.homeLoadId, output.id, input.trackingEvents?.clickTrackingEvent, ICHomeNewStoresAnalytics.Type.Retailer)
                                    }
                                }
                            ),
                            { },
                            context.onEvent<ICTrackableInformation>(output.data.retailer.id) {
                                // This callback is keyed by retailer id and reports a Retailer
                                // view using the output id.
                                transition {
                                    analytics.trackView(input.homeLoadId, output.id, input.trackingEvents?.viewTrackingEvent, ICHomeNewStoresAnalytics.Type.Retailer)
                                }
                            }
                        )
                    }

                    listOf(
                        content(
                            context = context,
                            elementLoadId = openHubEventKey,
                            cardModels = cardModels,
                            title = title,
                            titleButton = ICHomeModulesRenderModel.TitleButton(
                                contentDescription = hubName,
                                onTap = context.onEvent<Unit>(openHubEventKey) {
                                    transition {
                                        // Navigation only happens when categorySurface is set, but
                                        // the ViewAll click is logged either way.
                                        input.categorySurface?.let { input.onOpenNewCategory(it) }
                                        analytics.trackClick(input.homeLoadId, openHubEventKey, input.trackingEvents?.clickTrackingEvent, ICHomeNewStoresAnalytics.Type.ViewAll)
                                    }
                                }
                            )
                        )
                    )
                }
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
        return Evaluation(resultNotification)
    }

    // Wraps the store rows into the single trackable "new-stores" module row.
    private fun content(
        context: FormulaContext<ICHomeNewStoresFormula.Input, Unit>,
        elementLoadId: String,
        cardModels: List<ICTrackableRow<ICHomeModulesItemRenderModel>>,
        title: String,
        titleButton: ICHomeModulesRenderModel.TitleButton
    ) = ICTrackableRow(
        ICHomeModulesRenderModel(
            id = "new-stores",
            title = title,
            items = cardModels,
            titleButton = titleButton
        ),
        context.eventCallback<ICTrackableInformation> {
            // The module view is reported as ViewAll with the element id from the evaluation that
            // built this row.
            transition {
                analytics.trackView(input.homeLoadId, elementLoadId, input.trackingEvents?.viewTrackingEvent, ICHomeNewStoresAnalytics.Type.ViewAll)
            }
        },
        { }
    )
}

/*
 * Builds the start-new-order home section. It runs the modules formula as a child and maps that
 * child's load state to render models. Content becomes one titled section of store rows, and each
 * row's click calls the input's onOpenStore. Loading shows a placeholder only when requested, and
 * errors yield nothing. The formula holds no state, so the list is rebuilt on every evaluation.
 */
package com.instacart.client.homestartneworder

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.homemodules.ICHomeModulesItemRenderModel
import com.instacart.client.homemodules.ICHomeModulesLoadingRenderModel
import com.instacart.client.homemodules.ICHomeModulesRenderModel
import com.instacart.client.homestartneworder.network.ICHomeStartNewOrderModulesFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type

class ICHomeStartNewOrderFormulaImpl(
    val modulesFormula: ICHomeStartNewOrderModulesFormula,
    val analytics: ICHomeStartNewOrderAnalytics
) : StatelessFormula<ICHomeStartNewOrderFormula.Input, List<Any>>(), ICHomeStartNewOrderFormula {
    override fun Snapshot<ICHomeStartNewOrderFormula.Input, Unit>.evaluate(): Evaluation<List<Any>> {
        // The child gets the cache key, postal code, load id and only the load tracking event. It
        // exposes both the raw load event and the loaded module list.
        val moduleData = context.child(
            modulesFormula,
            ICHomeStartNewOrderModulesFormula.Input(
                cacheKey = input.cacheKey,
                postalCode = input.postalCode,
                homeLoadId = input.homeLoadId,
                loadTrackingEvent = input.trackingEvents?.loadTrackingEvent
            )
        )
        // Only content, error and unit-typed loading are handled; any other load type throws
        // IllegalStateException during evaluation.
        return Evaluation(
            output = moduleData.event.asLceType().let { load ->
                when (load) {
                    is Type.Content -> {
                        val title = input.title
                        // An empty module list or a null or empty title hides the whole section.
                        // For example, three modules with a null title yield an empty list, not an
                        // untitled section.
                        if (load.value.isEmpty() || title.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            // Each module becomes one trackable store row. If the child value is
                            // null, the titled section is still emitted but holds no rows.
                            val renderModels = moduleData.value?.map { model ->
                                val data = model.data
                                // The row shows the retailer's id, name, logo, an optional
                                // condensed delivery ETA and the pickup-only text. Its click
                                // callback is keyed by retailer id so each row gets its own
                                // listener, and it calls onOpenStore with that row's retailer id.
                                val store = ICHomeModulesItemRenderModel.Store(
                                    data.retailer.id,
                                    data.retailer.name,
                                    CoilNonItemImage.GraphImage(data.retailer.viewSection.logoImage.fragments.imageModel),
                                    data.viewSection.deliveryEta?.condensedEtaString,
                                    data.viewSection.pickupOnlyString,
                                    Listener(
                                        context.onEvent(data.retailer.id) { retailerId: String ->
                                            transition { input.onOpenStore(model.data.retailer.id) }
                                        }
                                    )
                                )
                                ICTrackableRow<ICHomeModulesItemRenderModel>(
                                    store,
                                    { },
                                    context.onEvent(model.data.retailer.id) { information: ICTrackableInformation ->
                                        transition { }
                                    }
                                )
                            } ?: emptyList()
                            // Content always produces exactly one section with the fixed id
                            // "start-new-order"; three modules give one section holding three
                            // rows.
                            listOf(
                                ICHomeModulesRenderModel(
                                    "start-new-order",
                                    title,
                                    renderModels
                                )
                            )
                        }
                    }
                    is Type.Error -> {
                        val throwable = load.value
                        emptyList()
                    }
                    is Type.Loading.UnitType -> if (input.showLoading) {
                        // A single store placeholder appears only while loading and when
                        // input.showLoading is true.
                        listOf(ICHomeModulesLoadingRenderModel.Store())
                    } else {
                        emptyList()
                    }
                    else -> throw IllegalStateException("this should not happen: $load")
                }
            }
        )
    }
}

/*
 * Builds the category-forward home rows from the output of a child modules formula, turning each
 * loaded module into a trackable row of trackable category tiles, or into a loading placeholder or
 * nothing. Each evaluation runs the child formula, maps its load state to a list of render models,
 * and registers click, view and load callbacks that report to analytics and call input.onOpen. The
 * row and tile events are keyed by module id, index and element load id so each one keeps its own
 * callback across evaluations.
 */
package com.instacart.client.categoryforward

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.categoryforward.network.ICCategoryForwardModulesFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.toColor
import com.instacart.client.homemodules.ICHomeModulesCategoryImage
import com.instacart.client.homemodules.ICHomeModulesItemRenderModel
import com.instacart.client.homemodules.ICHomeModulesLoadingRenderModel
import com.instacart.client.homemodules.ICHomeModulesRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.time.ICTimeHelperImpl
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type

class ICCategoryForwardFormulaImpl(
    private val modulesFormula: ICCategoryForwardModulesFormula,
    private val timeHelper: ICTimeHelperImpl,
    internal val analytics: ICCategoryForwardAnalytics,
    private val resourceLocator: ICResourceLocator
) : StatelessFormula<ICCategoryForwardFormula.Input, List<Any>>(), ICCategoryForwardFormula {
    /**
     * The Loading, Error and Content branches each build the rendered list; the updates below
     * reuse that same list for load tracking.
     */
    override fun Snapshot<ICCategoryForwardFormula.Input, Unit>.evaluate(): Evaluation<List<Any>> {
        // Every location, filter and ETA input is forwarded unchanged; only the cacheKey, category
        // and these values reach the child.
        val moduleOutput = context.child(modulesFormula,
            ICCategoryForwardModulesFormula.Input(
                input.cacheKey,
                input.category,
                input.postalCode,
                input.latitude,
                input.longitude,
                input.filterByTime,
                input.displayEta
            )
        )
        val renderModels: List<Any> = when(val type = moduleOutput.event.asLceType()) {
            is Type.Loading.UnitType -> {
                // With showLoading false the section renders nothing while loading instead of a
                // placeholder.
                if (input.showLoading) {
                    listOf(ICHomeModulesLoadingRenderModel.Category())
                } else {
                    emptyList()
                }
            }
            is Type.Error.ThrowableType -> {
                // A failed load renders no rows rather than an error state.
                emptyList()
            }
            is Type.Content -> {
                // Modules that return null below are dropped, but index still counts them, so
                // fallback row ids follow the position in the child's output.
                type.value.mapIndexedNotNull { index, output ->
                    val module = output.module
                    val collectionHub = output.collectionHub
                    val eta = output.etas
                    val valueProp = input.deliveryValueProp
                    // Maps each collection id to its position in the module's sort order.
                    val order = module.dataQuery.collectionSortOrder?.withIndex()?.associate { it.value to it.index } ?: emptyMap()
                    // A collection is kept only if its summary has items and its id appears in the
                    // sort order; the kept collections are then sorted by that order. With sort
                    // order [7, 3], summaries 3 (5 items), 7 (4 items) and 9 (2 items) give tiles
                    // 7 then 3.
                    val categoryModels = collectionHub.data.collectionHub.hubSummaries
                        .filter { collection ->
                            collection.itemCount > 0 && order.containsKey(collection.collectionId.toInt())
                        }
                        .map { it.collectionId }
                        .let { id ->
                            collectionHub.collections
                                .filter { id.contains(it.data.id) }
                                .sortedBy { order[it.data.id.toInt()] }
                                .mapIndexed { catIndex, category ->
                                    ICTrackableRow<ICHomeModulesItemRenderModel>(
                                        ICHomeModulesItemRenderModel.Category(
                                            category.data.id,
                                            category.data.name ?: "",
                                            category.data.viewSection.primaryImage?.fragments?.imageModel?.let {
                                                ICHomeModulesCategoryImage(it)
                                            },
                                            context.onEvent<String>("${catIndex}-${module.id}-${category.elementLoadId}") {
                                                transition {
                                                    // The click is tracked before onOpen, which opens
                                                    // the hub at this collection id.
                                                    analytics.trackCollectionClick(input, module, category)
                                                    input.onOpen(ICCategoryForwardFormula.ICCategoryForwardCollectionHub(module.dataQuery.name, category.data.id))
                                                }
                                            }
                                        ),
                                        {},
                                        context.onEvent<ICTrackableInformation>("view callback: ${catIndex}-${module.id}-${category.elementLoadId}") {
                                            // Fires when the tile reports itself viewed.
                                            transition {
                                                analytics.trackCollectionView(input, category)
                                            }
                                        }
                                    )
                                }
                        }

                    // With a deadline set, only ETAs that timeHelper places before it are kept;
                    // with no deadline all are kept, and the string of the smallest etaSeconds
                    // wins. ETAs of 1800 s and 900 s with only the 1800 s one inside the deadline
                    // give the 1800 s string.
                    val minEta = eta.filter { input.etaDeadlineInHours?.let { hours -> timeHelper.isEtaBeforeDeadline(hours, it.etaSeconds) } ?: true }
                        .minByOrNull { it.etaSeconds }?.etaString

                    // A module is shown only with at least one tile, and, when filterIfNoEta is
                    // set, only if an ETA survived the deadline filter.
                    if (categoryModels.isNotEmpty() && (minEta != null || !input.filterIfNoEta)) {
                        // The row id falls back to the module's index when module.id is null.
                        ICTrackableRow(
                            ICHomeModulesRenderModel(
                                "category-forward-${module.id ?: index}",
                                module.title,
                                categoryModels,
                                minEta?.let { etaString ->
                                    ICHomeModulesRenderModel.Subtitle.TextWithIcon(
                                        etaString,
                                        Icon.SPEED,
                                        ResourceColor(R.color.ds_brand_primary_regular)
                                    )
                                },
                                valueProp?.let { prop ->
                                    ICHomeModulesRenderModel.Subtitle.TextWithIcon(
                                        prop.text,
                                        prop.iconName?.let { Icon.fromName(it) } ?: Icon.DELIVERY,
                                        prop.color.toColor() ?: ResourceColor(R.color.ds_brand_express_extra_dark)
                                    )
                                },
                                ICHomeModulesRenderModel.TitleButton(
                                    resourceLocator.getString(R.string.ic__category_forward_open_convenience_hub),
                                    context.onEvent<Unit>(module.id to index) {
                                        // The title button opens the hub without a collection id,
                                        // so it lands on the whole hub rather than one tile.
                                        transition {
                                            analytics.trackViewAllClick(input, module, collectionHub)
                                            input.onOpen(ICCategoryForwardFormula.ICCategoryForwardCollectionHub(module.dataQuery.name))
                                        }
                                    }
                                )
                            ),
                            {},
                            context.eventCallback<ICTrackableInformation> {
                                // Reports a view of the whole module row.
                                transition {
                                    analytics.trackModuleView(input, collectionHub)
                                }
                            }
                        )
                    } else {
                        null
                    }
                }
            }
            else -> error("this should not happen: $type")
        }

        // The render list is returned together with a stream that logs the load.
        return Evaluation(
            renderModels,
            context.updates {
                // Only the first module output is passed to trackLoad, and it is null when the
                // child has no value.
                val modulesOutput = moduleOutput.value?.firstOrNull()
                // The stream is keyed by the render list, so trackLoad runs when it starts and
                // again whenever the built list differs.
                val logImpressionsKey = StartEventStream(renderModels)
                onEvent(logImpressionsKey) { list ->
                    transition {
                        analytics.trackLoad(input, list, modulesOutput)
                    }
                }
            }
        )
    }

    /**
     * One instance per category, so two categories in the same parent keep separate child state.
     */
    override fun key(input: ICCategoryForwardFormula.Input): Any {
        return "home-category-forward-${input.category}"
    }
}

/*
 * Loads a sale collection's slug and view layout from ICCollectionsRepo and turns them into
 * carousel rows through ICCollectionItemsFormula. Each evaluation starts or keeps a keyed stream
 * over repo.fetchSaleProductsSlug. Each Lce result from that stream becomes a State transition,
 * which runs evaluate again. Only when State holds both a slug and a header label does evaluate
 * build the child input, routing item, image and view-all callbacks back to the Input lambdas, and
 * expose the child's rows.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.graphql.collections.DynamicCollectionSlugQuery
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type

class ICSalesItemsListFormula constructor(
    private val repo: ICCollectionsRepo,
    private val collectionItemsFormula: ICCollectionItemsFormula
) : Formula<ICSalesItemsListFormula.Input, ICSalesItemsListFormula.State, ICSalesItemsListFormula.RenderModel>() {

    data class Input(
        val cacheKey: String,
        val pageViewId: String,
        val collectionSlug: String,
        val onShowItem: (ICItemV4Selected) -> Unit,
        val onViewMore: (String, String) -> Unit,
        val pathMetrics: ICPathMetrics,
        val trackingProperties: Map<String, Any>,
        val collectionHubCategory: String?,
        val browseItemTracker: ICBrowseItemTracker,
    )

    /**
     * Only the stream handler changes this state. dynamicSlug and layout start null, so the first
     * render has null rows.
     */
    data class State(
        val isLoading: Boolean = true,
        val dynamicSlug: String? = null,
        val layout: DynamicCollectionSlugQuery.ViewLayout? = null,
    )

    data class RenderModel(
        val rows: List<Any>? = null
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<RenderModel> {
        val snapshot = this
        val input = snapshot.input
        /**
         * config is the slug returned by the fetch, not Input.collectionSlug. It becomes the
         * carousel's aisleSlug and the first argument to onViewMore.
         */
        val config = snapshot.state.dynamicSlug
        val headerTitle = snapshot.state.layout?.dynamicCollectionSlug?.header?.labelString

        // The carousel is only built once both the slug and the header label are known.
        val model = if (config != null && headerTitle != null) {
            // input is read through the callback scope, so the onViewMore that runs is the one
            // from the Input current at click time. config and headerTitle are the values captured
            // in this evaluation.
            val viewAllClick = snapshot.context.callback {
                transition {
                    this@callback.input.onViewMore(config, headerTitle)
                }
            }

            val icDynamicCollectionSlugListFormulaInput = ICCollectionItemsFormula.Input(
                collectionPresentation = ICCollectionItemsFormula.CollectionPresentation.AisleCarousel(
                    aisleSlug = config,
                    onAisleClick = viewAllClick,
                    analytics = input.trackingProperties
                ),
                onShowItem = snapshot.context.eventCallback {
                    // Forwards the selected item to the current Input's onShowItem without
                    // changing state.
                    transition { this@eventCallback.input.onShowItem(it) }
                },
                name = headerTitle,
                onImageLoaded = snapshot.context.eventCallback {
                    transition { this@eventCallback.input.pathMetrics.onImageLoaded(it) }
                },
                browseItemTracker = input.browseItemTracker
            )

            // The child formula runs only while this branch is taken. Its rows come through only
            // when contentOrNull yields content; otherwise rows is null.
            snapshot.context.child(
                collectionItemsFormula,
                icDynamicCollectionSlugListFormulaInput
            ).contentOrNull()?.rows
        } else {
            null
        }

        return Evaluation(
            renderModel = RenderModel(rows = model),
            updates = snapshot.context.updates {
                // The stream is keyed by cacheKey, collectionSlug and collectionHubCategory, so it
                // keeps running across re-evaluations and a change of any of them restarts the fetch.
                onEvent(RxStream.fromObservable(key = listOf(input.cacheKey, input.collectionSlug, input.collectionHubCategory)) {
                    val cacheKey = this@updates.input.cacheKey
                    val collectionSlug = this@updates.input.collectionSlug
                    val collectionHubCategory = this@updates.input.collectionHubCategory
                    repo.fetchSaleProductsSlug(cacheKey, collectionSlug, collectionHubCategory)
                }) {
                    // Each emission is mapped to an Lce Type, which picks the transition.
                    val type = it.asLceType()
                    when (type) {
                        is Type.Loading.UnitType -> {
                            // Loading changes only isLoading. The previous slug and layout stay,
                            // so existing rows keep rendering.
                            transition(state.copy(isLoading = true))
                        }

                        is Type.Error -> {
                            val e = type.value
                            ICLog.e("Error requesting dynamic aisle collection: $e")
                            // dynamicSlug and layout are left as they were, so rows from an
                            // earlier successful load still render after an error.
                            transition(state.copy(isLoading = false))
                        }

                        is Type.Content -> {
                            val data = type.value
                            // A Content result without dynamicCollectionSlug sets dynamicSlug to
                            // null, which hides the carousel even when layout carries a header
                            // label.
                            transition(
                                state = state.copy(
                                    isLoading = false,
                                    dynamicSlug = data.dynamicCollectionSlug?.slug,
                                    layout = data.viewLayout
                                ), effects = { })
                        }

                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
            }
        )
    }
}

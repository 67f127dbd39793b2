/*
 * Drives the collections shelf screen for one subject slug: it loads the subject's products and
 * the collections layout, feeds the product ids to a grid child formula, and builds the header, an
 * optional filter row and the shelf rows into one render model. State holds the latest products
 * result, the layout, the sort and filter selections, a page view id and the current path metrics.
 * Fetches start only once the logged-in configuration is present, and the product query is keyed
 * by its full parameters, so any change to the selections triggers a new fetch. When the subject's
 * own tracking properties arrive, the path metrics are replaced and the effects send the view
 * event.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.client.graphql.collections.SubjectProductsQuery
import com.instacart.client.graphql.core.ICItemCardSurface
import com.instacart.client.graphql.core.type.CollectionsSubjectProductsOrderBy
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.sortfilter.ICSortFilterEventBus
import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

/**
 * The effects class reads layoutAnalytics from outside this class, so it cannot be private.
 */
class ICCollectionsShelfFormula(
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val collectionItemsFormula: ICCollectionItemsFormula,
    val headerSection: ICHeaderSection,
    val collectionsRepo: ICCollectionsRepo,
    val filterSection: ICFilterSection,
    val filterEventBus: ICSortFilterEventBus,
    val pathMetricsFactory: ICPathMetrics.Factory,
    val layoutAnalytics: ICLayoutAnalytics,
) : Formula<ICCollectionsShelfFormula.Input, ICCollectionsShelfFormula.State, ICCollectionsRenderModel>() {
    /**
     * Starts in loading with no layout and no selections; pageViewId is drawn once here, and
     * copies of the state keep it for the query params and the metrics endpoint.
     */
    override fun initialState(input: Input): State {
        return State(
            shelfEvent = Type.Loading.UnitType,
            layout = null,
            selections = ICSortFilterSelections(),
            pageViewId = randomUUID(),
            pathMetrics = pathMetricsFactory.create()
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCollectionsRenderModel> {
        val snapshot = this
        // This is null until the logged-in configuration is available; while it is null no fetch
        // starts and the shelf stays in loading.
        val configuration = snapshot.context.child(loggedInConfigurationFormula).value

        val shelfEvent = snapshot.state.shelfEvent
        // The header name is empty until products arrive, and the filter row is attached only when
        // there is product content, replacing the header's own rows.
        val headerRenderModel = snapshot.context.child(headerSection, ICHeaderSection.Input(name = shelfEvent.contentOrNull()?.subject?.name.orEmpty(), onOpenSearchSelected = snapshot.input.navigateToSearch)).let { model ->
            val filterModel = shelfEvent.contentOrNull()?.let { shelfEvent ->
                snapshot.context.child(
                    filterSection,
                    ICFilterSection.Input(
                        itemCount = shelfEvent.itemIds.size,
                        slug = ICFilterSection.Slug.Subject(shelfEvent.subjectId),
                        onFilterClick = snapshot.input.onFilterClick,
                        layoutState = snapshot.state.layout?.collections,
                        sortFilterSelections = snapshot.state.selections
                    )
                )
            }
            if (filterModel != null) {
                model.copy(rows = listOf(filterModel))
            } else {
                model
            }
        }

        // Maps the products result to the grid child's result: loading and error pass through
        // unchanged, and content goes to the child formula.
        val shelfRenderModel: UCE<ICAisleSectionRenderModel, ICRetryableException> = when (val type = shelfEvent.asLceType()) {
            is Type.Loading.UnitType -> type
            // A response without the subject's products leaves the shelf loading.
            is Type.Content -> type.value?.let { subjectProducts ->
                val retailerId = configuration?.bundle?.currentRetailerId.orEmpty()
                // Keying by subject id gives each subject its own child state, so a different
                // subject starts the grid fresh.
                snapshot.context.key("shelf-${subjectProducts.subjectId}") {
                    snapshot.context.child(
                        formula = collectionItemsFormula,
                        input = ICCollectionItemsFormula.Input(
                            collectionPresentation = ICCollectionItemsFormula.CollectionPresentation.Grid(
                                itemIds = subjectProducts.itemIds,
                                analytics = snapshot.state.allTrackingProperties(),
                            ),
                            onShowItem = snapshot.input.navigateToItem,
                            name = subjectProducts.subject.name,
                            onImageLoaded = snapshot.context.eventCallback { imageDataLoaded ->
                                transition { state.pathMetrics.onImageLoaded(imageDataLoaded) }
                            },
                            browseItemTracker = ICBrowseItemTracker(
                                layoutAnalytics = layoutAnalytics,
                                parentTrackingProperties = snapshot.state.allTrackingProperties(),
                                collectionSlug = snapshot.input.slug,
                                retailerId = retailerId,
                            )
                        )
                    )
                }
            } ?: Type.Loading.UnitType

            is Type.Error -> type
            else -> error("this should not happen: $type")
        }

        // Keeps only the rows of the grid model, so the screen sees loading, an error or a list of
        // rows.
        val shelfRows = when (val type = shelfRenderModel.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> Type.Content(type.value.rows)
            is Type.Error -> type
            else -> error("this should not happen: $type")
        }

        // onViewAppeared is bound to this evaluation's metrics instance; after that instance is
        // replaced, the next evaluation binds it again.
        val renderModel = ICCollectionsRenderModel(
            navigationButton = snapshot.input.navigationButton,
            header = headerRenderModel,
            null,
            rowsEvent = shelfRows,
            itemCardConfig = snapshot.state.layout?.items?.fragments?.itemCardLayout.toItemCardConfig(ICItemCardSurface.BROWSE),
            onViewAppeared = snapshot.state.pathMetrics::onViewAppeared,
        )
        val stateWasUpdated = snapshot.context.updates {

            // Fetching and page tracking need configuration values, so none of them start without
            // it.
            if (configuration != null) {
                // These params are the stream key: a new sort, a new filter set or a new cache key
                // yields a new key, which drops the old fetch and starts another. With no sort
                // selected, orderBy falls back to best match.
                val slug = ICCollectionsRepo.Params.SubjectQueryParams(
                    cacheKey = configuration.bundle.cacheKey,
                    id = input.slug,
                    retailerInventorySessionToken = configuration.bundle.retailerInventorySessionToken.unsafeValue(),
                    orderBy = CollectionsSubjectProductsOrderBy.safeValueOf(state.selections.selectedSortOptionValue ?: CollectionsSubjectProductsOrderBy.BESTMATCH.rawValue),
                    filters = state.selections.selectedFilters.toFilterInputList(),
                    pageViewId = state.pageViewId,
                )
                // Each emission, loading and error included, replaces shelfEvent as a whole.
                onEvent(RxStream.fromObservable(key = slug) { collectionsRepo.fetchSubjectProducts(slug) }) { uce ->
                    val eff = transition(state.copy(shelfEvent = uce))
                    eff
                }


                // An emission without content sets layout to null, which clears any earlier
                // layout.
                onEvent(RxStream.fromObservable(key = configuration.bundle.cacheKey) { collectionsRepo.fetchLayout(configuration.bundle.cacheKey) }) { uct ->
                    transition(state.copy(layout = uct.contentOrNull()))
                }

                // Runs only once the subject carries its own tracking properties, which serve as
                // the stream's data.
                state.localTrackingProperties()?.let { local ->
                    events(StartEventStream(local)) { mapWrapper ->
                        // Each tracked page view gets a fresh path metrics instance.
                        pathMetricsFactory.create().apply {
                            // The configuration switches image load tracking on or off, and the
                            // endpoint ties these metrics to this page view id.
                            surface = ICPathSurface.SUBJECTS
                            isEnabled = configuration.isItemImageLoadTrackingEnabled()
                            endpoint = ICPathEndpoint.V4Query(ICPathSurface.SUBJECTS, mapOf("pageViewId" to state.pageViewId))
                        }.let { metrics ->
                            transition(state = state.copy(pathMetrics = metrics), effects = ICCollectionsShelfEffects(this, this@ICCollectionsShelfFormula))
                        }
                    }
                }
            }

            // Only selections applied to this shelf's slug are taken over.
            onEvent(RxStream.fromObservable { filterEventBus.filtersAppliedEvents() }) { applied ->
                if (applied.first == input.slug) {
                    // Example: an applied event of ("dairy", selections) on the "dairy" shelf
                    // replaces the selections; the next evaluation builds new query params, so
                    // products are fetched again with them. This stream runs even without
                    // configuration.
                    transition(state.copy(selections = applied.second))
                } else {
                    none()
                }
            }
        }
        // Returns the render model together with the update handlers declared above.
        return Evaluation(
            renderModel,
            stateWasUpdated
        )
    }

    /**
     * Kept as a data class so that transitions can replace fields with copy.
     */
    data class State(
        val shelfEvent: UCE<SubjectProductsQuery.CollectionSubjectProducts?, ICRetryableException>,
        val layout: CollectionsLayoutQuery.ViewLayout?,
        val selections: ICSortFilterSelections,
        val pageViewId: String,
        val pathMetrics: ICPathMetrics
    ) {
        /**
         * Merges the layout properties, then the subject's own, then the fixed source keys; on a
         * duplicate key the later map wins, so a layout "source2" of "x" ends up as "subject". The
         * source values use the subject id, or an empty string before there is content.
         */
        fun allTrackingProperties(): Map<String, Any> {
            // Null values are left out, as tracking takes no nulls.
            return ((layout?.collections?.trackingProperties ?: ICGraphQLMapWrapper()).value +
                (localTrackingProperties() ?: ICGraphQLMapWrapper()).value +
                mapOf(
                    "source_value" to (subjectId() ?: ""),
                    "source1" to (subjectId() ?: ""),
                    "source2" to "subject",
                )).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        }

        /**
         * This is null while products are loading, have failed or are absent.
         */
        fun subjectId(): String? {
            return shelfEvent.contentOrNull()?.subject?.id
        }

        /**
         * This is null until the products response includes the subject's view section properties.
         */
        fun localTrackingProperties(): ICGraphQLMapWrapper? {
            return shelfEvent.contentOrNull()?.subject?.viewSection?.trackingProperties
        }
    }

    /**
     * navigationButton defaults to a back icon; slug selects the subject and filters the events
     * from the shared bus.
     */
    data class Input(
        val navigationButton: ICNavigationButton? = ICNavigationButton(
            ICNavigationIcon.BACK,
            null
        ),
        val slug: String,
        val onFilterClick: (ICFilterClickEvent) -> Unit,
        val navigateToSearch: () -> Unit,
        val navigateToItem: (ICItemV4Selected) -> Unit
    )
}

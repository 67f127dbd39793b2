/*
 * Builds the recipes screen by running child formulas for the cart badge, logged-in configuration,
 * page layout, tab filter, retailer data and user inspiration rows, then merging their outputs
 * into one render model. The configuration bundle gates the layout, retailer and inspiration
 * children, so none of them run until it has loaded. The retailer child runs only until a retailer
 * token is stored in state, and navigation waits on that token. Inspiration rows become list
 * content, a per-tab empty-state card when empty, or placeholder cards while loading. Side effects
 * are page-view tracking once the layout loads, storing the retailer token, and a favorite-change
 * broadcast when the formula terminates.
 */
package com.instacart.client.yourrecipes

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.func.noOp
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.model.ICRecipeRetailerToken
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.client.starmarket.R
import com.instacart.client.yourrecipes.analytics.ICYourRecipeAnalyticsMetadata
import com.instacart.client.yourrecipes.inspirationdata.ICInspirationData
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationFormula
import com.instacart.client.yourrecipes.layout.ICYourRecipesLayoutFormula
import com.instacart.client.yourrecipes.listfilter.ICRecipeListFilterFormula
import com.instacart.client.yourrecipes.retailerdata.ICRecipeRetailerDataFormula
import com.instacart.design.atoms.Dimension
import com.instacart.design.organisms.EmptyState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.TerminateEventStream
import com.instacart.formula.delegates.UCEFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Evaluated on every input or state change; each evaluation rebuilds the child inputs and the
 * navigation handler from the current state, so nothing derived here outlives one evaluation.
 */
class ICYourRecipesFormula(
    private val configurationFormula: ICLoggedInConfigurationFormula,
    private val cartBadgeFormula: ICCartBadgeFormula,
    private val recipeFilterFormula: ICRecipeListFilterFormula,
    private val recipesLayoutFormula: ICYourRecipesLayoutFormula,
    private val recipeRetailerDataFormula: ICRecipeRetailerDataFormula,
    private val userInspirationFormula: ICUserInspirationFormula,
    private val recipeEventBus: ICRecipeFavoriteEventBus,
    private val analytics: ICPageAnalytics
) : Formula<ICYourRecipesFormula.Input, ICYourRecipesFormula.State, ICYourRecipesRenderModel>() {
    /**
     * initialRetailerInfo is only forwarded to the retailer data child. navigateToRecipeDetails is
     * called through NavigationHandler, and only after a retailer token has been resolved.
     */
    data class Input(
        val analyticsMetadata: ICYourRecipeAnalyticsMetadata,
        val initialTab: ICYourRecipesTab,
        val initialRetailerInfo: ICRecipeRetailerToken?,
        val isRetailerAgnostic: Boolean,
        val navigateToRecipeDetails: (NavigationEvent) -> Unit
    )

    /**
     * retailerInfo stays null until the retailer child emits content. favoriteChangeTracker
     * stores, per recipe id, whether the favorite flag has been toggled an odd number of times.
     */
    data class State(
        val retailerInfo: ICRecipeRetailerToken?,
        val favoriteChangeTracker: Map<ICRecipeId, Boolean>
    )

    /**
     * Input is ignored here, so retailerInfo always starts null even when an initial retailer is
     * given, and the retailer child therefore runs at least once and receives that initial value.
     */
    override fun initialState(input: Input): State = State(
        retailerInfo = null,
        favoriteChangeTracker = emptyMap()
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICYourRecipesRenderModel> {
        val cartRenderModel = context.child(cartBadgeFormula)
        /**
         * A null bundle means the configuration is not loaded yet; the layout, retailer and
         * inspiration children are skipped until it is.
         */
        val bundle = context.child(configurationFormula, Unit).value?.bundle
        val layoutOutput = bundle?.let {
            context.child(recipesLayoutFormula, ICYourRecipesLayoutFormula.Input(it.cacheKey))
        }
        /**
         * The filter always runs so the tab pills can render; its layout input is null until the
         * layout child produces a value.
         */
        val recipeFilter = context.child(
            recipeFilterFormula,
            ICRecipeListFilterFormula.Input(
                viewLayout = layoutOutput?.value,
                initialTab = input.initialTab
            )
        )
        /**
         * Once a token is stored in state this becomes null, which drops the retailer child and
         * also its update subscription below, so the token is fetched once per formula lifetime.
         */
        val retailerToken: UCEFormula.Output<ICRecipeRetailerToken, ICRetryableException>? = if (state.retailerInfo != null || bundle == null) {
            null
        } else {
            context.child(
                recipeRetailerDataFormula,
                ICRecipeRetailerDataFormula.Input(
                    cacheKey = bundle.cacheKey,
                    postalCode = bundle.zipCode,
                    initialRetailerInfo = input.initialRetailerInfo
                )
            )
        }
        /**
         * Built fresh each evaluation so it captures the current retailerInfo; events sent before
         * a retailer is known are dropped.
         */
        val navigationHandler = NavigationHandler(
            isRetailerAgnostic = input.isRetailerAgnostic,
            retailerInfo = state.retailerInfo,
            sourceId = input.analyticsMetadata.pageViewId.id,
            navigate = input.navigateToRecipeDetails
        )
        val userInspirationOutput = if (bundle == null) {
            null
        } else {
            context.child(
                userInspirationFormula,
                ICUserInspirationFormula.Input(
                    cacheKey = bundle.cacheKey,
                    selectedTab = recipeFilter.selectedTab,
                    onNavigateToDetails = navigationHandler::handleEvent,
                    onTrackFavoriteStatusChange = context.eventCallback<ICInspirationData> { event ->
                        val currentFavorite = state.favoriteChangeTracker[event.id] ?: false
                        // Flips the stored flag for the recipe: for example, an absent id becomes
                        // true after one toggle and false after a second, so a
                        // favorite-then-unfavorite pair nets to no change.
                        transition(
                            state.copy(
                                favoriteChangeTracker = state.favoriteChangeTracker.toMutableMap().also { map ->
                                    map[event.id] = !currentFavorite
                                }
                            )
                        )
                    },
                    analyticsMetadata = input.analyticsMetadata,
                    recipeLayout = layoutOutput?.value
                )
            )
        }

        /**
         * Without inspiration output the rows are treated as loading and loadMore does nothing.
         */
        val (row, loadMore) = userInspirationOutput?.let { Pair(it.rows, it.loadMore) }
            ?: Pair(Type.Loading.UnitType, noOp())
        /**
         * Falls back to an empty title until the layout has loaded.
         */
        val title = layoutOutput?.value?.headerTitle ?: ""
        /**
         * Only loading, content and throwable errors are expected from the inspiration rows; any
         * other type throws.
         */
        val successRows: UCT<List<Any>> = when (val type = row.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                val rows = type.value
                // An empty result is replaced by a single EmptyState chosen by the selected tab;
                // if the layout has not loaded, the empty list is kept as is.
                val items = if (rows.isEmpty()) {
                    layoutOutput?.value?.let { layout ->
                        val (title, description, image) = when (recipeFilter.selectedTab) {
                            ICYourRecipesTab.All -> Triple(
                                layout.allEmptyStateTitle,
                                layout.allEmptyStateBody,
                                layout.allEmptyStateImage
                            )
                            ICYourRecipesTab.Favorites -> Triple(
                                layout.favoritesEmptyStateTitle,
                                layout.favoritesEmptyStateBody,
                                layout.favoritesEmptyStateImage
                            )
                            ICYourRecipesTab.Purchased -> Triple(
                                layout.purchasedEmptyStateTitle,
                                layout.purchasedEmptyStateBody,
                                layout.purchasedEmptyStateImage
                            )
                        }
                        // The image is wrapped for loading only when the layout supplies one,
                        // otherwise the empty state has no image.
                        listOf(
                            EmptyState(title, description, image = image?.let { CoilNonItemImage.GraphImage(it) })
                        )
                    }
                        ?: rows
                } else {
                    rows
                }
                Type.Content(items)
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // While loading, show a spacer followed by placeholder cards.
        val getSuccessRows: UCT<List<Any>> = when (val type = successRows.asLceType()) {
            is Type.Loading.UnitType -> {
                // Four identical placeholder card specs are used as skeleton rows.
                val loadingRows = (1..4).map {
                    ICRecipeCardSpec.ImageCardLockup
                }
                Type.Content(
                    mutableListOf<Any>(
                        ICSpaceAdapterDelegate.RenderModel(
                            randomUUID(),
                            Dimension.Dp(0),
                            Dimension.Dp(16),
                            R.color.ic__transparent
                        )
                    ).apply { addAll(loadingRows) }
                )
            }
            is Type.Content -> type
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        /**
         * The loading case of contentEvent is always replaced by content holding the placeholders,
         * so the screen only ever receives content or an error.
         */
        return Evaluation(
            renderModel = ICYourRecipesRenderModel(
                headerTitle = title,
                cartBadge = cartRenderModel,
                pillsRenderModel = recipeFilter.row,
                contentEvent = getSuccessRows,
                loadMore = loadMore
            ),
            updates = context.updates {
                // The page-view subscription exists only once the configuration bundle has started
                // the layout child.
                layoutOutput?.also { output ->
                    onEvent(StartEventStream(output.event)) { event ->
                        when (val type = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                // Page view is tracked once the layout has loaded.
                                transition {
                                    // Tracking runs as a transition effect; loading and error
                                    // layout events track nothing.
                                    val metadata = input.analyticsMetadata
                                    // Copies the caller's extras so the added keys do not change
                                    // the input metadata.
                                    val extras = metadata.extras.toMutableMap()
                                    extras["page_details"] = mapOf("page_type" to "recipe_box")
                                    // The initial filter is reported even if the user has since
                                    // switched tabs.
                                    extras["filter"] = metadata.initialFilter
                                    // The same extras map is sent with both the screen-specific
                                    // event and the generic page-view event.
                                    analytics.track(
                                        TrackingEvent(name = "recipe_box.page_view", properties = ICGraphQLMapWrapper.EMPTY),
                                        extras = extras
                                    )
                                    analytics.track(
                                        TrackingEvent(name = "page.view", properties = ICGraphQLMapWrapper.EMPTY),
                                        extras = extras
                                    )
                                }
                            }
                            is Type.Error -> none()
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }

                // Subscribed only while the retailer child is running; loading and error results
                // leave state unchanged.
                retailerToken?.also { recipeRetailerOutput ->
                    onEvent(StartEventStream(recipeRetailerOutput.event)) { event ->
                        when (val type = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                // Storing the token makes the next evaluation drop the retailer
                                // child and enables navigation in the handler.
                                transition(state.copy(retailerInfo = type.value))
                            }
                            is Type.Error -> none()
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }

                // On exit, notify listeners if any favorite was changed.
                onEvent(TerminateEventStream) {
                    // True only if at least one recipe was toggled an odd number of times; recipes
                    // toggled back to their start are not reported.
                    if (state.favoriteChangeTracker.values.any { it }) {
                        transition {
                            // Called from the transition effect when the formula is torn down,
                            // once per termination.
                            recipeEventBus.favoritismChanged()
                        }
                    } else {
                        none()
                    }
                }
            }
        )
    }

    /**
     * Carries everything the details screen needs to open a recipe in a retailer's inventory
     * session, plus the source ids used for attribution.
     */
    data class NavigationEvent(
        val recipeId: ICRecipeId,
        val retailerId: String,
        val retailerInventorySessionToken: String,
        val isRetailerAgnostic: Boolean,
        val sourceId: String,
        val sourceElementId: String
    ) {
        /**
         * Declared in the body, so it is left out of the data class equals, hashCode, toString and
         * copy.
         */
        val sourceType: String = "recipe_box"
    }

    /**
     * Holds a snapshot of one evaluation's retailer and source values; a new instance replaces it
     * whenever state changes.
     */
    data class NavigationHandler(
        val isRetailerAgnostic: Boolean,
        val retailerInfo: ICRecipeRetailerToken?,
        val sourceId: String,
        val navigate: (NavigationEvent) -> Unit
    ) {
        // Navigation needs a resolved retailer; events before that are ignored.
        fun handleEvent(event: ICUserInspirationFormula.InspirationDataNavEvent) {
            // The event's recipe id and element id are forwarded unchanged; the retailer id and
            // session token come from the stored retailer info.
            val id = event.id
            val elementId = event.elementId
            // With no resolved retailer the tap is silently ignored rather than navigating without
            // a session token.
            retailerInfo?.also { retailerInfo ->
                navigate(
                    NavigationEvent(
                        recipeId = id,
                        retailerId = retailerInfo.retailerId,
                        retailerInventorySessionToken = retailerInfo.token,
                        isRetailerAgnostic = isRetailerAgnostic,
                        sourceId = sourceId,
                        sourceElementId = elementId
                    )
                )
            }
        }
    }
}

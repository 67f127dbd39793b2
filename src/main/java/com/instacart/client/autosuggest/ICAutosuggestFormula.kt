/*
 * Builds the search autosuggest screen: given input callbacks and config, it keeps the typed
 * query, the loaded suggestion groups and the cross-retailer ids in state, and turns them into a
 * render model of rows. Each evaluation reads child formulas for the logged-in configuration, the
 * search layout and the cart badge, then derives the hint, branding and retailer-click action.
 * User actions go through event callbacks that hand the formula and the current snapshot to
 * separate effect objects. Data loading is declared through the updates object, which receives the
 * session token, zone, cache key and retailer config from each evaluation.
 */
package com.instacart.client.autosuggest

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.autosuggest.analytics.ICAutosuggestAnalytics
import com.instacart.client.autosuggest.analytics.ICAutosuggestDisplayEvent
import com.instacart.client.autosuggest.extension.asString
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.compose.images.transformations.ICRoundedCornersTransformationSpec
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.randomUUID
import com.instacart.client.core.toPlainText
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo
import com.instacart.client.images.ICResourceImage
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICAutosuggestFormula(
    val analytics: ICAutosuggestAnalytics,
    val autosuggestionsStream: ICAutosuggestionsStream,
    val initialTermsUseCase: ICAutosuggestInitialTermsUseCase,
    val crossRetailerInitialTermsUseCase: ICCrossRetailerAutosuggestInitialTermsUseCase,
    val crossRetailerSearchStream: ICCrossRetailerSearchAutosuggestionsStream,
    val servicesRepo: ICAvailableRetailerServicesRepo,
    val conversionStore: ICAutosuggestConversionStore,
    val layoutFormula: ICAutoSuggestLayoutFormula,
    val configurationFormula: ICLoggedInConfigurationFormula,
    val cartBadgeFormula: ICCartBadgeFormula,
    val helpers: ICAutosuggestHelpers,
    val resourceLocator: ICResourceLocator,
    val retailerInventorySessionRepo: ICRetailerInventorySessionRepo,
    val imageFactory: ICAutosuggestImageFactory
) : Formula<ICAutosuggestFormula.Input, ICAutosuggestFormula.State, ICAutosuggestRenderModel>() {
    /**
     * Parent-supplied configuration plus the navigation callbacks the effects invoke;
     * cartActionInput and navigationIcon are passed straight into the render model.
     */
    data class Input(
        val source: ICAutosuggestSource,
        val config: ICAutosuggestConfig,
        val navigationIcon: ICNavigationIcon?,
        val keyboardConfiguration: OpenKeyboardConfiguration?,
        val onError: (String) -> Unit,
        val onBrowseContainerSelected: (event: ICSearchResultsNavigationEvent) -> Unit,
        val onChangeRetailerSelected: (String) -> Unit,
        val onCloseSearch: () -> Unit,
        val onChooseRetailer: () -> Unit,
        val onCrossRetailerContainerSelected: (event: ICCrossRetailerAutosuggestNavigationEvent) -> Unit,
        val onCrossRetailerSearchEvent: (event: ICCrossRetailerSearchAutosuggestionSelectedEvent) -> Unit,
        val cartActionInput: ICSearchCartActionInput?
    )

    /**
     * Wraps a stream of booleans saying whether the keyboard may be opened.
     */
    data class OpenKeyboardConfiguration(
        val canShowKeyboardEvents: Observable<Boolean>
    )

    /**
     * termsGroupsLce carries the loading status of the suggestions, while termsGroups holds the
     * groups that are actually rendered, so old rows can stay visible while new ones load.
     * fetchedRetailerInventorySessionToken starts null and is only read when the input names an
     * explicit retailer.
     */
    data class State(
        val query: String,
        val hasTyped: Boolean,
        val inputHint: String?,
        val termsGroupsLce: UCT<List<ICAutosuggestTermsGroup>>,
        val termsGroups: List<ICAutosuggestTermsGroup>,
        val converted: Boolean,
        val initialDataStreamKey: Int,
        val fetchedRetailerInventorySessionToken: String?,
        val crossRetailerIds: UCT<List<String>>,
        val sessionId: String,
        val openKeyboardEventRelay: PublishRelay<Unit>
    )

    /**
     * Starts from the configured initial query with nothing typed yet, an empty terms list and a
     * fresh session id; converted is true only if the conversion store already holds a converted
     * id.
     */
    override fun initialState(input: Input): State {
        val config = input.config
        val state = State(
            query = config.initialQuery,
            hasTyped = false,
            termsGroupsLce = Type.Content(emptyList()),
            termsGroups = emptyList(),
            converted = conversionStore.convertedId != null,
            initialDataStreamKey = 0,
            fetchedRetailerInventorySessionToken = null,
            crossRetailerIds = config.crossRetailerConfig?.retailerIds?.let {
                // A cross-retailer config with an empty id list means the ids are still to be
                // fetched, so it starts as loading; no cross-retailer config, or null ids, gives
                // empty content instead.
                if (it.isEmpty()) {
                    Type.Loading.UnitType
                } else {
                    // For example, configured ids ["a", "b"] are used as content at once, with no
                    // loading state.
                    Type.Content(it)
                }
            } ?: Type.Content(emptyList()),
            inputHint = config.overrideSearchHint,
            sessionId = randomUUID(),
            openKeyboardEventRelay = PublishRelay.create<Unit>()
        )
        /**
         * Enter tracking fires once per initial state, using the new session id, so later
         * analytics share that id.
         */
        analytics.trackAutosuggestEnter(state.sessionId, input.source.value)
        return state
    }

    /**
     * Recomputes the whole render model from the snapshot on every evaluation; all callbacks are
     * created through the context so they can move state forward.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAutosuggestRenderModel> {
        val configurationOutput = context.child(configurationFormula)
        val appConfig = configurationOutput.value
        // With no configuration loaded yet, the store chooser is treated as deprecated, which
        // hides the retailer click action until the flag is known.
        val storeChooserDeprecated = appConfig?.featureFlagsV3?.isStoreChooserDeprecated ?: true
        val loggedInBundle = appConfig?.bundle
        val isCrossRetailerSearch = input.config.isCrossRetailerSearch
        // The explicitly configured retailer wins over the logged-in current retailer; both may be
        // absent, giving a null slug.
        val retailerSlug = input.config.retailerConfig?.slug ?: loggedInBundle?.currentRetailer?.slug
        // The cache key falls back to an empty string, and it keys both the layout child and the
        // updates.
        val cacheKey = loggedInBundle?.cacheKey.orEmpty()
        // An explicitly configured retailer uses the token fetched for it; otherwise the logged-in bundle's token
        val retailerInventorySessionToken = if (input.config.retailerConfig != null) {
            state.fetchedRetailerInventorySessionToken
        } else {
            loggedInBundle?.retailerInventorySessionToken?.validOrNull()?.value
        }
        val activeZoneId = appConfig?.bundle?.legacyAttributes?.activeZoneId

        val result = context.child(layoutFormula, cacheKey)
        val layout = result.orNull()
        val inputBar = layout?.viewLayout?.globalSearchBar?.searchBar
        // Because of operator precedence, a state override hint is used as is, and only the
        // layout's retailer hint gets the retailer-name placeholder filled in; with no layout and
        // no override, the hint is empty.
        val inputHint = state.inputHint ?: inputBar?.retailerHintString.orEmpty()
            .replace("%{retailer_name}", loggedInBundle?.currentRetailer?.name.orEmpty())

        val cartBadgeRenderModel = context.child(cartBadgeFormula)
        // Cross-retailer search always shows the fixed carrot resource; otherwise the current
        // retailer's logo is used, or null when there is no bundle or current retailer.
        val branding: Image? = when {
            isCrossRetailerSearch -> ICResourceImage(R.drawable.ic__instacart_carrot)
            else -> loggedInBundle?.currentRetailer?.let {
                if (input.config.retailerConfig != null && it.slug != input.config.retailerConfig?.slug) {
                    // don't show branding if the current saved retailer is different from the retailer slug provided
                    null
                } else {
                    imageFactory.logoFactory.create(it.logo)
                }
            }
        }
        // The retailer picker is only clickable for single-retailer search while the store chooser
        // is still active.
        val onRetailerClicked = when {
            isCrossRetailerSearch || storeChooserDeprecated -> null
            else -> input.onChooseRetailer
        }

        // Term selection is handed to an effects object, told whether no explicit retailer was
        // configured, along with the formula and this snapshot.
        val onTermSelected = context.eventCallback("select term") { event: ICAutosuggestTermSelectedEvent ->
            transition(ICAutosuggestTermSelectedEffects(event, input.config.retailerConfig == null, this@ICAutosuggestFormula, this))
        }
        // Any text change marks the query as typed and clears the stored conversion in the same
        // transition.
        val onQueryChanged = context.eventCallback("query changed") { query: String ->
            transition(
                state.copy(query = query, hasTyped = true),
                ICAutosuggestClearConversionEffects(this@ICAutosuggestFormula)
            )
        }
        val onClearClicked = context.callback {
            transition(ICAutosuggestNavigatedAwayEffects(this@ICAutosuggestFormula, this))
        }
        val onSearchQuery = context.eventCallback { query: String ->
            transition(ICAutosuggestRetailerSelectedEffects(this@ICAutosuggestFormula, this, query))
        }
        val onCrossRetailerSelected = context.eventCallback { event: ICCrossRetailerAutosuggestSelectedEvent ->
            transition(ICAutosuggestCrossRetailerSelectedEffects(event, this@ICAutosuggestFormula, this))
        }
        val onCrossRetailerSearchEvent = context.eventCallback { event: ICCrossRetailerSearchAutosuggestionSelectedEvent ->
            transition(ICAutosuggestCrossRetailerSearchEffects(this@ICAutosuggestFormula, this, event))
        }
        val onDisplayEvent = context.eventCallback { event: ICAutosuggestDisplayEvent ->
            transition(ICAutosuggestDisplayTrackingEffects(this@ICAutosuggestFormula, this, event))
        }

        // Collapses the cross-retailer id state into a plain list: loading and error both become
        // empty lists, and any other state type throws.
        val retailerIds: List<String> = state.crossRetailerIds.asLceType().let {
            when (it) {
                is Type.Loading.UnitType -> emptyList()
                is Type.Content -> it.value
                is Type.Error.ThrowableType -> emptyList()
                else -> throw IllegalStateException("this should not happen: $it")
            }
        }

        // Click actions, the submit listener and the updates all receive the same retailerIds
        // list, so they agree on which retailers are in play for this evaluation.
        return Evaluation(
            renderModel = ICAutosuggestRenderModel(
                navigationIcon = input.navigationIcon,
                query = state.query,
                hint = inputHint,
                hasTyped = state.hasTyped,
                cartBadge = cartBadgeRenderModel,
                retailerImage = branding,
                retailerClickAction = if (onRetailerClicked == null) {
                    // No action object is built when the picker is hidden, so the view gets null
                    // rather than a no-op click.
                    null
                } else {
                    ICAutosuggestRenderModel.RetailerClickAction(
                        contentDescription = resourceLocator.getString(R.string.ic__autosuggest_choose_store),
                        onClick = onRetailerClicked
                    )
                },
                rows = run {
                    // Rows mix dividers, titles, trackable term rows and skeletons, hence the
                    // untyped list.
                    val rows = ArrayList<Any>()
                    state.termsGroups.forEachIndexed { index, group ->
                        if (group.title.isNotBlank()) {
                            // The check is on the group index, not on rows already added, so a
                            // titled group that follows an untitled first group still gets a
                            // divider.
                            if (index != 0) {
                                // The divider key is built from the group title.
                                rows.add(ICDividerRenderModel.Section("div ${group.title}"))
                            }
                            rows.add(ICAutosuggestTitleRenderModel(group.title))
                        }
                        // Each term becomes one trackable row; groups with blank titles contribute
                        // only their term rows.
                        for (term in group.terms) {
                            // Builds the click action from all the selection callbacks and the
                            // retailer ids; the action object chooses which one applies to the
                            // term.
                            val clickAction = ICAutosuggestFindClickAction(
                                term,
                                this@ICAutosuggestFormula,
                                onCrossRetailerSelected,
                                retailerIds,
                                onCrossRetailerSearchEvent,
                                onSearchQuery,
                                onTermSelected
                            )
                            val termText = term.asString()
                            // Retailer suggestions show the retailer logo through the logo
                            // factory, while other labels load the term's image as a graph image;
                            // no image gives null.
                            val image: Image? = if (term.label == ICAutosuggestTermLabelType.RETAILER) {
                                term.image?.let { imageFactory.logoFactory.create(it) }
                            } else {
                                term.image?.let { CoilItemImage.GraphImage(it) }
                            }
                            val termImage = term.image
                            // The composable image slot uses an item placeholder and rounded
                            // corners, and is null when the term has no image.
                            val imageSlot = when {
                                termImage == null -> null
                                term.label == ICAutosuggestTermLabelType.RETAILER -> imageFactory.imageFactory.image(
                                    termImage,
                                    placeholderSpec = ItemPlaceholderSpec(),
                                    transformations = listOf(ICRoundedCornersTransformationSpec())
                                )
                                else -> imageFactory.imageFactory.image(
                                    termImage,
                                    placeholderSpec = ItemPlaceholderSpec(),
                                    transformations = listOf(ICRoundedCornersTransformationSpec())
                                )
                            }
                            // The accessibility text depends on the label, with the term's plain
                            // text inserted into the string; unlisted labels use the generic
                            // keyword text.
                            val contentDescriptionRes = when (term.label) {
                                ICAutosuggestTermLabelType.AISLE -> R.string.ic__search_text_aisle_suggestion
                                ICAutosuggestTermLabelType.DEPARTMENT -> R.string.ic__search_text_department_suggestion
                                ICAutosuggestTermLabelType.TOPIC -> R.string.ic__search_text_topic_suggestion
                                ICAutosuggestTermLabelType.RECENT_FREQUENT -> R.string.ic__search_text_keyword_recent_suggestion
                                ICAutosuggestTermLabelType.RETAILER -> R.string.ic__search_text_retailer_suggestion
                                ICAutosuggestTermLabelType.POPULAR -> R.string.ic__search_text_keyword_popular_suggestion
                                else -> R.string.ic__search_text_keyword_suggestion
                            }
                            val contentDescription = resourceLocator.getString(
                                contentDescriptionRes,
                                term.term.toPlainText().toString()
                            )
                            // The trailing icon is also chosen by label, for example a chevron for
                            // retailer rows and a trending icon for popular terms; other labels
                            // fall back to the search icon.
                            val icon: Int? = when (term.label) {
                                ICAutosuggestTermLabelType.AISLE,
                                ICAutosuggestTermLabelType.DEPARTMENT,
                                ICAutosuggestTermLabelType.TOPIC -> R.drawable.ds_organize_category
                                ICAutosuggestTermLabelType.COMPLEMENTARY -> R.drawable.ds_services_insight
                                ICAutosuggestTermLabelType.RETAILER -> R.drawable.ds_chevron_right
                                ICAutosuggestTermLabelType.POPULAR -> R.drawable.ds_status_trending
                                else -> R.drawable.ds_actions_search
                            }
                            val termRenderModel = ICAutosuggestTermRenderModel(
                                term.term,
                                termText,
                                image,
                                imageSlot,
                                contentDescription,
                                icon,
                                group.autosuggestionType,
                                clickAction
                            )
                            // Wrapping the term lets both the first-pixel and substantive display
                            // trackers report through onDisplayEvent, which feeds the display
                            // tracking effects.
                            rows.add(
                                ICTrackableRow(
                                    termRenderModel,
                                    ICAutosuggestFirstPixelDisplay(term, onDisplayEvent),
                                    ICAutosuggestSubstantiveDisplay(term, onDisplayEvent)
                                )
                            )
                        }
                    }
                    val items = rows.toMutableList()

                    // Loading is shown while terms load, or during cross-retailer search while the
                    // ids are still loading.
                    val showLoading = state.termsGroupsLce.isLoading() || (isCrossRetailerSearch && state.crossRetailerIds.isLoading())
                    // Skeletons appear only when nothing is rendered yet; for example, a
                    // cross-retailer config with empty ids and no groups shows 20 placeholders
                    // until ids arrive.
                    if (showLoading && state.termsGroups.isEmpty()) {
                        // Placeholder rows while the first terms load
                        for (index in 0 until 20) {
                            // Each skeleton has a distinct key from its index, from 0 to 19.
                            items.add(ICAutosuggestSkeletonRenderModel(key = "autosuggest skeleton $index"))
                        }
                    }
                    // Rows are rebuilt in full on each evaluation; the relay below is the one
                    // created in initial state, so keyboard events keep one stream across
                    // evaluations.
                    items
                },
                openKeyboardEvents = state.openKeyboardEventRelay,
                onQuerySubmitted = ICAutosuggestSubmitQueryListener(
                    onErrorMessage = input.onError,
                    helpers = helpers,
                    retailerSlug = retailerSlug,
                    isCrossRetailerSearch = isCrossRetailerSearch,
                    retailerIds = retailerIds,
                    onCrossRetailerSearchAutosuggestionSelected = onCrossRetailerSearchEvent,
                    onQuerySubmitted = onTermSelected
                ),
                onQueryChanged = onQueryChanged,
                cartActionInput = input.cartActionInput,
                onClose = onClearClicked
            ),
            updates = context.updates(
                ICAutosuggestFormulaUpdates(
                    retailerInventorySessionToken = retailerInventorySessionToken,
                    zoneId = activeZoneId,
                    formula = this@ICAutosuggestFormula,
                    isCrossRetailerSearch = isCrossRetailerSearch,
                    cacheKey = cacheKey,
                    retailerConfig = input.config.retailerConfig,
                    configuration = appConfig
                )
            )
        )
    }
}

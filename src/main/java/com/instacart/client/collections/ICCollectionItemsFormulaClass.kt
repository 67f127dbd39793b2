/*
 * Builds the rows for one collection section (an aisle carousel, an aisle page, a shelf page or a
 * fixed grid of item ids) and reports them as loading, error or content. The presentation in Input
 * picks the query through toParams, and evaluate subscribes to the matching repository stream
 * whose events copy item ids and the view section into State. Each evaluation passes those ids to
 * the item-card layout child formula and reshapes its grid output into lockup models, cards or
 * cards plus a load-more row. It then falls back to an empty state and prepends a filter row or
 * section header by presentation type. A fetch error on either event replaces all content, and
 * sort and filter selections reset whenever the presentation changes.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.graphql.collections.CollectionProductsQuery
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.client.graphql.collections.SubjectProductsQuery
import com.instacart.client.graphql.core.ICItemCardSurface
import com.instacart.client.graphql.core.type.CollectionsCollectionProductsOrderBy
import com.instacart.client.graphql.core.type.CollectionsSubjectProductsOrderBy
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.ICProductRankingScore
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.sortfilter.ICSortFilterEventBus
import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardGrid
import com.instacart.client.ui.itemcards.ICItemCardGridLockupModel
import com.instacart.design.molecules.Section
import com.instacart.design.organisms.EmptyState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

/**
 * Output is a UCE of the section render model; the logged-in configuration child must produce a
 * value before any fetch starts, and the item-card and filter children are re-run on every
 * evaluation.
 */
class ICCollectionItemsFormula(
  val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
  val collectionsRepo: ICCollectionsRepo,
  val filterSection: ICFilterSection,
  val filterEventBus: ICSortFilterEventBus,
  val itemCardGenerator: ICItemCardGenerator,
  val layoutAnalytics: ICLayoutAnalytics
) : Formula<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State, UCE<ICAisleSectionRenderModel, ICRetryableException>>() {
  /**
   * onShowItem becomes the item-card navigation callback, and name is used both in the item layout
   * key and as the carousel header title.
   */
  data class Input(
    val collectionHubCategory: String? = null,
    val pageViewId: String = "",
    val collectionPresentation: CollectionPresentation,
    val onShowItem: (ICItemV4Selected) -> Unit,
    /**
     * This maps to section title
     */
    val name: String? = null,
    val onImageLoaded: (ICCollectionImageLoaded) -> Unit,
    val onShowDebugInfo: ((ICDebugInfo) -> Unit)? = null,
    val browseItemTracker: ICBrowseItemTracker
  )

  /**
   * value is sent as itemsDisplayType in product query params and as sectionContentType when an
   * item is reported as displayed.
   */
  enum class ItemsDisplayType(val value: String) {
    ALL_ITEMS_GRID("collections_all_items_grid"),

    ITEMS_GRID("collections_items_grid"),

    NONE("")
  }

  /**
   * key feeds the formula key and the item layout key; a null result from toParams means no
   * repository fetch is made for that presentation.
   */
  sealed class CollectionPresentation {
    internal abstract val itemsDisplayType: ItemsDisplayType
    internal abstract val key: String
    internal abstract val cardType: ICItemCardLayoutFormula.LayoutType
    internal abstract fun toParams(input: Input, state: State, config: ICLoggedInAppConfiguration): ICCollectionsRepo.Params?
    internal abstract fun analytics(state: State?): Map<String, Any?>

    /**
     * Shared by both aisle presentations; sort and filters come from the current selections, so
     * new selections yield different params.
     */
    fun productsQueryParams(
      aisleSlug: String,
      state: State,
      input: Input,
      configuration: ICLoggedInAppConfiguration
    ): ICCollectionsRepo.Params.ProductsQueryParams {
      return ICCollectionsRepo.Params.ProductsQueryParams(
        pageViewId = input.pageViewId,
        cacheKey = configuration.bundle.cacheKey,
        slug = aisleSlug,
        retailerInventorySessionToken = configuration.bundle.retailerInventorySessionToken.unsafeValue(),
        orderBy = CollectionsCollectionProductsOrderBy.safeValueOf(
          state.selections.selectedSortOptionValue ?: run {
            // With no sort chosen, a "deals_tab" hub sorts by DISCOUNTQUALITYSCORE and any other
            // hub, including a null one, by BESTMATCH.
            if (input.collectionHubCategory == "deals_tab") {
              CollectionsCollectionProductsOrderBy.DISCOUNTQUALITYSCORE.rawValue
            } else {
              CollectionsCollectionProductsOrderBy.BESTMATCH.rawValue
            }
          }
        ),
        filters = state.selections.selectedFilters.toFilterInputList(),
        itemsDisplayType = itemsDisplayType.value
      )
    }

    /**
     * Items are fixed: toParams returns null, so no stream runs and the ids come only from
     * initialState. The default key is the hash of the id list, so grids with equal id lists get
     * equal keys.
     */
    data class Grid(
      val itemIds: List<String>,
      val analytics: Map<String, Any?>,
      override val cardType: ICItemCardLayoutFormula.LayoutType = ICItemCardLayoutFormula.LayoutType.Grid,
      override val key: String = itemIds.hashCode().toString(),
      override val itemsDisplayType: ItemsDisplayType = ItemsDisplayType.NONE
    ) : CollectionPresentation() {
      override fun toParams(input: Input, state: State, config: ICLoggedInAppConfiguration): ICCollectionsRepo.Params? {
        return null
      }

      override fun analytics(state: State?): Map<String, Any?> {
        return analytics
      }
    }

    /**
     * The aisle slug doubles as the key. Unlike other presentations, an empty result gives no rows
     * at all instead of an empty state, and a header Section is prepended when rows exist.
     */
    data class AisleCarousel(
      val aisleSlug: String,
      val onAisleClick: (() -> Unit)? = null,
      override val key: String = aisleSlug,
      override val cardType: ICItemCardLayoutFormula.LayoutType = ICItemCardLayoutFormula.LayoutType.Carousel,
      override val itemsDisplayType: ItemsDisplayType = ItemsDisplayType.ALL_ITEMS_GRID,
      val analytics: Map<String, Any?>,
    ) : CollectionPresentation() {
      override fun toParams(input: Input, state: State, config: ICLoggedInAppConfiguration): ICCollectionsRepo.Params? {
        return productsQueryParams(aisleSlug, state, input, config)
      }

      override fun analytics(state: State?): Map<String, Any?> {
        return analytics
      }
    }

    /**
     * Full aisle page: fetched like the carousel, but rendered as a grid with a filter row
     * prepended when the filter child returns one.
     */
    data class AislePage(
      val aisleSlug: String,
      override val cardType: ICItemCardLayoutFormula.LayoutType = ICItemCardLayoutFormula.LayoutType.Grid,
      val onFilterClick: (ICFilterClickEvent) -> Unit,
      override val key: String = aisleSlug,
      override val itemsDisplayType: ItemsDisplayType = ItemsDisplayType.ITEMS_GRID,
      val analytics: Map<String, Any?>
    ) : CollectionPresentation() {
      override fun toParams(input: Input, state: State, config: ICLoggedInAppConfiguration): ICCollectionsRepo.Params? {
        return productsQueryParams(aisleSlug, state, input, config)
      }

      override fun analytics(state: State?): Map<String, Any?> {
        return analytics
      }
    }

    /**
     * Shelf presentation queried by subject id through SubjectQueryParams instead of the aisle
     * products query; its analytics are derived from state rather than passed in.
     */
    data class ShelfPage(
      val subjectId: String,
      val onFilterClick: (ICFilterClickEvent) -> Unit,
      override val key: String = subjectId,
      override val cardType: ICItemCardLayoutFormula.LayoutType = ICItemCardLayoutFormula.LayoutType.Grid,
      override val itemsDisplayType: ItemsDisplayType = ItemsDisplayType.ITEMS_GRID,
    ) : CollectionPresentation() {
      /**
       * Same selection-driven sort and filter handling as productsQueryParams, but
       * SubjectQueryParams carries no itemsDisplayType.
       */
      override fun toParams(input: Input, state: State, config: ICLoggedInAppConfiguration): ICCollectionsRepo.Params? {
        return ICCollectionsRepo.Params.SubjectQueryParams(
          cacheKey = config.bundle.cacheKey,
          id = subjectId,
          retailerInventorySessionToken = config.bundle.retailerInventorySessionToken.unsafeValue(),
          orderBy = CollectionsSubjectProductsOrderBy.safeValueOf(
            state.selections.selectedSortOptionValue ?: run {
              if (input.collectionHubCategory == "deals_tab") {
                CollectionsCollectionProductsOrderBy.DISCOUNTQUALITYSCORE.rawValue
              } else {
                CollectionsCollectionProductsOrderBy.BESTMATCH.rawValue
              }
            }
          ),
          filters = state.selections.selectedFilters.toFilterInputList(),
          pageViewId = input.pageViewId,
        )
      }

      /**
       * Merges layout tracking properties with the subject view section's, letting later keys win,
       * then sets the three source keys. A null state gives an empty map, and a shelf event
       * without content gives empty strings for both source values.
       */
      override fun analytics(state: State?): Map<String, Any?> {
        return state?.let {
          val trackingProperties = (it.layout?.collections?.trackingProperties ?: ICGraphQLMapWrapper()).value +
            (it.shelfEvent.contentOrNull()?.subject?.viewSection?.trackingProperties ?: ICGraphQLMapWrapper()).value
          val subjectId = it.shelfEvent.contentOrNull()?.subjectId
          trackingProperties + mapOf(
            "source_value" to (subjectId ?: ""),
            "source1" to (subjectId ?: ""),
            "source2" to "subject",
          )
        } ?: emptyMap()
      }
    }
  }

  /**
   * Only Grid seeds item ids here; the other presentations start with no ids and both fetch events
   * loading.
   */
  override fun initialState(input: Input): State {
    return when (val presentation = input.collectionPresentation) {
      is CollectionPresentation.Grid -> State(itemIds = presentation.itemIds)
      else -> {
        State()
      }
    }
  }

  /**
   * Only the event matching the presentation's params is ever updated by evaluate, so the other
   * stays loading and yields no error.
   */
  data class State(
    val collectionProductsEvent: UCE<CollectionProductsQuery.Data, ICRetryableException> = UCE.loading(),
    val shelfEvent: UCE<SubjectProductsQuery.CollectionSubjectProducts?, ICRetryableException> = UCE.loading(),
    val itemIds: List<String> = listOf(),
    val viewSection: CollectionProductsQuery.ViewSection1? = null,
    val featuredProducts: List<AdsFeaturedProductData> = listOf(),
    val productRankingData: Map<String, List<ICProductRankingScore>> = mapOf(),
    val pricingResults: Map<String, ICPricingAttributes> = mapOf(),
    val selections: ICSortFilterSelections = ICSortFilterSelections(),
    val layout: CollectionsLayoutQuery.ViewLayout? = null,
  )

  /**
   * Aisle presentations are keyed by slug, shelves by subject id and grids by id-list hash.
   */
  override fun key(input: Input): String = "aisle-section-${input.collectionPresentation.key}"

  /**
   * Fetched ids and events are kept; only selections are cleared, which changes the params built
   * on the next evaluation.
   */
  override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
    return if (oldInput.collectionPresentation != input.collectionPresentation) {
      // Reset selected filters & sort when the collection presentation changes
      state.copy(
        selections = ICSortFilterSelections()
      )
    } else {
      state
    }
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<UCE<ICAisleSectionRenderModel, ICRetryableException>> {
    val snapshot = this
    // Null until the configuration child produces a value; while null no fetch is started and the
    // cache key falls back to an empty string.
    val loggedInConfig: ICLoggedInAppConfiguration? = snapshot.context.child(loggedInConfigurationFormula).value

    val state: State = snapshot.state

    val onShowDebugInfo = snapshot.input.onShowDebugInfo

    // Grid is never loading because its ids are already in State.
    val itemsLoading = when (snapshot.input.collectionPresentation) {
      is CollectionPresentation.AisleCarousel -> snapshot.state.collectionProductsEvent.isLoading()
      is CollectionPresentation.AislePage     -> snapshot.state.collectionProductsEvent.isLoading()
      is CollectionPresentation.ShelfPage     -> snapshot.state.shelfEvent.isLoading()
      is CollectionPresentation.Grid          -> false
    }

    // While loading, the item-card child receives Loading instead of the current ids, so stale ids
    // are not shown as content.
    val adjusted: UCT<ICItemCardLayoutFormula.ItemCollectionData> =
      if (itemsLoading) {
        Type.Loading.UnitType
      } else {
        Type.Content(
          ICItemCardLayoutFormula.ItemCollectionData(
            itemIdsV4 = state.itemIds,
            adsFeaturedProductData = state.featuredProducts.map {
              ICAdsFeaturedProductData(it)
            },
            productRankingData = state.productRankingData,
          )
        )
      }

    val data = adjusted.contentOrNull()
    // Long press shows debug info only when there is loaded content and the caller supplied a
    // debug callback.
    val onLongClick = if (data != null && onShowDebugInfo != null) {
      ItemRowsLongClick(data = data, input = snapshot.input)
    } else {
      null
    }

    // Layout tracking params come first and presentation analytics second, with null values
    // dropped; without a layout the empty merger is used.
    val merger = snapshot.state.layout?.let {
      ICTrackingParamMerger(
        inOrderParamList = listOf(
          ICTrackingParams.create(it.collections.trackingProperties.value.filterNotNullValues()),
          ICTrackingParams.create(snapshot.input.collectionPresentation.analytics(state = state).filterNotNullValues())
        )
      )
    } ?: ICTrackingParamMerger.EMPTY

    val isDealsTab = snapshot.input.collectionHubCategory == "deals_tab"
    val surface = if (isDealsTab) ICItemCardConfig.Surface.Deals else ICItemCardConfig.Surface.Other

    // layoutKey combines name and key, e.g. name "Snacks" with key "snacks" gives
    // "items-Snacks-snacks"; a null name is interpolated as "null". The toggle is allowed when no
    // configuration is loaded yet.
    val input = ICItemCardLayoutFormula.Input(
      layoutType = snapshot.input.collectionPresentation.cardType,
      layoutKey = "items-${snapshot.input.name}-${snapshot.input.collectionPresentation.key}",
      cacheKey = loggedInConfig?.bundle?.cacheKey ?: "",
      itemCollectionEvent = adjusted,
      trackingParams = merger.params,
      pagination = ICItemCardLayoutFormula.Pagination(10),
      quantityTypeToggleAllowed = loggedInConfig?.isItemQuantityTypeToggleAllowed() ?: true,
      navigateToItemDetails = snapshot.input.onShowItem,
      onImageLoaded = ItemRowsLayoutInput2(input = snapshot.input),
      itemCardConfig = snapshot.state.layout?.items?.fragments?.itemCardLayout
        .toItemCardConfig(ICItemCardSurface.BROWSE)
        .copy(surface = surface),
      trackableRowBehavior = ICItemCardLayoutTrackableRowBehavior(
        onFirstPixel = ItemRowsLayoutInput1(
          input = snapshot.input,
          items = adjusted,
        )
      ),
      onLongClick = onLongClick,
    )

    // Without an item-card formula there are no rows, which leads to the empty-state branch below.
    var sections: List<Any> = itemCardGenerator.itemCardFormula
      ?.let { snapshot.context.child(it, input).rows }
      .orEmpty()
    // Only the first grid is inspected, and when one exists the whole row list is replaced by what
    // is derived from it.
    val loadingItem = sections.filterIsInstance<ICItemCardGrid>().firstOrNull()
    if (loadingItem != null) {
      // A first load, or an empty grid that is loading more, shows exactly 10 lockup models, each
      // wired to the next-page callback.
      sections = if (loadingItem.firstLoad || (loadingItem.itemCards.isEmpty() && loadingItem.isLoadingMore)) {
        List(10) { ICItemCardGridLockupModel(loadMore = loadingItem.onLoadNextPage) }
      } else if (loadingItem.canLoadMore && loadingItem.itemCards.isNotEmpty()) {
        loadingItem.itemCards.plus(
          element = ICCollectionsLoadingMoreRenderModel(
            loadMore = loadingItem.onLoadNextPage
          )
        )
      } else {
        loadingItem.itemCards
      }
    }

    // Empty output from the item-card child leads either to no rows (carousel) or to an EmptyState
    // whose texts come from the layout, blank when the layout is absent.
    var aisleSectionRows: List<Any> = if (sections.isEmpty()) {
      when (snapshot.input.collectionPresentation) {
        is CollectionPresentation.AisleCarousel -> {
          listOf()
        }
        else -> {
          listOf(
            EmptyState(
              title = snapshot.state.layout?.collections?.itemGrid?.emptyTitleString.orEmpty(),
              description = snapshot.state.layout?.collections?.itemGrid?.emptyDescriptionString.orEmpty(),
            )
          )
        }
      }
    } else {
      sections
    }

    // An error on the collection products event is preferred over one on the shelf event, and
    // either one replaces the content.
    val event = snapshot.state.collectionProductsEvent.errorOrNull() ?: snapshot.state.shelfEvent.errorOrNull()
    return Evaluation(
      if (event != null) {
        Type.Error.Typed(event)
      } else {
        // Decoration applies whenever rows exist, including an EmptyState row, so aisle and shelf
        // pages still get their filter row when empty.
        if (aisleSectionRows.isNotEmpty()) {
          when (val presentation = snapshot.input.collectionPresentation) {
            is CollectionPresentation.AislePage -> {
              // The filter child may return null, in which case the rows are left unchanged.
              val filterModel = filterSection(snapshot, ICFilterSection.Slug.Aisle(presentation.aisleSlug), presentation.onFilterClick)

              aisleSectionRows = aisleSectionRows.toMutableList().apply {
                if (filterModel != null) add(0, filterModel)
              }
            }
            is CollectionPresentation.AisleCarousel -> {
              // The header arrow variant flag comes from the layout; with no layout it is computed
              // from an empty string.
              val iconVariant: Boolean = snapshot.state.layout
                ?.storeShop
                ?.itemCarousel
                ?.headerArrowLayoutVariant
                .orEmpty()
                .asVariantBoolean()

              val title = snapshot.input.name.orEmpty()

              // The click runs inside a transition; if onAisleClick is null the callback does
              // nothing.
              val action: () -> Unit = snapshot.context.callback {
                transition { presentation.onAisleClick?.invoke() }
              }

              // The arrow variant, when a click handler exists, shows an action without text;
              // otherwise the text is the view section's view-more label, falling back to the
              // layout's secondary action label.
              val section = if (iconVariant && presentation.onAisleClick != null) {
                Section(
                  id = title,
                  title = title,
                  titleTextStyle = R.style.ds_subtitle_large,
                  spacing = Section.Spacing.CLASSIC,
                  action = Section.Action.Loaded(text = null, onSelected = action)
                )
              } else {
                Section(
                  id = title,
                  title = title,
                  titleTextStyle = R.style.ds_subtitle_large,
                  spacing = Section.Spacing.CLASSIC,
                  action =
                    Section.Action.Loaded(
                      text = snapshot.state.viewSection?.viewMoreString ?: snapshot.state.layout?.collections?.itemList?.secondaryActionLabelString.orEmpty(),
                      onSelected = action
                    )
                )
              }

              aisleSectionRows = aisleSectionRows.toMutableList().apply {
                // The header always goes first, above the item rows.
                add(0, section)
              }
            }
            is CollectionPresentation.ShelfPage -> {
              // Filter slug uses the subject id instead of the aisle slug.
              val filterModel = filterSection(snapshot, ICFilterSection.Slug.Subject(presentation.subjectId), presentation.onFilterClick)

              aisleSectionRows = aisleSectionRows.toMutableList().apply {
                // The filter row is optional, as in the aisle branch.
                if (filterModel != null) {
                  add(0, element = filterModel)
                }
              }
            }
            is CollectionPresentation.Grid -> {}
          }
        }
        // itemCount counts fetched ids, not rendered rows, so lockup models or an empty state do
        // not change it.
        Type.Content(
          ICAisleSectionRenderModel(
            itemCount = snapshot.state.itemIds.size,
            rows = aisleSectionRows,
          )
        )
      },
      snapshot.context.updates {
        // Params are rebuilt each evaluation from current selections; Grid returns null and falls
        // to the empty branch.
        if (loggedInConfig != null) {
          when (val params = snapshot.input.collectionPresentation.toParams(input = snapshot.input, state = snapshot.state, config = loggedInConfig)) {
            is ICCollectionsRepo.Params.ProductsQueryParams -> {
              // The stream is keyed by params, so new sort or filter selections produce a new key
              // and a new fetch.
              events(RxStream.fromObservable(params) { collectionsRepo.fetchAisleProducts(params = params) }) { productsEvent ->
                val products = productsEvent.contentOrNull()?.collectionProducts
                // When an event carries no content (loading or error), previous ids and view
                // section are kept rather than cleared.
                transition(
                  snapshot.state.copy(
                    collectionProductsEvent = productsEvent,
                    itemIds = products?.itemIds?.filterNotNull() ?: snapshot.state.itemIds,
                    viewSection = products?.viewSection ?: snapshot.state.viewSection,
                  )
                )
              }
            }

            is ICCollectionsRepo.Params.SubjectQueryParams -> {
              // Shelf events follow the same rule: ids are replaced only when the event has
              // content.
              events(RxStream.fromObservable(params) { collectionsRepo.fetchSubjectProducts(params = params) }) { shelfEvent ->
                transition(
                  snapshot.state.copy(
                    shelfEvent = shelfEvent,
                    itemIds = shelfEvent.contentOrNull()?.itemIds?.filterNotNull() ?: snapshot.state.itemIds,
                  )
                )
              }
            }

            else -> {}
          }
        }
      }
    )
  }

  /**
   * Runs the filter child with the current id count, layout section and selections; its result is
   * prepended to rows by the callers in evaluate.
   */
  fun filterSection(
    snapshot: Snapshot<Input, State>,
    slug: ICFilterSection.Slug,
    onFilterClick: (ICFilterClickEvent) -> Unit
  ): ICFilterRowRenderModel? {
    return snapshot.context.child(
      filterSection,
      ICFilterSection.Input(
        itemCount = snapshot.state.itemIds.size,
        slug = slug,
        onFilterClick = onFilterClick,
        layoutState = snapshot.state.layout?.collections,
        sortFilterSelections = snapshot.state.selections,
      ),
    )
  }
}

/**
 * As a data class, two instances built from equal data and input compare equal, so callbacks
 * recreated on each evaluation stay equal when nothing changed.
 */
private data class ItemRowsLongClick(
  private val data: ICItemCardLayoutFormula.ItemCollectionData,
  private val input: ICCollectionItemsFormula.Input
) : (ICItemData, Int) -> Unit {
  override fun invoke(item: ICItemData, index: Int) {
    // The loaded collection data is attached to the debug payload under the "data" key.
    input.onShowDebugInfo?.invoke(
      ICDebugInfo(title = item.itemData.id, properties = mapOf("index" to index, "item" to item.itemData, "data" to data))
    )
  }
}

/**
 * Wraps the image-load result in ICCollectionImageLoaded and forwards it to the input callback.
 */
private data class ItemRowsLayoutInput2(
  private val input: ICCollectionItemsFormula.Input
) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    input.onImageLoaded(ICCollectionImageLoaded(success))
  }
}

/**
 * Reports an item's first display to the browse tracker, using index as its rank and the
 * presentation's card type and display type value.
 */
private data class ItemRowsLayoutInput1(
  private val input: ICCollectionItemsFormula.Input,
  private val items: UCT<ICItemCardLayoutFormula.ItemCollectionData>
) : (ICItemData?, Int, ICTrackableInformation?) -> Unit {
  override fun invoke(item: ICItemData?, index: Int, info: ICTrackableInformation?) {
    // Null items are not reported.
    item ?: return
    // capacity is the number of loaded ids, or null when items were passed as loading.
    input.browseItemTracker.onDisplay(
      item = item.itemData,
      horizontalSectionRank = index,
      capacity = items.contentOrNull()?.itemIdsV4?.size,
      layoutType = input.collectionPresentation.cardType,
      sectionContentType = input.collectionPresentation.itemsDisplayType.value
    )
  }
}

/**
 * Keeps insertion order, e.g. {"a"=1, "b"=null, "c"=2} becomes {"a"=1, "c"=2}, as needed by
 * ICTrackingParams.create's non-null value type.
 */
private fun Map<String, Any?>.filterNotNullValues(): Map<String, Any> {
  val result = LinkedHashMap<String, Any>()
  forEach { (key, value) -> if (value != null) result[key] = value }
  return result
}

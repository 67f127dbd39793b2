/*
 * Turns the cross-retailer search formula's state and callbacks into the screen's render model.
 * toRenderModel chooses itemRows or recipeRows according to the current mode, then adds the tabs,
 * query and cart badge. Each tappable row gets a string-keyed callback from the formula context,
 * and its transition forwards a click event to a lambda in Input. Visibility tracking goes
 * straight to Input's first-pixel and viewable lambdas. The generator keeps no mutable state, so
 * each render rebuilds every row from Input.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.crossretailersearch.stores.ICCrossRetailerMatchedRetailer
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.recipes.ui.cards.asImageCardSpec
import com.instacart.design.molecules.TabLayout
import com.instacart.design.organisms.EmptyState
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.func.into
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImage
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.design.organisms.StoreRow
import com.instacart.formula.FormulaContext

/**
 * RecipeFavoriteEffect reaches recipeFavoriteUseCase through this generator, so that property has
 * to stay visible outside the class.
 */
class ICCrossRetailerSearchRenderModelGenerator(
  val storeRowFactory: ICStoreRowFactory,
  val recipeFavoriteUseCase: ICRecipeFavoriteUseCase
) {
  /**
   * Everything a single render needs: the formula state to read, the context that creates keyed
   * callbacks, the optional outputs of the product images and change retailer formulas (either may
   * be null), and the lambdas that rows and transitions call.
   */
  data class Input(
    val state: ICCrossRetailerSearchFormula.State,
    val context: FormulaContext<*, ICCrossRetailerSearchFormula.State>,
    val query: String,
    val productImagesOutput: ICCrossRetailerProductImagesFormula.Output?,
    val changeRetailerOutput: ICChangeRetailerFormula.Output?,
    val onSearchBarTapped: (autoShowKeyboard: Boolean) -> Unit,
    val onTabSelected: (tabIndex: Int) -> Unit,
    val onRecipeClicked: (ICCrossRetailerSearchRecipeResult) -> Unit,
    val onDisableAutocorrect: (searchTerm: String) -> Unit,
    val onChangeRetailer: (event: ICCrossRetailerSearchPartialClickEvent) -> Unit,
    val onFirstPixel: (ICCrossRetailerSearchTrackable) -> Unit,
    val onViewable: (ICCrossRetailerSearchTrackable) -> Unit,
    val onViewAppeared: () -> Unit,
    val onRecipeFirstPixel: (ICCrossRetailerSearchRecipeResult) -> Unit,
    val onRecipeViewable: (ICCrossRetailerSearchRecipeResult) -> Unit
  )

  /**
   * Five placeholder items, shown in a retailer's preview while its images are absent from
   * productImagesOutput; they are built once and shared by every render.
   */
  val skeletonItems: List<ICOrderItemsPreviewRenderModel.Item.Skeleton> = List(5) {
    ICOrderItemsPreviewRenderModel.Item.Skeleton
  }

  /**
   * The row's first-pixel and viewable events both report the same trackable, each to the matching
   * Input lambda.
   */
  fun mapToTrackableRow(
    input: Input,
    trackable: ICCrossRetailerSearchTrackable,
    row: StoreRow
  ): ICTrackableRow<StoreRow> {
    return ICTrackableRow(
      type = row,
      onFirstPixel = trackable.into(input.onFirstPixel).ignoredParam(),
      onViewable = trackable.into(input.onViewable).ignoredParam(),
    )
  }

  /**
   * Returns the tap callback for one product image; the callback sends a ProductItem event
   * carrying the retailer's results and that image to onChangeRetailer.
   */
  fun productItemTransition(
    input: Input,
    results: ICCrossRetailerResults,
    image: ICCrossRetailerProductImage
  ): () -> Unit {
    // Keyed by retailer and product so each product item gets its own callback.
    return input.context.callback(
      "${results.retailerService.id}-${image.productId}",
      ProductItemTransition(results, image, input)
    )
  }

  /**
   * Rows of the selected tab: on the items tab the reformulation notice, the zero result state,
   * the stores matched by name and, for each retailer with results, its store row and product
   * previews; on the recipes tab the recipe cards. Tabs are shown only when recipes are enabled.
   */
  fun toRenderModel(
    input: Input,
    cartBadge: ICCartBadgeRenderModel
  ): ICCrossRetailerSearchRenderModel {
    val state = input.state
    // Null when the items content event holds no content; this value is used only to decide
    // whether tabs are shown.
    val data = state.contentEvent.contentOrNull()
    // Rows come from the items content event or the recipes content event, depending on the mode;
    // the other event is not rendered.
    val rowsEvent = when (state.mode) {
      ICCrossRetailerSearchFormula.Mode.ITEMS -> state.contentEvent.map { itemRows(input, it) }
      ICCrossRetailerSearchFormula.Mode.RECIPES -> state.recipesContentEvent.map { recipeRows(input, it) }
    }
    // Tabs need items data with recipesEnabled. selectedIndex is the mode's ordinal, so ITEMS must
    // stay ordinal 0 and RECIPES ordinal 1 to line up with the two headers.
    val tabModel = if (data != null && data.recipesEnabled) {
      TabLayout.Model(
        tabs = listOf(data.itemsTabHeader, data.recipesTabHeader),
        selectedIndex = state.mode.ordinal,
        onTabSelected = input.onTabSelected
      )
    } else {
      null
    }
    return ICCrossRetailerSearchRenderModel(
      query = input.query,
      rowsEvent = rowsEvent,
      topImage = null,
      cartBadge = cartBadge,
      tabModel = tabModel,
      onSearchBarClicked = input.onSearchBarTapped,
      onViewAppeared = input.onViewAppeared,
    )
  }

  /**
   * Each retailer in data.results adds exactly two rows: its tracked store row and its product
   * preview. With a reformulation notice, two matched stores and three results, that gives 1 + 2 +
   * 6 = 9 rows.
   */
  private fun itemRows(input: Input, data: ICCrossRetailerData): List<Any> {
    val rows = mutableListOf<Any>()
    val reformulation = data.reformulation
    if (reformulation != null) {
      // When searchInsteadForString exists it becomes the subtitle, and tapping it passes
      // data.term to onDisableAutocorrect; otherwise the no-results text is shown and cannot be
      // tapped.
      rows.add(
        ICCrossRetailerSearchReformulationAdapterDelegate.RenderModel(
          id = "reformulation",
          title = reformulation.showingResultsForString,
          subtitle = reformulation.searchInsteadForString ?: reformulation.noResultsForString,
          onSubtitleSelected = if (reformulation.searchInsteadForString != null) {
            { input.onDisableAutocorrect(data.term) }
          } else {
            null
          }
        )
      )
    }
    val zeroResult = data.zeroResult
    // The empty state appears only when a zero result was sent and there are no results and no
    // matched retailers. If anything else will show, the zero result is dropped.
    if (zeroResult != null && data.results.isEmpty() && data.retailers.isEmpty()) {
      rows.add(
        EmptyState(
          title = zeroResult.titleString,
          description = zeroResult.bodyString,
          image = CoilNonItemImage.GraphImage(zeroResult.primaryImage.fragments.imageModel)
        )
      )
    }
    // Matched retailers without a retailer service are skipped and add no row.
    data.retailers.forEach { matchedRetailer ->
      val retailer = matchedRetailer.retailerService ?: return@forEach
      rows.add(matchedStoreRow(input, retailer, matchedRetailer))
    }
    // Callback keys include retailer.id, which keeps each retailer's store row, view-all and
    // preview callbacks apart from those of other retailers.
    data.results.forEach { results ->
      val retailer = results.retailerService
      // Tapping the store row sends a StoreRow event with the retailer and its results. The pickup
      // text falls back to an empty string when pickupInfo is null.
      rows.add(
        mapToTrackableRow(
          input,
          ICCrossRetailerSearchTrackable.Retailer(results),
          storeRowFactory.createStoreRow(
            retailer = retailer,
            deliveryStringFactory = { retailer.deliveryString },
            pickupStringFactory = { retailer.pickupInfo?.pickupString ?: "" },
            availability = null,
            logoImageFactory = { CoilNonItemImage.GraphImage(retailer.logoImage) },
            onSelected = input.context.callback("store-row-${retailer.id}", StoreRowOrderStatusTransition(retailer, results, input))
          )
        )
      )
      // Null when the product images output is missing or has no entry for this retailer id; in
      // that case the preview shows skeletonItems.
      val images = input.productImagesOutput?.productImagesMap?.get(retailer.id)
      // Tapping more items sends ViewAll, and tapping the preview itself sends Card.
      rows.add(
        ICOrderItemsPreviewRenderModel(
          items = images?.map { image ->
            ICOrderItemsPreviewRenderModel.Item.Image(
              id = "${retailer.id}-${image.productId}",
              data = image.image,
              onSelected = productItemTransition(input, results, image)
            )
          } ?: skeletonItems,
          onMoreItemsCustomText = { shown ->
            // Badge for the results beyond those shown, only from 20 up.
            if (results.retailerProductIds.size - shown >= 20) "20+" else null
          },
          onMoreItemsSelected = input.context.callback("view-all-${retailer.id}", AddRetailerResultsOrderStatusTransition(retailer, results, input)),
          onPreviewSelected = input.context.callback("card-${retailer.id}", AddRetailerResultsTransition(retailer, results, input))
        )
      )
    }
    return rows
  }

  /**
   * Builds the store row for a matched retailer. The subtitle is the match message, and the logo
   * is the matched retailer's own image if present, otherwise the retailer's. Tapping the row
   * sends MatchedStoreRow.
   */
  private fun matchedStoreRow(
    input: Input,
    retailer: ICRetailerServices,
    matchedRetailer: ICCrossRetailerMatchedRetailer
  ): ICTrackableRow<StoreRow> {
    val row = storeRowFactory.createStoreRow(
      retailer = retailer,
      deliveryStringFactory = { retailer.deliveryString },
      pickupStringFactory = { retailer.pickupInfo?.pickupString ?: "" },
      subtitleFactory = { matchedRetailer.message },
      availability = null,
      logoImageFactory = { CoilNonItemImage.GraphImage(matchedRetailer.logoImage ?: retailer.logoImage) },
      onSelected = input.context.callback("matched-store-row-${retailer.id}", StoreRowSortTransition(retailer, matchedRetailer, input))
    )
    // Tracked as MatchedRetailer, unlike the Retailer trackable used for rows built from results.
    return mapToTrackableRow(input, ICCrossRetailerSearchTrackable.MatchedRetailer(matchedRetailer), row)
  }

  /**
   * Builds one image card per recipe, keeping the given order; tracking goes to the recipe
   * first-pixel and viewable lambdas, not to the trackable ones.
   */
  private fun recipeRows(input: Input, recipes: List<ICCrossRetailerSearchRecipeResult>): List<Any> {
    // The favorite toggle uses an event callback keyed by recipe id. Its transition receives the
    // whole recipes list so it can rebuild the recipes content with that recipe's flag flipped.
    return recipes.map { result ->
      ICTrackableRow(
        type = result.data.asImageCardSpec(
          onClick = { input.onRecipeClicked(result) },
          onFavoriteToggledEvent = input.context.eventCallback(
            "recipe-favorite-${result.data.id.value}",
            RecipeFavoriteTransition<Any?, Boolean>(result.data, recipes, input, this)
          )
        ),
        onFirstPixel = { input.onRecipeFirstPixel(result) },
        onViewable = { input.onRecipeViewable(result) },
      )
    }
  }
}

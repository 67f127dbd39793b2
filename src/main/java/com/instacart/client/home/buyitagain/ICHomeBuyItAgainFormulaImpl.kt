/*
 * Builds the home page buy-it-again section: a retailer header row followed by a carousel of item
 * cards. Each evaluation chains child formulas. The available retailers pick a preselected
 * retailer, and the layout fetch decides whether the section shows at all. A session token and a
 * category fetch then feed the item card carousel. Each step needs the value of the one before it,
 * so the section outputs an empty row list until every value has arrived. Analytics events from
 * the layout output are sent with the retailer name added.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.core.func.noOp1
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import org.threeten.bp.Instant

class ICHomeBuyItAgainFormulaImpl(
  private val analytics: ICPageAnalytics,
  private val itemCardCarouselFormula: ICItemCardLayoutFormula,
  private val yourItemsCategoryFetchFormula: ICHomeYourItemsCategoryFetchFormula,
  private val availableRetailerServiceFetchFormula: ICAvailableRetailerServicesFetchFormula,
  private val retailerInventorySessionTokenFetchFormula: ICRetailerInventorySessionTokenFetchFormula,
  private val viewLayoutFetchFormula: ICHomeBuyItAgainViewLayoutFetchFormula,
  private val headerFormula: ICHomeBuyItAgainHeaderFormula
) : Formula<ICHomeBuyItAgainFormula.Input, Unit, ICHomeBuyItAgainFormula.Output>(), ICHomeBuyItAgainFormula {
  /**
   * State is Unit, so nothing is kept between evaluations and all data comes from the child
   * formula values.
   */
  override fun initialState(input: ICHomeBuyItAgainFormula.Input) {}
  override fun Snapshot<ICHomeBuyItAgainFormula.Input, Unit>.evaluate(): Evaluation<ICHomeBuyItAgainFormula.Output> {
    // Retailer with the most recent order; only used when it is also the last visited one.
    val availableRetailerService = context
      .child(availableRetailerServiceFetchFormula, ICAvailableRetailerServicesFetchFormula.Input(input.cacheKey, input.postalCode))
      .value
      ?.availableRetailers
      ?.filter { it.lastOrderedAt != null && it.lastOrderedAt != Instant.MIN }
      ?.maxByOrNull { it.lastOrderedAt?.epochSecond ?: 0L }
    // The retailer with the greatest lastOrderedAt wins, for example 200 over 100 epoch seconds.
    // Retailers with a null or Instant.MIN order time are dropped, and an empty list gives null.
    // It becomes preselected only if its id equals lastVisitedRetailerId; otherwise the header and
    // items are skipped.
    val preSelectedRetailer = if (availableRetailerService?.retailer?.id == input.lastVisitedRetailerId) {
      availableRetailerService?.retailer
    } else {
      null
    }

    val layoutOutput = context.child(
      viewLayoutFetchFormula,
      ICHomeBuyItAgainViewLayoutFetchFormula.Input(input.cacheKey, input.postalCode)
    ).value
    // While the layout has no value, or is disabled, the section returns EMPTY. It does so before
    // the token, category, header and carousel children are requested in this evaluation.
    if (layoutOutput == null || !layoutOutput.isEnabled) {
      return Evaluation(ICHomeBuyItAgainFormula.Output.EMPTY)
    }

    // A session token is only requested for a preselected retailer. It stays null until the child
    // produces a value.
    val sessionToken = preSelectedRetailer?.let { retailer ->
      context.child(
        retailerInventorySessionTokenFetchFormula,
        ICRetailerInventorySessionTokenFetchFormula.Input(
          cacheKey = input.cacheKey,
          postalCode = input.postalCode,
          retailerId = retailer.id,
          latitude = input.latitude,
          longitude = input.longitude
        )
      )
        .value
        ?.retailerInventorySessionToken
    }

    val categoryId = input.categoryId
    // The category fetch runs only with both a token and a categoryId. Missing either leaves
    // yourItemsOutput null, which ends as an empty row list.
    val yourItemsOutput = if (sessionToken == null || categoryId == null) {
      null
    } else {
      context.child(
        yourItemsCategoryFetchFormula,
        ICHomeYourItemsCategoryFetchFormula.Input(
          id = categoryId,
          cacheKey = input.cacheKey,
          retailerInventorySessionToken = sessionToken,
          orderBy = input.orderBy,
          pageViewId = input.pageViewId,
          pageSource = input.pageSource.orEmpty(),
          disableAds = input.disableAds,
          first = input.first
        )
      )
        .value
    }
    val header = preSelectedRetailer
      ?.let { retailer ->
        context.child(
          headerFormula,
          ICHomeBuyItAgainHeaderFormula.Input(
            logoImage = retailer.viewSection.logoImage.fragments.imageModel,
            imageFactory = input.imageFactory,
            retailerId = retailer.id,
            titleString = layoutOutput.titleString,
            onRetailerSelected = context.callback {
              // Tracking and the onRetailerClicked callback run as effects of this transition, not
              // during evaluation.
              transition {
                trackWithRetailerName(layoutOutput.shopRetailerClickTrackingEvent, retailer.name)
                input.onRetailerClicked(retailer.id)
              }
            },
            onFirstPixel = context.onEvent<ICTrackableInformation> {
              // Fired on the header's first pixel event, sending the layout's view tracking event.
              transition {
                trackWithRetailerName(layoutOutput.viewTrackingEvent, retailer.name)
              }
            },
            onLoad = {
              trackWithRetailerName(layoutOutput.loadTrackingEvent, retailer.name)
            }
          )
        )
      }
    val itemCollectionData = yourItemsOutput
      ?.let { output ->
        if (output.itemCollectionData.itemIdsV4.isNotEmpty() && header != null && preSelectedRetailer != null) {
          // The carousel is built only when the category returned item ids and a header exists.
          // This guarantees the header row can lead the list.
          val itemCard = context.child(
            itemCardCarouselFormula,
            ICItemCardLayoutFormula.Input(
              layoutType = ICItemCardLayoutFormula.LayoutType.Carousel,
              layoutKey = "home-buy-it-again",
              cacheKey = input.cacheKey,
              itemCollectionEvent = Type.Content(output.itemCollectionData),
              trackingParams = ICTrackingParams.create(
                output.trackingProperties.value.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                    + mapOf(
                    "section_type" to "home.buy_it_again",
                    "source_type" to "home",
                    "source_value" to "home.buy_it_again"
                )
              ),
              pagination = ICItemCardLayoutFormula.Pagination(pageSize = input.first),
              quantityTypeToggleAllowed = false,
              navigateToItemDetails = { itemSelected ->
                if (layoutOutput.itemCardClickTrackingEvent != null) {
                  // The item_id goes both into the configured event and into the track data.
                  // Afterwards the click is reported with the preselected retailer's id, even when
                  // no click event is configured.
                  configureGenericTrackingProperties(
                    layoutOutput.itemCardClickTrackingEvent,
                    "item_id",
                    itemSelected.item.id
                  ).let { event ->
                    val trackingData = mapOf(
                      "item_id" to itemSelected.item.id
                    )
                    analytics.track(event, trackingData)
                  }
                }

                input.onItemClick?.invoke(
                  ICHomeBuyItAgainFormula.OnItemClick(
                    retailerId = preSelectedRetailer.id,
                    itemV4Selected = itemSelected
                  )
                )
              },
              onImageLoaded = noOp1(),
              trackableRowBehavior = ICItemCardLayoutTrackableRowBehavior(
                onViewable = { _, index, _ ->
                  if (index == 0) {
                    // Only the row at index 0 sends the item list view event, not every row that
                    // becomes viewable.
                    trackWithRetailerName(layoutOutput.viewItemListTrackingEvent, preSelectedRetailer.name)
                  }
                }
              ),
              itemCardConfig = input.itemCardConfig ?: ICItemCardConfig.DEFAULT
            )
          ).rows

          // The list is typed Any because it mixes the header with the carousel rows. Null
          // carousel rows make the whole section data null.
          itemCard
            ?.let { itemCard ->
              mutableListOf<Any>(header).also { rows ->
                rows.addAll(itemCard)
              }.toList()
            }
        } else {
          null
        }
      }

    // Missing data falls back to an empty list, and context.updates registers no actions.
    return Evaluation(
      ICHomeBuyItAgainFormula.Output(itemCollectionData ?: emptyList()),
      context.updates { }
    )
  }

  /**
   * A null event is silently skipped. Otherwise the retailer name is set both as a generic event
   * property and in the track data.
   */
  private fun trackWithRetailerName(event: TrackingEvent?, retailerName: String) {
    if (event != null) {
      analytics.track(
        configureGenericTrackingProperties(event, "retailer.name", retailerName),
        mapOf("retailer.name" to retailerName)
      )
    }
  }
}

/*
 * Builds the promoted-aisles carousel, a creative card followed by item cards, and wires its
 * analytics. The logged-in configuration child is read first. Only when it and its bundle are
 * present does the item card layout child run over the sideloaded items; cards are taken from the
 * first row, and only if that row is a standalone card group. Otherwise the carousel holds just
 * the creative card. Creative click, first-pixel, viewable and load events go to the tracker with
 * the input's tracking properties, while item cards report first-pixel and viewable through
 * item-level events.
 */
package com.instacart.client.promotedaisles

import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardStandalone
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.design.itemcard.ItemCard
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type

class ICPromotedAislesFormula(
  private val loggedInConfiguration: ICLoggedInConfigurationFormula,
  private val itemCardLayoutFormula: ICItemCardLayoutFormula,
  internal val mrcAnalyticsTracker: ICMRCAnalyticsTracker
) : StatelessFormula<ICPromotedAislesFormula.Input, ICPromotedAislesCarouselRenderModel>() {
  data class Input(
    val itemIds: List<String>,
    val sideloadedItems: List<ItemData>,
    val onShowItem: (ICItemV4Selected) -> Unit,
    val itemCardConfig: ICItemCardConfig,
    val creativeItemCard: ICCreativeItemCard,
    val tracking: Tracking,
    val itemTracking: Tracking
  ){
    data class Tracking(
      val clickTrackingEventName: String?,
      val firstPixelTrackingEventName: String?,
      val viewableTrackingEventName: String?,
      val loadTrackingEventName: String?,
      val trackingProperties: ICTrackingParams,
    )
  }

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICPromotedAislesCarouselRenderModel> {
    // Empty fallback, used when the config, its bundle or a usable first layout row is missing,
    // leaving only the creative card.
    val item = emptyList<ICTrackableRow<ItemCard>>()

    // The sideloaded items and ids are passed as already-loaded content with an empty third list,
    // so the layout child has nothing to fetch.
    val itemCardsLayout = ICItemCardLayoutFormula.ItemCollectionData(input.sideloadedItems, input.itemIds, emptyList())
    val content = Type.Content(itemCardsLayout)

    // This value may be null, and then the layout child is not run at all in this evaluation.
    val config = context.child(loggedInConfiguration).value

    // Yields null when the config, bundle or rows are null, when rows is empty, or when the first
    // row is not an ICItemCardStandalone.
    val itemCardsType = config?.let { cfg ->
      cfg.bundle?.let { b ->
        val itemCardLayoutType = ICItemCardLayoutFormula.LayoutType.None(cardType = ICItemCardType.PA)

        // With pagination null and a no-op onImageLoaded, the layout produces a single page and
        // reacts to no image loads.
        val layoutInput = ICItemCardLayoutFormula.Input(
          layoutType = itemCardLayoutType,
          layoutKey = "promoted-aisles",
          cacheKey = b.cacheKey,
          itemCollectionEvent = content,
          trackingParams = input.tracking.trackingProperties,
          pagination = null,
          quantityTypeToggleAllowed = cfg.isItemQuantityTypeToggleAllowed(),
          navigateToItemDetails = input.onShowItem,
          onImageLoaded = {},
          itemCardConfig = input.itemCardConfig,
          trackableRowBehavior = ICItemCardLayoutTrackableRowBehavior(
            onFirstPixel = { it, position, _ ->
              it?.let { data ->
                mrcAnalyticsTracker.onEvent(
                  input.toItemMRCEvent(ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED, data.itemData, position)
                )
              }
            },
            onViewable = { it, position, _ ->
              it?.let { data ->
                mrcAnalyticsTracker.onEvent(
                  input.toItemMRCEvent(ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED, data.itemData, position)
                )
              }
            }
          ),
        )
        val output = context.child(itemCardLayoutFormula, layoutInput)
        val rows = output.rows
        (rows?.firstOrNull() as? ICItemCardStandalone)?.itemCards
      }
    }

    // Item cards, or the empty fallback when any step above yielded null.
    val cards = itemCardsType ?: item

    val tracking = input.tracking
    val trackingProperties = tracking.trackingProperties

    val creativeItem = trackingProperties.all

    // The click is tracked before the caller's own onClick runs; a null event name is passed to
    // track unchanged.
    val creativeItemCard = input.creativeItemCard.copy(onClick = {
      mrcAnalyticsTracker.track(
        name = tracking.clickTrackingEventName,
        properties = creativeItem
      )
      input.creativeItemCard.onClick()
    })

    // The creative card always leads the carousel.
    val listCardsRows= cards.toMutableList<Any>().apply {
      // Inserting at index 0 shifts every item card one place, so with three item cards the list
      // has four rows and the first item card sits at index 1.
      add(0, ICTrackableRow(
        type = creativeItemCard,
        onFirstPixel = context.eventCallback<ICTrackableInformation> {
          // This transition only tracks and keeps no state, as the formula is stateless.
          transition {
            mrcAnalyticsTracker.track(
              name = input.tracking.firstPixelTrackingEventName,
              properties = input.tracking.trackingProperties.all
            )
          }
        },
        onViewable = context.eventCallback<ICTrackableInformation> {
          transition {
            mrcAnalyticsTracker.track(
              name = input.tracking.viewableTrackingEventName,
              properties = input.tracking.trackingProperties.all
            )
          }
        }
      ))
    }

    val cardsRenderModel = ICPromotedAislesCarouselRenderModel(
      itemCards = listCardsRows,
    )

    return Evaluation(
      renderModel = cardsRenderModel,
      updates = updates {
        // StartEventStream with the constant key Unit fires once when the formula starts, so later
        // input changes do not send the load event again.
        onEvent(StartEventStream(Unit)) {
          transition {
            mrcAnalyticsTracker.track(
              name = input.tracking.loadTrackingEventName,
              properties = input.tracking.trackingProperties.all
            )
          }
        }
      }
    )
  }
}

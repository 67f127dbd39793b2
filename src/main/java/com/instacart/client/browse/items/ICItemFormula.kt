/*
 * Turns one item's state into the render model for an item card and keeps that state in step with
 * the quantity picker and the item's cart quantity. Each evaluation first picks a quick action
 * type, then builds the quick action and quantity badge models from it, chooses the badges and
 * price, and wires callbacks that run transitions. Picker updates and quick add both go through
 * quantityChange, which reports the change at once or, when accessibility is on, holds it until
 * the controller's hide stream fires. A second stream from the badge use case writes the latest
 * item quantity back into the picker state.
 */
package com.instacart.client.browse.items

import android.widget.ImageView
import androidx.compose.ui.text.style.isMoreThanZero
import androidx.compose.ui.text.style.isZero
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.items.ICItemState
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.ICQuickReplacementSelected
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.quantity.ICItemQuantityPickerManager
import com.instacart.client.items.quantity.ICQuantityPickerChange
import com.instacart.client.items.quantity.ICQuantityPickerFactory
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.client.items.toMRCEvent
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrBlank
import com.pelvora.lce.Type
import java.math.BigDecimal

/**
 * State and input share the ICItemState type: the input seeds the state, and afterwards
 * transitions edit the formula's own copy, so callbacks read state, not input.
 */
data class ICItemFormula(
    val accessibilityManager: ICAccessibilityManager,
    val allowFeaturedBadge: Boolean,
    val badgeUseCase: ICItemBadgeUseCase,
    val latestPriceUseCase: ICItemPriceUpdateManager,
    val qtyPickerManager: ICItemQuantityPickerManager,
    val priceModelFactory: ICItemViewPriceModelFactory,
    val onItemQuantityChanged: (ICItemQuantityChanged) -> Unit,
    val quickReplacementAction: (ICQuickReplacementSelected) -> Unit,
    val quickConfigureAction: (ICItemViewSelection) -> Unit,
    val onSelected: ((ICItemState, ImageView?) -> Unit)?,
    val analyticsTracker: ICV3AnalyticsTracker,
    val mrcAnalyticsTracker: ICMRCAnalyticsTracker,
) : Formula<ICItemState, ICItemState, ICItemViewRenderModel>() {

  override fun initialState(input: ICItemState): ICItemState = input

  override fun Snapshot<ICItemState, ICItemState>.evaluate(): Evaluation<ICItemViewRenderModel> {
    val snapshot = this
    // One quantity value feeds both the quick action and the badge, so the two always agree about
    // whether the item is in the cart.
    val quantity = snapshot.state.quantityPicker.quantity
    // Order matters: the badge model needs both the quick action type and whether a quick action
    // model was built.
    val quickActionType = getQuickActionType(state = snapshot.state)
    val quickActionRenderModel = snapshot.getQuickActionRenderModel(
        quickActionType = quickActionType,
        quantity = quantity
    )
    val quantityBadgeRenderModel = snapshot.getQuantityBadgeRenderModel(
        quickActionType = quickActionType,
        quickActionRenderModel = quickActionRenderModel,
        quantity = quantity
    )
    // The controller is looked up by item id on every evaluation; its focus, open and hide hooks
    // are wired below.
    val controller = qtyPickerManager.findController(itemId = snapshot.state.id)
    // Only an explicit true disables the item, so an item whose attributes have not loaded yet
    // counts as available (null != true).
    val isAvailable = snapshot.state.attributes.contentOrNull()?.isAlcoholUnavailable != true
    // Delivery wins when both free delivery and free pickup are set; with no attributes loaded
    // there is no badge.
    val freeServiceBadge = when (snapshot.state.attributes.contentOrNull()) {
        null -> null
        else -> when {
          snapshot.state.attributes.contentOrNull()?.hasFreeDelivery == true -> ICFreeServiceBadge.DELIVERY
          snapshot.state.attributes.contentOrNull()?.hasFreePickup == true -> ICFreeServiceBadge.PICKUP
          else -> null
        }
    }
    val featuredBadgeData = snapshot.state.featuredItemInfo?.badgeData

    // These fire on every evaluation, not once per item, so any deduplication has to happen in the
    // tracker.
    mrcAnalyticsTracker.onEvent(snapshot.state.toMRCEvent(ICMRCAnalyticsEventType.ON_ITEM_LOADED))
    mrcAnalyticsTracker.onEvent(snapshot.state.toMRCEvent(ICMRCAnalyticsEventType.ON_ITEM_RENDERED))
    // Price events are sent only when the price string is non-null and not blank.
    snapshot.state.price
        .takeIf { it?.price.isNotNullOrBlank() }
        ?.let {
          mrcAnalyticsTracker.onEvent(snapshot.state.toMRCEvent(ICMRCAnalyticsEventType.ON_PRICE_LOADED))
          mrcAnalyticsTracker.onEvent(snapshot.state.toMRCEvent(ICMRCAnalyticsEventType.ON_PRICE_RENDERED))
        }

    val uiModel = ICItemViewRenderModel(
        displayName = snapshot.state.name,
        backgroundColor = snapshot.state.backgroundColor,
        backgroundColorDark = snapshot.state.backgroundColorDark,
        subtitle = snapshot.state.subtitle,
        supportivePrice = snapshot.state.supportivePrice,
        itemImageModel = with(snapshot.state.image) {
          // Each image callback captures the state of this evaluation, including its
          // onItemImageLoaded hook.
          copy(onLoaded = OnImageLoaded(state = snapshot.state, mrcAnalyticsTracker = mrcAnalyticsTracker))
        },
        itemImages = snapshot.state.images.map {
          it.copy(onLoaded = OnImageLoaded(state = snapshot.state, mrcAnalyticsTracker = mrcAnalyticsTracker))
        },
        itemBadgeType = when {
          // The featured badge needs both the flag from the constructor and a featured item; it is
          // server-driven only when badge data came with the item.
          allowFeaturedBadge && snapshot.state.isFeatured -> {
            when {
              featuredBadgeData != null -> ICItemBadgeType.SERVER_DRIVEN_FEATURED
              else -> ICItemBadgeType.FEATURED
            }
          }

          else -> {
            when {
              // Without a featured badge the order is buy again, then store choice, then popular;
              // an item that is both bought before and popular shows buy again.
              snapshot.state.attributes.contentOrNull()?.hasPreviouslyBeenPurchased == true -> ICItemBadgeType.BUY_AGAIN
              snapshot.state.attributes.contentOrNull()?.isStoreChoice == true -> ICItemBadgeType.STORE_CHOICE
              snapshot.state.attributes.contentOrNull()?.isPopular == true -> ICItemBadgeType.POPULAR
              else -> null
            }
          }
        },
        featuredLabelData = featuredBadgeData,
        quickAction = quickActionRenderModel,
        quantityBadgeRenderModel = quantityBadgeRenderModel,
        quantityPickerRenderModel = snapshot.state.openPickerState?.let { state ->
          ICQuantityPickerFactory.create(
              quantityPicker = state,
              onQuantityPickerChange = snapshot.context.eventCallback<ICQuantityPickerUpdate> { update ->
                quantityChange(update)
              },
              onFocusLost = controller.onFocusLost
          )
        },
        onQuantityPickerDisplayed = controller.openQuantityPicker,
        itemPriceRenderModel = when {
          // A known unavailable item shows the factory's unavailable price. Otherwise a clip
          // coupon hides the price badge and shows the coupon offer, the disclaimer shows only
          // when there is no badge (else an empty string), and no loaded price event gives
          // Loading.
          snapshot.state.attributes.contentOrNull()?.isAvailable == false -> Type.Content(priceModelFactory.unavailableItemPrice)
          else -> snapshot.state.priceEvent.contentOrNull()?.let { price ->
            val isClipCoupon = price.badge?.isClipCoupon() ?: false
            val priceAffix = snapshot.state.priceAffix
            val priceText = ICItemViewPriceModelFactory.PriceText(price, priceAffix)
            val contentDescription = ICItemViewPriceModelFactory.PriceContentDescription(price)
            Type.Content(
                ICItemViewPriceRenderModel(
                    priceText = priceText,
                    priceContentDescription = contentDescription,
                    badgeRenderModel = if (isClipCoupon) null else price.badge,
                    disclaimer = (price.disclaimer ?: "").takeIf { price.badge == null } ?: "",
                    showSeeCouponOffer = isClipCoupon,
                )
            )
          } ?: Type.Loading.UnitType
        },
        showSoldOutBadge = snapshot.state.attributes.contentOrNull()?.isAvailable == false,
        isMultiImage = snapshot.state.attributes.contentOrNull()?.isMultiImage ?: false,
        isHighlighted = snapshot.state.attributes.contentOrNull()?.isHighlighted ?: false,
        freeServiceBadge = freeServiceBadge,
        wineRatingBadge = snapshot.state.wineRatingBadge,
        callout = snapshot.state.callout,
        enabled = isAvailable,
        onSelected = snapshot.context.eventCallback<ImageView> { imageView ->
          transition {
            // isAvailable is captured at evaluation; taps on an unavailable item are dropped, and
            // state here is the state when the tap arrives.
            if (isAvailable) {
              onSelected?.invoke(state, imageView)
            }
          }
        },
        trackViewPortEvent = snapshot.context.eventCallback<ICViewPortEvent.TYPE> { featuredEventType ->
          transition(state) {
            // Viewport events are tracked only for featured items, using their tracking params.
            state.featuredItemInfo?.let {
              analyticsTracker.trackViewPortEvent(ICViewPortEvent(featuredEventType, state.trackingEventNames, it.trackingParams))
            }
          }
        }
    )

    return Evaluation(
        renderModel = uiModel,
        updates = snapshot.context.updates {
          // When the picker is hidden, a quantity change held back for accessibility is delivered
          // and the picker closes.
          events(RxStream.fromObservable { controller.hideQuantityPickerStream }) {
            // The pending event is read before the copy clears it, then delivered in the effect
            // after the picker has closed.
            val pending = state.pendingItemQuantityChangedEvent
            transition(state.copy(openPickerState = null, pendingItemQuantityChangedEvent = null)) {
              pending?.let(onItemQuantityChanged)
            }
          }
          // The badge follows the item's quantity in the cart (or order).
          events(RxStream.fromObservable { badgeUseCase.getItemQuantityStream(state.legacyId) }) { itemQuantity ->
            transition(state.copy(quantityPicker = state.quantityPicker.updateItemQuantity(itemQuantity)))
          }
        }
    )
  }

  /**
   * Runs a picker update or quick add as a transition; with no attributes or price loaded it
   * returns none, so nothing changes and nothing is reported.
   */
  private fun TransitionContext<ICItemState, ICItemState>.quantityChange(
      update: ICQuantityPickerUpdate
  ): Transition.Result<ICItemState> {
    val attributes = state.attributes.contentOrNull()
    val price = state.price
    if (attributes == null || price == null) {
      return none()
    }
    val pickerState = update.update
    // The change runs from the previously selected quantity to the newly selected one, e.g. 0 to 1
    // on a first add.
    val quantityChanged = ICItemQuantityChanged(
        state.legacyId,
        state.name,
        state.interactions,
        state.isFeatured,
        attributes.trackingParams,
        ICQuantityChange(state.quantityPicker.selectedItemQuantity, pickerState.selectedItemQuantity),
        price,
    )
    // Accessibility is checked when the update arrives. When it is on, the event waits in
    // pendingItemQuantityChangedEvent for the hide stream; otherwise it is reported now and any
    // pending event is cleared.
    val accessibilityEnabled = accessibilityManager.isAccessibilityManagerEnabled()
    return transition(
        state.copy(
            quantityPicker = pickerState,
            // the picker stays open only while a non-zero quantity is selected
            openPickerState = if (!pickerState.quantity.isZero) pickerState else null,
            pendingItemQuantityChangedEvent = if (accessibilityEnabled) quantityChanged else null,
        )
    ) {
      if (!accessibilityEnabled) {
        onItemQuantityChanged(quantityChanged)
      }
    }
  }

  /**
   * Builds the count label and its tap action, which hand over to the quick action button when one
   * is shown.
   */
  private fun Snapshot<ICItemState, ICItemState>.getQuantityBadgeRenderModel(
      quickActionType: QuickActionType?,
      quickActionRenderModel: ICQuickActionRenderModel?,
      quantity: BigDecimal
  ): ICItemViewQuantityBadgeRenderModel {
    // A quick action hides the count, except quick configure with a positive quantity: e.g.
    // quantity 2 gives false here, so the badge shows the count.
    val showQuickAction = quickActionRenderModel != null &&
        (quickActionType !is QuickActionType.QuickConfigure || !quantity.isMoreThanZero)
    // Tapping the badge opens the picker on the current picker state for quick add, routes to the
    // item's click action for quick configure, and does nothing otherwise.
    val badgeAction = when (quickActionType) {
      is QuickActionType.QuickAdd -> {
        context.callback {
          transition(state.copy(openPickerState = state.quantityPicker))
        }
      }

      is QuickActionType.QuickConfigure -> {
        context.callback {
          transition { quickConfigureAction(ICItemViewSelection.RouteActionItemSection(state.clickAction)) }
        }
      }

      else -> null
    }

    return ICItemViewQuantityBadgeRenderModel(
        label = when {
          // The count shows only for items known to be available and not alcohol unavailable, with
          // the picker closed and no quick action showing; otherwise the use case's empty label is
          // used.
          state.attributes.contentOrNull()?.isAvailable == true && state.attributes.contentOrNull()?.isAlcoholUnavailable != true && state.openPickerState == null && !showQuickAction -> {
            badgeUseCase.getBadgeLabel(
                itemQuantity = quantity,
                unit = state.quantityPicker.quantityType.attributes().localizedUnitString
            )
          }

          else -> badgeUseCase.emptyLabel()
        },
        onClick = badgeAction,
    )
  }

  /**
   * Returns null when attributes are missing, the item is alcohol unavailable, or no type applies,
   * so no quick action button is drawn.
   */
  private fun Snapshot<ICItemState, ICItemState>.getQuickActionRenderModel(
      quickActionType: QuickActionType?,
      quantity: BigDecimal
  ): ICQuickActionRenderModel? {
    val attributes = state.attributes.contentOrNull()
    if (attributes == null || attributes.isAlcoholUnavailable || quickActionType == null) {
      return null
    }
    return when (quickActionType) {
      is QuickActionType.QuickReplacement -> {
        ICQuickActionRenderModel(
            type = quickActionType,
            onSelected = context.callback {
              // Tracking params come from the attributes captured at this evaluation.
              transition { quickReplacementAction(ICQuickReplacementSelected(state.legacyId, state.name, state.interactions, attributes.trackingParams)) }
            }
        )
      }

      is QuickActionType.QuickAdd -> {
        // The add button shows only while nothing is in the cart and the picker is closed; after
        // the first add, the count badge takes its place.
        if (quantity.isZero && state.openPickerState == null) {
          ICQuickActionRenderModel(
              type = quickActionType,
              onSelected = context.callback {
                // Quick add puts the item's initial quantity in, like the picker's first step.
                quantityChange(
                    ICQuantityPickerUpdate(
                        state.quantityPicker.updateQuantity(ICQuantityPickerChange.Initialize),
                        ICQuantityPickerUpdate.Type.INITIALIZE
                    )
                )
              }
          )
        } else {
          null
        }
      }

      is QuickActionType.QuickConfigure -> {
        ICQuickActionRenderModel(
            type = quickActionType,
            onSelected = context.callback {
              transition { quickConfigureAction(ICItemViewSelection.RouteActionItemSection(state.clickAction)) }
            }
        )
      }
    }
  }

  /**
   * Needs at least one quick action interaction and a quick add that is not hidden. The order is
   * replacement first, then quick add, then quick configure, each also needing its interaction.
   */
  private fun getQuickActionType(state: ICItemState): QuickActionType? {
    if (state.quickActionInteractions.isNotEmpty() && quickActionAllowed(state = state)) {
      val attributes = state.attributes.contentOrNull() ?: return null
      return when {
        attributes.isPickReplacement && state.quickReplaceInteraction != null -> QuickActionType.QuickReplacement
        attributes.isQuickAddEnabled && state.quickAddInteraction != null -> QuickActionType.QuickAdd
        attributes.isQuickConfigureEnabled && state.quickAddInteraction != null -> QuickActionType.QuickConfigure
        else -> null
      }
    }
    return null
  }

  /**
   * Returns false while attributes have not loaded.
   */
  private fun quickActionAllowed(state: ICItemState): Boolean {
    val attributes = state.attributes.contentOrNull()
    return attributes != null && !attributes.isQuickAddHidden
  }

  /**
   * As a data class, callbacks built from equal state and tracker compare equal, which a plain
   * lambda would not.
   */
  data class OnImageLoaded(
      val state: ICItemState,
      val mrcAnalyticsTracker: ICMRCAnalyticsTracker
  ) : (Boolean) -> Unit {
    /**
     * The item's own hook gets the success flag, but the image loaded and rendered events are sent
     * whether or not loading succeeded.
     */
    override fun invoke(success: Boolean) {
      state.onItemImageLoaded?.invoke(success)
      mrcAnalyticsTracker.onEvent(state.toMRCEvent(ICMRCAnalyticsEventType.ON_IMAGE_LOADED))
      mrcAnalyticsTracker.onEvent(state.toMRCEvent(ICMRCAnalyticsEventType.ON_IMAGE_RENDERED))
    }
  }
}

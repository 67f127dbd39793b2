/*
 * Holds one deferred side effect for transitions of several formulas. Each of the nine
 * constructors stores its five arguments in the same five untyped fields and sets classId from 0
 * to 8, and execute casts the fields back according to that id. The fields are reused by position,
 * not by name, so uct, searchResults, formula, context and layout hold different types per id. A
 * constructor and its execute branch must agree on which value sits in which field, or the casts
 * throw ClassCastException when execute runs.
 */
package com.instacart.client.search

import arrow.core.Either
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.announcementbanner.ICAnnouncementBannerFormula
import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.cart.drawer.ICCartCheckoutButtonFormula
import com.instacart.client.cart.drawer.ICCartCheckoutButtonRenderModel
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICCollectionHubFormulaOnSelectedTabIndexChanged1
import com.instacart.client.collectionhub.ICTabSelected
import com.instacart.client.collectionhub.data.CollectionHubCollection
import com.instacart.client.containers.ICCartContainerParamUseCase
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel
import com.instacart.client.ordersatisfaction.thumbs.events.ICStarRatingEvent
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.pickup.locationpermissions.ICPickupPermissionsFormula
import com.instacart.client.search.inserter.ICSearchGridPlacementsInserter
import com.instacart.client.yourrecipes.inspirationdata.ICUserInspirationFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

// Effect bodies of several formulas share this class; [classId] picks the body and what each captured value holds.
class ICSearchFormulaEvaluate67Effect : Effects {
  /**
   * Holds the featured-results UCT for id 0, the formula or inserter for ids 1, 2, 5, 7 and 8, an
   * ICAction for id 3, an ICTabSelected for id 4 and the pickup state for id 6.
   */
  val uct: Any
  /**
   * The only nullable field; it can be null only through the id 0 constructor, and branch 0 then
   * skips tracking.
   */
  val searchResults: Any?
  val formula: Any
  /**
   * Usually the TransitionContext whose input or state the branch reads; for id 8 it holds an
   * ICElement instead.
   */
  val context: Any
  /**
   * Holds the view layout for ids 0 and 7, a banner action for ids 1 and 2, and a container,
   * element, Either.Right, formula or tracker for the others.
   */
  val layout: Any
  /**
   * Set once per constructor and read only by execute to pick a branch; any value outside 0 to 7
   * runs the id 8 branch.
   */
  val classId: Int

  /**
   * Used by the search formula's featured-results transition; this is the only constructor that
   * stores every argument in the field of the same name.
   */
  constructor(
    uct: UCT<ICFeaturedSearchResults>,
    searchResults: ICSearchResults?,
    formula: ICSearchFormula,
    context: TransitionContext<*, *>,
    layout: SearchResultLayoutQuery.ViewLayout
  ) {
    this.classId = 0
    this.uct = uct
    this.searchResults = searchResults
    this.formula = formula
    this.context = context
    this.layout = layout
  }

  /**
   * Banner click leading to a retailer collection: the formula goes to uct, the section list to
   * searchResults, the element to formula and the navigation action to layout.
   */
  constructor(
    formula: ICAnnouncementBannerFormula,
    context: TransitionContext<*, *>,
    component: ICSection.List,
    viewElement: ICElement,
    type: AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection
  ) {
    this.classId = 1
    this.uct = formula
    this.searchResults = component
    this.formula = viewElement
    this.context = context
    this.layout = type
  }

  /**
   * Same field layout as id 1; only the action type in layout differs, which makes execute
   * navigate to a category surface.
   */
  constructor(
    formula: ICAnnouncementBannerFormula,
    context: TransitionContext<*, *>,
    component: ICSection.List,
    viewElement: ICElement,
    type: AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface
  ) {
    this.classId = 2
    this.uct = formula
    this.searchResults = component
    this.formula = viewElement
    this.context = context
    this.layout = type
  }

  /**
   * Cart checkout button click: the action is stored in uct so execute can test its type, the
   * button formula goes to searchResults, the module to formula and the container to layout.
   */
  constructor(
    action: ICAction,
    context: TransitionContext<*, *>,
    formula: ICCartCheckoutButtonFormula,
    viewableModule: ICComputedModule,
    container: ICComputedContainer
  ) {
    this.classId = 3
    this.uct = action
    this.searchResults = formula
    this.formula = viewableModule
    this.context = context
    this.layout = container
  }

  /**
   * Tab selection; execute passes these values back to onTabSelected in the order they are given
   * here.
   */
  constructor(
    event: ICTabSelected,
    action: CollectionHubCollection,
    formula: ICCollectionHubFormula,
    context: TransitionContext<*, *>,
    viewElement: ICElement
  ) {
    this.classId = 4
    this.uct = event
    this.searchResults = action
    this.formula = formula
    this.context = context
    this.layout = viewElement
  }

  /**
   * Star rating: the Star lands in formula and the Either.Right in layout, while the event goes to
   * searchResults.
   */
  constructor(
    formula: ICOrderSatisfactionThumbsFormula,
    event: ICStarRatingEvent,
    context: TransitionContext<*, *>,
    trackingData: ICOrderSatisfactionThumbsRenderModel.Star,
    orderSatisfactionThumbs: Either.Right<*>
  ) {
    this.classId = 5
    this.uct = formula
    this.searchResults = event
    this.formula = trackingData
    this.context = context
    this.layout = orderSatisfactionThumbs
  }

  /**
   * Pickup permission click: the state goes to uct, the action data to searchResults, the full
   * ICAction to formula and the formula itself to layout.
   */
  constructor(
    state: ICPickupPermissionsFormula.State,
    action: ICAction.Data,
    context: TransitionContext<*, *>,
    event: ICAction,
    formula: ICPickupPermissionsFormula
  ) {
    this.classId = 6
    this.uct = state
    this.searchResults = action
    this.formula = event
    this.context = context
    this.layout = formula
  }

  /**
   * Hero banner display: layout keeps its own field, while the inserter goes to uct and the
   * trackable information to formula.
   */
  constructor(
    formula: ICSearchGridPlacementsInserter,
    context: TransitionContext<*, *>,
    layout: SearchResultLayoutQuery.ViewLayout,
    component: ICSearchResults,
    type: ICTrackableInformation
  ) {
    this.classId = 7
    this.uct = formula
    this.searchResults = component
    this.formula = type
    this.context = context
    this.layout = layout
  }

  /**
   * The only constructor without a TransitionContext: the input goes to searchResults and the
   * context field holds the ICElement.
   */
  constructor(
    formula: ICUserInspirationFormula,
    context: ICUserInspirationFormula.Input,
    component: ICSection,
    viewElement: ICElement,
    type: ICViewAnalyticsTracker
  ) {
    this.classId = 8
    this.uct = formula
    this.searchResults = context
    this.formula = component
    this.context = viewElement
    this.layout = type
  }

  /**
   * Each branch casts the fields back to the types its constructor stored; a mismatch fails here
   * at the cast, not at construction.
   */
  override fun execute() {
    when (classId) {
      0 -> {
        // When contentOrNull gives null or searchResults is null, nothing is tracked for this
        // event.
        val uctData = (uct as UCT<ICFeaturedSearchResults>).contentOrNull()
        if (searchResults != null && uctData != null) {
          (formula as ICSearchFormula).searchAnalytics.trackLoadFeaturedResults(
              ((context as TransitionContext<*, *>).state as ICSearchFormula.State).searchIds,
              layout as SearchResultLayoutQuery.ViewLayout,
              uctData.results,
              (context.state as ICSearchFormula.State).rootResults,
              searchResults as ICSearchResults,
              uctData
          )
        }
      }
      // Tracks the click before navigating, then opens the storefront using the action's
      // retailerId and slug.
      1 -> {
        (uct as ICAnnouncementBannerFormula).trackClick(
            (context as TransitionContext<*, *>).input as ICAnnouncementBannerFormula.Input,
            searchResults as ICSection.List,
            formula as ICElement
        )
        ((context as TransitionContext<*, *>).input as ICAnnouncementBannerFormula.Input).navigate(
            ICAnnouncementBannerNavigationEvent.Storefront(
                (layout as AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection).retailerId,
                (layout as AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection).slug
            )
        )
      }
      // Same click tracking as id 1, then navigates to the category surface type carried by the
      // action.
      2 -> {
        (uct as ICAnnouncementBannerFormula).trackClick(
            (context as TransitionContext<*, *>).input as ICAnnouncementBannerFormula.Input,
            searchResults as ICSection.List,
            formula as ICElement
        )
        ((context as TransitionContext<*, *>).input as ICAnnouncementBannerFormula.Input).navigate(
            ICAnnouncementBannerNavigationEvent.CategorySurface(
                (layout as AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface).categorySurfaceType
            )
        )
      }
      3 -> {
        // A render_modal action closes the cart first; the routing at the end of this branch still
        // runs afterwards.
        if ("render_modal" == (uct as ICAction).type) {
          ((context as TransitionContext<*, *>).input as ICCartCheckoutButtonFormula.Input).closeCartAction.invoke()
        }
        // Exactly one of the two analytics calls is made: checkout action types log a fixed
        // checkout_click custom event, and all other types log the generic click. Every action is
        // then routed through the cart container's globalActionRouter, whatever its type.
        if (ICCartCheckoutButtonRenderModel.CHECKOUT_ACTION_TYPES.contains((uct as ICAction).type)) {
          (searchResults as ICCartCheckoutButtonFormula).analyticsService.trackCustomEvent((formula as ICComputedModule), "checkout_click")
        } else {
          (searchResults as ICCartCheckoutButtonFormula).analyticsService.trackClickAction((formula as ICComputedModule), (uct as ICAction))
        }
        ((layout as ICComputedContainer).params.context as ICCartContainerParamUseCase.CartContainerContext).globalActionRouter.route((uct as ICAction))
      }
      // Delegates entirely to onTabSelected, with the fields cast back in constructor order.
      4 -> {
        ICCollectionHubFormulaOnSelectedTabIndexChanged1.onTabSelected(
            (uct as ICTabSelected),
            (searchResults as CollectionHubCollection),
            (formula as ICCollectionHubFormula),
            (context as TransitionContext<*, *>),
            (layout as ICElement)
        )
      }
      5 -> {
        val analytics = (uct as ICOrderSatisfactionThumbsFormula).analytics
        val data = (searchResults as ICStarRatingEvent).data
        val input = (context as TransitionContext<*, *>).input as ICOrderSatisfactionThumbsFormula.Input
        val actions = data.orderSatisfaction.viewLayout.orderSatisfaction.actions
        // The tracking event name is null when the order satisfaction layout has no actions.
        val trackingData = analytics.trackingData(data, input, actions?.clickShopperRatingTrackingEventName)
        // Maps the star to a number, so for example Star.Three sends 3 under source1. With no else
        // branch, this compiles only because these five cases cover every Star.
        val rating = when (formula as ICOrderSatisfactionThumbsRenderModel.Star) {
          ICOrderSatisfactionThumbsRenderModel.Star.One -> 1
          ICOrderSatisfactionThumbsRenderModel.Star.Two -> 2
          ICOrderSatisfactionThumbsRenderModel.Star.Three -> 3
          ICOrderSatisfactionThumbsRenderModel.Star.Four -> 4
          ICOrderSatisfactionThumbsRenderModel.Star.Five -> 5
        }
        // Tracking runs before the selection, built from the event data and the stored
        // Either.Right, is pushed to selectionMadeRelay.
        analytics.track(trackingData, mapOf("source1" to rating))
        (uct as ICOrderSatisfactionThumbsFormula).selectionMadeRelay.accept(
            ICOrderSatisfactionThumbsFormula.Selection(
                (searchResults as ICStarRatingEvent).data,
                (layout as Either.Right<*>)
            )
        )
      }
      6 -> {
        val container = (uct as ICPickupPermissionsFormula.State).container
        // Click analytics are sent only when the state has a container, merging its analytics with
        // the action data.
        if (container != null) {
          (layout as ICPickupPermissionsFormula).analyticsService.trackEvent(
              container.analytics.merge(
                  (searchResults as ICAction.Data)
              ), "click"
          )
        }
        // Send-request and location-permission data stop here. Navigate-to-order data closes the
        // screen when opened from order status and otherwise forwards the action, just as every
        // other data type does.
        when (searchResults) {
          is ICSendRequestData,
          is ICPromptForLocationPermissionData -> {
          }
          is ICNavigateToOrderModel -> {
            // For example, when opened from order status, onClose runs and onAction is skipped.
            if (((context as TransitionContext<*, *>).input as ICPickupPermissionsFormula.Input).isNavigatingFromOrderStatus) {
              ((context as TransitionContext<*, *>).input as ICPickupPermissionsFormula.Input).onClose.invoke()
            } else {
              ((context as TransitionContext<*, *>).input as ICPickupPermissionsFormula.Input).onAction.invoke(
                  (formula as ICAction)
              )
            }
          }
          else -> {
            ((context as TransitionContext<*, *>).input as ICPickupPermissionsFormula.Input).onAction.invoke(
                (formula as ICAction)
            )
          }
        }
      }
      // Logs the hero banner as VIEWABLE with searchIds read from the context's state, so that
      // context must hold an ICSearchFormula.State.
      7 -> {
        (uct as ICSearchGridPlacementsInserter).searchAnalytics.trackDisplayHeroBanner(
            ((context as TransitionContext<*, *>).state as ICSearchFormula.State).searchIds,
            layout as SearchResultLayoutQuery.ViewLayout,
            searchResults as ICSearchResults,
            ICViewPortEvent.TYPE.VIEWABLE,
            formula as ICTrackableInformation
        )
      }
      else -> {
        (layout as ICViewAnalyticsTracker).trackFirstPixel(
            formula as ICSection,
            context as ICElement,
            (searchResults as ICUserInspirationFormula.Input).recipeLayout?.recipeViewEvent,
            emptyMap()
        )
      }
    }
  }
}

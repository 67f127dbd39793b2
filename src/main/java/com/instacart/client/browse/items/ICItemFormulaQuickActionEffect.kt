/*
 * Defines deferred side effects for several formula screens. Each class is given a formula, often
 * its TransitionContext, and an event payload when it is built, and `execute()` later reads input
 * or state from that context. It then calls analytics, input callbacks, toasts or a relay. No
 * class returns a value, and none changes formula state directly. Five of the twelve nested
 * classes implement the sealed interface; the other seven implement `Effects` directly and sit
 * here only for grouping.
 */
package com.instacart.client.browse.items

import com.google.android.gms.internal.recaptcha.zzho
import com.instacart.client.addpromocode.ICAddPromoCodeFormula
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.ICBaseExpressResponse
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.categoryforward.ICCategoryForwardAnalytics
import com.instacart.client.categoryforward.ICCategoryForwardFormula
import com.instacart.client.categoryforward.ICCategoryForwardFormulaImpl
import com.instacart.client.categoryforward.network.ICCategoryForwardCollectionHubRepo
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.core.accessibility.ICAccessibilityMessage
import com.instacart.client.crossretailersearch.ICCrossRetailerData
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula
import com.instacart.client.express.containers.ICExpressContainerFormula
import com.instacart.client.express.network.ICUpdateMembershipResponse
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementFormula
import com.instacart.client.graphql.collections.fragment.CollectionFields
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.header.ICHeaderFormula
import com.instacart.client.homestartneworder.ICHomeStartNewOrderFormula
import com.instacart.client.homestartneworder.ICHomeStartNewOrderFormulaImpl
import com.instacart.client.homestartneworder.network.ICHomeStartNewOrderModulesFormula
import com.instacart.client.inspirationtab.data.ICInspirationFeedDataFormula
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula
import com.instacart.client.items.ICItemState
import com.instacart.client.items.ICQuickReplacementSelected
import com.instacart.client.items.core.ICAsyncItemAttributes
import com.instacart.client.orderissues.ICOrderIssuesFormula
import com.instacart.client.orderissues.ICOrderIssuesFormulaImpl
import com.instacart.client.orderissues.ICOrderIssuesStep
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.search.recipes.ICSearchRecipeCardData
import com.instacart.client.search.recipes.ICSearchRecipesFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

/**
 * Because this interface is sealed, a `when` over it covers only the five nested classes that name
 * it as a supertype, not the ones that implement `Effects` directly.
 */
sealed interface ICItemFormulaQuickActionEffect : Effects {
  class CrossRetailerQuickAction(
    private val context: TransitionContext<*, ICItemState>,
    private val asyncAttributes: ICAsyncItemAttributes,
    private val formula: ICItemFormula
  ) :
      ICItemFormulaQuickActionEffect {
    /**
     * Builds the replacement event from the item state held in the context at execute time, not
     * when the effect was built, and adds the tracking params from the async attributes. It passes
     * the event to the formula's `quickReplacementAction` callback.
     */
    override fun execute() {
      val trackingParams = asyncAttributes.trackingParams
      formula.quickReplacementAction.invoke(
          ICQuickReplacementSelected(
            itemId = context.state.legacyId,
            name = context.state.name,
            quickActionInteractions = context.state.quickActionInteractions,
            trackingParams = trackingParams
          )
      )
    }
  }

  class LoadInspirationFeed(
    private val event: ICInspirationFeedDataFormula.LoadEvent,
    private val formula: ICInspirationFeedFormula,
    private val context: TransitionContext<ICInspirationFeedFormula.Input, ICInspirationFeedFormula.State>
  ) : ICItemFormulaQuickActionEffect {
    override fun execute() {
      // Tracking runs only when the item data has a load tracking event name; a null name skips
      // analytics entirely. The page view id comes from input, the session id from state and the
      // position from the event's feed index.
      event.item.data.loadTrackingEventName?.let {
        formula.analytics.trackItemLoad(
            trackingId = context.input.pageViewId,
            sessionId = context.state.sessionId,
            name = it,
            item = event.item,
            index = event.feedIndex
        )
      }
    }
  }

  class RedeemPromoCode(
    private val formula: ICAddPromoCodeFormula,
    private val context: TransitionContext<ICAddPromoCodeFormula.Input, *>,
    private val promoCodeToRedeem: String
  ) : ICItemFormulaQuickActionEffect {
    override fun execute() {
      // The accessibility message is sent before the redeem request starts, so the in-progress
      // text is announced first. The key labels where the message comes from.
      context.input.onAccessibilityMessage.invoke(
          ICAccessibilityMessage(
              key = "add promo code screen",
              message = formula.resourceLocator.getString(R.string.ic__promo_code_text_adding)
          )
      )
      // Redemption is left to the request object from input; this effect does not look at the
      // result.
      context.input.redeemPromoCodeRequest.redeem(promoCodeToRedeem)
    }
  }

  class ToggleReorder(
    private val context: TransitionContext<ICOrderSatisfactionThumbsFormula.Input, *>,
    private val navData: ICOrderSatisfactionFlowPayload,
    private val formula: ICOrderSatisfactionThumbsFormula
  ) : Effects {
    override fun execute() {
      // Navigation to the next screen runs before a `Unit` is pushed into the trigger's manual
      // relay.
      context.input.onNavigateToNextScreen.invoke(navData)
      formula.trigger.manualTriggerRelay.accept(Unit)
    }
  }

  class CallbackAction(
    private val section: ICHeaderFormula.HeaderSection?,
    private val formula: ICHeaderFormula,
    private val model: ICCartBadgeRenderModel
  ) : Effects {
    override fun execute() {
      // Click analytics need a header section; when the section is null, only the cart callback
      // runs. The analytics list is cast to `ICPageAnalytics`, so any other runtime type throws
      // `ClassCastException` before the cart callback is reached.
      if (section != null) {
        (formula.analytics.list as ICPageAnalytics).trackClick(
            section,
            section.cartButton,
            TrackingEvent(name = "home.engagement", properties = ICGraphQLMapWrapper.EMPTY),
            ICEngagementType.CLICK
        )
      }
      // Runs on every call, whether or not a click was tracked.
      model.onCartBadgeSelected.invoke()
    }
  }

  class TrackLoadHomeStartNewOrderModule(
    private val context: TransitionContext<ICHomeStartNewOrderFormula.Input, *>,
    private val formulaImpl: ICHomeStartNewOrderFormulaImpl,
    private val moduleOutput: ICHomeStartNewOrderModulesFormula.Output
  ) : ICItemFormulaQuickActionEffect {
    override fun execute() {
      // A view is tracked only when input has tracking events with a view event. The element load
      // id joins the module id and retailer id: module "m1" with retailer "42" gives
      // "m1_retailer_42".
      context.input.trackingEvents?.viewTrackingEvent?.let {
        formulaImpl.analytics.trackView(
            homeLoadId = context.input.homeLoadId,
            elementLoadId = "${moduleOutput.id}_retailer_${moduleOutput.data.retailer.id}",
            trackingEvent = it
        )
      }
    }
  }

  class TrackLoadCollectionsLayout(
    private val context: TransitionContext<*, ICCollectionsDepartmentsAndAislesFormula.State>,
    private val subject: CollectionFields.Subject,
    private val formula: ICCollectionsDepartmentsAndAislesFormula
  ) : Effects {
    override fun execute() {
      // Any null link in the chain from layout to tracking event skips tracking. Inside `run`,
      // `name` is the tracking event's name.
      context.state.layout?.collections?.subjectNavigation?.clickCollectionSubjectTrackingEvent?.fragments?.trackingEvent?.run {
        // Maps are joined with `+`, so later keys win: parent collection properties first, then
        // the subject's view section properties, then `source1`/`source2`. If parent and subject
        // both set "x", the subject's value is sent. `source1` always carries the subject id, and
        // a missing parent map counts as empty.
        formula.layoutAnalytics.track(
            name = name,
            // to have both collections parent and subject context in analytics
            properties = (context.state.layout?.collections?.trackingProperties?.value
                ?: emptyMap()) + subject.viewSection.trackingProperties.value + mapOf("source1" to subject.id, "source2" to "subject")
        )
      }
    }

  }

  class TrackLoadCategoryForward(
    private val context: TransitionContext<ICCategoryForwardFormula.Input, *>,
    private val formulaImpl: ICCategoryForwardFormulaImpl,
    private val output: ICCategoryForwardCollectionHubRepo.ChildCollectionOutput
  ) : ICItemFormulaQuickActionEffect {
    override fun execute() {
      // Same gating as the home start module: no view tracking event means nothing is sent. The
      // element load id is taken from the output as is, and the view is tagged as a hub category.
      context.input.trackingEvents?.viewTrackingEvent?.let {
        formulaImpl.analytics.trackView(
            homeLoadId = context.input.homeLoadId,
            elementLoadId = output.elementLoadId,
            trackingEvent = it,
            type = ICCategoryForwardAnalytics.Type.HubCategory
        )
      }
    }
  }

  class TrackLoadCrossRetailerSearch(
    private val uce: UCE<ICCrossRetailerData, *>,
    private val formula: ICCrossRetailerSearchFormula,
    private val context: TransitionContext<*, ICCrossRetailerSearchFormula.State>
  ) : Effects {
    override fun execute() {
      // Only `Content` leads to tracking. `Loading.UnitType` and `Error` do nothing, and any other
      // type, including other loading subtypes, throws `IllegalStateException`.
      when (val type = uce.asLceType()) {
        is Type.Loading.UnitType -> {
          // no-op
        }
        is Type.Content -> {
          val value = type.value
          // Search ids are read from state at execute time, and each result goes through
          // `zzho.asTrackable` before tracking.
          formula.analytics.trackLoad(
              searchIds = context.state.searchIds,
              crossRetailerData = value,
              results = value.results.map { zzho.asTrackable(it) }
          )
        }
        is Type.Error -> {
          // no-op
        }
        else -> throw IllegalStateException("this should not happen: $type")
      }
    }
  }

  class StartTrialSubscription(
    private val lce: UCT<*>,
    private val context: TransitionContext<ICExpressTrialPlacementFormula.Input, ICExpressTrialPlacementFormula.State>,
    private val formula: ICExpressTrialPlacementFormula
  ) : Effects {
    override fun execute() {
      // Two checks must both pass. The passed `lce` must be content, and the state's `dataLce`
      // must also hold content data; otherwise the effect returns without doing anything.
      if (lce.isContent()) {
        val data = context.state.dataLce.contentOrNull()?.data ?: return
        val subscriptionData = data.startTrialAction.data

        // The toast and the `onSubscribed` callback run only for `ICStartExpressSubscriptionData`;
        // any other action data type is ignored. The toast is shown before the callback.
        if (subscriptionData is ICStartExpressSubscriptionData) {
          formula.toastHelper.displayToast(subscriptionData.notification)
          context.input.onSubscribed.invoke()
        }
      }
    }
  }

  class OnRecipeClicked(
    private val formula: ICSearchRecipesFormula,
    private val context: TransitionContext<ICSearchRecipesFormula.Input, *>,
    private val data: ICSearchRecipeCardData
  ) : Effects {
    override fun execute() {
      // The engagement is tracked before the click callback passes the recipe data on, using the
      // search ids and layout from input.
      formula.analytics.trackEngagementRecipe(
          searchIds = context.input.searchIds,
          layout = context.input.layout,
          data = data
      )

      context.input.onRecipeClicked.invoke(data)
    }
  }

  class OnOrderIssuesStepChanged(
    private val formulaImpl: ICOrderIssuesFormulaImpl,
    private val context: TransitionContext<ICOrderIssuesFormula.Input, *>,
    private val step: ICOrderIssuesStep
  ) : Effects {
    override fun execute() {
      // Each step maps to at most one tracking call; `Error` and `Finish` track nothing.
      // `ItemSelection` and `OptionsSelection` send the same event and key and differ only in the
      // issue variant value.
      when (step) {
        is ICOrderIssuesStep.Topics -> formulaImpl.analytics.let {
          // Only the `Topics` step sets `orderId` on the analytics object, and it does so before
          // the `track` call.
          it.orderId = context.input.orderId
          it.track(
              event = "issue_topics",
              key = "entry_point",
              value = context.input.source
          )
        }
        is ICOrderIssuesStep.ItemSelection -> formulaImpl.analytics.track(
            event = "issue_flow_select",
            key = "issue_type",
            value = step.issueVariant.rawValue
        )
        is ICOrderIssuesStep.OptionsSelection -> formulaImpl.analytics.track(
            event = "issue_flow_select",
            key = "issue_type",
            value = step.issueVariant.rawValue
        )
        is ICOrderIssuesStep.CustomerRequestConfirmation -> step.page.resolutionViewTrackingEvent?.fragments?.trackingEvent?.let {
          // This step skips the helper's event/key/value form and sends the page's own event name
          // and properties to the inner analytics. If there is no resolution view event, nothing
          // is sent.
          formulaImpl.analytics.analytics.track(
              it.name,
              it.properties.value
          )
        }
        is ICOrderIssuesStep.Chat -> formulaImpl.analytics.track(
            event = "contact_us",
            key = "issue_type",
            value = step.issueVariant.rawValue
        )
        is ICOrderIssuesStep.Confirmation -> formulaImpl.analytics.trackConfirmationScreen(step.issueVariant, step.selectedItems)
        is ICOrderIssuesStep.Feedback -> formulaImpl.analytics.trackConfirmationScreen(step.issueVariant, step.customerRequest.selectedOrderItems)
        is ICOrderIssuesStep.Refund -> formulaImpl.analytics.trackConfirmationScreen(step.issueVariant, step.selectedItems)
        is ICOrderIssuesStep.Error -> Unit
        is ICOrderIssuesStep.Finish -> Unit
      }
    }
  }
}

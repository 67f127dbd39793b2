/*
 * Packs one of four unrelated side-effect routines into a single Effects object: each secondary
 * constructor stores its three arguments in first, second and third under a fixed classId, and
 * execute casts them back and runs the matching branch. Id 0 tracks an order chat click and
 * navigates to the order changes chat, 1 saves a review sort order and tracks it, 2 tracks an
 * order issue confirmation and starts a chat, and any other id follows up a send request. Each
 * branch also casts the stored context's input, and branch 1 its state, to the types its formula
 * uses, so a mismatch throws a ClassCastException only when execute runs.
 */
package com.instacart.client.orderstatus.actions

import androidx.collection.ArrayMap
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormula
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaImpl
import com.instacart.client.itemratings.ICItemRatingsSectionCache
import com.instacart.client.itemratings.ICReviewsOrderByRenderModel
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.orderissues.ChatWithUsCtaQuery
import com.instacart.client.orderissues.ICOrderIssuesFormula
import com.instacart.client.orderissues.ICOrderIssuesFormulaImpl
import com.instacart.client.orderissues.ICOrderIssuesStep
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.orderstatus.isOrderChangesV4
import com.instacart.client.returns.v3.ICReturnsFormulaV3
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

/**
 * Effects shared by several transitions; [classId] selects which one [execute] runs.
 */
class ICActionHandlerEffects private constructor(
  val classId: Int,
  val first: Any,
  val second: Any,
  val third: Any,
  val context: TransitionContext<*, *>
) : Effects {

  /**
   * The formula is stored as third and the sort order as second, not in parameter order, and
   * branch 1 of execute reads them back in that same order.
   */
  constructor(
    cache: ICItemRatingsSectionCache,
    orderBy: ProductReviewsOrderBy,
    context: TransitionContext<*, *>,
    formula: ICItemRatingsReviewsModuleFormulaImpl
  ) : this(1, cache, orderBy, formula, context)

  constructor(
    formula: ICOrderIssuesFormulaImpl,
    chat: ICOrderIssuesStep.Chat,
    context: TransitionContext<*, *>,
    chatWithUsCta: ChatWithUsCtaQuery.ChatWithUsCta
  ) : this(2, formula, chat, chatWithUsCta, context)

  constructor(
    data: DeliveryQuery.Data,
    handler: ICActionHandler,
    chatSource: ICOrderStatusAnalytics.ChatSource,
    context: TransitionContext<*, *>
  ) : this(0, data, handler, chatSource, context)

  constructor(
    uct: UCT<*>,
    requestData: ICSendRequestData,
    actionRouter: ICActionRouter,
    context: TransitionContext<*, *>
  ) : this(3, uct, requestData, actionRouter, context)

  override fun execute() {
    when (classId) {
      0 -> {
        val data = first as DeliveryQuery.Data
        val handler = second as ICActionHandler
        val chatSource = third as ICOrderStatusAnalytics.ChatSource
        val obfuscatedDeliveryId = ICObfuscatedDeliveryId(data.orderDelivery.obfuscatedId)
        val id = data.orderDelivery.id
        // A missing or blank id is only logged, and navigation still happens, with a null id
        // replaced by an empty string.
        if (id.isNullOrBlank()) {
          ICLog.e("missing data for variant orderChanges chat - id")
        }
        val deliveryId = id ?: ""
        val obfuscatedId = obfuscatedDeliveryId.value
        if (obfuscatedId.isNullOrBlank()) {
          ICLog.e("missing data for variant orderChanges chat - obfuscatedId")
        }
        // The chat source picks which server-provided event name is tracked; when actions is null
        // the name is null and is still passed to track.
        val eventName = when (chatSource) {
          ICOrderStatusAnalytics.ChatSource.Message -> data.viewLayout.orderStatus.actions?.chatClickTrackingEventName
          ICOrderStatusAnalytics.ChatSource.SeeLog -> data.viewLayout.orderStatus.actions?.orderChatLogClickTrackingEventName
        }
        handler.analytics.track(eventName, data.trackingProperties)
        (context.input as ICOrderStatusFormula.Input).onNavigate.invoke(
          ICOrderStatusFlow.Navigation.OrderChangesChat(deliveryId, obfuscatedDeliveryId, data.isOrderChangesV4())
        )
      }
      1 -> {
        val cache = first as ICItemRatingsSectionCache
        val orderBy = second as ProductReviewsOrderBy
        val formula = third as ICItemRatingsReviewsModuleFormulaImpl
        // The cache is updated before, and independently of, tracking, so the new sort order is
        // kept even when there is no sort render model or no event name.
        cache.orderBy = orderBy
        val sortRenderModel: ICReviewsOrderByRenderModel? =
          (context.state as ICItemRatingsReviewsModuleFormula.State).sortRenderModel
        if (sortRenderModel != null) {
          val sortTrackingEventName = sortRenderModel.sortTrackingEventName
          if (sortTrackingEventName != null) {
            val params: ICTrackingParamMerger =
              (context.input as ICModuleFormula.CustomModuleInput).module.analytics.params
            // The sort_type entry, set to the order's raw value, is merged onto the module's
            // tracking params, and the merged set is sent with the sort event.
            val map = ArrayMap<String, Any>()
            map["sort_type"] = orderBy.rawValue
            val all = params.merge(ICTrackingParams.create(map)).params.getAll()
            formula.layoutAnalytics.track(sortTrackingEventName, all)
          }
        }
      }
      2 -> {
        val formula = first as ICOrderIssuesFormulaImpl
        val chat = second as ICOrderIssuesStep.Chat
        val chatWithUsCta = third as ChatWithUsCtaQuery.ChatWithUsCta
        // Tracking runs first, then onStartChat is invoked with the chat queue from the CTA.
        formula.analytics.trackConfirmationClick(chat.issueVariant, chat.selectedItems, null)
        (context.input as ICOrderIssuesFormula.Input).onStartChat.invoke(chatWithUsCta.chatQueue)
      }
      else -> {
        val uct = first as UCT<*>
        val requestData = second as ICSendRequestData
        val actionRouter = third as ICActionRouter
        // Nothing happens unless the result is content; then a non-empty success action is routed,
        // otherwise the returns flow's close callback runs.
        if (uct.isContent()) {
          if (requestData.successAction.isNotEmpty()) {
            actionRouter.route(requestData.successAction)
          } else {
            (context.input as ICReturnsFormulaV3.Input).close.invoke()
          }
        }
      }
    }
  }
}

/*
 * Turns the loaded delivery's quick-actions section into a `QuickActions` model. The primary
 * action comes first, then the secondary actions, then the "more" actions, which always go to
 * overflow. Each action's variant string is parsed into an `OrdersOrderAction`. Its click is bound
 * through `into` to `functions.onAction`, with an `ICActionPayload` holding the delivery data and,
 * for add-item variants, an analytics source that depends on whether picking is under way.
 * `QuickActions` also receives a factory for the "More" button, whose click passes the overflowed
 * actions to `functions.onShowActionsOverflow`.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.icon.ICIcon
import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.isPicking
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResource
import com.instacart.design.molecules.QuickAction
import com.instacart.design.molecules.QuickActions
import com.instacart.design.organisms.coachmarks.Coachmark

internal class ICQuickActionsRenderModelGenerator(
    private val resources: ICResourceLocator
) {
    /**
     * An unrecognised name becomes `UNKNOWN__` and is logged, but it is still returned, so the
     * action keeps rendering.
     */
    fun asOrderAction(name: String): OrdersOrderAction {
        val action = OrdersOrderAction.safeValueOf(name)
        if (action is OrdersOrderAction.UNKNOWN__) {
            ICLog.e("unknown action $name")
        }
        return action
    }

    /**
     * If no icon exists for the type, the error is logged and `Icon.ADD` is used instead.
     */
    private fun toIcon(name: String): IconResource {
        return ICIcon.fromType(name) ?: run {
            ICLog.e("missing icon : $name")
            Icon.ADD
        }
    }

    /**
     * Only CHAT and VIEWCHAT get a badge, namely the unread shopper message count string. It is
     * null when the summary or its view section is absent.
     */
    private fun badge(action: OrdersOrderAction, payload: DeliveryQuery.Data): String? {
        return when (action) {
            OrdersOrderAction.CHAT,
            OrdersOrderAction.VIEWCHAT -> {
                payload.orderDelivery.unreadShopperMessagesSummary?.viewSection?.messageCountString
            }

            else -> null
        }
    }

    private fun payload(action: OrdersOrderAction, payload: DeliveryQuery.Data): ICActionPayload {
        // For example, ADDITEMS while `isPicking()` is true gives Picking, and gives BeforePicking
        // otherwise. CHAT gives null.
        val analyticsSource = when (action) {
            OrdersOrderAction.ADDITEMS,
            OrdersOrderAction.EDITEXISTINGITEMS -> {
                if (payload.orderDelivery.isPicking()) {
                    ICOrderStatusAnalytics.AnalyticsSource.Picking
                } else {
                    ICOrderStatusAnalytics.AnalyticsSource.BeforePicking
                }
            }
            else -> null
        }
        return ICActionPayload(
            variant = action,
            data = payload,
            analyticsSource = analyticsSource
        )
    }

    fun toRenderModel(
        state: ICOrderStatusFormula.State,
        functions: ICOrderStatusFormula.Functions
    ): QuickActions<ICQuickActionData>? {
        val payload = state.getCombinedData().contentOrNull()
        // Without loaded data nothing is built, and the whole bar is hidden.
        payload ?: return null

        val quickActionsSection = payload.orderDelivery.viewSection.quickActions
        val quickActions = mutableListOf<QuickAction<ICQuickActionData>>()

        // Add primary action
        quickActionsSection?.primaryAction?.let { action ->
            val actionData = OrdersOrderAction.safeValueOf(action.actionVariant)
            // The primary action is never disabled here. It shows loading only when it is
            // ADDALLITEMSTOCART and `state.isAddingAllItemsToCart` is set.
            QuickAction(
                label = action.labelString,
                icon = toIcon(action.iconString),
                badge = badge(actionData, payload),
                isPrimary = true,
                isLoading = actionData == OrdersOrderAction.ADDALLITEMSTOCART && state.isAddingAllItemsToCart,
                payload = ICQuickActionData(asOrderAction(action.actionVariant)),
                onClick = QuickAction.OnClick.Action(into(payload(actionData, payload), functions.onAction))
            )
        }?.let { quickActions += it }

        // Add secondary actions
        quickActions.addAll(quickActionsSection?.secondaryActions?.map { action ->
            val actionVariant = OrdersOrderAction.safeValueOf(action.actionVariant)
            // `enabledVariant` is text, and only "true" in any letter case enables the action. For
            // example, "TRUE" enables it, while "yes" or null disables it.
            val isEnabled = action.enabledVariant.equals("true", ignoreCase = true)
            val onClick = if (isEnabled) {
                QuickAction.OnClick.Action(into(payload(actionVariant, payload), functions.onAction))
            } else {
                // A disabled action with a tooltip shows it as a coachmark on tap. Without a
                // tooltip, the error is logged and the tap does nothing.
                action.tooltipString
                    ?.let { QuickAction.OnClick.CoachMark(Coachmark(it)) }
                    ?: run {
                        ICLog.e("missing tooltip for disabled action $actionVariant")
                        QuickAction.OnClick.Action(action = {})
                    }
            }
            QuickAction(
                label = action.labelString,
                icon = toIcon(action.iconString),
                badge = badge(actionVariant, payload),
                isEnabled = isEnabled,
                isLoading = actionVariant == OrdersOrderAction.ADDALLITEMSTOCART && state.isAddingAllItemsToCart,
                payload = ICQuickActionData(asOrderAction(action.actionVariant)),
                onClick = onClick
            )
        } ?: emptyList())

        // Add more actions
        quickActions.addAll(quickActionsSection?.moreActions?.map { action ->
            val actionVariant = OrdersOrderAction.safeValueOf(action.actionVariant)
            // `isAlwaysOverflow` keeps these actions out of the visible row. They carry no badge
            // or loading state.
            QuickAction(
                label = action.labelString,
                icon = toIcon(action.iconString),
                isAlwaysOverflow = true,
                payload = ICQuickActionData(asOrderAction(action.actionVariant)),
                onClick = QuickAction.OnClick.Action(into(payload(actionVariant, payload), functions.onAction))
            )
        } ?: emptyList())

        // Order is kept as primary, secondary, then more. An empty list, including a missing
        // section, gives null.
        return if (quickActions.isNotEmpty()) {
            QuickActions(
                actions = quickActions,
                produceOverflowAction = { moreOptionActions ->
                    QuickAction(
                        label = resources.getString(R.string.ic__order_status_more),
                        icon = Icon.OPTIONS,
                        isLoading = state.cancelationConfirmationData?.isLoading() == true,
                        payload = ICQuickActionData(OrdersOrderAction.UNKNOWN__("overflow")),
                        onClick = QuickAction.OnClick.Action(action = {
                            functions.onShowActionsOverflow(moreOptionActions)
                        })
                    )
                }
            )
        } else {
            null
        }
    }
}

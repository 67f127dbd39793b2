package com.instacart.client.orderstatus.actions

import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * The manage order sheet: one entry for each action that onOpenOrderManagementSheet opened it with,
 * labeled as the server labels that action among the quick actions.
 */
class ICManageOrderRenderModelGenerator {
    fun toRenderModel(
        state: ICOrderStatusFormula.State,
        functions: ICOrderStatusFormula.Functions
    ): ICDialogRenderModel<ActionSheet>? {
        val data = state.getCombinedData().contentOrNull()
        if (data == null || state.manageOrderDialog.isEmpty()) return null
        val quickActions = data.orderDelivery.viewSection.quickActions
        val labels = listOfNotNull(quickActions?.primaryAction?.let { it.actionVariant to it.labelString }) +
            quickActions?.secondaryActions?.map { it.actionVariant to it.labelString }.orEmpty() +
            quickActions?.moreActions?.map { it.actionVariant to it.labelString }.orEmpty()
        val actions = state.manageOrderDialog.map { action ->
            val label = labels.firstOrNull { OrdersOrderAction.safeValueOf(it.first) == action }?.second ?: action.rawValue
            ActionSheet.Action(
                label = Label(Text.value(label)),
                icon = null,
                onSelected = {
                    functions.onAction(ICActionPayload(action, data, ICOrderStatusAnalytics.AnalyticsSource.Manage))
                    functions.onCloseActionsSheets()
                }
            )
        }
        return ICDialogRenderModel.Shown(
            ActionSheet(
                actions = actions,
                description = null,
                closeLabel = Label(ResourceText(R.string.ic__core_button_close)),
                closeAction = functions.onCloseActionsSheets
            ),
            functions.onCloseActionsSheets
        )
    }
}

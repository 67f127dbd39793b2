/*
 * Builds the action sheet that lists the quick actions pushed into overflow
 * (`state.actionsOverflowDialog`), one row per action. Each row is colored by its state: disabled
 * rows are colored as disabled, CANCEL rows as detrimental, and the rest use the defaults. When a
 * row is selected, an enabled action calls `functions.onAction` with a payload built from the
 * loaded delivery data. A disabled action instead toasts its coachmark text. Either way, the sheet
 * then closes. The result is null while delivery data is not loaded or when there are no actions,
 * which keeps the dialog hidden.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.QuickAction
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * The toast manager is used only when a disabled row is selected.
 */
internal class ICOverflowSheetRenderModelGenerator(
    private val toastManager: ICToastManager
) {
    fun toRenderModel(
        state: ICOrderStatusFormula.State,
        functions: ICOrderStatusFormula.Functions
    ): ICDialogRenderModel<ActionSheet>? {
        val actions = state.actionsOverflowDialog
        // The rows need this loaded delivery data. If it is absent, the `let` below yields
        // nothing, so no sheet is shown even when overflow actions exist.
        val payload = state.getCombinedData().contentOrNull()
        val sheetActions = payload?.let {
            actions.map { action ->
                val actionColor = when {
                    // Disabled takes priority, so a disabled CANCEL action gets the disabled
                    // color. A null color leaves the label at its default, and the icon falls back
                    // to `TextColor.PRIMARY.enabled`.
                    !action.isEnabled -> ResourceColor(R.color.ds_interactive_disabled)
                    (action.payload as ICQuickActionData).actionVariant == OrdersOrderAction.CANCEL -> ResourceColor(R.color.ds_interactive_detrimental)
                    else -> null
                }
                // Every overflow action's payload must be an `ICQuickActionData`, because this
                // cast and the one above rely on it.
                val quickAction = action.payload as ICQuickActionData

                // The analytics source is always null here, unlike the payloads the quick-actions
                // generator builds for add-item variants.
                val actionPayload = ICActionPayload(
                    variant = quickAction.actionVariant,
                    data = payload,
                    analyticsSource = null
                )
                ActionSheet.Action(
                    label = Label(
                        text = Text.value(action.label),
                        textColor = actionColor?.let { TextColor.toTextColor(it) }
                    ),
                    icon = ActionSheet.Icon(action.icon, actionColor ?: TextColor.PRIMARY.enabled),
                    onSelected = {
                        if (action.isEnabled) {
                            functions.onAction(actionPayload)
                        } else {
                            // Disabled actions show their coachmark text, if any, as a toast
                            val message = (action.onClick as? QuickAction.OnClick.CoachMark)
                                ?.coachmark
                                ?.text
                                ?.takeUnless { it.isBlank() }
                            // A missing or blank coachmark gives no toast, and the sheet still
                            // closes below.
                            message?.let {
                                toastManager.showToast(it)
                            }
                        }
                        functions.onCloseActionsSheets()
                    }
                )
            }
        } ?: emptyList()

        // An empty row list maps to null rather than an empty sheet.
        return if (sheetActions.isNotEmpty()) {
            ICDialogRenderModel.Shown(
                ActionSheet(
                    actions = sheetActions,
                    description = Label(ResourceText(R.string.ic__order_status_more_options)),
                    closeLabel = Label(ResourceText(R.string.ic__core_button_close)),
                    closeAction = functions.onCloseActionsSheets
                ),
                functions.onCloseActionsSheets
            )
        } else {
            null
        }
    }
}

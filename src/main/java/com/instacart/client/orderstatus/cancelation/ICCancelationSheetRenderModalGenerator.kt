/*
 * Builds the cancellation confirmation sheet from loaded confirmation data, or no dialog when
 * there is none. The primaryActionVariant value decides which of the keep and cancel labels goes
 * on the primary button. Each button handler navigates to order cancellation only when its button
 * carries the cancel label, and then always closes the sheet.
 */
package com.instacart.client.orderstatus.cancelation

import com.instacart.client.orderstatus.CancelationConfirmationQuery
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.design.atoms.ValueText
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCT

object ICCancelationSheetRenderModalGenerator {
fun toRenderModel(
    uct: UCT<CancelationConfirmationQuery.CancellationConfirmation>?,
    functions: ICOrderStatusFormula.Functions
): ICDialogRenderModel<*> {
    val confirmationData = uct?.contentOrNull()
    return if (confirmationData == null) {
        ICDialogRenderModel.None
    } else {
        // With "keep", the primary button shows the keep-order label and the secondary shows the
        // cancel-order label; any other value swaps them.
        val isKeepVariant = confirmationData.primaryActionVariant == "keep"
        val primaryAction = if (isKeepVariant) confirmationData.keepOrderLabelString else confirmationData.cancelOrderLabelString
        val secondaryAction = if (isKeepVariant) confirmationData.cancelOrderLabelString else confirmationData.keepOrderLabelString
        ICDialogRenderModel.Shown(
            state = ConfirmationSheet(
                confirmationData.headerString?.let { Label(ValueText(it)) },
                Label(ValueText(confirmationData.bodyString ?: "")),
                Label(ValueText(secondaryAction)),
                { clickOnPrimaryAction: Boolean ->
                    if (!clickOnPrimaryAction && isKeepVariant) {
                        // Navigation happens only when this handler is called with false in the
                        // keep variant, where the secondary button shows the cancel label; every
                        // call closes the sheet.
                        functions.onNavigateToOrderCancelation()
                    }
                    functions.onCloseCancelConfirmationSheet()
                },
                Label(ValueText(primaryAction)),
                Button.Style.PRIMARY,
                {
                    // Outside the keep variant, the primary button shows the cancel label, so it
                    // navigates before closing.
                    if (!isKeepVariant) {
                        functions.onNavigateToOrderCancelation()
                    }
                    functions.onCloseCancelConfirmationSheet()
                }
            ),
            onDialogDismissedByUser = { functions.onCloseCancelConfirmationSheet() },
        )
    }
}
}

/*
 * Declares builders for three kinds of dialog, each returning an ICDialogRenderModel.Shown that
 * wraps either an Alert or a SelectionSheet. confirm defaults its buttons to the OK and Cancel
 * string resources. error defaults to Text values that an implementation may replace with
 * fallbacks.
 */
package com.instacart.client.core.dialog

import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.formula.dialog.ICDialogRenderModel

interface ICDialogRenderModelFactory {
    /**
     * onDismiss receives a Boolean. A null secondaryButtonText means no second button.
     */
    fun confirm(
        message: Text,
        title: Text? = null,
        primaryButtonText: Text = ResourceText(R.string.ic__button_ok),
        secondaryButtonText: Text? = ResourceText(R.string.ic__button_cancel),
        action: Alert.Action? = null,
        onDismiss: (Boolean) -> Unit,
        onDialogShown: () -> Unit = {},
    ): ICDialogRenderModel.Shown<Alert>

    fun error(
        title: Text = Text.value(""),
        text: Text? = null,
        buttonText: Text = Text.value(""),
        onDismiss: (Boolean) -> Unit,
    ): ICDialogRenderModel.Shown<Alert>

    /**
     * closeButtonText defaults to the Cancel string. onOptionSelected receives the model of the
     * chosen option.
     */
    fun singleChoice(
        options: List<ICDialogChoiceRenderModel>,
        closeButtonText: Text = ResourceText(R.string.ic__button_cancel),
        onDismiss: () -> Unit,
        onOptionSelected: (ICDialogChoiceRenderModel) -> Unit
    ): ICDialogRenderModel.Shown<SelectionSheet>
}

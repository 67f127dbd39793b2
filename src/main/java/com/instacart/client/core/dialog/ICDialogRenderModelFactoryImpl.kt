/*
 * Builds dialog render models with the design-system AlertBuilder and SelectionSheetBuilder.
 * confirm does the core work: it sets the description and primary action, adds a title, secondary
 * action and tertiary action only when they are given, and wraps the alert with shown and
 * user-dismissal callbacks. error delegates to confirm with fallback string resources and no
 * secondary button. singleChoice maps the options to rows of a selection sheet.
 */
package com.instacart.client.core.dialog

import com.instacart.client.core.func.into
import com.instacart.client.core.func.noOp
import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.design.alert.AlertBuilder
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.toSheetLabel
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheet.selection.SelectionSheetBuilder
import com.instacart.formula.dialog.ICDialogRenderModel

class ICDialogRenderModelFactoryImpl : ICDialogRenderModelFactory {
    override fun confirm(
        message: Text,
        title: Text?,
        primaryButtonText: Text,
        secondaryButtonText: Text?,
        action: Alert.Action?,
        onDismiss: (Boolean) -> Unit,
        onDialogShown: () -> Unit,
    ): ICDialogRenderModel.Shown<Alert> {
        // The primary action is wired as into(true, onDismiss), while the secondary action and a
        // user dismissal both use into(false, onDismiss), so only the primary button is built with
        // true.
        return ICDialogRenderModel.Shown(
            state = AlertBuilder()
                .description(message)
                .primaryAction(text = primaryButtonText, onSelected = into(true, onDismiss))
                .apply {
                    // The apply block skips each optional part whose argument is null and leaves
                    // the builder unchanged for it.
                    title?.let { title(it) }
                    secondaryButtonText?.let { secondaryAction(text = it, contentDescription = null, onSelected = into(false, onDismiss)) }
                    action?.let { tertiaryAction(it) }
                }
                .build(),
            onDialogShown = onDialogShown,
            onDialogDismissedByUser = into(false, onDismiss)
        )
    }

    /**
     * Each argument equal to Text.EMPTY is replaced by a string resource. A null text also gets
     * the resource, because null.takeIf returns null and the elvis operator then supplies the
     * fallback.
     */
    override fun error(
        title: Text,
        text: Text?,
        buttonText: Text,
        onDismiss: (Boolean) -> Unit,
    ): ICDialogRenderModel.Shown<Alert> {
        // secondaryButtonText is forced to null, so the alert has a single button. action and
        // onDialogShown take the interface defaults, null and an empty lambda.
        return confirm(
            message = text.takeIf { it != Text.EMPTY }
                ?: ResourceText(R.string.ic__core_text_error),
            title = title.takeIf { it != Text.EMPTY } ?: ResourceText(R.string.il__text_error),
            primaryButtonText = buttonText.takeIf { it != Text.EMPTY } ?: ResourceText(R.string.il__button_ok),
            secondaryButtonText = null,
            onDismiss = onDismiss
        )
    }

    override fun singleChoice(
        options: List<ICDialogChoiceRenderModel>,
        closeButtonText: Text,
        onDismiss: () -> Unit,
        onOptionSelected: (ICDialogChoiceRenderModel) -> Unit
    ): ICDialogRenderModel.Shown<SelectionSheet> {
        // onDismiss serves as both the close action and the user-dismissal callback. The shown
        // callback is noOp.
        return ICDialogRenderModel.Shown(
            state = SelectionSheetBuilder()
                .apply {
                    // Options keep their order and isSelected flag and get no image. Selecting a
                    // row passes that row's own model to onOptionSelected through into.
                    selectionItems = options.map { model ->
                        SelectionSheet.Selection(
                            label = model.label.toSheetLabel(),
                            image = null,
                            isSelected = model.isSelected,
                            onItemSelected = into(model, onOptionSelected),
                        )
                    }
                }
                .closeAction(
                    closeLabel = closeButtonText.toSheetLabel(),
                    action = onDismiss
                )
                .build(),
            onDialogShown = noOp(),
            onDialogDismissedByUser = onDismiss
        )
    }
}

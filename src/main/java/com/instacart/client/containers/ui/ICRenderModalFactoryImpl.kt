package com.instacart.client.containers.ui

import android.text.SpannableStringBuilder
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.action.ICModalConfiguration
import com.instacart.client.api.action.ICRenderGraphicModalData
import com.instacart.client.api.action.ICRenderModalData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.span.toCharSequence
import com.instacart.design.alert.AlertBuilder
import com.instacart.design.atoms.Text
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * Shows a modal that the backend asked for as an alert: its header as the title, its body lines
 * as the description, its primary action as the main button and its dismiss action as the second
 * button. Buttons, links in the body and dismissing the alert hand their action to
 * [onActionClick]; a modal of another kind shows nothing.
 */
class ICRenderModalFactoryImpl : ICRenderModalFactory {

    override fun create(
        data: ICModalConfiguration,
        onActionAdded: (ICAction) -> Unit,
        onActionClick: (ICAction) -> Unit
    ): ICDialogRenderModel<*> {
        return when (val modal = data.data) {
            is ICRenderModalData -> alert(
                header = modal.modal.header,
                body = modal.modal.formattedBodyLines,
                primary = modal.modal.primaryLabelAction,
                dismiss = modal.dismissLabelAction,
                onActionClick = onActionClick
            )
            is ICRenderGraphicModalData -> alert(
                header = modal.modal.header,
                body = listOf(modal.modal.subHeader),
                primary = modal.modal.primaryLabelAction,
                dismiss = modal.modal.secondaryLabelAction.takeUnless { it.isEmpty } ?: modal.dismissLabelAction,
                onActionClick = onActionClick
            )
            else -> ICDialogRenderModel.None
        }
    }

    private fun alert(
        header: String,
        body: List<ICFormattedText>,
        primary: ICLabelledAction,
        dismiss: ICLabelledAction,
        onActionClick: (ICAction) -> Unit
    ): ICDialogRenderModel<*> {
        val description = Text { view ->
            val builder = SpannableStringBuilder()
            body.forEachIndexed { index, line ->
                if (index > 0) builder.append("\n")
                builder.append(line.toCharSequence(view.context, actionHandler = onActionClick))
            }
            builder
        }
        val alert = AlertBuilder()
            .description(description)
            .primaryAction(text = Text.value(primary.label), contentDescription = null, onSelected = { onActionClick(primary.action) })
            .apply {
                if (header.isNotEmpty()) title(Text.value(header), null)
                if (!dismiss.isEmpty) {
                    secondaryAction(text = Text.value(dismiss.label), contentDescription = null, onSelected = { onActionClick(dismiss.action) })
                }
            }
            .build()
        return ICDialogRenderModel.Shown(
            state = alert,
            onDismiss = { onActionClick(dismiss.action) }
        )
    }
}

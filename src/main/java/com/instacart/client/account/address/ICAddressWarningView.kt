/*
 * Binds an ICWarningRenderModel to the warning dialog layout: title and message text, optional
 * positive and negative buttons, and the close icon. Each render replaces the click listeners, so
 * callbacks come from the latest model. The primary button's color is set once from the app
 * styling config at construction.
 */
package com.instacart.client.account.address

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.dialog.ICDialogButtonRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICAddressWarningView(
    override val rootView: View
) : ICViewProvider, RenderView<ICWarningRenderModel> {
    private val titleView: TextView = rootView.findViewById(R.id.ic__account_text_dialogtitle)
    private val descriptionView: TextView = rootView.findViewById(R.id.ic__account_text_dialog_description)
    private val closeView: ImageView = rootView.findViewById(R.id.ic__account_button_dialog_close)
    private val primaryButton: TextView = rootView.findViewById(R.id.ic__account_button_dialogprimary)
    private val secondaryButton: TextView = rootView.findViewById(R.id.ic__account_button_dialogsecondary)

    init {
        val context = rootView.context
        primaryButton.setTextColor(ICAppStylingConfigProvider.getStyle(context).primaryActionColor)
    }

    override val render: Renderer<ICWarningRenderModel> = Renderer { renderModel ->
        titleView.text = renderModel.title
        descriptionView.text = renderModel.message
        primaryButton.apply {
            // A null positive button leaves the primary button's previous text and listener in
            // place and does not hide it.
            renderModel.positiveButton?.let { button ->
                setOnClickListener { button.onClick.invoke() }
                text = button.label
            }
        }
        secondaryButton.apply {
            renderModel.negativeButton?.let { button ->
                setOnClickListener { button.onClick.invoke() }
                text = button.label
            }
            // Unlike the primary button, the secondary one is hidden when its model is null.
            isVisible = renderModel.negativeButton != null
        }
        // The close icon delegates to onClose, which every model must supply.
        closeView.setOnClickListener { renderModel.onClose() }
    }
}

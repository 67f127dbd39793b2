/*
 * Binds a header button render model to a text view, setting its label and visibility only, with
 * no checked or enabled state.
 */
package com.instacart.client.browse.containers.header

import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.core.views.util.setOnClickListener

internal class ICContainerHeaderTextButtonRenderer(
    private val button: TextView
) : (ICContainerHeaderButtonRenderModel) -> Unit {

    override fun invoke(renderModel: ICContainerHeaderButtonRenderModel) {
        button.text = renderModel.label
        button.isVisible = renderModel.show
        // When show is false the listener is cleared, so the hidden view keeps no click handler.
        button.setOnClickListener(if (renderModel.show) renderModel.onClick else null)
    }
}

/*
 * Binds a header button render model to an icon button that always shows the filter icon and stays
 * enabled.
 */
package com.instacart.client.browse.containers.header

import androidx.core.view.isVisible
import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.IconButton

internal class ICContainerHeaderIconButtonRenderer(
    private val button: IconButton
) : (ICContainerHeaderButtonRenderModel) -> Unit {

    override fun invoke(renderModel: ICContainerHeaderButtonRenderModel) {
        button.setIcon(Icon.FILTER)
        button.isVisible = renderModel.show
        // The click listener is cleared while the button is hidden, so a hidden button holds no
        // handler.
        button.setOnClickListener(if (renderModel.show) renderModel.onClick else null)
        // Checked means at least one filter is applied: a count of 2 checks the button and 0
        // unchecks it.
        button.isChecked = renderModel.appliedFilterCount > 0
        button.isEnabled = true
    }
}

package com.instacart.client.servicechooserbuttons

import android.view.View
import android.widget.TextView
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer

/**
 * The two service type buttons of a screen's header, found in [rootView] by id. A disabled button
 * takes no taps; the selected one shows checked.
 */
class ICServiceChooserButtonsViewComponent(rootView: View) {
    val container: View = rootView.findViewById(R.id.ic__service_chooser_buttons)
    private val leftButton: TextView = rootView.findViewById(R.id.ic__service_chooser_button_left)
    private val rightButton: TextView = rootView.findViewById(R.id.ic__service_chooser_button_right)

    val leftButtonRenderer: Renderer<ServiceChooserButtonRenderModel> = Renderer { bind(leftButton, it) }
    val rightButtonRenderer: Renderer<ServiceChooserButtonRenderModel> = Renderer { bind(rightButton, it) }

    private fun bind(button: TextView, model: ServiceChooserButtonRenderModel) {
        val badge = model.subtitle.label
        button.text = if (badge.isEmpty()) model.title else "${model.title}\n$badge"
        button.isEnabled = model.state != ICServiceTypeButtonDrawable.State.DISABLED
        button.isSelected = model.state == ICServiceTypeButtonDrawable.State.SELECTED
        button.contentDescription = model.contentDescriptionResId?.let { button.context.getString(it) }
        button.setOnClickListener { model.clicked() }
    }
}

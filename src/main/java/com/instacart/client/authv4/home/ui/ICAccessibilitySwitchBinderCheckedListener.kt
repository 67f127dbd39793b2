/*
 * Handles switch taps by reverting the visual flip and then calling the model's onToggle, so the
 * change goes through the model's callback.
 */
package com.instacart.client.authv4.home.ui

import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

internal class ICAccessibilitySwitchBinderCheckedListener(
    private val checkbox: SwitchCompat,
    private val renderModel: ICAccessibilitySwitchRenderModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checkbox.isChecked = !isChecked
        renderModel.onToggle()
    }
}

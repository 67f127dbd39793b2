package com.instacart.client.authv4.home.ui

import androidx.appcompat.widget.SwitchCompat

internal object ICAccessibilitySwitchBinder {
    /**
     * Shows the model's state without firing the previous listener, then lets a flip ask for the
     * change.
     */
    fun bind(switch: SwitchCompat, renderModel: ICAccessibilitySwitchRenderModel) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = renderModel.isOn
        switch.setOnCheckedChangeListener(ICAccessibilitySwitchBinderCheckedListener(switch, renderModel))
    }
}

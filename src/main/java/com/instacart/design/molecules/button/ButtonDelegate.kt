package com.instacart.design.molecules.button

import android.widget.TextView
import com.instacart.design.view.outlines.RoundedRectOutlineProvider

/**
 * Styles [buttonView] after a [ButtonConfig]: its background for each state, its text colours and
 * its rounded outline.
 */
internal class ButtonDelegate(val buttonView: TextView, config: ButtonConfig) {

    var config: ButtonConfig = config

    init {
        applyConfig(config)
    }

    fun applyConfig(config: ButtonConfig) {
        buttonView.background = config.backgroundDrawable()
        buttonView.setTextColor(config.textColor.colorStateList(buttonView))
        RoundedRectOutlineProvider.setOutline(buttonView, config.radius)
    }
}

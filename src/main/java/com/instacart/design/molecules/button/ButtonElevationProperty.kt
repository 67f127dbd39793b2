package com.instacart.design.molecules.button

import android.view.View

/**
 * The elevation of a button, shared by the overlays registered on it (loading, lockup, inset
 * label) so that they keep drawing above the button as it moves.
 */
internal class ButtonElevationProperty(private val buttonView: View) {

    private val views = mutableListOf<View>()

    var value: Float = buttonView.elevation
        set(value) {
            field = value
            buttonView.elevation = value
            views.forEach { it.elevation = value }
        }

    fun registerView(view: View) {
        views.add(view)
        view.elevation = value
    }

    fun removeView(view: View) {
        views.remove(view)
    }
}

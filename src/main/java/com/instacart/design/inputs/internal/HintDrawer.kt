/*
 * Contract for an object that lays out, draws, collapses and expands a text view's hint.
 */
package com.instacart.design.inputs.internal

import android.graphics.Canvas
import android.widget.TextView

interface HintDrawer {
    fun onLayout(editText: TextView)
    var hint: String
    fun collapse()
    fun expand()
    fun draw(canvas: Canvas)
    fun clearAnimations()
    var isEnabled: Boolean
}

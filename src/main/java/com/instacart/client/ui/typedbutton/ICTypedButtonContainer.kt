/*
 * Renders an optional typed action as a single MaterialButton inside a frame layout. None or a
 * blank label hides the container. Otherwise the render callback reuses the current button when
 * its type matches, or inflates a layout chosen by type and width mode. It then copies the label,
 * icon, enabled state and tap handler onto the button. currentButton holds the type and view of
 * the one button shown, and addButtonFromRes removes any earlier child.
 */
package com.instacart.client.ui.typedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.google.android.material.button.MaterialButton
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICTypedButtonContainer constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), RenderView<Option<ICTypedActionRenderModel>> {
    /**
     * Stays set while the container is hidden, so showing the same type again reuses the view
     * instead of inflating a new one.
     */
    var currentButton: Pair<String, MaterialButton>? = null
    val inflater: LayoutInflater = LayoutInflater.from(context)
    var buttonFillsContainerWidth = true
    init {
        context.obtainStyledAttributes(attrs, com.instacart.client.ui.typedbutton.R.styleable.ICTypedButtonContainer, 0, 0)?.apply {
            // The first styleable attribute sets the width mode, and it defaults to filling the
            // container width when absent.
            buttonFillsContainerWidth = getBoolean(0, true)
            recycle()
        }
    }
    override val render = Renderer<Option<ICTypedActionRenderModel>> { renderModelOption ->
        when (renderModelOption) {
            is None -> visibility = View.GONE 

            is Some -> {
                val renderModel = renderModelOption.value
                val visible = renderModel.label.isNotBlank()
                visibility = if (visible) View.VISIBLE else View.GONE
                if (visible) {
                    val type = renderModel.type
                    currentButton.let {
                        // Reuse checks only the type, so changing buttonFillsContainerWidth later
                        // does not swap out an existing button of the same type.
                        val button = if (it != null && it.first == type) {
                            it.second
                        } else {
                            val button = when (type) {
                                "primary" -> if (buttonFillsContainerWidth) R.layout.ic__core_button_fill_width else R.layout.ic__core_button

                                "secondary" -> if (buttonFillsContainerWidth) R.layout.ic__core_button_secondary_fill_width else R.layout.ic__core_button_secondary

                                "link_button" -> if (buttonFillsContainerWidth) R.layout.ic__core_button_flat_fill_width else R.layout.ic__core_button_flat
                                // Unknown types fall back to the primary layout
                                else -> {
                                    ICLog.e("missing handling for type : $type")
                                    if (buttonFillsContainerWidth) R.layout.ic__core_button_fill_width else R.layout.ic__core_button
                                }
                            }.let { addButtonFromRes(it) }

                            currentButton = type to button
                            button
                        }

                        button.text = renderModel.label
                        // A null icon clears any icon left on a reused button by an earlier model.
                        button.icon = renderModel.icon
                        button.isEnabled = renderModel.isEnabled
                        button.setOnClickListener { renderModel.functions.onTap() }
                    }
                }
            }
        }
    }

    fun addButtonFromRes(@LayoutRes buttonLayout: Int): MaterialButton {
        val button = inflater.inflate(buttonLayout, this, false) as MaterialButton
        // Clears the earlier button so the container holds exactly one child.
        if (childCount > 0) removeAllViews()
        addView(button)
        return button
    }
}

package com.instacart.design.molecules.button

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R

internal object ButtonUtils {
    /**
     * A single-line, centred button label in the large body style, padded and sized as design
     * buttons are, styled after [config].
     */
    fun buttonDelegate(context: Context, config: ButtonConfig): ButtonDelegate {
        val view = AppCompatTextView(context)
        TextViewCompat.setTextAppearance(view, R.style.ds_body_large_1)
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ds_button_internal_horizontal_padding)
        view.setPadding(horizontalPadding, view.paddingTop, horizontalPadding, view.paddingBottom)
        view.minHeight = context.resources.getDimensionPixelSize(R.dimen.ds_button_internal_min_height)
        view.gravity = Gravity.CENTER
        view.maxLines = 1
        view.isAllCaps = false
        return ButtonDelegate(view, config)
    }
}

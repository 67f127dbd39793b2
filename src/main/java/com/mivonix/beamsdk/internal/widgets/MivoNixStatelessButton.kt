package com.mivonix.beamsdk.internal.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.instacart.client.starmarket.R

/**
 * The call to action of the impact widget's zero state; its type picks the Beam gradient
 * background for the zero state and the plain button shape otherwise.
 */
class MivoNixStatelessButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    fun setButtonType(isZeroState: Boolean) {
        setBackgroundResource(if (isZeroState) R.drawable.beam_default_bcg else R.drawable.beam_custom_btn)
    }
}

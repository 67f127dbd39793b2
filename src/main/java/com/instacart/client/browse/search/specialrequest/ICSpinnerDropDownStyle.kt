/*
 * Styles a drop-down row TextView with a background for the checked and selected states. It tints
 * the row selector drawable with the app's primary action color for those states, then passes that
 * state list to ICRippleUtils.create together with an untinted copy of the same drawable. The
 * state list registers no drawable for any other state.
 */
package com.instacart.client.browse.search.specialrequest

import android.graphics.drawable.StateListDrawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.starmarket.R

internal val ICSpinnerDropDownStyle: (TextView) -> Unit = { spinner: TextView ->
    spinner.run {
        val context = spinner.context
        // The app's style config is looked up from the row's own context on every call, so the
        // color follows the current styling.
        val styleColor = ICAppStylingConfigProvider.getStyle(context)
        // Tinted row background for the checked and selected states
        val stateListDrawable = StateListDrawable().apply {
            val drawable = ICContexts.getDrawableCompatTintInt(
                context = context,
                drawableId = R.drawable.ic__core_row_selector_skeleton,
                color = styleColor.primaryActionColor,
            )
            // One tinted drawable instance serves both the checked and the selected state.
            addState(intArrayOf(android.R.attr.state_checked), drawable)
            addState(intArrayOf(android.R.attr.state_selected), drawable)
        }
        // The non-null assertion throws if the selector resource cannot be loaded.
        background = ICRippleUtils.create(
            spinner,
            stateListDrawable,
            AppCompatResources.getDrawable(context, R.drawable.ic__core_row_selector_skeleton)!!
        )
    }
}

/*
 * Records the nonprofit id and name it is given into shared Ref holders and sets whether the
 * confirmation button is clickable. It also restyles the button's background and text colour for
 * the enabled or disabled state.
 */
package com.mivonix.beamsdk.internal

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.instacart.client.starmarket.R
import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class SelectionButtonStateListener constructor(
    private val confirmedNonprofitId: Ref.ObjectRef<Int?>,
    private val confirmedNonprofitName: Ref.ObjectRef<String?>,
    private val confirmationButton: BeamTextView,
    private val sdk: BeamSdk
) : (Int?, String?, Boolean) -> Unit {
    override fun invoke(nonprofitId: Int?, nonprofitName: String?, enabled: Boolean) {
        confirmedNonprofitId.element = nonprofitId
        confirmedNonprofitName.element = nonprofitName
        confirmationButton.isClickable = enabled
        // The colour lookups need a context; without one, the holders and clickability still
        // change but the button keeps its old look.
        if (sdk.mContext != null) {
            // The cast throws if the button's background is not a GradientDrawable.
            val shape = confirmationButton.background as GradientDrawable
            // mutate() gives this view its own drawable state, so changing the colour does not
            // alter other views that share the same background drawable.
            shape.mutate()
            if (enabled) {
                shape.setColor(ContextCompat.getColor(sdk.mContext!!, R.color.instacart_green_beam))
                shape.cornerRadius = 40.0f
                confirmationButton.background = shape
                confirmationButton.setTextColor(ContextCompat.getColor(sdk.mContext!!, R.color.colorWhite))
            } else {
                shape.setColor(ContextCompat.getColor(sdk.mContext!!, R.color.overlay_light_grey))
                shape.cornerRadius = 40.0f
                confirmationButton.background = shape
                confirmationButton.setTextColor(ContextCompat.getColor(sdk.mContext!!, R.color.instacart_button_grey_beam))
            }
        }
    }
}

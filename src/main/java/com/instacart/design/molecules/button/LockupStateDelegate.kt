/*
 * Shows or removes a LockupView overlay over the button's FrameLayout, following the same flow as
 * the loading overlay: build it, place it with full-size params, optionally fade it in over 500 ms
 * and register it for elevation, or fade it out, unregister it and clear it. Styling is read from
 * buttonConfig only at creation, so replacing buttonConfig does not restyle a lockup already
 * shown.
 */
package com.instacart.design.molecules.button

import android.widget.FrameLayout
import com.instacart.client.starmarket.R
import com.instacart.design.internal.applyMargins
import com.instacart.design.internal.fadeOutAndRemove

internal class LockupStateDelegate(
    private val parent: FrameLayout,
    var buttonConfig: ButtonConfig,
    private val buttonElevationProperty: ButtonElevationProperty
) {

    var lockupView: LockupView? = null

    fun setLockup(
        loading: Boolean,
        animated: Boolean = true,
        configureParams: ((FrameLayout.LayoutParams) -> Unit)? = null
    ): Boolean {
        // Here the loading flag means show the lockup; a request matching the current presence
        // returns false and changes nothing.
        if ((lockupView != null) == loading) {
            return false
        }
        if (loading) {
            lockupView = LockupView(parent.context).apply {
                background = buttonConfig.enabledDrawable()
                // The text uses the config's lockupColor rather than the text colour the loading
                // dots use.
                setTextColor(buttonConfig.lockupColor)

                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                if (configureParams != null) {
                    configureParams(lp)
                } else {
                    lp.applyMargins(
                        this@LockupStateDelegate.parent.context,
                        R.dimen.ds_button_internal_vertical_margin,
                        R.dimen.ds_space_4
                    )
                }
                this@LockupStateDelegate.parent.addView(this, lp)

                alpha = if (animated) 0f else 1f
                if (animated) {
                    animate()
                        .alpha(1f)
                        .setDuration(500)
                        .start()
                }
                buttonElevationProperty.registerView(this)
            }
        } else {
            lockupView?.fadeOutAndRemove { child ->
                buttonElevationProperty.removeView(child)
            }
            lockupView = null
        }
        return true
    }
}

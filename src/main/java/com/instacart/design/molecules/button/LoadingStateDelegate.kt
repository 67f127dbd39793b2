/*
 * Manages a loading overlay on a button's FrameLayout. setLoading either builds a LoadingView
 * styled from buttonConfig, lays it over the parent, optionally fades it in over 500 ms and
 * registers it for elevation, or fades out and unregisters the current one. The nullable
 * loadingView is the only state, and isLoading, updateButtonConfig and onDetachFromWindow all act
 * through it.
 */
package com.instacart.design.molecules.button

import android.widget.FrameLayout
import com.instacart.client.starmarket.R
import com.instacart.design.internal.applyMargins
import com.instacart.design.internal.fadeOutAndRemove

internal class LoadingStateDelegate(
    private val parent: FrameLayout,
    private var buttonConfig: ButtonConfig,
    private val buttonElevationProperty: ButtonElevationProperty
) {

    var loadingView: LoadingView? = null

    fun setLoading(
        loading: Boolean,
        animated: Boolean = true,
        configureParams: ((FrameLayout.LayoutParams) -> Unit)? = null
    ): Boolean {
        // A request that matches the current state returns false and touches no views, so repeated
        // calls never stack overlays.
        if (isLoading == loading) {
            return false
        }
        if (loading) {
            loadingView = LoadingView(parent.context).apply {
                // The dots use the enabled text colour and the overlay reuses the enabled
                // background, so it covers the button content beneath it.
                val enabledColor = buttonConfig.textColor.enabled.value(this)
                setBubbleColor(enabledColor)
                background = buttonConfig.enabledDrawable()
                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                if (configureParams != null) {
                    configureParams(lp)
                } else {
                    lp.applyMargins(
                        this@LoadingStateDelegate.parent.context,
                        R.dimen.ds_button_internal_vertical_margin,
                        R.dimen.ds_space_4
                    )
                }
                this@LoadingStateDelegate.parent.addView(this, lp)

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
            loadingView?.fadeOutAndRemove { child ->
                buttonElevationProperty.removeView(child)
            }
            loadingView = null
        }
        return true
    }

    val isLoading: Boolean
        get() = loadingView != null

    fun onDetachFromWindow() {
        // Stops a pending fade-in so it does not run on a detached view, and leaves the overlay
        // fully shown.
        loadingView?.animate()?.cancel()
        loadingView?.alpha = 1f
    }

    fun updateButtonConfig(buttonConfig: ButtonConfig) {
        // Restyles a shown overlay only when the new config differs by equality; without an
        // overlay nothing is redrawn.
        loadingView?.let { bubble ->
            if (this.buttonConfig != buttonConfig) {
                val enabledColor = buttonConfig.textColor.enabled.value(bubble)
                bubble.setBubbleColor(enabledColor)
                bubble.background = buttonConfig.enabledDrawable()
            }
        }
        // Stored in every case so the next overlay built by setLoading picks it up.
        this.buttonConfig = buttonConfig
    }
}

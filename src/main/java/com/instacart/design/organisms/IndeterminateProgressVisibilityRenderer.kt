/*
 * Shows the progress bar for true and hides it for false, usable as a plain Boolean callback.
 */
package com.instacart.design.organisms

import android.widget.ProgressBar

import androidx.core.view.isVisible

internal class IndeterminateProgressVisibilityRenderer(
    private val progressBarView: ProgressBar
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        progressBarView.isVisible = state
    }
}

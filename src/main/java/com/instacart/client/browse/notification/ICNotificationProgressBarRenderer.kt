/*
 * Shows or hides a ProgressBar from an optional progress value and exposes it as a Formula
 * Renderer.
 */
package com.instacart.client.browse.notification

import android.view.View
import android.widget.ProgressBar
import com.instacart.client.toasts.ICProgress
import com.instacart.formula.Renderer

private class ICNotificationProgressBarRenderer(
    private val progressBar: ProgressBar
) : (ICProgress?) -> Unit {
    override fun invoke(progress: ICProgress?) {
        progressBar.visibility = if (progress != null) View.VISIBLE else View.GONE

        progress?.let {
            // The max is set before the progress so the new current value is not clamped against
            // the old max: with an old max of 5, a total of 10 and a current of 7, the bar shows 7
            // rather than 5.
            progressBar.max = progress.total
            progressBar.progress = progress.current
        }
    }
}

object ICNotificationProgressBar {
    /**
     * Renders a notification's progress into the bar; a null progress hides it.
     */
    fun createRenderer(progressBar: ProgressBar): Renderer<ICProgress?> =
        Renderer.create(ICNotificationProgressBarRenderer(progressBar))
}

/*
 * Applies a 0..1 progress value to the alpha of both the toolbar and the status bar, and sets the
 * toolbar to GONE at zero.
 */
package com.instacart.client.core.recycler

import android.view.View
import androidx.appcompat.widget.Toolbar
import io.reactivex.rxjava3.functions.Consumer

public class ICToolbarFadeConsumer(
    public val toolbar: Toolbar,
    public val statusBar: View
) : Consumer<Float> {

    override fun accept(progress: Float) {
        toolbar.alpha = progress
        statusBar.alpha = progress
        // Only the toolbar is hidden at zero; the status bar stays visible, with alpha 0.
        toolbar.visibility = if (progress > 0.0f) View.VISIBLE else View.GONE
    }
}

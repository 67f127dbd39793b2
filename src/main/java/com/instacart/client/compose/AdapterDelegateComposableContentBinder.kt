/*
 * Binds a model to a view by setting Compose content, and does nothing for views that are not a
 * ComposeView.
 */
package com.instacart.client.compose

import android.view.View
import androidx.compose.ui.platform.ComposeView

internal class AdapterDelegateComposableContentBinder(
    private val holder: AdapterDelegateComposable.Holder<Any>,
    val model: Any
): (View) -> Unit {
    override fun invoke(view: View) {
        if (view is ComposeView) {
            view.setContent {
            }
        }
    }
}

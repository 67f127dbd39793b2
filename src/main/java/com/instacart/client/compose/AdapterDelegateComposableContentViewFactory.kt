/*
 * Creates a new ComposeView on the given context each time it is invoked, giving a view that
 * content can later be set on.
 */
package com.instacart.client.compose

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView

internal class AdapterDelegateComposableContentViewFactory(
    private val composable: AdapterDelegateComposable<Any>,
    private val holder: AdapterDelegateComposable.Holder<Any>,
): (Context) -> View {

    override fun invoke(context: Context): View {
        return ComposeView(context)
    }
}

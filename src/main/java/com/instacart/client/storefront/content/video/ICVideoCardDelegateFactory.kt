package com.instacart.client.storefront.content.video

import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.adapterdelegates.ICItemDelegate
import android.view.View
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICContexts
import com.instacart.design.atoms.Color

internal object ICVideoCardDelegateFactory {
    // The server-provided color is only used outside of dark mode; otherwise the given color resource applies.
    internal fun sanitizedColor(view: View, colorRes: Int, color: Color?): Int {
        val context = view.context
        // For example, in dark mode a server title color is ignored and the theme resource is used
        // instead, keeping text readable on dark backgrounds.
        return if (!ICContexts.isAppInDarkMode(context) && color != null) {
            color.value(view)
        } else {
            ContextCompat.getColor(context, colorRes)
        }
    }

    /**
     * List delegate for [ICVideoCardRenderModel] rows, built from [ICVideoCardViewCreator].
     */
    fun createDelegate(): ICItemDelegate<ICVideoCardRenderModel> =
        ICAdapterDelegate.builder<ICVideoCardRenderModel>().build(ICVideoCardViewCreator())
}

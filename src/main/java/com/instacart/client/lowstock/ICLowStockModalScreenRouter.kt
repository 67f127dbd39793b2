package com.instacart.client.lowstock

import android.view.ViewGroup

/**
 * Puts the low stock modal over the main screen while there is a model, and takes it away when
 * the model is null.
 */
class ICLowStockModalScreenRouter private constructor(private val container: ViewGroup) {
    private var screen: ICLowStockModalScreen? = null

    fun renderNullable(model: ICLowStockModalRenderModel?) {
        if (model == null) {
            screen?.let { container.removeView(it.rootView) }
            screen = null
            return
        }
        val current = screen ?: ICLowStockModalScreen(container.context).also {
            container.addView(it.rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            screen = it
        }
        current.render(model)
    }

    companion object {
        fun create(rootView: ViewGroup) = ICLowStockModalScreenRouter(rootView)
    }
}

package com.instacart.client.core.views

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

object ICStatusBarDelegate {
    /**
     * A row as tall as the status bar: [ICStatusBarRenderModel.Legacy] keeps the overlay's own
     * colouring, [ICStatusBarRenderModel.Color] fills it with the given colour.
     */
    fun statusBarDelegate(): ICItemDelegate<ICStatusBarRenderModel> =
        ICAdapterDelegate.builder<ICStatusBarRenderModel>().build { arguments ->
            val view = ICStatusBarOverlayView(arguments.context, null)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ICViewInstance(view) { model ->
                when (model) {
                    is ICStatusBarRenderModel.Legacy -> view.configureForDefaultCase()
                    is ICStatusBarRenderModel.Color -> view.setBackgroundColor(ContextCompat.getColor(view.context, model.color))
                }
            }
        }
}

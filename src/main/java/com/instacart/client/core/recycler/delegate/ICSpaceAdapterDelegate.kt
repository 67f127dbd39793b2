/*
 * Renders empty spacer rows whose size and background color come from the model. create inflates
 * the space layout once per view and adjusts its layout params for horizontal lists. It returns an
 * instance whose bind block applies the model's minimum width, minimum height and color each time
 * a model is bound. Items are matched by type, left out of the accessibility count, and diffed
 * with the shared identifiable differ.
 */
package com.instacart.client.core.recycler.delegate

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.getColor
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

/**
 * Spacing between items in a RecyclerView.
 */
class ICSpaceAdapterDelegate(
    val orientation: Int = LinearLayoutManager.VERTICAL
) : ICItemDelegate<ICSpaceAdapterDelegate.RenderModel>() {

    override fun create(arguments: ICViewArguments): ICViewInstance<RenderModel> {
        val spaceView = arguments.inflate<View>(R.layout.ic__core_space)
        // In a horizontal list the spacer wraps its width and fills the parent's height; vertical
        // lists keep the layout's own params.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            spaceView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return ICViewInstance(spaceView) { model ->
            spaceView.minimumWidth = model.width?.value(spaceView) ?: 0
            spaceView.minimumHeight = model.height?.value(spaceView) ?: 0
            spaceView.setBackgroundColor(spaceView.getColor(model.color))
        }
    }

    override fun isForObject(item: Any) = item is RenderModel

    override fun shouldCountForAccessibility() = false

    data class RenderModel(
        override val id: String = randomUUID(),
        val width: Dimension? = null,
        val height: Dimension? = null,
        @ColorRes val color: Int = R.color.ic__transparent
    ) : ICIdentifiable {
        /**
         * The dp overload always sets both dimensions, so width 0 gives Dp(0) instead of the
         * constructor's null default.
         */
        companion object {
            // Builds a model whose width and height are given in dp
            operator fun invoke(
                id: String = randomUUID(),
                width: Int = 0,
                height: Int = 0,
                @ColorRes color: Int = R.color.ic__transparent
            ): RenderModel = RenderModel(id = id, width = Dimension.Dp(width), height = Dimension.Dp(height), color = color)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun itemDiffer(): ICDiffer<RenderModel> = ICIdentifiableDiffer as ICDiffer<RenderModel>
}

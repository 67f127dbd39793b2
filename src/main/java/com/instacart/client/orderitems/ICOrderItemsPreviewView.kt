/*
 * A horizontal strip that previews order items as fixed-width images, showing only as many as fit
 * the measured width. A model arrives through render, which stores it, attaches the adapter and
 * passes it with the current canFit to the inner renderer. onMeasure recomputes canFit when the
 * width changes, then posts a re-render of the stored model. Items appear only once there is both
 * a model and a nonzero canFit, whichever comes last.
 */
package com.instacart.client.orderitems

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICRecyclerView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.LazyThreadSafetyMode

class ICOrderItemsPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, /*defStyleAttr=*/0), RenderView<ICOrderItemsPreviewRenderModel> {

    private val recyclerView = ICRecyclerView(context)
    private val itemGap: Int

    @VisibleForTesting var imageWidth = context.resources.getDimensionPixelSize(R.dimen.ic__order_items_preview__image_width)
    @VisibleForTesting var renderModel: ICOrderItemsPreviewRenderModel? = null
    private var lastMeasure = 0

    @VisibleForTesting
    var canFit = 0

    init {
        itemGap = context.resources.getDimensionPixelSize(R.dimen.ic__order_items_preview__item_gap)
        recyclerView.layoutManager = ICLinearLayoutManager(context, orientation = LinearLayoutManager.HORIZONTAL)
        recyclerView.setHasFixedSize(true)
        recyclerView.isStatic = true
        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
        itemDecoration.setDrawable(getDrawableCompat(R.drawable.ic__order_items_preview_item_divider))
        recyclerView.addItemDecoration(itemDecoration)
        addView(recyclerView)
    }

    override val render = Renderer<ICOrderItemsPreviewRenderModel> { renderModel ->
        this.renderModel = renderModel
        // The adapter is built here on first render, so its view factories capture imageWidth as
        // it is at that moment.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
        // Before the first measure canFit is still 0 and nothing renders; the runnable posted from
        // onMeasure renders the stored model later.
        renderer.invoke(canFit to renderModel)
    }

    @VisibleForTesting
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ICSimpleDelegatingAdapter.build(
            ICAdapterDelegate.builder(ICOrderItemsPreviewRenderModel.Item.Image::class.java)
                .apply { differ = ICItemImageDiffer() }
                .build(ICItemImageViewFactory(imageWidth)),
            ICAdapterDelegate.builder(ICOrderItemsPreviewRemainderRenderModel::class.java)
                .apply { differ = ICItemPlusDiffer() }
                .build(ICItemPlusViewFactory(imageWidth)),
            ICAdapterDelegate.builder(ICOrderItemsPreviewRenderModel.Item.Skeleton::class.java)
                .build(ItemSkeletonViewFactory(imageWidth))
        )
    }

    private val renderer = Renderer<Pair<Int, ICOrderItemsPreviewRenderModel>> { (canFit, renderModel) ->
        if (canFit == 0) {
            // With no slots, no changes are applied and the click handler is not set.
            return@Renderer
        }
        // For example, 7 items with canFit 4 show 3 images plus a remainder item of 4.
        val itemsToRender = if (renderModel.items.size > canFit) {
            // Last slot is taken by the "+N more" remainder item
            val imagesCanFit = canFit - 1
            val remaining = renderModel.items.size - imagesCanFit
            val header = renderModel.items
                .asSequence()
                .take(imagesCanFit)
                .plus(
                    ICOrderItemsPreviewRemainderRenderModel(
                        remainder = remaining,
                        customOverrideText = renderModel.onMoreItemsCustomText?.invoke(imagesCanFit),
                        onSelected = renderModel.onMoreItemsSelected
                    )
                )
            header.toList()
        } else {
            renderModel.items.take(canFit)
        }
        adapter.applyChanges(itemsToRender)
        // The click handler is set on the whole preview, not on individual items.
        ViewUtils.setOnClick(this, renderModel.onPreviewSelected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val newWidth = measuredWidth
        // An unchanged width skips both the recount and the posted re-render.
        if (newWidth == lastMeasure) {
            return
        }
        lastMeasure = newWidth
        canFit = 0
        var remainingWidth = newWidth - paddingStart - paddingEnd
        // Each pass needs room for an image plus a gap, but the gap is subtracted only from the
        // second image on. For example, 300 px, no padding, 60 px images and 10 px gaps leave 240,
        // 170, 100 and then 30, giving canFit 4.
        while (remainingWidth >= imageWidth + itemGap) {
            if (canFit != 0) {
                remainingWidth -= itemGap
            }
            remainingWidth -= imageWidth
            canFit += 1
        }
        // The re-render is posted so it runs after the measure pass, using the latest stored
        // model.
        post {
            val model = this.renderModel
            if (model != null) {
                renderer.invoke(canFit to model)
            }
        }
    }
}

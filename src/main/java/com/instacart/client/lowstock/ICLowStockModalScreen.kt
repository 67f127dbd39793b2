package com.instacart.client.lowstock

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.dpToPx
import com.instacart.client.lowstock.delegates.ICLowStockButtonsAdapterDelegate
import com.instacart.client.lowstock.delegates.ICLowStockChipGroupAdapterDelegate
import com.instacart.client.lowstock.delegates.ICLowStockHeaderAdapterDelegate
import com.instacart.client.lowstock.delegates.ICLowStockPopularReplacementAdapterDelegate
import com.instacart.client.lowstock.delegates.ICLowStockSpecialInstructionsAdapterDelegate
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

/**
 * The low stock modal: a dimmed backdrop over the main screen (a tap on it closes the modal) and,
 * at its bottom, the list of the modal's rows (its own and the general ones, such as dividers).
 */
class ICLowStockModalScreen(context: Context) : ICViewProvider, RenderView<ICLowStockModalRenderModel> {
    override val rootView = FrameLayout(context)
    private val list = RecyclerView(context)
    private val grid = ICContainerGridViewFactory().create(
        recyclerView = list,
        delegates = listOf(
            ICLowStockHeaderAdapterDelegate(),
            ICLowStockChipGroupAdapterDelegate(),
            ICLowStockPopularReplacementAdapterDelegate(),
            ICLowStockSpecialInstructionsAdapterDelegate(),
            ICLowStockButtonsAdapterDelegate()
        ) + ICAndroidDi.getDependency(context, ICGeneralAdapterDelegateFactory::class).createDelegates()
    )
    private var onCloseModal: (() -> Unit)? = null

    init {
        rootView.setBackgroundColor(Color.argb(128, 0, 0, 0))
        rootView.elevation = 10.dpToPx()
        rootView.setOnClickListener { onCloseModal?.invoke() }
        list.setBackgroundColor(Color.WHITE)
        // Clickable, so taps on the rows' blank parts don't reach the backdrop.
        list.isClickable = true
        rootView.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        rootView.bindToLifecycle { grid.start() }
    }

    override val render = Renderer<ICLowStockModalRenderModel> { model ->
        onCloseModal = model.onCloseModal
        model.gridRenderModel?.let(grid.render)
    }
}

/*
 * Binds a tip-choice render model to a top navigation layout, a delegating recycler list and a
 * footer save button. Each render stores the model, sets the title, the footer description and
 * listener, and applies the rows. When the model carries initial load actions, render also moves
 * accessibility focus and posts an optional scroll and then onInitialLoad.
 */
package com.instacart.client.checkout.v3.tip

import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v3.tip.adapter.ICTipDescriptionLineDelegate
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepAdapterDelegate
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepCustomAdapterDelegate
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.ICFooterButtonView
import com.instacart.client.core.views.util.heightChanges
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.math.roundToInt

internal class ICTipChoiceScreen(
    override val rootView: ViewGroup,
    private val axSink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICTipChoiceRenderModel> {

    private val layout: ICTopNavigationLayout = rootView.findViewById(R.id.ic__tip_choice_layout)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__tip_list)
    private val footerButton: ICFooterButtonView = rootView.findViewById(R.id.ic__tip_footer_button)

    /**
     * Latest model from render; it stays null until the first render, so an up-navigation click
     * before then does nothing.
     */
    private var renderModel: ICTipChoiceRenderModel? = null

    private val adapter = ICSimpleDelegatingAdapter.build(
        ICTipDescriptionLineDelegate(),
        ICTipSelectStepAdapterDelegate(),
        ICTipSelectStepCustomAdapterDelegate(),
        ICSpaceAdapterDelegate(),
        ICDividerAdapterDelegate()
    )

    override val render: Renderer<ICTipChoiceRenderModel> = Renderer { renderModel ->
        ICLog.d("Rendering $renderModel")
        this.renderModel = renderModel
        with(renderModel) {
            layout.setTitle(title)
            footerButton.setButtonContentDescription(saveTipButtonContentDescription)
            footerButton.setListener(onSaveTip)
            adapter.applyChanges(rows)
            // Only models with initialLoadActions trigger focus, scrolling and the load request;
            // other renders just refresh views and rows.
            initialLoadActions?.let { actions ->
                ICLog.d("Initial load actions $actions")
                axSink.focus(layout.focusView())
                // A null positionToScrollTo skips the scroll, but onInitialLoad is still posted
                // below.
                actions.positionToScrollTo?.toInt()?.let { position ->
                    recyclerView.post {
                        ICLog.d("Calling smoothScrollToPosition with position $position")
                        recyclerView.smoothScrollToPosition(position)
                    }
                }
                recyclerView.post {
                    ICLog.d("Initial load requested")
                    onInitialLoad()
                }
            }
        }
    }

    init {
        layout.setCollapsed(true)
        layout.setNavigationOnClickListener {
            renderModel?.onUpNav?.invoke()
        }
        footerButton.setButtonLabel(R.string.ic__checkout_v3_save_tip)
        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Keep the list's last rows visible above the footer button (8dp gap plus its height)
        rootView.bindToLifecycle {
            footerButton.heightChanges().subscribe { height ->
                val updatedBottomPadding = (height + (8 * rootView.context.resources.displayMetrics.density).roundToInt())
                // Skipping unchanged values avoids a padding update on every height emission that
                // leaves the padding the same.
                if (recyclerView.paddingBottom != updatedBottomPadding) {
                    recyclerView.updatePadding(bottom = updatedBottomPadding)
                }
            }
        }
    }
}

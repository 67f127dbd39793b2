/*
 * Binds an ICAuthExistingUserRenderModel to the existing-user screen. The title goes to the top
 * navigation layout, and the content goes through an LCE renderer built around the list. The
 * renderer passes the loaded rows to a delegating adapter whose delegates cover rows, buttons,
 * inputs, actionable rows, spacers and external buttons.
 */
package com.instacart.client.authv4.existinguser

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory
import com.instacart.client.video.ui.databinding.IcScrollableVideoViewBinding
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICAuthExistingUserScreen(
    binding: IcScrollableVideoViewBinding,
    actionableRowDelegateFactory: ICAuthActionableRowDelegateFactory,
    externalButtonDelegateFactory: ICExternalButtonDelegateFactory
) : RenderView<ICAuthExistingUserRenderModel> {
    /**
     * Both casts throw if the binding's views are of other types, and the view factory supplies an
     * ICTopNavigationLayout and a RecyclerView.
     */
    val rootView = binding.rootView as ICTopNavigationLayout
    private val recyclerView = binding.videoView as RecyclerView
    val adapter = ICSimpleDelegatingAdapter.build(
        ICRowAdapterDelegate(),
        ICButtonRenderModel.Delegate(),
        ICInputRenderModel.Delegate(),
        actionableRowDelegateFactory.createDelegate(),
        ICSpaceAdapterDelegate(),
        externalButtonDelegateFactory.createDelegate()
    )
    /**
     * Built once and reused on every render: createLceRenderer handles the states around the list,
     * and this block runs only with the loaded rows, which applyChanges hands to the adapter.
     */
    val renderLce = rootView.createLceRenderer(recyclerView).build<List<Any>> {
        adapter.applyChanges(it)
        // A render that the list's own layout starts (the password field taking focus) would leave
        // its changes pending for good: the list's layout request is cleared when that layout ends.
        if (recyclerView.isInLayout) recyclerView.post { recyclerView.requestLayout() }
    }

    /**
     * Runs after the property initializers above, so the adapter already exists when it is
     * attached, and the list is laid out vertically and not reversed.
     */
    init {
        val layoutManager = ICLinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    override val render: Renderer<ICAuthExistingUserRenderModel> = Renderer {
        rootView.setTitle(it.title)
        renderLce(it.content)
    }
}

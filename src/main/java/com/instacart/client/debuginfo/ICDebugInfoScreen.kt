/*
 * Shows a debug info render model. The title goes to the top navigation layout, the rows to a
 * recycler list through a delegating row adapter, and the copy callback to the footer button. The
 * list's layout manager and adapter are set once at construction. Each render then updates the
 * title, the rows and the click handler.
 */
package com.instacart.client.debuginfo

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.debuginfo.databinding.IcDebuginfoScreenBinding
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICDebugInfoScreen(
    binding: IcDebuginfoScreenBinding,
) : RenderView<ICDebugInfoRenderModel> {
    val topBar: ICTopNavigationLayout = binding.getRoot_2()
    /**
     * Throws a ClassCastException if the binding's copy view is not a FooterButton.
     */
    val footer: FooterButton = binding.copy as FooterButton
    val adapter = ICSimpleDelegatingAdapter.build(ICRowAdapterDelegate())

    init {
        // A vertical, non-reversed linear layout over the shared adapter, so rows appear in the
        // model's order.
        val list = binding.debuginfoScreenList as RecyclerView
        list.layoutManager = ICLinearLayoutManager(topBar.context, RecyclerView.VERTICAL, false)
        list.adapter = adapter
    }

    override val render = Renderer<ICDebugInfoRenderModel> { model ->
        ViewUtils.setOnClick(footer.button, model.onCopyToClipboardClick)
        topBar.setTitle(model.title)
        adapter.applyChanges(model.rows)
    }
}

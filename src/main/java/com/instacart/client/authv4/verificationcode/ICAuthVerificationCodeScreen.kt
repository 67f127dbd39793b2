/*
 * Renders the verification code screen as a top navigation bar plus a vertical list whose rows go
 * through a delegating adapter. The constructor attaches the layout manager and adapter to the
 * list. Each render sets the bar title from the model, then passes the model's content event to an
 * LCE renderer built on the bar and the list. That renderer hands loaded rows to the adapter.
 */
package com.instacart.client.authv4.verificationcode

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICAuthVerificationCodeScreen(
    binding: IcAboutScreenBinding,
    // Holds the code input delegate factory (zza) and the loading delegate factory (zzb)
    codeInputDelegateFactory: ICCodeInputDelegateFactory,
    loadingDelegateFactory: ICLoadingDelegateFactory
) : RenderView<ICAuthVerificationCodeRenderModel> {

    /**
     * This cast fails at construction if the binding root is not an ICTopNavigationLayout; the
     * view factory builds the binding with that layout as root.
     */
    private val topBar: ICTopNavigationLayout = binding.root as ICTopNavigationLayout
    /**
     * The factory passes the RecyclerView found by R.id.list.
     */
    private val listView: RecyclerView = binding.list
    /**
     * Rows are drawn by whichever of these three delegates matches them: code input, loading or a
     * plain row.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
        codeInputDelegateFactory.createDelegate(),
        loadingDelegateFactory.createDelegate(),
        ICRowAdapterDelegate()
    )

    /**
     * Content is typed as a list of rows, and the callback passes each loaded list to the adapter.
     */
    private val renderLce = topBar.createLceRenderer(listView).build<List<Any>> { rows -> adapter.applyChanges(rows) }

    init {
        listView.apply {
            layoutManager = ICLinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            // The qualifier is needed because a bare adapter inside apply would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@ICAuthVerificationCodeScreen.adapter
        }
    }

    override val render: Renderer<ICAuthVerificationCodeRenderModel> = Renderer({ renderModel ->
        topBar.setTitle(renderModel.title)
        renderLce.invoke(renderModel.contentEvent)
    }, null)
}

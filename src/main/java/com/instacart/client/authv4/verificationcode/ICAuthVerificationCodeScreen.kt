package com.instacart.client.authv4.verificationcode

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.internal.zzk
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeDetailsFooterBinding
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * Renders the verification code screen into a top navigation layout whose content is a single
 * vertical list of code input, loading and row items.
 */
internal class ICAuthVerificationCodeScreen(
    binding: IcRecipeDetailsFooterBinding,
    // Holds the code input delegate factory (zza) and the loading delegate factory (zzb)
    delegateFactories: zzk
) : RenderView<ICAuthVerificationCodeRenderModel> {

    private val topBar: ICTopNavigationLayout = binding.root
    /**
     * The list is reached through a binding field named retailerSpinner, so it is cast here; the
     * factory passes the RecyclerView found by R.id.list in that slot.
     */
    private val listView: RecyclerView = binding.retailerSpinner as RecyclerView
    private val adapter = ICSimpleDelegatingAdapter.build(
        (delegateFactories.zza as ICCodeInputDelegateFactory).createDelegate(),
        (delegateFactories.zzb as ICLoadingDelegateFactory).createDelegate(),
        ICRowAdapterDelegate()
    )

    /**
     * Loading, content and error states are drawn into the list area; only content rows reach the
     * adapter.
     */
    private val renderLce = topBar.createLceRenderer(listView).build { rows -> adapter.applyChanges(rows) }

    init {
        listView.apply {
            // Vertical and not reversed, so rows appear top to bottom in the order they are given.
            layoutManager = ICLinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            adapter = this@ICAuthVerificationCodeScreen.adapter
        }
    }

    override val render: Renderer<ICAuthVerificationCodeRenderModel> = Renderer({ renderModel ->
        topBar.setTitle(renderModel.title)
        // The title is set before the content state so it is in place whatever that state is.
        renderLce.invoke(renderModel.contentEvent)
    }, null)
}

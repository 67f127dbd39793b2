/*
 * Displays a login email render model in a top-navigation layout. The title goes to the layout.
 * The content state goes through an LCE renderer built around the list, which hands loaded rows to
 * a delegating recycler adapter. A change in the transient id hides the keyboard. The adapter and
 * layout manager are attached in init, so they are ready before any model is rendered.
 */
package com.instacart.client.authv4.login.email

import android.view.View
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.promo.detail.databinding.IcPromoDetailScreenBinding
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

class ICAuthLoginEmailScreen(
    private val binding: IcPromoDetailScreenBinding,
    adapterDelegatesFactory: ICAuthLoginEmailAdapterFactory
) : ICViewProvider, RenderView<ICAuthLoginEmailRenderModel> {
    /**
     * Rows handed to this adapter are drawn by these delegates, including the
     * authentication-specific ones from the factory.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
        adapterDelegatesFactory.wordedSeparatorFactory.createDelegate(),
        adapterDelegatesFactory.authActionableRowDelegateFactory.createDelegate(),
        adapterDelegatesFactory.externalButtonFactory.createDelegate(),
        adapterDelegatesFactory.serviceMessageFactory.createDelegate(),
        ICButtonRenderModel.Delegate(),
        ICInputRenderModel.Delegate(),
        ICSpaceAdapterDelegate(),
        ICRowAdapterDelegate()
    )

    /**
     * Last id seen, starting at 0. A first model with id 0 leaves the keyboard alone, while any
     * other first id hides it.
     */
    private var hideKeyboardTransientId: Int = 0
    /**
     * The LCE renderer wraps the list, and each loaded row list is passed to the adapter.
     */
    private val renderLce: Renderer<UCT<List<Any>>> = (binding.root as ICTopNavigationLayout).createLceRenderer(this.binding.list).build<List<Any>> { rows ->
        adapter.applyChanges(rows)
    }

    override val render = Renderer<ICAuthLoginEmailRenderModel> { renderModel ->
        (binding.root as ICTopNavigationLayout).setTitle(renderModel.title)
        renderLce(renderModel.content)
        // Comparing against the last id makes hiding a one-shot event. Rendering id 3 twice hides
        // the keyboard only on the first render.
        if (renderModel.hideKeyboardTransientId != hideKeyboardTransientId) {
            ILKeyboardUtils.hideKeyboard(binding.list)
        }
        // Stored after the check so the next render compares against this model's id.
        hideKeyboardTransientId = renderModel.hideKeyboardTransientId
    }

    init {
        binding.list
            .setLayoutManager(ICLinearLayoutManager(binding.root.context))
        binding.list.adapter = adapter
    }

    override val rootView: View
        get() = binding.root
}

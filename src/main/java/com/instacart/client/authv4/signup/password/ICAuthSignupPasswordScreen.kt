/*
 * Binds the signup-password render model to a top-navigation layout that holds a list. Each render
 * sets the title and passes the content to an LCE renderer built on the top bar. That renderer's
 * content callback pushes the item list into a delegating adapter.
 */
package com.instacart.client.authv4.signup.password

import android.view.View
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICAuthSignupPasswordScreen(
    val binding: IcAboutScreenBinding,
    factory: ICAuthSignupPasswordAdapterFactory,
) : ICViewProvider, RenderView<ICAuthSignupPasswordRenderModel> {
    override val rootView: View
        get() = binding.root

    /**
     * Content lists should hold only models that these four delegates render: rows, spaces, inputs
     * and buttons.
     */
    val adapter = ICSimpleDelegatingAdapter.build(
        ICRowAdapterDelegate(),
        ICSpaceAdapterDelegate(),
        ICInputRenderModel.Delegate(),
        ICButtonRenderModel.Delegate(),
    )
    /**
     * The binding's root must itself be an ICTopNavigationLayout, or construction fails with a
     * ClassCastException.
     */
    private val topBar = binding.root as ICTopNavigationLayout
    val renderLce = topBar
        .createLceRenderer(binding.list)
        .build<List<Any>> {
            adapter.applyChanges(it)
            // A render that the list's own layout starts (the password field taking focus) would
            // leave its changes pending for good: the list's layout request is cleared when that layout ends.
            if (binding.list.isInLayout) binding.list.post { binding.list.requestLayout() }
        }

    /**
     * Init blocks run after the property initializers above them, so adapter already exists when
     * it is attached here.
     */
    init {
        binding.list.layoutManager = ICLinearLayoutManager(binding.root.context)
        binding.list.adapter = adapter
    }

    override val render: Renderer<ICAuthSignupPasswordRenderModel> = Renderer { renderModel ->
        topBar.setTitle(renderModel.title)
        renderLce(renderModel.content)
    }
}

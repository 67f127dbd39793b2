/*
 * Binds the address render model to a top-navigation layout that holds a RecyclerView. Each render
 * passes the UCT content to an LCE renderer, which applies list changes to a delegating adapter,
 * then sets the title and forwards the country-selector model to its own renderer. Fields are set
 * up in declaration order before the init block runs, and that block attaches the layout manager
 * and adapter to the list.
 */
package com.instacart.client.authv4.onboarding.address

import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorRenderModel
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorRenderViewFactory
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.icon.IconResource
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICAuthOnboardingAddressScreen(
    private val binding: IcAboutScreenBinding,
    countrySelectorRenderViewFactory: ICAuthCountrySelectorRenderViewFactory,
    adapterFactory: ICAuthOnboardingAddressAdapterFactory,
) : ICViewProvider, RenderView<ICAuthOnboardingAddressRenderModel> {
    /**
     * Only button, input, space and row models have delegates here, so the content list should
     * hold only those item types.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
        ICButtonRenderModel.Delegate(),
        ICInputRenderModel.Delegate(),
        ICSpaceAdapterDelegate(),
        ICRowAdapterDelegate(),
    )
    override val rootView: TopNavigationLayout = binding.root as TopNavigationLayout
    /**
     * Wraps binding.list; each content value it receives ends in applyChanges on the shared
     * adapter.
     */
    private val renderLce = rootView.createLceRenderer(binding.list).build<List<Any>> { changes ->
        adapter.applyChanges(changes)
    }
    private val renderCountrySelector: Renderer<ICAuthCountrySelectorRenderModel> =
        countrySelectorRenderViewFactory.create(rootView).render

    /**
     * Content is rendered first, then the title, then the country selector, on every model.
     */
    override val render = Renderer<ICAuthOnboardingAddressRenderModel> { model ->
        renderLce.invoke(model.contentEvent)
        rootView.setTitle(model.title)
        renderCountrySelector.invoke(model.countrySelectorRenderModel)
    }

    init {
        binding.list.layoutManager = ICLinearLayoutManager(rootView.context)

        binding.list.adapter = adapter

        // The cast picks the IconResource overload; null leaves the bar with no navigation icon,
        // so back reaches the model only through BackCallback.
        rootView.setNavigationIcon(null as IconResource?)
    }
}

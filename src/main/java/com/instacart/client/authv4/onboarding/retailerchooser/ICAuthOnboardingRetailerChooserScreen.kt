/*
 * Binds the retailer chooser view. The root navigation layout shows the title, and the list is
 * driven by a renderer from createLceRenderer, which hands list values to a delegating adapter.
 * Each render sets the title first, then passes the content state to that renderer.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerCardDelegateFactory
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerLoadingCardDelegateFactory
import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

class ICAuthOnboardingRetailerChooserScreen(
    val binding: IcBrandPagesScreenBinding,
    singleLineLockupRowDelegateFactory: ICSingleLineLockupRowDelegateFactory,
    retailerCardDelegateFactory: ICAuthOnboardingRetailerCardDelegateFactory,
    retailerLoadingCardDelegateFactory: ICAuthOnboardingRetailerLoadingCardDelegateFactory
) : ICViewProvider, RenderView<ICAuthOnboardingRetailerChooserRenderModel> {

    override val rootView: View
        get() = binding.root

    /**
     * Both casts assume the bound root is an ICTopNavigationLayout and the list view is a
     * RecyclerView; otherwise construction throws a ClassCastException.
     */
    private val topNavigation = binding.root as ICTopNavigationLayout
    private val list = binding.list as RecyclerView

    /**
     * Items in the content list are rendered by these five delegates: lockup rows, spaces,
     * retailer cards, loading cards and generic rows.
     */
    val adapter = ICSimpleDelegatingAdapter.build(
        singleLineLockupRowDelegateFactory.createDelegate(),
        ICSpaceAdapterDelegate(),
        retailerCardDelegateFactory.createDelegate(),
        retailerLoadingCardDelegateFactory.createDelegate(),
        ICRowAdapterDelegate()
    )

    /**
     * The renderer is tied to topNavigation and list. The lambda given to build receives the list
     * value and passes it to applyChanges, which is the adapter's only source of items.
     */
    val renderLce: Renderer<UCT<List<Any>>> = topNavigation.createLceRenderer(list).build<List<Any>> { adapter.applyChanges(it) }

    override val render = Renderer<ICAuthOnboardingRetailerChooserRenderModel> { model ->
        topNavigation.setTitle(model.title)
        renderLce(model.content)
    }

    /**
     * Property initializers above run first, in declaration order, so list and adapter already
     * exist when this block attaches the layout manager and adapter.
     */
    init {
        list.layoutManager = ICLinearLayoutManager(binding.root.context)
        list.adapter = adapter
    }
}

package com.instacart.client.authv4.onboarding.retailerchooser

import android.view.View

import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerCardDelegateFactory
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerLoadingCardDelegateFactory
import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactory
import com.instacart.client.zipcode.ui.ICZipCodeEditView
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

/**
 * The three fields read from layout are cast to delegate factory types, so each must actually hold
 * that type.
 */
class ICAuthOnboardingRetailerChooserScreen(
    val binding: IcBrandPagesScreenBinding,
    layout: ICZipCodeEditView
) : ICViewProvider, RenderView<ICAuthOnboardingRetailerChooserRenderModel> {

    override val rootView: View
        get() = binding.root

    /**
     * Wrong field types in layout throw ClassCastException while the screen is being built.
     */
    val adapter = ICSimpleDelegatingAdapter.build(
        (layout.zipCodeEdit as ICSingleLineLockupRowDelegateFactory).createDelegate(),
        ICSpaceAdapterDelegate(),
        (layout.validationHandler as ICAuthOnboardingRetailerCardDelegateFactory).createDelegate(),
        (layout.inputInfo as ICAuthOnboardingRetailerLoadingCardDelegateFactory).createDelegate(),
        ICRowAdapterDelegate()
    )

    /**
     * Renders the loading, content and error states into binding.list and sends content lists to
     * the adapter.
     */
    val renderLce: Renderer<UCT<List<Any>>> = binding.root.createLceRenderer(binding.list).build(adapter::applyChanges)

    /**
     * The title is set before the content on every render.
     */
    override val render = Renderer<ICAuthOnboardingRetailerChooserRenderModel> { model ->
        binding.root.setTitle(model.title)
        renderLce(model.content)
    }

    /**
     * Runs after the property initializers above, so the adapter already exists when it is
     * attached.
     */
    init {
        binding.list.layoutManager = ICLinearLayoutManager(binding.root.context)
        binding.list.adapter = adapter
    }
}

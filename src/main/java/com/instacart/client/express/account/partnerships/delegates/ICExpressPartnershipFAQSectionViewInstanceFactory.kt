/*
 * Inflates the FAQ section layout and gives its nested recycler a linear layout manager and an
 * adapter for three item types: dividers, FAQ entries and buttons. The returned view instance
 * pairs the root view with a binder that fills that adapter from each render model. This setup has
 * to finish before binding, because the binder casts the recycler's adapter and submits items of
 * exactly these kinds.
 */
package com.instacart.client.express.account.partnerships.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.api.express.account.ICExpressPartnershipOfferFAQs
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipFAQSectionRenderModel
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageFaqSectionBinding
import com.instacart.design.delegates.DividerViewBuilder
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICButtonViewFactory
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICExpressPartnershipFAQSectionViewInstanceFactory(private val factory: ICExpressPartnershipFAQSectionDelegateFactory) : (ICViewArguments) -> ICViewInstance<ICExpressPartnershipFAQSectionRenderModel> {

  override fun invoke(args: ICViewArguments): ICViewInstance<ICExpressPartnershipFAQSectionRenderModel> {
    // The parent supplies layout params only. Passing false for attachToRoot leaves adding the
    // root to the outer list.
    val binding = IcExpressPartnershipLandingPageFaqSectionBinding.inflate(args.inflater, args.parent, false)
    binding.faqRecycler.layoutManager = ICLinearLayoutManager(binding.root.context)
    val adapter = ICSimpleDelegatingAdapter()

    val dividerBuilder = ICAdapterDelegate.builder(ICDividerRenderModel::class.java, null)
    dividerBuilder.differ = ICIdentifiableDiffer
    dividerBuilder.spanCount = null
    // Only the divider delegate sets this flag to false; the FAQ and button delegates leave it
    // null.
    dividerBuilder.shouldCountForAccessibility = false
    val dividerDelegate = dividerBuilder.build(DividerViewBuilder())

    val faqBuilder = ICAdapterDelegate.builder(ICExpressPartnershipOfferFAQs.FAQ::class.java, null)
    // FAQ entries get no differ, while dividers and buttons both use ICIdentifiableDiffer.
    faqBuilder.differ = null
    faqBuilder.spanCount = null
    faqBuilder.shouldCountForAccessibility = null
    val faqDelegate = faqBuilder.build(ICExpressPartnershipFAQItemInflater())

    val buttonBuilder = ICAdapterDelegate.builder(ICButtonRenderModel::class.java, null)
    buttonBuilder.differ = ICIdentifiableDiffer
    buttonBuilder.spanCount = null
    buttonBuilder.shouldCountForAccessibility = null
    val buttonDelegate = buttonBuilder.build(ICButtonViewFactory())

    // The binder submits divider sections, FAQ entries and an optional action, so each kind needs
    // a delegate registered here before the first bind.
    adapter.registerDelegates(dividerDelegate, faqDelegate, buttonDelegate)
    binding.faqRecycler.adapter = adapter

    return ICViewInstance(
      binding.root,
      null,
      bind = ICExpressPartnershipFAQSectionBinder(binding = binding, factory = factory),
    )
  }
}

/*
 * Fills one partnership benefits section from its render model each time the row is bound: two
 * header texts, the logo, two nested lists sent through the adapters the inflater installed, then
 * the benefits header and the disclaimer with its click action. The binder is built once per
 * inflated view and keeps that binding, so invoke only swaps content and never creates views.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.api.express.account.ICExpressValueProp
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.setOnActionClickListener
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipBenefitsSectionRenderModel
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageBenefitsSectionBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.row.RowBuilder

class ICExpressPartnershipBenefitsSectionBinder(
    private val binding: ViewBinding,
    private val factory: ICExpressPartnershipBenefitsSectionDelegateFactory
) : (Any) -> Unit {

    override fun invoke(model: Any) {
        // Both casts throw ClassCastException on a mismatched model or binding; after them the
        // compiler smart-casts model and binding for the rest of the method.
        model as ICExpressPartnershipBenefitsSectionRenderModel
        binding as IcExpressPartnershipLandingPageBenefitsSectionBinding

        val data = model.data

        binding.valuePropsHeader.setFormattedText(data.valuePropsHeader)
        binding.valuePropsSubheader.setFormattedText(data.valuePropsSubHeader)

        // After the logo, each value prop becomes two items, the prop itself and a 24pt spacer
        // whose id is built from the prop name, so three props give six items; the adapter cast
        // relies on the inflater having installed an ICSimpleDelegatingAdapter.
        data.expressLogo.toCoilNonItemImage().apply(binding.valuePropsIcon)

        (binding.valuePropsRecycler.adapter as ICSimpleDelegatingAdapter).applyChanges(data.valuePropsList
            .flatMap { prop ->
                listOf(ICExpressValueProp(
                    prop.name,
                    prop.iconUrl,
                    prop.text,
                    prop.subText
                ), ICSpaceAdapterDelegate.RenderModel(
                    id = "${prop.name} margin bottom",
                    height = Dimension.Resource(R.dimen.ds_space_24pt))
                )
            }
        )

        // Each benefit becomes four items: header row, 12pt spacer, description row and 24pt
        // spacer, so two benefits give eight; the text is resolved with the root view's context,
        // and the spacer ids come from the header text.
        val context = binding.rootView.context
        (binding.benefitsRecycler.adapter as ICSimpleDelegatingAdapter).applyChanges(data.offerBenefitsList
            .flatMap { benefit ->
                listOf(
                    RowBuilder(R.style.ds_title_medium, 0)
                        .apply { leading(benefit.header.toCharSequence(context)) }
                        .build("header: ${benefit.header}"),
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "${benefit.header} margin bottom",
                        height = Dimension.Resource(R.dimen.ds_space_12pt)
                    ),
                    RowBuilder(R.style.ds_body_large_2, 0)
                        .apply { leading(benefit.description.toCharSequence(context)) }
                        .build("description: ${benefit.description}"),
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "${benefit.header} description margin bottom",
                        height = Dimension.Resource(R.dimen.ds_space_24pt)
                    )
                )
            }
        )

        binding.benefitsHeader.setFormattedText(data.header)
        binding.benefitsTermsAndConditions.setFormattedText(data.disclaimer)
        // The disclaimer's action is routed to the model's onCtaClicked callback.
        binding.benefitsTermsAndConditions.setOnActionClickListener(
            data.disclaimer.action,
            model.onCtaClicked
        )
    }
}

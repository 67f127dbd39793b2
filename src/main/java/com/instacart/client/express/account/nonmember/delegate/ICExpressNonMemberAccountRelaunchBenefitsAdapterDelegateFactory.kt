/*
 * Builds a list delegate for a benefits section that holds its own nested list. When the view is
 * created, the nested list gets a linear layout manager and an adapter that knows two row types:
 * spacers and value-prop rows drawn by RelaunchValuePropViewBuilder. On each bind the header is
 * set, and createItems turns the value props into a list that alternates props and spacers, which
 * is passed to the nested adapter's applyChanges.
 */
package com.instacart.client.express.account.nonmember.delegate

import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountRelaunchBenefitsData
import com.instacart.client.express.databinding.IcExpressMemberAccountRelaunchBenefitsBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICExpressNonMemberAccountRelaunchBenefitsAdapterDelegateFactory {

    fun createDelegate() = ICAdapterDelegate.fromBinding<ICExpressNonMemberAccountRelaunchBenefitsData, IcExpressMemberAccountRelaunchBenefitsBinding>(IcExpressMemberAccountRelaunchBenefitsBinding::inflate) {
        // This setup sits outside bind, so it runs once per inflated view, and later binds reuse
        // the same nested adapter.
        binding.benefitsRelaunchRecycler.layoutManager = ICLinearLayoutManager(root.context)
        val adapter = ICSimpleDelegatingAdapter()
        adapter.registerDelegates(
            ICSpaceAdapterDelegate(),
            ICAdapterDelegate.builder<ICNonMemberAccountLandingData.ValueProp>().build(RelaunchValuePropViewBuilder()),
        )
        binding.benefitsRelaunchRecycler.adapter = adapter

        bind { data: ICExpressNonMemberAccountRelaunchBenefitsData ->
            benefitsRelaunchTitle.setFormattedText(data.header)

            // The cast holds because the adapter assigned above is an ICSimpleDelegatingAdapter.
            val itemAdapter = benefitsRelaunchRecycler.adapter as ICSimpleDelegatingAdapter
            itemAdapter.applyChanges(createItems(data.valueProps))
        }
    }

    // Each value prop is followed by a spacer row
    private fun createItems(valueProps: List<ICNonMemberAccountLandingData.ValueProp>): List<Any> {
        // Example: props A and B give [A, spacer, B, spacer], which is two items per prop. An
        // empty list gives no rows.
        val items = ArrayList<Any>()
        for (valueProp in valueProps) {
            items.add(valueProp)
            items.add(
                ICSpaceAdapterDelegate.RenderModel(
                    "value props margin bottom: " + valueProp.text,
                    height = Dimension.Resource(R.dimen.ds_space_24pt),
                )
            )
        }
        return items
    }
}

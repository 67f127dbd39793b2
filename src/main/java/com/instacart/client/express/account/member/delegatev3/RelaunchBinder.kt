/*
 * Returns the bind function for the relaunch benefits row, which sets the title and pushes a list
 * where a spacer follows each benefit.
 */
package com.instacart.client.express.account.member.delegatev3

import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.express.account.member.ICExpressMemberAccountRelaunchBenefitsData
import com.instacart.client.express.databinding.IcExpressMemberAccountRelaunchBenefitsBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

internal fun ICExpressMemberAccountRelaunchBenefitsAdapterDelegateFactory.binder(binding: IcExpressMemberAccountRelaunchBenefitsBinding) =
    { data: ICExpressMemberAccountRelaunchBenefitsData ->
        binding.benefitsRelaunchTitle.setFormattedText(data.headerText)
        val delegatingAdapter = binding.benefitsRelaunchRecycler.adapter as ICSimpleDelegatingAdapter
        delegatingAdapter.applyChanges(
            data.benefitsList.flatMap {
                // Example: benefits A and B become [A, spacer, B, spacer], so the last benefit
                // also gets a 24pt gap below it; each spacer's label carries its benefit's name.
                listOf(it, ICSpaceAdapterDelegate.RenderModel(
                    "value props margin bottom: ${it.name}",
                    height = Dimension.Resource(R.dimen.ds_space_24pt)
                ))
            }
        )
    }

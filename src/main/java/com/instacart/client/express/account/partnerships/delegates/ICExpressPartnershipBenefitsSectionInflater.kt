/*
 * Creates the benefits section view once per view holder: it inflates the layout, gives each
 * nested list its own linear layout manager and delegating adapter, and returns a view instance
 * whose bind step is the section binder. The adapters must exist before binding, because the
 * binder casts each list's adapter and pushes its items into it.
 */
package com.instacart.client.express.account.partnerships.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.account.member.delegatev3.ICExpressMemberAccountBenefitItemAdapterDelegate
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipBenefitsSectionRenderModel
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageBenefitsSectionBinding
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICExpressPartnershipBenefitsSectionInflater(
    private val factory: ICExpressPartnershipBenefitsSectionDelegateFactory
) : (ICViewArguments) -> ICViewInstance<ICExpressPartnershipBenefitsSectionRenderModel> {

    override fun invoke(args: ICViewArguments): ICViewInstance<ICExpressPartnershipBenefitsSectionRenderModel> {
        // The parent is passed only for layout params; the view is not attached here, since the
        // list adds it itself.
        val binding = IcExpressPartnershipLandingPageBenefitsSectionBinding.inflate(args.inflater, args.parent, false)
        binding.valuePropsRecycler.apply {
            layoutManager = ICLinearLayoutManager(binding.root.context)
            adapter = ICSimpleDelegatingAdapter().apply {
                registerDelegates(
                    ICSpaceAdapterDelegate(),
                    ICExpressMemberAccountBenefitItemAdapterDelegate()
                )
            }
        }

        binding.benefitsRecycler.apply {
            layoutManager = ICLinearLayoutManager(binding.root.context)
            adapter = ICSimpleDelegatingAdapter().apply {
                // This list gets the space and row delegates for the spacers and rows the binder
                // builds for each benefit.
                registerDelegates(
                    ICSpaceAdapterDelegate(),
                    ICRowAdapterDelegate()
                )
            }
        }
        return ICViewInstance(binding.root, null, bind = ICExpressPartnershipBenefitsSectionBinder(binding, factory = factory))
    }
}

/*
 * Creates the relaunch benefits row view: it inflates the layout, sets a vertical linear layout
 * manager, and registers a space delegate and a benefit item delegate on one adapter. It returns a
 * view instance that binds through the factory's binder extension.
 */
package com.instacart.client.express.account.member.delegatev3

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.account.ICExpressValueProp
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.account.member.ICExpressMemberAccountRelaunchBenefitsData
import com.instacart.client.express.databinding.IcExpressMemberAccountRelaunchBenefitsBinding
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * Inflates the relaunch benefits row and sets up its list of value props separated by spacers.
 */
class RelaunchBenefitsViewFactory(
    private val factory: ICExpressMemberAccountRelaunchBenefitsAdapterDelegateFactory
) : (ICViewArguments) -> ICViewInstance<ICExpressMemberAccountRelaunchBenefitsData> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICExpressMemberAccountRelaunchBenefitsData> {
        val binding = IcExpressMemberAccountRelaunchBenefitsBinding.inflate(build.inflater, build.parent, false)
        binding.benefitsRelaunchRecycler.layoutManager = ICLinearLayoutManager(binding.root.context)
        val adapter = ICSimpleDelegatingAdapter().apply {
            // Both delegates are required, because the binder interleaves each benefit with a
            // spacer render model.
            registerDelegates(
                ICSpaceAdapterDelegate(),
                ICExpressMemberAccountBenefitItemAdapterDelegate()
            )
        }
        binding.benefitsRelaunchRecycler.adapter = adapter

        // Runs after the adapter is attached, since the binder reads and casts it; it is created
        // once per view and reused on rebind.
        val binder = factory.binder(binding)
        return ICViewInstance(binding.root, null) { binder(it) }
    }
}

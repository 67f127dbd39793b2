/*
 * Inflates the express universal trials order success layout and returns it as a view instance
 * paired with a binder for render models. Before returning, it creates a compound drawable target
 * on the super header and passes it to the binder through a shared Ref. It also gives the price
 * items recycler a linear layout manager and an adapter holding the plan info delegate. The binder
 * depends on both being in place when it casts the adapter and reads the target.
 */
package com.instacart.client.ordersuccess.universaltrials

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.images.ICTextViewCompoundDrawableTarget
import com.instacart.client.ordersuccess.databinding.IcOrderSuccessExpressUniversalTrialsBinding
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.jvm.internal.Ref

class ICExpressUniversalTrialsOrderSuccessViewBuilder(private val factory: ICExpressUniversalTrialsOrderSuccessDelegateFactory) : (ICViewArguments) -> ICViewInstance<ICExpressUniversalTrialsOrderSuccessRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICExpressUniversalTrialsOrderSuccessRenderModel> {
        val parent = build.parent
        val inflater = build.inflater
        val superHeaderImageTarget = Ref.ObjectRef<ICTextViewCompoundDrawableTarget>()
        val binding = IcOrderSuccessExpressUniversalTrialsBinding.inflate(inflater, parent, false)
        val imageTarget = ICTextViewCompoundDrawableTarget(binding.superHeader, ICTextViewCompoundDrawableTarget.CompoundImagePosition.START)
        superHeaderImageTarget.element = imageTarget
        binding.priceItemsRecycler.layoutManager = ICLinearLayoutManager(binding.priceItemsRecycler.context)
        val adapter = ICSimpleDelegatingAdapter()
        // The binder's cast to ICSimpleDelegatingAdapter depends on this adapter being set before
        // any bind.
        adapter.registerDelegate(factory.planInfoDelegateFactory.createDelegate())
        binding.priceItemsRecycler.adapter = adapter
        return ICViewInstance(
            view = binding.root,
            bind = ICExpressUniversalTrialsOrderSuccessModelBinder(binding, factory, superHeaderImageTarget),
        )
    }
}

package com.instacart.client.express.account.member.delegatev3

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountStatsData
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.express.databinding.IcExpressMemberAccountStatsBinding
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * The member's stats: header, subheader and a list of the stats the server marks as shown.
 */
fun ICExpressMemberAccountStatsAdapterDelegate(): ICItemDelegate<ICExpressMemberAccountStatsData> {
    val builder = ICAdapterDelegate.builder(ICExpressMemberAccountStatsData::class.java, null)
    return builder.build { arguments ->
        val binding = IcExpressMemberAccountStatsBinding.inflate(arguments.inflater, arguments.parent, false)
        binding.recyclerView.layoutManager = ICLinearLayoutManager(binding.root.context)
        val adapter = ICSimpleDelegatingAdapter().apply {
            registerDelegate(
                ICAdapterDelegate.builder(ICExpressMemberAccountStatsData.UserStat::class.java, null)
                    .build(ICExpressMemberAccountNestedStatItemViewFactory())
            )
        }
        binding.recyclerView.adapter = adapter
        ICViewInstance(binding.root, null) { data: ICExpressMemberAccountStatsData ->
            binding.header.setFormattedText(data.headerText)
            binding.subHeader.setFormattedText(data.subHeaderText)
            adapter.applyChanges(data.userStats.filter { it.shouldShow })
        }
    }
}

package com.instacart.client.flashsale

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.flashsale.impl.databinding.IcFlashSaleSectionBinding
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardXLDelegateFactory
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * The flash sale section: the countdown card of an upcoming sale (hidden when there is none) above
 * the sale's item cards, which come as a carousel (cross-retailer) or as XL cards.
 */
class ICFlashSaleSectionRowDelegateFactoryImpl(
    private val itemCardCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
    private val itemCardXLDelegateFactory: ICItemCardXLDelegateFactory,
) : ICFlashSaleSectionRowDelegateFactory {

    override fun createDelegate(): ICAdapterDelegate<*, ICFlashSaleSectionRowRenderModel> {
        val itemCardConfig = ICItemCardConfig(
            sizeVariant = ItemCardVariant.LARGE,
            surface = ICItemCardConfig.Surface.FlashSale
        )
        return ICAdapterDelegate.builder(ICFlashSaleSectionRowRenderModel::class.java, null).build { args ->
            val binding = IcFlashSaleSectionBinding.inflate(args.inflater, args.parent, false)
            val adapter = ICSimpleDelegatingAdapter.build(
                itemCardCarouselDelegateFactory.createDelegate(itemCardConfig),
                itemCardXLDelegateFactory.createDelegate()
            )
            binding.itemsList.apply {
                layoutManager = ICLinearLayoutManager(args.context, RecyclerView.VERTICAL)
                this.adapter = adapter
                isNestedScrollingEnabled = false
            }
            ICViewInstance(binding.root, null, null) { model: ICFlashSaleSectionRowRenderModel ->
                val card = model.upcomingSaleCard
                binding.countdownCard.isVisible = card != null
                binding.title.isVisible = card != null
                binding.subtitle.isVisible = card != null
                binding.body.isVisible = card != null
                binding.days.isVisible = card != null
                binding.hours.isVisible = card != null
                binding.minutes.isVisible = card != null
                if (card != null) {
                    binding.title.text = card.title
                    binding.subtitle.text = card.subtitle
                    binding.body.text = card.body
                    binding.days.text = card.days.toString()
                    binding.hours.text = card.hours.toString()
                    binding.minutes.text = card.minutes.toString()
                }
                adapter.applyChanges(model.rows)
            }
        }
    }
}

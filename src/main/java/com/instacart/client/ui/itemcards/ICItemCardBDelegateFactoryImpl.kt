/*
 * Builds adapter delegates for ItemCard.B cards and for their loading lockups, sizing each view so
 * that a whole number of cards fills the screen width. Both paths turn the size variant into a
 * card width in dp and use ICItemCardBUtil's column count as the span count. They then call
 * configureView, which derives side padding and layout width from that count and the screen width.
 * Only the card delegate is wrapped by the trackable-row factory.
 */
package com.instacart.client.ui.itemcards

import android.os.Build
import android.view.View
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.toDiffer
import com.instacart.client.ui.databinding.IcItemCardBinding
import com.instacart.client.ui.databinding.IcItemCardLockupBinding
import com.instacart.design.itemcard.ItemCard
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.dpToPx
import kotlin.math.roundToInt

class ICItemCardBDelegateFactoryImpl(
    private val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    private val itemCardBUtil: ICItemCardBUtil
) : ICItemCardBDelegateFactory {

    override fun createDelegate(config: ICItemCardConfig): ICAdapterDelegate<*, ICTrackableRow<ItemCard.B>> {
        // The lockup delegate derives its width the same way, so cards and placeholders of one
        // size variant line up.
        val widthDp = config.sizeVariant.toItemCardBWidthDp()
        val differ = ItemCard.ItemCallback().toDiffer()
        // getHorizontalPaddingPerView recomputes this same column count, so the grid's span count
        // agrees with the padding split.
        val spanCount = itemCardBUtil.idealColumnCount(widthDp)
        val builder = ICAdapterDelegate.builder(ItemCard.B::class.java, null)
        builder.differ = differ
        builder.spanCount = spanCount
        builder.shouldCountForAccessibility = null
        val delegate = builder.build { args ->
            val binding = IcItemCardBinding.inflate(args.inflater, args.parent, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.root.foreground = ICRippleUtils.createTransparent(binding.root)
            } else {
                binding.root.background = ICRippleUtils.createTransparent(binding.root)
            }

            // Sizing is applied once at inflation and again on every bind, because the bottom
            // padding depends on the bound model.
            configureView(binding.root, widthDp)

            ICViewInstance<ItemCard.B>(
                binding.root, null,
                bind = { model: ItemCard.B ->
                    binding.root.setConfiguration(model)
                    if (model.carouselIndicator) {
                        // Cards that show a carousel indicator get no bottom padding; others fall
                        // back to the default of horizontalPaddingDp converted to pixels.
                        configureView(binding.root, widthDp, 0)
                    } else {
                        configureView(binding.root, widthDp)
                    }
                }
            )
        }
        return trackableDelegateFactory.decorate(delegate)
    }

    override fun createLockupDelegate(config: ICItemCardConfig): ICAdapterDelegate<*, ICItemCardGridLockupModel> {
        val widthDp = config.sizeVariant.toItemCardBWidthDp()
        // Every lockup counts as the same item with unchanged contents, and the new model is
        // handed over as the change payload.
        val differ = object : ICDiffer<ICItemCardGridLockupModel> {
            override fun areContentsTheSame(old: ICItemCardGridLockupModel, new: ICItemCardGridLockupModel): Boolean = true
            override fun areItemsTheSame(old: ICItemCardGridLockupModel, new: ICItemCardGridLockupModel): Boolean = true
            override fun getChangePayload(old: ICItemCardGridLockupModel, new: ICItemCardGridLockupModel): Any = new
        }
        val spanCount = itemCardBUtil.idealColumnCount(widthDp)
        val builder = ICAdapterDelegate.builder(ICItemCardGridLockupModel::class.java, null)
        builder.differ = differ
        builder.spanCount = spanCount
        builder.shouldCountForAccessibility = null

        return builder.build { args ->
            val binding = IcItemCardLockupBinding.inflate(args.inflater, args.parent, false)
            // Unlike the card delegate, the ripple always goes on the background here, whatever
            // the API level.
            binding.root.background = ICRippleUtils.createTransparent(binding.root)

            configureView(binding.root, widthDp)

            ICViewInstance<ICItemCardGridLockupModel>(
                binding.root, null,
                bind = { _: ICItemCardGridLockupModel ->
                    // The lockup only shows its placeholder; there is no model data to bind.
                }
            )
        }
    }

    private fun configureView(
        view: View,
        widthDp: Int,
        paddingBottom: Int = itemCardBUtil.horizontalPaddingDp.dpToPx()
    ) {
        // Example: a 1080 px screen, a card width converting to 300 px and 3 columns leave (1080 −
        // 900) / 3 = 60 px per card, so each side gets 30 px. An odd rounded total such as 61
        // loses a pixel to integer division.
        val paddingHorizontal = getHorizontalPaddingPerView(widthDp).roundToInt() / 2
        view.setPadding(
            paddingHorizontal,
            itemCardBUtil.topPaddingDp.dpToPx(),
            paddingHorizontal,
            paddingBottom
        )

        val layoutParams = view.layoutParams
        // The width is the card width plus the full per-view padding, e.g. 300 + 60 = 360 px, so
        // three views span the 1080 px screen.
        layoutParams.width = widthDp.dpToPx() + getHorizontalPaddingPerView(widthDp).roundToInt()
        view.layoutParams = layoutParams
    }

    /**
     * Adds padding to itemCard items, so that the full screenWidth is used.
     * The extra space needed is split in half and each side gets the same amount.
     */
    private fun getHorizontalPaddingPerView(widthDp: Int): Float {
        val totalWidth: Float = ILDisplayUtils.getScreenWidth()
        val columnCount = itemCardBUtil.idealColumnCount(widthDp)
        // This is the screen width left over after fitting columnCount cards, shared equally among
        // the columns. It is not rounded here, so callers round it.
        return (totalWidth - (widthDp.dpToPx() * columnCount)) / itemCardBUtil.idealColumnCount(widthDp)
    }
}

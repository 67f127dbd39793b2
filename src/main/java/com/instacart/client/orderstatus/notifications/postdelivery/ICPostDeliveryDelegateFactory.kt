/*
 * Renders post-delivery notification cards as recycler rows, each holding title, text, footer, a
 * rate button and a horizontal strip of images. The factory builds one adapter delegate that
 * claims only carousel cards whose typeModel is an ICPostDeliveryCard. Each created view gets its
 * own nested image adapter, which the bind step refills on every bind. The bind step also joins
 * the card's text fields into one content description for the whole container.
 */
package com.instacart.client.orderstatus.notifications.postdelivery

import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.orderstatus.notifications.impl.databinding.IcPostDeliveryNotificationCardRowBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.carouselcard.ICCarouselCard
import com.instacart.design.config.IDSConfig
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICPostDeliveryDelegateFactory {

    fun createDelegate(): ICAdapterDelegate<*, ICCarouselCard<ICPostDeliveryCard>> {
        // The class literal is raw, so it is cast to the generic card type; isForObject narrows
        // matches to cards carrying an ICPostDeliveryCard model.
        @Suppress("UNCHECKED_CAST")
        val builder = ICAdapterDelegate.builder(
            type = ICCarouselCard::class.java as Class<ICCarouselCard<ICPostDeliveryCard>>,
            isForObject = {
                it is ICCarouselCard<*> && it.typeModel is ICPostDeliveryCard
            }
        )
        // Rows match by card id and count as unchanged only when the whole card is equal; the
        // change payload is the new card itself.
        builder.differ = object : ICDiffer<ICCarouselCard<ICPostDeliveryCard>> {
            override fun areItemsTheSame(old: ICCarouselCard<ICPostDeliveryCard>, new: ICCarouselCard<ICPostDeliveryCard>): Boolean {
                return old.id == new.id
            }

            override fun areContentsTheSame(old: ICCarouselCard<ICPostDeliveryCard>, new: ICCarouselCard<ICPostDeliveryCard>): Boolean {
                return old == new
            }

            override fun getChangePayload(old: ICCarouselCard<ICPostDeliveryCard>, new: ICCarouselCard<ICPostDeliveryCard>): Any? {
                return new
            }
        }
        return builder.build {
            val binding = IcPostDeliveryNotificationCardRowBinding.inflate(it.inflater, it.parent, false)

            // The image adapter is made once per created view and reused across binds;
            // renderImages swaps in the full list and signals a complete data change.
            val imageAdapter = ICSimpleDelegatingAdapter()
            imageAdapter.registerDelegate(ICPostDeliveryImageAdapterDelegate())
            val renderImages = Renderer.create { models: List<ICPostDeliveryImageAdapterDelegate.RenderModel> ->
                imageAdapter.setItems(models)
                imageAdapter.notifyDataSetChanged()
            }
            binding.container.background = ICRippleUtils.rounded(binding.container, null)
            // Horizontal scrolling is disabled, so the images stay as a fixed row inside the card.
            binding.images.layoutManager = object : ICLinearLayoutManager(binding.images.context, RecyclerView.HORIZONTAL) {
                override fun canScrollHorizontally(): Boolean = false
            }
            binding.images.adapter = imageAdapter

            binding.images.addItemDecoration(
                ICImageOverlapItemDecoration(binding.images.context, 6)
            )

            // Every intercepted touch is copied to the container and false is returned, so the
            // image list never claims the gesture and the container still reacts to presses over
            // the images.
            binding.images.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // let images pass touches to the container
                    binding.container.onTouchEvent(e)
                    return false
                }
            })
            // A configured brand override color wins; otherwise the theme's regular brand primary
            // color is used.
            binding.rateButton.setTextColor(
                IDSConfig.brandPrimaryColorOverride
                    ?: ContextCompat.getColor(binding.rateButton.context, R.color.ds_brand_primary_regular)
            )

            // Runs on every bind of a recycled view, so each field, including the description and
            // click listener, is set again to avoid stale values.
            ICViewInstance(binding.root, bind = { renderModel: ICCarouselCard<ICPostDeliveryCard> ->
                val postDeliveryCardModel: ICPostDeliveryCard = renderModel.typeModel

                binding.title.text = postDeliveryCardModel.title
                binding.title.contentDescription = postDeliveryCardModel.titleAlt
                binding.text.text = postDeliveryCardModel.text
                binding.footer.text = postDeliveryCardModel.footer
                binding.container.contentDescription = if (!postDeliveryCardModel.ratingAlt.isNullOrBlank()) {
                    // Built only when ratingAlt has text, joining the non-blank parts with commas;
                    // e.g. title "Rate order", text "How was it?", no footer, ratingAlt "4 stars"
                    // gives "Rate order, How was it?, 4 stars".
                    buildString {
                        // titleAlt is used unless null or empty; a blank titleAlt is still chosen
                        // and then dropped by the blank check, so title is not used in that case.
                        val title = postDeliveryCardModel.titleAlt.takeUnless { it.isNullOrEmpty() } ?: postDeliveryCardModel.title
                        if (!title.isNullOrBlank()) {
                            append("$title, ")
                        }
                        if (!postDeliveryCardModel.text.isNullOrBlank()) {
                            append("${postDeliveryCardModel.text}, ")
                        }
                        // Same choice for the footer, falling back to an empty string when both
                        // values are null.
                        val footer = postDeliveryCardModel.footerAlt.takeUnless { it.isNullOrEmpty() } ?: postDeliveryCardModel.footer ?: ""
                        if (!footer.isNullOrBlank()) {
                            append("$footer, ")
                        }
                        append(postDeliveryCardModel.ratingAlt)
                    }
                } else {
                    // Null clears any description left from an earlier bind.
                    null
                }

                renderImages(postDeliveryCardModel.images)

                binding.container.setOnClickListener(postDeliveryCardModel.action?.onSelected)
            })
        }
    }
}

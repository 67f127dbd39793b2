/*
 * Builds the RecyclerView adapter delegate for a carousel card that shows a heading, a subheading
 * with an optional color, and three images. Items are matched by class and then by a check on the
 * card's typeModel, and are diffed by id and full equality. The view factory inflates the row
 * binding once per view, sets its ripple background and saves the inflated subheading colors. Each
 * bind then overwrites the click handler, texts, colors, images and content descriptions from the
 * card's render model, so nothing from an earlier card stays on a recycled row.
 */
package com.instacart.client.retailercollections

import android.os.Build
import coil.loadAny
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.retailercollections.databinding.IcRetailerCollectionCardRowBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.carouselcard.ICCarouselCard
import com.instacart.design.view.setOnClick
import com.instacart.library.network.images.roundCornersAsPercent

class ICRetailerCollectionCardDelegateFactoryImpl : ICRetailerCollectionCardDelegateFactory {

    override fun createDelegate(): ICAdapterDelegate<*, ICCarouselCard<ICRetailerCollectionCardRenderModel>> {
        // A Class object cannot carry the generic argument, so the cast is unchecked; the
        // predicate below checks the typeModel type so that only cards holding this render model
        // reach this delegate.
        @Suppress("UNCHECKED_CAST")
        val builder = ICAdapterDelegate.builder(
            ICCarouselCard::class.java as Class<ICCarouselCard<ICRetailerCollectionCardRenderModel>>
        ) { it is ICCarouselCard<*> && it.typeModel is ICRetailerCollectionCardRenderModel }
        builder.differ = object : ICDiffer<ICCarouselCard<ICRetailerCollectionCardRenderModel>> {
            override fun areContentsTheSame(
                oldItem: ICCarouselCard<ICRetailerCollectionCardRenderModel>,
                newItem: ICCarouselCard<ICRetailerCollectionCardRenderModel>
            ): Boolean {
                // Full equality decides whether an existing row is rebound, while the identity
                // check below uses only the id.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ICCarouselCard<ICRetailerCollectionCardRenderModel>,
                newItem: ICCarouselCard<ICRetailerCollectionCardRenderModel>
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun getChangePayload(
                oldItem: ICCarouselCard<ICRetailerCollectionCardRenderModel>,
                newItem: ICCarouselCard<ICRetailerCollectionCardRenderModel>
            ): Any {
                // The whole new card is passed as the change payload.
                return newItem
            }
        }
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        return builder.build {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = IcRetailerCollectionCardRowBinding.inflate(it.inflater, it.parent, false)
            // The ripple background is set once per inflated view, not on each bind.
            binding.container.background = ICRippleUtils.rounded(binding.container, null)
            // Captured before any bind can change it, so a card with no subheading color can
            // restore the inflated colors.
            val defaultSubheadingColors = binding.headerSubtitle.textColors

            ICViewInstance<ICCarouselCard<ICRetailerCollectionCardRenderModel>>(
                binding.root,
                null,
                bind = { model ->
                    val typeModel = model.typeModel

                    with(binding) {
                        // Rebound on every bind, so a recycled row calls the current card's
                        // callback and not an earlier one.
                        container.setOnClick(typeModel.onSelected)

                        headerTitle.text = typeModel.heading
                        headerSubtitle.text = typeModel.subheading
                        // When the color is null the text color returns to the inflated default,
                        // so a recycled row does not keep the color an earlier bind set.
                        typeModel.subheadingColor?.let { color ->
                            headerSubtitle.setTextColor(color.value(headerSubtitle))
                        } ?: headerSubtitle.setTextColor(defaultSubheadingColors)

                        with(image1) {
                            // The alt text is read before loading; a missing image leaves it null,
                            // which also clears any description an earlier bind set.
                            val altText = typeModel.image1?.altText
                            image1.loadAny(typeModel.image1) {
                                // Hardware bitmaps are allowed only on API 28 (P) and higher.
                                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                placeholder(R.drawable.ds_placeholder_square_rounded)
                                // Corners are only rounded in dark mode
                                if (ICContexts.isAppInDarkMode(image1.context)) {
                                    // Rounds the corners by the fraction 0.1.
                                    roundCornersAsPercent(0.1f)
                                }
                            }
                            // Set on every bind, so a recycled row never keeps an old description.
                            image1.contentDescription = altText
                        }

                        with(image2) {
                            // Same loading steps as image1, applied to the second image.
                            val altText = typeModel.image2?.altText
                            image2.loadAny(typeModel.image2) {
                                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                placeholder(R.drawable.ds_placeholder_square_rounded)
                                if (ICContexts.isAppInDarkMode(image2.context)) {
                                    roundCornersAsPercent(0.1f)
                                }
                            }
                            image2.contentDescription = altText
                        }

                        with(image3) {
                            // Same loading steps as image1, applied to the third image.
                            val altText = typeModel.image3?.altText
                            image3.loadAny(typeModel.image3) {
                                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                placeholder(R.drawable.ds_placeholder_square_rounded)
                                if (ICContexts.isAppInDarkMode(image3.context)) {
                                    roundCornersAsPercent(0.1f)
                                }
                            }
                            image3.contentDescription = altText
                        }
                    }
                }
            )
        }
    }
}

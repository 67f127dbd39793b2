/*
 * Binds an ItemCard.A model onto a reusable item-card view binding, so one view can be refilled
 * with new cards. setConfiguration makes the image square and reloads it only when it differs from
 * the card that updateManager kept from the previous call. It then chooses a background look from
 * the styling and applies it to the card view and the container padding. Most other fields go to
 * one ItemCardHelper setup call per view group, and a final pass greys out secondary texts when
 * the styling asks for dimmed content.
 */
package com.instacart.design.itemcard

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalItemCardAbBinding
import com.instacart.design.internal.UpdateManager

internal class ItemCardComponentA(val binding: DsInternalItemCardAbBinding) : ItemCardType {
    /**
     * Holds the previously bound card in its last property. setConfiguration reads it before
     * overwriting it, so the image check always compares against the prior call's card.
     */
    var updateManager: UpdateManager<ItemCard.A> = UpdateManager()

    override fun setConfiguration(card: ItemCard) {
        // Smart-casts the argument. Any other ItemCard subtype throws ClassCastException here, so
        // only A cards may be routed to this component.
        card as ItemCard.A
        with(binding) {
            image.updateLayoutParams<ViewGroup.LayoutParams> {
                // Width and height both come from cardWidth, so the image is always square. If
                // cardWidth.value yields 120 for this view, the image is laid out at 120 by 120.
                width = card.styling.cardWidth.value(binding.image)
                height = card.styling.cardWidth.value(binding.image)
            }
            with(updateManager) {
                // The image is applied on the first bind, or when it is not equal to the previous
                // card's image. An equal image skips the reload. When it does reload, visibility
                // and alpha are first reset to visible and fully opaque.
                if (last == null || (last as ItemCard.A).image != card.image) {
                    image.visibility = View.VISIBLE
                    image.alpha = 1f
                    card.image.apply(image)
                }
                last = card
            }

            // A null logo or secondary image hides its view with GONE, which frees its layout
            // space. Nothing here clears the view's earlier content; it is just not shown.
            retailerLogo.visibility = if (card.retailerLogoImage != null) View.VISIBLE else View.GONE
            card.retailerLogoImage?.apply(retailerLogo)
            secondaryImage.visibility = if (card.secondaryImage != null) View.VISIBLE else View.GONE
            card.secondaryImage?.apply(secondaryImage)

            val context = root.context
            // This when is an expression with no else branch, so it must cover every Background
            // subtype, and adding a subtype forces a new branch. Transparent drops the colour,
            // corners, shadow and padding, setting each to zero.
            val configuration = when (val background = card.styling.background) {
                is ItemCard.A.Styling.Background.Transparent -> BackgroundConfiguration(
                    cardBckgColorResId = R.color.ds_transparent,
                    cardCornersRadius = 0f,
                    cardElevation = 0f,
                    cardMargin = 0,
                )
                is ItemCard.A.Styling.Background.OpaqueWithRoundedCorners -> {
                    // getDimension returns pixels as a float for the radius and elevation. The
                    // margin uses getDimensionPixelSize because setPadding takes whole pixels.
                    BackgroundConfiguration(
                        cardBckgColorResId = R.color.ds_surface,
                        cardCornersRadius = context.resources.getDimension(R.dimen.ds_radius_card),
                        cardElevation = if (background.withElevation) {
                            context.resources.getDimension(R.dimen.ds_elevation_card)
                        } else {
                            // Without withElevation the opaque card keeps its rounded corners and
                            // surface colour but casts no shadow.
                            0f
                        },
                        cardMargin = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt),
                    )
                }
            }

            // The colour is kept as a resource id in the configuration and resolved against the
            // root's context only here.
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, configuration.cardBckgColorResId))
            cardView.radius = configuration.cardCornersRadius
            cardView.cardElevation = configuration.cardElevation

            // cardMargin becomes equal padding on all four sides of the container. The transparent
            // case therefore gives zero padding, and the opaque case gives the 8pt space on every
            // side.
            container.setPadding(
                configuration.cardMargin,
                configuration.cardMargin,
                configuration.cardMargin,
                configuration.cardMargin
            )

            ItemCardHelper.setupFeaturedBadge(featuredBadge, card.featuredBadge)
            ItemCardHelper.setupImageBadge(imageBadge, card.imageBadge)
            ItemCardHelper.setupProductString(productStringMiddle, productStringBottom, card.productString)
            ItemCardHelper.setupSize(size, card.size, visible = true)
            ItemCardHelper.setupWeightsAndMeasures(
                view = weightsAndMeasuresExperimentLine1,
                text = card.weightsAndMeasuresExperimentLine1
            )
            ItemCardHelper.setupWeightsAndMeasures(
                view = weightsAndMeasuresExperimentLine2,
                text = card.weightsAndMeasuresExperimentLine2
            )
            ItemCardHelper.setupAttributes(
                view = attributes,
                attributes = card.attributes,
                visible = true
            )
            ItemCardHelper.setupInternalAttributes(
                view = internalAttributes,
                attributes = card.internalAttributes
            )

            // Price and title receive the dimming flag through their helpers. The block at the end
            // recolours only the texts that have no such parameter.
            ItemCardHelper.setupPriceWithSuffix(
                sizeVariant = card.styling.sizeVariant,
                view = priceWithSuffix,
                loadingView = priceLoading,
                price = card.price,
                disabled = card.styling.areCommonTextsDimmedOut
            )

            ItemCardHelper.setupTitle(
                view = title,
                title = card.title,
                maxLines = card.styling.titleMaxLines,
                isDisabled = card.styling.areCommonTextsDimmedOut
            )

            ItemCardHelper.setupDynamicProperties(
                view = dynamicProperties,
                inventoryIconView = inventoryIcon,
                dynamicProperties = card.dynamicPropLabel,
                visible = true
            )
            ItemCardHelper.setupAddItemButton(
                button = addItem,
                model = card.addItemButtonModel,
                itemCardVariant = card.styling.sizeVariant
            )
            ItemCardHelper.setupRating(
                ratingGroup = ratingInfoGroup,
                ratingView = ratingText,
                countView = ratingCountText,
                info = card.ratingInfo,
            )
            ItemCardHelper.setupOnSelected(
                view = root,
                imageView = image,
                onSelected = card.onSelected
            )
            ItemCardHelper.setupOnLongClick(
                view = root,
                imageView = image,
                onLongClick = card.onLongClick
            )
            ItemCardHelper.setupExpressLabel(
                view = expressLabel,
                label = card.expressLabel,
            )
            ItemCardHelper.setupExpressPlacement(
                expressPlacement,
                card.expressPlacement,
            )
            // The indicator is hidden with GONE, not INVISIBLE, when carouselIndicator is false,
            // so it takes no layout space.
            carouselIndicator.visibility = if (card.carouselIndicator) View.VISIBLE else View.GONE
            // Only size, both weights-and-measures lines and attributes are recoloured, all with
            // the disabled content colour resolved from the root's context.
            if (card.styling.areCommonTextsDimmedOut) {
                val textViews = listOf(
                    size,
                    weightsAndMeasuresExperimentLine1,
                    weightsAndMeasuresExperimentLine2,
                    attributes
                )
                val dimmedColor = ContextCompat.getColor(root.context, R.color.ds_content_disabled)
                textViews.forEach { textView ->
                    textView.setTextColor(dimmedColor)
                }
            }
        }
    }

    /**
     * Holds the values that setConfiguration picks for each background: a colour resource id, the
     * corner radius and elevation in float pixels, and padding in whole pixels.
     */
    data class BackgroundConfiguration(
        val cardBckgColorResId: Int,
        val cardCornersRadius: Float,
        val cardElevation: Float,
        val cardMargin: Int
    )
}

/*
 * Binds an ItemCard.B model onto the same binding type used by the A component, following the same
 * order of steps with fewer styling options. The image is reloaded only when it differs from the
 * card that updateManager kept from the previous call. Every other field is passed to an
 * ItemCardHelper setup call for its view. Unlike the A component, it sets no card background,
 * padding or dimmed text colours. It reads sizeVariant and titleMaxLines directly from the card
 * rather than from a styling object.
 */
package com.instacart.design.itemcard

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.instacart.design.databinding.DsInternalItemCardAbBinding
import com.instacart.design.internal.UpdateManager
import kotlin.math.roundToInt

internal class ItemCardComponentB(val binding: DsInternalItemCardAbBinding) : ItemCardType {
    /**
     * Keeps the previously bound card. It is read in the image check and replaced right after, so
     * every comparison is against the prior call.
     */
    var updateManager: UpdateManager<ItemCard.B> = UpdateManager()

    override fun setConfiguration(card: ItemCard) {
        // Throws ClassCastException for any other ItemCard subtype, so only B cards may reach this
        // component.
        card as ItemCard.B
        with(binding) {
            image.updateLayoutParams<ViewGroup.LayoutParams> {
                width = (0f * image.context.resources.displayMetrics.density).roundToInt()
                height = (0f * image.context.resources.displayMetrics.density).roundToInt()
            }
            
            with(updateManager) {
                // This is the same check as in the A component. On the first bind, or when the
                // image is not equal to the last one, visibility and alpha are reset and the image
                // is applied again. An equal image is skipped.
                if (last == null || (last as ItemCard.B).image != card.image) {
                    image.visibility = View.VISIBLE
                    image.alpha = 1f
                    card.image.apply(image)
                }
                last = card
            }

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
            
            // No disabled flag is passed, so the price uses whatever the helper does when that
            // argument is omitted. The same holds for the title below.
            ItemCardHelper.setupPriceWithSuffix(
                sizeVariant = card.sizeVariant,
                view = priceWithSuffix,
                loadingView = priceLoading,
                price = card.price
            )
            
            ItemCardHelper.setupTitle(
                view = title,
                title = card.title,
                maxLines = card.titleMaxLines
            )
            
            ItemCardHelper.setupDynamicProperties(
                view = dynamicProperties,
                inventoryIconView = inventoryIcon,
                dynamicProperties = card.dynamicPropLabel,
                visible = true
            )
            
            // The button gets the same sizeVariant as the price helper, so both follow one size
            // setting from the card.
            ItemCardHelper.setupAddItemButton(
                button = addItem,
                model = card.addItemButtonModel,
                itemCardVariant = card.sizeVariant
            )
            
            ItemCardHelper.setupRating(
                ratingGroup = ratingInfoGroup,
                ratingView = ratingText,
                countView = ratingCountText,
                info = card.ratingInfo,
            )
            
            // The select and long-click handlers are both attached to the root and the image view.
            // The helpers are given each listener from the current card, which replaces whatever
            // an earlier bind passed.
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
            
            // The indicator is hidden with GONE when carouselIndicator is false, so it takes no
            // layout space.
            carouselIndicator.visibility = if (card.carouselIndicator) View.VISIBLE else View.GONE
        }
    }
}

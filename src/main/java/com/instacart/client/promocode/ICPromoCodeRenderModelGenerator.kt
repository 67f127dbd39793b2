/*
 * Turns loaded promotion data into design-system rows for the screen variant that lists available
 * promotions. The list starts with a header row built from the section title and subtitle. One row
 * follows for each non-null promotion, with its logo, text and a chevron that reports the tap to
 * the formula input. Each row gets a fresh RowBuilder with the same text styles.
 */
package com.instacart.client.promocode

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import coil.loadAny
import com.instacart.client.core.views.util.toV3Image
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder

object ICPromoCodeRenderModelGenerator {
    @JvmStatic
    fun getRowsWhenAvailablePromotionIsVariant(
        data: PromoCodeData,
        input: ICPromoCodeFormula.Input,
    ): List<Any> {
        // If the promotions list is empty or holds only nulls, the result is just the header row.
        val rows = mutableListOf<Any>()
        val rowBuilder = createRowBuilder()
        rowBuilder.leading(
            rowBuilder.label(data.availablePromotions.availablePromotionsService.viewSection.titleString),
            rowBuilder.label(data.availablePromotions.availablePromotionsService.viewSection.subTitleString)
        )
        rows.add(rowBuilder.build(""))

        data.availablePromotions.availablePromotionsService.availablePromotions.filterNotNull().forEach { promotion ->
            val rowBuilder = createRowBuilder()
            rowBuilder.leading(
                rowBuilder.label(promotion.viewSection.headerString.orEmpty()),
                rowBuilder.label("${promotion.viewSection.orderLimitString}\n${promotion.viewSection.expirationDateShortString}"),
                Row.LeadingOption.Image(
                    PromotionImage(promotion.viewSection.logoImage.fragments.imageModel),
                    null
                )
            )
            // Each lambda captures its own promotion, so tapping a chevron passes that promotion
            // to input.onPromotion.
            rowBuilder.trailing(
                text = null,
                option = Row.TrailingOption.Icon(
                    icon = Icon.CHEVRON_RIGHT,
                    onSelected = { input.onPromotion(promotion) }
                ),
                contentDescription = null
            )
            rows.add(rowBuilder.build(""))
        }
        return rows
    }

    private fun createRowBuilder() = RowBuilder(
        R.style.ds_body_medium_1,
        R.style.ds_body_medium_2,
        R.style.ds_body_small_2,
        TextColor.PRIMARY
    )

    data class PromotionImage(
        val image: ImageModel
    ) : Image {
        val promoLogoSize = Dimension.Resource(R.dimen.ic__promotion_logo_size)
        override fun apply(view: ImageView) {
            // Width and height come from the same dimension resource, so the logo sits in a square
            // slot that CENTER_INSIDE shrinks it to fit without cropping.
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                width = promoLogoSize.value(view)
                height = promoLogoSize.value(view)
            }
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val imageModel = image.toV3Image()
            view.contentDescription = imageModel.alt
            view.loadAny(imageModel)
        }
    }
}

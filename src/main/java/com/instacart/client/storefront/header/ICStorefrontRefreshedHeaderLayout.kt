/*
 * Immutable data describing one render of the refreshed storefront header: a top bar color, the
 * toolbar's navigation and cart pieces, an optional anchored logo, optional wrapped action text,
 * and the bottom search and promotion slots. Several parts carry a PropertyProgressApplicator, and
 * taps are passed in as lambdas.
 */
package com.instacart.client.storefront.header

import androidx.annotation.ColorInt
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.storefront.promotion.ICPromotionRenderModel
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.organisms.ICNavigationButton

/**
 * Data-class equality compares the lambda fields by reference, so two layouts built with new
 * lambda instances are unequal even when every other value matches. topBarColor is a packed color
 * int, not the design Color type used elsewhere.
 */
data class ICStorefrontRefreshedHeaderLayout(
    @ColorInt val topBarColor: Int,
    val toolbarViews: ToolbarViews,
    val toolbarAnchoredLogo: ToolbarAnchoredLogo?,
    val headerViewWrappedActionText: HeaderViewWrappedActionText?,
    val bottomViews: BottomViews,
    val extraBottomSpacing: Boolean,
) {
    data class ToolbarViews(
        val navigation: Navigation,
        val cart: Cart,
    ) {
        data class Navigation(
            val button: ICNavigationButton?,
            val iconBorderColor: Color?,
            val propertyProgressApplicator: PropertyProgressApplicator,
        )

        data class Cart(
            val elevation: Dimension,
            val cartBadge: ICCartBadgeRenderModel,
        )
    }

    /**
     * onSelected is nullable, so a logo may have no tap callback.
     */
    data class ToolbarAnchoredLogo(
        val image: Image,
        val showBorder: Boolean,
        val propertyProgressApplicator: PropertyProgressApplicator,
        val onSelected: (() -> Unit)?,
    )

    /**
     * Both members are nullable, so the bottom area may hold neither, either or both views.
     */
    data class BottomViews(
        val search: Search?,
        val promotion: Promotion?,
    ) {
        data class Search(
            val text: Text,
            val overrideBackgroundColor: Color?,
            val propertyProgressApplicator: PropertyProgressApplicator,
            val onSelected: () -> Unit,
        )

        data class Promotion(
            val model: ICPromotionRenderModel,
        )
    }

    data class HeaderViewWrappedActionText(
        val text: Text,
        val textColor: TextColor,
        val textStyle: Int,
        val onSelected: () -> Unit,
    )
}

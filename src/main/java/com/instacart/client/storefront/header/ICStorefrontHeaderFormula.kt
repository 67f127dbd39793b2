/*
 * Builds the storefront header render model from the retailer, navigation callbacks and flags in
 * Input, and keeps no state of its own. Each evaluation runs two child formulas, the cart badge
 * and the promotion, and combines their outputs with the retailer name, logo, background, info
 * label and search bar into one ICStorefrontHeaderRenderModel. The store chooser flag decides both
 * which click handlers are wired and which content description the collapsed header gets. Missing
 * retailer data leaves the matching fields null.
 */
package com.instacart.client.storefront.header

import android.view.View
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.api.user.ICOverHeader
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.retailer.ICRetailerLogoImage
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.promotion.ICPromotionFormula
import com.instacart.client.toCharSequence
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.Text
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

/**
 * Being stateless, every output is derived again from Input and the children's outputs on each
 * evaluation.
 */
class ICStorefrontHeaderFormula(
    private val cartBadgeFormula: ICCartBadgeFormula,
    private val promotionFormula: ICPromotionFormula,
) : StatelessFormula<ICStorefrontHeaderFormula.Input, ICStorefrontHeaderRenderModel>() {
    data class Input(
        val isStoreChooserDeprecated: Boolean,
        val resourceLocator: ICResourceLocator,
        val navigationButton: ICNavigationButton?,
        val navigateToSearch: () -> Unit,
        val navigateToRetailerInfo: (ICRetailerInfoTab) -> Unit,
        val navigateToChooseRetailer: () -> Unit,
        val retailer: ICRetailer?,
        val warehouseInfoData: List<ICLabelledAction>?,
        val overHeader: ICOverHeader?,
        val actionRouter: ICStorefrontRouter,
        // allow hiding search bar programmatically.
        val hideSearchBar: Boolean,
    )

    /**
     * Wraps the warehouse info actions so their text is built only once a View supplies a context.
     */
    data class RetailerInfoText(
        val actions: List<ICLabelledAction>
    ) : Text {
        override fun asText(view: View): CharSequence {
            return actions.toCharSequence(view.context)
        }
    }

    /**
     * Example: with isStoreChooserDeprecated true and a retailer named X, the name, logo and
     * collapsed header get no click handler, and the collapsed description is the logo string
     * formatted with X.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICStorefrontHeaderRenderModel> {
        // The child's render model is passed through unchanged as the header's cart badge.
        val cartBadge: ICCartBadgeRenderModel = context.child(cartBadgeFormula)
        val retailer: ICRetailer? = input.retailer
        val logo: ICImageModel? = retailer?.logo
        // the store chooser is not offered when it is deprecated
        val navigateToChooseRetailerOrNull: (() -> Unit)? = input.navigateToChooseRetailer.takeIf {
            !input.isStoreChooserDeprecated
        }

        // When the chooser is deprecated the description needs the retailer name, so a null
        // retailer or name gives null, which later becomes an empty string; otherwise the
        // choose-store string is used whether or not there is a retailer.
        val contentDesc: String? = if (input.isStoreChooserDeprecated) {
            retailer?.name?.let { name ->
                input.resourceLocator.getString(
                    R.string.ic__storefront_logo_content_desc,
                    name,
                )
            }
        } else {
            input.resourceLocator.getString(
                R.string.ic__storefront_choose_store,
            )
        }

        // A new promotion Input is built on each evaluation from overHeader and actionRouter, and
        // only the model part of the output is used.
        val promotionOutput = context.child(promotionFormula, ICPromotionFormula.Input(input.overHeader, input.actionRouter))

        // The name, the full logo and the collapsed header share one nullable handler, so they
        // become clickable or not together.
        return Evaluation(
            output = ICStorefrontHeaderRenderModel(
                navigationButton = input.navigationButton,
                cartBadge = cartBadge,
                retailerName = retailer?.name,
                onRetailerNameSelected = navigateToChooseRetailerOrNull,
                retailerInfoLabel = input.warehouseInfoData?.let { RetailerInfoText(it) },
                onRetailerInfoLabelSelected = ICRetailerInfoTab.DEFAULT.into(input.navigateToRetailerInfo),
                retailerBackground = retailer?.let { ICRetailerBackgroundImage(it.heroImage, ICColorUtils.parse(it.backgroundColor)) },
                retailerLogo = logo?.toCoilNonItemImage(),
                onRetailerLogoSelected = navigateToChooseRetailerOrNull,
                collapsedRetailer = ICStorefrontHeaderRenderModel.CollapsedRetailer(
                    logo = logo?.let {
                        // The collapsed header shows the logo at a fixed 40 dp, separate from the
                        // full-size retailerLogo set above.
                        ICRetailerLogoImage.Factory(Dimension.Dp(40)).create(it)
                    },
                    contentDescription = contentDesc.orEmpty(),
                    onSelected = navigateToChooseRetailerOrNull
                ),
                searchBar = if (input.hideSearchBar) {
                    // When hideSearchBar is true, the search bar is dropped entirely rather than
                    // shown empty.
                    null
                } else {
                    // Without a retailer the bar is still shown, with empty hint text, and it
                    // still opens search.
                    ICStorefrontHeaderRenderModel.SearchBar(
                        text = retailer?.let { ICSearchHintText(it) } ?: Text.EMPTY,
                        onSelected = input.navigateToSearch
                    )
                },
                promotion = promotionOutput.model,
            )
        )
    }
}

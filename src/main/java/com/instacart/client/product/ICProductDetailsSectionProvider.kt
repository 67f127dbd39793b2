/*
 * Builds the product detail page section from a computed module. It shows an image carousel and
 * the product title, then either a "sold by" retailer carousel or an unavailable disclaimer, and
 * ends with padding and a card shadow. When a retailer row is clicked, it logs the click through
 * the analytics service, reads the navigation path from the action's data, and passes a retailer
 * click intent to onRetailerSelected. The caller must set onRetailerSelected before any click.
 */
package com.instacart.client.product

import android.content.Context
import com.instacart.client.api.action.ICNavigateToContainerAndChangeRetailersData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.products.modules.ICProductDetailData
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderRenderModel
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.itemdetails.delegates.ICImageCarouselRenderModel
import com.instacart.client.itemdetails.delegates.ICImageCarouselRow
import com.instacart.client.itemdetails.delegates.ICItemDetailTitleSection
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.storechooser.ICRetailerCarouselRenderModel
import com.instacart.client.storechooser.ICRetailerRenderModel
import com.instacart.client.storechooser.ICRetailerRowData
import com.instacart.client.ui.disclaimer.ICDisclaimerRenderModel
import io.reactivex.rxjava3.core.Observable

class ICProductDetailsSectionProvider(
    private val applicationContext: Context,
    private val containerAnalyticsService: ICContainerAnalyticsService,
    private val generalRowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICProductDetailData> {

    // Must be assigned before a retailer row is clicked.
    lateinit var onRetailerSelected: (ICProductPageRetailerClickIntent) -> Unit

    override fun createType(module: ICComputedModule<ICProductDetailData>): ICModuleSection {
        return with(module.data) {
            // Builds one carousel row per product image, and all of each row's callbacks do
            // nothing.
            val carouselRows = product.imageList.map { media ->
                ICImageCarouselRow(media, null, {}, {}, {}, {}, {})
            }
            // The header exists only when there are retailer actions, so its null check below
            // decides between the retailer carousel and the disclaimer.
            val sectionHeader = if (retailerActions.isNotEmpty()) {
                ICItemSectionHeaderRenderModel(
                    null,
                    "sold by",
                    applicationContext.getString(R.string.ic__product_page_title_sold_by),
                    "",
                    ICFormattedText.EMPTY,
                    null,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            } else {
                null
            }
            // Is empty when there are no retailer actions, and in that case it is never added to
            // the list.
            val retailers = retailerActions.map {
                // On click, the action is tracked first, and then the intent is built from the
                // retailer and the path in its change-retailers navigation data.
                ICRetailerRenderModel(
                    id = it.retailer.id,
                    data = ICRetailerRowData(
                        it.retailer.name,
                        it.retailer.logo,
                        false,
                        false
                    ),
                    onClick = {
                        containerAnalyticsService.trackClickAction(
                            module = module,
                            action = it.action
                        )
                        val changeRetailersData = it.action.data as ICNavigateToContainerAndChangeRetailersData
                        val intent = ICProductPageRetailerClickIntent(it.retailer, changeRetailersData.path)
                        onRetailerSelected(intent)
                    }
                )
            }

            ICModuleSection.fromList(
                buildList {
                    // The carousel key is "product-" plus the product id, so id 42 gives
                    // "product-42", and it starts at index 0.
                    add(ICImageCarouselRenderModel("product-${product.id}", carouselRows, 0, Observable.just(true), {}, false))

                    add(ICItemDetailTitleSection(product.name, "", true, null, null))

                    // With retailers there is 16dp before the header, then the carousel, then 8dp.
                    // Without them there is the disclaimer, then 8dp. Either branch gets one more
                    // 8dp below, so there is 16dp in total before the shadow.
                    if (sectionHeader != null) {
                        add(generalRowFactory.createPaddingOfDp(16f))
                        add(sectionHeader)
                        add(ICRetailerCarouselRenderModel(retailers))
                        add(generalRowFactory.createPaddingOfDp(8f))
                    } else {
                        add(
                            ICDisclaimerRenderModel(
                                disclaimer = applicationContext.getString(R.string.ic__product_page_text_product_unavailable)
                            )
                        )
                        add(generalRowFactory.createPaddingOfDp(8f))
                    }

                    add(generalRowFactory.createPaddingOfDp(8f))

                    // Closes the card with a bottom shadow as the last row.
                    add(generalRowFactory.createBottomCardShadow())
                }
            )
        }
    }
}

package com.instacart.client.itemdetailsv4

import android.content.Context
import android.content.Intent
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.itemdetailsv4.ui.ICFooterRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Stepper
import java.math.BigDecimal
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.itemdetailsv4.ui.ICImageCarouselItemRenderModel
import com.instacart.client.itemdetailsv4.ui.ICImageCarouselRenderModel
import com.instacart.client.itemdetailsv4.ui.ICItemFavoriteRenderModel
import com.instacart.client.itemdetailsv4.ui.ICItemInformationRenderModel
import com.instacart.client.itemdetailsv4.ui.ICItemTitleRenderModel
import com.instacart.client.itemdetailsv4.ui.ICZoomableImageViewerRenderModel
import com.instacart.client.itemdetailsv4.ui.price.ICRegularPriceRowRenderModel
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.pelvora.lce.UCT

/**
 * Builds the item details screen from the formula's snapshot and the loaded data: an image
 * carousel, the title, the price and the information sections, with favorite, share and the zoomed
 * image in the toolbar and overlay. While data loads, the name is empty and no actions are offered.
 */
internal fun ICItemDetailsRenderModelGenerator.createRenderModel(
    snapshot: Snapshot<ICItemDetailsV4Formula.Input, ICItemDetailsV4Formula.State>,
    data: UCT<ICItemDetailsData>,
    actionRouter: ICActionRouter
): ICItemDetailsV4RenderModel = with(snapshot) {
    val loaded = data.contentOrNull()
    val item = loaded?.itemData
    val detail = loaded?.detailData?.itemDetail

    // Detail images first; an item without them shows its card image alone.
    val images: List<ImageModel> = detail?.viewSection?.detailImages?.map { it.fragments.imageModel }
        ?.takeIf { it.isNotEmpty() }
        ?: listOfNotNull(item?.viewSection?.itemImage?.fragments?.imageModel)
    val focusedIndex = if (images.isEmpty()) 0 else state.focusedImageIndex.coerceIn(0, images.size - 1)

    val closeZoom = context.callback(ZoomableImageTransition)

    val contentEvent: UCT<List<Any>> = data.map { details ->
        buildList {
            if (images.isNotEmpty()) {
                add(
                    ICImageCarouselRenderModel(
                        id = "item image carousel ${details.itemData.id}",
                        images = images.mapIndexed { index, image ->
                            ICImageCarouselItemRenderModel(
                                index = index,
                                image = image,
                                onImageSelected = context.onEvent("image selected $index", ImageRowClickTransition),
                                onImageLoaded = context.onEvent("image loaded $index", ImageRowLoadTransition)
                            )
                        },
                        positionDisplayed = focusedIndex,
                        onPageFocused = context.onEvent(ImageCarouselIndexTransition),
                        onNextClick = context.onEvent(ImageCarouselNextTransition((focusedIndex + 1).coerceAtMost(images.size - 1))),
                        onPreviousClick = context.onEvent(ImageCarouselPreviousTransition((focusedIndex - 1).coerceAtLeast(0)))
                    )
                )
            }
            add(
                ICItemTitleRenderModel(
                    displayName = details.itemData.name,
                    isDisplayedAvailable = details.itemData.availability.available,
                    subtitle = details.itemData.size,
                    ebt = details.detailData.itemDetail.itemEbt
                )
            )
            details.priceData?.view?.firstOrNull()?.pricing?.let { pricing ->
                pricing.price?.let { price ->
                    add(
                        ICRegularPriceRowRenderModel(
                            fullPrice = pricing.fullPrice,
                            fullPriceLabel = pricing.fullPriceLabel,
                            price = price,
                            priceAffix = pricing.priceAffix.orEmpty(),
                            pricePerMeasure = pricing.pricePerUnit,
                            priceDisclaimer = pricing.disclaimer
                        )
                    )
                }
            }
            add(
                ICItemInformationRenderModel(
                    data = ICItemInformationRenderModel.Data(
                        paragraphs = details.detailData.itemDetail.viewSection.detailSections,
                        prop65WarningSection = details.detailData.itemDetail.viewSection.prop65WarningSection,
                        isDetailsExpanded = state.isDetailsExpanded,
                        isProp65Expanded = state.isWarningExpanded
                    ),
                    onDetailsExpandClicked = if (state.isDetailsExpanded) {
                        context.callback(ContentEventFalseTransition)
                    } else {
                        context.callback(ContentEventTrueTransition)
                    },
                    onProp65ExpandClicked = context.callback("prop65 expand") {
                        transition(state.copy(isWarningExpanded = !state.isWarningExpanded))
                    }
                )
            )
        }
    }

    // A favorite toggle made on this screen wins over the loaded status until the data reloads.
    val favorite = item?.let { itemData ->
        loaded.isFavorite?.let { loadedStatus ->
            val status = state.updatedFavoriteStatus ?: loadedStatus
            ICItemFavoriteRenderModel(
                favorite = status,
                onClick = context.onEvent(RenderModelStatusTransition(status, itemData, this@createRenderModel))
            )
        }
    }

    val shareLink = detail?.shareLink?.takeIf { it.isNotBlank() }
    val share = shareLink?.let { link ->
        Listener<Context> { viewContext ->
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, item?.name)
                .putExtra(Intent.EXTRA_TEXT, link)
            viewContext.startActivity(Intent.createChooser(intent, null))
        }
    }

    val zoomableImage = images.getOrNull(focusedIndex)?.let { image ->
        ICZoomableImageViewerRenderModel(
            onDismiss = context.onEvent(RenderModelNutritionTransition),
            show = state.isZoomed,
            image = image
        )
    }

    val footerItem = item
    val footer = if (footerItem == null) null else footerItem.quantityAttributes?.fragments?.quantity?.let { quantityFragment ->
        val attributes = ICQtyAttributes.fromV4(quantityFragment)
        val inCart = state.quantityInCart
        // Nothing picked yet starts from the cart quantity, or from the first step when the cart
        // has none.
        val selected = state.quantity ?: inCart.takeIf { it.signum() > 0 } ?: attributes.incrementQuantity(BigDecimal.ZERO)
        val isMax = selected.compareTo(attributes.max) >= 0
        val isZero = selected.signum() == 0
        val resourceLocator = footerRenderModelGenerator.resourceLocator
        ICFooterRenderModel(
            stepper = Stepper(
                quantity = selected,
                minimumQuantity = attributes.min,
                quantitySuffix = attributes.localizedUnitString,
                onAction = context.onEvent<Stepper.Action>("footer stepper") { action ->
                    val current = state.quantity ?: selected
                    val next = when (action) {
                        Stepper.Action.Increment -> attributes.incrementQuantity(current)
                        Stepper.Action.Decrement -> attributes.decrementQuantity(current)
                    }
                    transition(state.copy(quantity = next))
                },
                decrementEnabled = !isZero,
                incrementEnabled = !isMax
            ),
            saveButtonLabel = resourceLocator.getString(
                when {
                    inCart.signum() == 0 -> R.string.ic__itemdetail_title_addtocart
                    isZero -> R.string.ic__itemdetail_additem_remove
                    else -> R.string.ic__itemdetail_updateitem_save_changes
                }
            ),
            isSaveEnabled = footerItem.availability.available && selected.compareTo(inCart) != 0,
            onSaveSelected = context.callback("footer save") {
                val change = ICQuantityChange(
                    oldQuantity = ICItemQuantity(inCart, null),
                    newQuantity = ICItemQuantity(selected, null)
                )
                transition(state.copy(quantityInCart = selected, quantity = selected.takeIf { it.signum() > 0 })) {
                    footerRenderModelGenerator.itemQuantityHost.saveItemQuantity(
                        ICSaveItemQuantity.create(
                            itemId = ICV3ItemHelper.syntheticV2ItemId(input.v3Id),
                            itemPriceAnalytics = null,
                            quantityChange = change,
                            itemAnalytics = null,
                            productId = footerItem.productId
                        )
                    )
                }
            },
            limitReachedLabel = attributes.maxReachedLabel.takeIf { isMax }
        )
    }

    ICItemDetailsV4RenderModel(
        onExit = context.callback(RenderModelHeaderTransition),
        onBackCallback = closeZoom,
        name = item?.name.orEmpty(),
        contentEvent = contentEvent,
        itemFavorite = favorite,
        itemShare = share,
        footer = footer,
        zoomableImage = zoomableImage
    )
}

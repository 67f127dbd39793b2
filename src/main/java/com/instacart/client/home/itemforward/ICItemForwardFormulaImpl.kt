/*
 * Builds the home-feed rows for item-forward modules, each module being a retailer's item
 * collection. For every module loaded by the data child formula, an item-card child formula lays
 * out a carousel. When that carousel exists, the module becomes a section header, a trackable
 * store row and the carousel. Taps on the store row, on an item or on quick add first open the
 * retailer storefront and then go on to the collection or subject. Each path also reports click or
 * viewability analytics when the input carries the matching tracking event.
 */
package com.instacart.client.home.itemforward

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.core.func.noOp1
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.home.itemforward.data.ICItemForwardModule
import com.instacart.client.home.itemforward.data.ICItemForwardModuleDataFormula
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardCarousel
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type

/**
 * Stateless formula, so every evaluation rebuilds the rows from the current input and the
 * children's outputs; the router and analytics collaborators hold the side effects triggered from
 * transitions.
 */
class ICItemForwardFormulaImpl(
    val dataFormula: ICItemForwardModuleDataFormula,
    val storeRowFactory: ICStoreRowFactory,
    val itemCardLayoutFormula: ICItemCardLayoutFormula,
    val router: ICItemForwardRouter,
    val analytics: ICItemForwardAnalytics
) : StatelessFormula<ICItemForwardFormula.Input, ICItemForwardFormula.Output>(), ICItemForwardFormula {
    /**
     * Each module is mapped to a list of rows and the lists are flattened. For example, with three
     * loaded modules of which two yield a carousel, the output has 6 rows in module order.
     */
    override fun Snapshot<ICItemForwardFormula.Input, Unit>.evaluate(): Evaluation<ICItemForwardFormula.Output> {
        // Module data comes from a child formula keyed on the home load, cache key and location.
        // Each carousel child is keyed by retailer id, collection subject id and postal code.
        // Callbacks below are keyed by retailer id paired with collection slug, so these pairs
        // must differ between modules for each module to keep its own callbacks.
        val rows = context.child(dataFormula, ICItemForwardModuleDataFormula.Input(
            input.homeLoadId,
            input.trackingEvents?.loadTrackingEvent,
            input.cacheKey,
            input.postalCode,
            input.latitude,
            input.longitude
        )).modules.map { module ->
            context.child(
                itemCardLayoutFormula,
                ICItemCardLayoutFormula.Input(
                    ICItemCardLayoutFormula.LayoutType.Carousel,
                    "${module.retailer.data.id}-${module.collectionSubjectId}-${input.postalCode}",
                    input.cacheKey,
                    Type.Content(module.itemCollectionData.data),
                    20,
                    ICTrackingParams.create(module.trackingProperties),
                    null,
                    false,
                    context.eventCallback<ICItemV4Selected>(module.retailer.data.id to module.collectionSlug) { item ->
                        transition {
                            // The trailing block runs once the storefront is open, so the
                            // collection or subject screen sits above the storefront, and the item
                            // selection follows it.
                            router.navigateToRetailerStorefront(module.retailer.data.id) {
                                router.navigateToCollectionOrSubject(module)
                                router.onItemSelected(item)
                            }
                            // Analytics fire only when both the tracking events and their click
                            // event are present; the last flag is false here and true on the
                            // quick-add path.
                            input.trackingEvents?.clickTrackingEvent?.let { event ->
                                analytics.trackItemClick(
                                    event,
                                    input.homeLoadId,
                                    module,
                                    item.item,
                                    item.itemIndex,
                                    false
                                )
                            }
                        }
                    },
                    noOp1(),
                    itemCardConfig = ICItemCardConfig(ItemCardVariant.SMALL),
                    quickAddAlternativeAction = context.eventCallback<ICQuickAddDelegate>(module.retailer.data.id to module.collectionSlug) { event ->
                        transition {
                            // The quick-add path follows the same storefront-then-collection order
                            // as a plain item tap before acting on the item.
                            router.navigateToRetailerStorefront(module.retailer.data.id) {
                                router.navigateToCollectionOrSubject(module)
                                val item = event.item
                                // configurable items and items already in the cart open the item details instead
                                if (item.configurableProductId == null && !event.isAlreadyInCart) {
                                    // Only a non-configurable item that is not yet in the cart is
                                    // added directly.
                                    router.addToCart(event)
                                } else {
                                    // Wraps the quick-add item and its index into the same
                                    // selection type a tap produces, so both paths open item
                                    // details the same way.
                                    router.onItemSelected(ICItemV4Selected(item, event.itemIndex))
                                }
                            }
                            // Reports the quick-add tap with the event's item and index, mirroring
                            // the plain-tap report except for the final flag.
                            input.trackingEvents?.clickTrackingEvent?.let { clickEvent ->
                                analytics.trackItemClick(
                                    clickEvent,
                                    input.homeLoadId,
                                    module,
                                    event.item,
                                    event.itemIndex,
                                    true
                                )
                            }
                        }
                    },
                    itemQuickAddAndPriceVisibility = module.quickAddAndPriceVisibility,
                    trackableRowBehavior = ICItemCardLayoutTrackableRowBehavior(
                        onViewable = { item, index, _ ->
                            if (item != null) input.trackingEvents?.viewTrackingEvent?.also { event ->
                                analytics.trackItem(
                                    event,
                                    input.homeLoadId,
                                    module,
                                    item.itemData,
                                    index,
                                    ICItemForwardAnalytics.EngagementType.Viewable,
                                    null
                                )
                            }
                        }
                    )
                )
            ).rows?.firstOrNull().let {
                // Only the first row of the child output is considered. If it is missing or is not
                // a carousel, the module renders nothing, not even its header or store row.
                val collectionItem = it as? ICItemCardCarousel
                if (collectionItem != null) {
                    // Row order is fixed: section header titled by the module title, then the
                    // retailer's store row, then the carousel.
                    listOf(
                        Section(
                            module.title to null,
                            R.style.ds_subtitle_large,
                            module.title,
                            Section.Spacing.VISION,
                            subtitleTextStyle = R.style.ds_body_small_1_secondary
                        ),
                        ICTrackableRow(
                            storeRowFactory.createStoreRow(
                                module.retailer.data,
                                { "" },
                                { "" },
                                { module.retailer.data.orderMinimumString },
                                storeRowFactory.additionalServiceAvailability(module.retailer.data.pickupEta, null),
                                { image ->
                                    image?.let { CoilNonItemImage.GraphImage(it) }
                                },
                                context.callback(module.retailer.data.id) {
                                    // The store-row tap is keyed by retailer id, so it is
                                    // independent of the item callbacks keyed by id and slug.
                                    val retailer = module.retailer

                                    // Navigation and tracking happen inside the transition, so
                                    // they run as its effects rather than during evaluation.
                                    transition {
                                        // Tapping the store row leads to the same destination as
                                        // an item tap, minus the item selection.
                                        router.navigateToRetailerStorefront(retailer.data.id) {
                                            // once the storefront is open, continue to the collection or subject
                                            router.navigateToCollectionOrSubject(module)
                                        }
                                        // The store-row click is reported against the retailer's
                                        // element load id with the retailer element type.
                                        input.trackingEvents?.clickTrackingEvent?.also { event ->
                                            analytics.track(
                                                event,
                                                input.homeLoadId,
                                                module,
                                                module.retailer.elementLoadId,
                                                ICItemForwardAnalytics.ElementType.Retailer,
                                                engagementType = ICItemForwardAnalytics.EngagementType.Click
                                            )
                                        }
                                    }
                                }
                            ),
                            noOp1(),
                            context.eventCallback<ICTrackableInformation>(module.retailer.elementLoadId to "viewable") {
                                // The viewability callback is keyed by the retailer's element load
                                // id with a fixed "viewable" tag, separate from the click callback
                                // keyed by retailer id.
                                transition {
                                    // Without a view tracking event in the input, the viewability
                                    // callback does nothing.
                                    input.trackingEvents?.viewTrackingEvent?.also { event ->
                                        analytics.track(
                                            event,
                                            input.homeLoadId,
                                            module,
                                            module.retailer.elementLoadId,
                                            ICItemForwardAnalytics.ElementType.Retailer,
                                            engagementType = ICItemForwardAnalytics.EngagementType.Viewable
                                        )
                                    }
                                }
                            }
                        ),
                        collectionItem
                    )
                } else {
                    // An empty list lets flatten drop the module entirely.
                    emptyList()
                }
            }
        }.flatten()
        // Only rows are produced; no state is kept between evaluations.
        return Evaluation(
            output = ICItemForwardFormula.Output(rows),
        )
    }

    /**
     * Calls go through the class's router property rather than the extension receiver.
     */
    private fun ICItemForwardRouter.navigateToCollectionOrSubject(module: ICItemForwardModule) {
        val collectionSubjectId = module.collectionSubjectId
        // A collection subject id takes precedence over the collection slug; the slug is used only
        // when the subject id is null.
        if (collectionSubjectId != null) {
            router.navigateToCollectionSubject(collectionSubjectId)
        } else {
            router.navigateToCollection(module.collectionSlug)
        }
    }
}

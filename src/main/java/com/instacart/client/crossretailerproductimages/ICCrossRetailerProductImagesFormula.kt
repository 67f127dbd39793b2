/*
 * Turns per-retailer product image data into instrumented, displayable images, and loads that data
 * one retailer at a time. A retailer joins the load list only when onFirstPixelOfRetailer fires
 * for it. Each evaluation then declares one repository stream per listed retailer, keyed by its
 * service id. Every emission is stored under that id, and the Input's load callback runs after the
 * state is applied. Output rebuilds the image wrappers from state on each evaluation and passes
 * the Input's image-loaded and scroll callbacks into every image.
 */
package com.instacart.client.crossretailerproductimages

import android.content.Context
import android.view.View
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.orderitems.ICOrderItemImageHelper
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

class ICCrossRetailerProductImagesFormula(
    private val applicationContext: Context,
    private val repo: ICCrossRetailerProductImagesRepo
) : Formula<ICCrossRetailerProductImagesFormula.Input, ICCrossRetailerProductImagesFormula.State, ICCrossRetailerProductImagesFormula.Output>() {

    /**
     * cacheKey and zoneId go to every repository query; the three lambdas are either handed to
     * images or called after each retailer load.
     */
    data class Input(
        val cacheKey: String,
        val zoneId: String,
        val onRetailerImagesLoad: (ICCrossRetailerImagesLoadEvent) -> Unit,
        val onImageLoaded: (Boolean) -> Unit,
        val wasParentScrolled: (View) -> Boolean
    )

    /**
     * retailersToLoad keeps retailers in the order their first pixel was seen, with no equal
     * duplicates; productImagesMap is keyed by retailer service id.
     */
    data class State(
        val retailersToLoad: List<ICCrossRetailerResults> = emptyList(),
        val productImagesMap: Map<String, List<ICCrossRetailerProductImageData>> = emptyMap()
    )

    data class Output(
        val productImagesMap: Map<String, List<ICCrossRetailerProductImage>>,
        val onFirstPixelOfRetailer: (ICCrossRetailerResults) -> Unit
    )

    /**
     * Starts with no retailers and no images, so nothing is queried until a first pixel event
     * arrives.
     */
    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(
                productImagesMap = state.productImagesMap.mapValues { (_, productImages) ->
                    productImages.map { item ->
                        ICCrossRetailerProductImage(
                            elementLoadId = item.elementLoadId,
                            index = item.index,
                            name = item.name,
                            productId = item.productId,
                            image = CoilItemImage.InstrumentedGraphImage(
                                image = item.imageModel,
                                onImageLoaded = input.onImageLoaded,
                                wasParentScrolled = input.wasParentScrolled,
                                builder = ICOrderItemImageHelper.builder(applicationContext)
                            ),
                            size = item.size
                        )
                    }
                },
                onFirstPixelOfRetailer = context.eventCallback { retailersToLoad ->
                    if (state.retailersToLoad.contains(retailersToLoad)) {
                        // A retailer that is already listed changes nothing, so its stream is
                        // never declared twice; the check uses data class equality over all four
                        // fields.
                        none()
                    } else {
                        // Copying leaves the current state's list untouched; for example, [A]
                        // becomes [A, B] in the new state when B first shows.
                        val mutableRetailersSet = state
                            .retailersToLoad
                            .toMutableList()
                        mutableRetailersSet.add(retailersToLoad)
                        transition(
                            state.copy(
                                retailersToLoad = mutableRetailersSet
                            )
                        )
                    }
                }
            ),
            updates = context.updates {
                state
                    .retailersToLoad
                    .forEach { retailer ->
                        val retailerId = retailer.retailerService.id
                        onEvent(
                            stream = RxStream.fromObservable(key = retailerId) {
                                repo.getProductsImages(
                                    cacheKey = input.cacheKey,
                                    zoneId = input.zoneId,
                                    results = retailer
                                )
                            },
                            transition = { productImages ->
                                transition(
                                    state.copy(
                                        productImagesMap = state
                                            .productImagesMap
                                            .toMutableMap()
                                            .apply {
                                                // A later emission for the same retailer replaces
                                                // its earlier list.
                                                put(retailerId, productImages)
                                            }
                                    )
                                ) {
                                    // The load event runs as an effect after the new state is
                                    // applied.
                                    input.onRetailerImagesLoad.invoke(
                                        ICCrossRetailerImagesLoadEvent(
                                            retailerId = retailerId,
                                            images = productImages
                                        )
                                    )
                                }
                            }
                        )
                    }
            }
        )
    }

    override fun key(input: Input): String {
        // Combines both query inputs, so an Input that differs in either one gives a different
        // key.
        return input.cacheKey + input.zoneId
    }
}

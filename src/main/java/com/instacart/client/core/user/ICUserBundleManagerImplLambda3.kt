/*
 * Implements one RxJava mapping function that picks its behaviour from an integer tag, which each
 * public constructor fixes while storing its argument as the one captured object. apply casts that
 * object and the input to the types its branch expects, so a mismatched input throws
 * ClassCastException. The branches pass the input to a reducer, build a Google Pay status Single,
 * return the captured Observable unchanged, or assemble a recipe box response with tracking
 * properties.
 */
package com.instacart.client.core.user

import com.instacart.client.checkout.v3.ICGooglePayStatus
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService
import com.instacart.client.checkout.v3.payment.googlepay.`ICGooglePayService$$ExternalSyntheticLambda0`
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.location.search.ICLocationSearchReducers
import com.instacart.client.rate.order.ICOrderRatingReducers
import com.instacart.client.recipes.recipebox.ICRecipeBoxTile
import com.instacart.client.recipes.recipebox.ICUserRecipesRepo
import com.instacart.client.recipes.recipebox.InspirationYourContentQuery
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap

/**
 * Shared mapping function; the class id picks which captured behaviour [apply] runs.
 */
class `ICUserBundleManagerImpl$$ExternalSyntheticLambda3` private constructor(
    @JvmField val classId: Int,
    @JvmField val `f$0`: Any?,
) : Function<Any?, Any?> {

    /**
     * Tags do not follow declaration order, so each constructor's tag must match the branch in
     * apply that casts its argument.
     */
    constructor(service: ICGooglePayService) : this(1, service)

    constructor(impl: ICUserBundleManagerImpl) : this(0, impl)

    constructor(reducers: ICLocationSearchReducers) : this(3, reducers)

    constructor(reducers: ICOrderRatingReducers) : this(4, reducers)

    constructor(repo: ICUserRecipesRepo) : this(5, repo)

    constructor(observable: Observable<*>) : this(2, observable)

    override fun apply(o: Any?): Any? {
        return when (classId) {
            0 -> {
                val impl = `f$0` as ICUserBundleManagerImpl
                val count = o as Int
                impl.reducers.onEditableOrderCountChanged(count)
            }
            1 -> {
                val service = `f$0` as ICGooglePayService
                val isAvailable = o as Boolean
                val single: Single<*>
                // When the flag is true, readiness comes from the use case stream, with the
                // service's error callback attached before mapping; when false, no query is made
                // at all.
                if (isAvailable) {
                    val googlePayReadyStream = service.googlePayUseCase.isGooglePayReadyStream(service.context)
                    single = SingleMap(
                        SingleDoOnError(googlePayReadyStream, `ICGooglePayService$$ExternalSyntheticLambda0`(service)),
                        `ICUserBundleManagerImpl$$ExternalSyntheticLambda8`(isAvailable)
                    )
                } else {
                    // For example, input false yields a Single of ICGooglePayStatus(false, false)
                    // at once.
                    single = SingleJust(ICGooglePayStatus(false, false))
                }
                single
            }
            // The input is ignored, so every element maps to the same captured stream.
            2 -> `f$0` as Observable<*>
            3 -> {
                val reducers = `f$0` as ICLocationSearchReducers
                reducers.singleAddressFromPredictionResult(o as UCT<*>)
            }
            4 -> {
                val reducers = `f$0` as ICOrderRatingReducers
                reducers.onThumbsUpTap(o as ICComputedModule<*>)
            }
            else -> {
                // Tag 5 and any tag outside 0 to 4 land in this recipe branch.
                val repo = `f$0` as ICUserRecipesRepo
                val data = o as InspirationYourContentQuery.Data
                // Each tile is null when its section, fragments or inspiration content is missing,
                // and both tiles are built independently.
                val favoritesTile: ICRecipeBoxTile? =
                    data.favorites?.fragments?.inspirationContent?.let { repo.asICRecipeBoxTile(it) }
                val purchasedTile: ICRecipeBoxTile? =
                    data.purchased?.fragments?.inspirationContent?.let { repo.asICRecipeBoxTile(it) }
                // Favorites come first in the list, so a favorites item wins when both sections
                // have a matching item.
                val contents = (data.favorites?.fragments?.inspirationContent?.content ?: emptyList()) +
                    (data.purchased?.fragments?.inspirationContent?.content ?: emptyList())
                val trackingProperties: Map<String, Any> = if (contents.isNotEmpty()) {
                    // Prefer the source id of a recipe, then fall back to that of a short.
                    val sourceId = contents.firstNotNullOfOrNull {
                        // For example, contents [short A, recipe B] give B's id, because the whole
                        // list is searched for recipes before any short is considered.
                        if (it.details.asInspirationInspirationRecipeDetails != null) it.sourceId else null
                    } ?: contents.firstNotNullOfOrNull {
                        if (it.details.asInspirationInspirationShortDetails != null) it.sourceId else null
                    }
                    // If neither search finds a source id, the element id keeps only its prefix.
                    mapOf(
                        "element_details" to mapOf(
                            "element_type" to "recipe_box",
                            "element_value" to "recipe_box",
                            "element_id" to "recipe_box-" + (sourceId ?: "")
                        )
                    )
                } else {
                    // When neither section has content, the response carries no tracking
                    // properties.
                    emptyMap()
                }
                ICUserRecipesRepo.RecipeBoxResponse(favoritesTile, purchasedTile, trackingProperties)
            }
        }
    }
}

/*
 * Packs four unrelated mapping steps into one Rx Function. Each constructor captures a receiver
 * and an argument and fixes classId, which apply switches on to cast the fields back and run that
 * step on the incoming value. The constructors set classId to 0 through 3 only, so the else branch
 * handles 3. Passing apply a value of the wrong type for the constructor used surfaces as a
 * ClassCastException from the casts.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICCrossRetailerChangeRetailerActionData
import com.instacart.client.api.action.ICCrossRetailerSearchData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryReviewHeader
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.categoryforward.CategoryForwardModuleQuery
import com.instacart.client.categoryforward.network.ICCategoryForwardCollectionHubRepo
import com.instacart.client.categoryforward.network.ICCategoryForwardModulesFormula
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderFormula
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderFormulaReducer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.yourrecipes.retailerdata.ICRecipeRetailerDataFormula
import com.pelvora.lce.Type
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableScanSeed

/**
 * Shared mapping function; [classId] selects which of the captured behaviours runs.
 */
class ICCrossRetailerAutosuggestRepoLambda : Function<Any, Any> {
    /**
     * Fixed at construction; chooses which branch of apply runs and how receiver and argument are
     * cast.
     */
    private val classId: Int
    private val receiver: Any
    private val argument: Any

    constructor(repo: ICCrossRetailerAutosuggestRepo, query: String) {
        classId = 0
        receiver = repo
        argument = query
    }

    constructor(
        module: CategoryForwardModuleQuery.CategoryForwardModule,
        output: ICCategoryForwardCollectionHubRepo.CollectionOutput
    ) {
        classId = 1
        receiver = module
        argument = output
    }

    constructor(formula: ICHeaderFormula, module: ICComputedModule<*>) {
        classId = 2
        receiver = formula
        argument = module
    }

    constructor(formula: ICRecipeRetailerDataFormula, input: ICRecipeRetailerDataFormula.Input) {
        classId = 3
        receiver = formula
        argument = input
    }

    override fun apply(o: Any): Any {
        return when (classId) {
            // Same mapping as fetchSearchAutosuggestions performs inline: the captured query
            // highlights each suggestion of the response passed in.
            0 -> {
                (receiver as ICCrossRetailerAutosuggestRepo).toTerms(o as CrossRetailerSearchAutosuggestionsQuery.Data, argument as String)
            }
            1 -> {
                val module = receiver as CategoryForwardModuleQuery.CategoryForwardModule
                val collectionHub = argument as ICCategoryForwardCollectionHubRepo.CollectionOutput
                @Suppress("UNCHECKED_CAST")
                val etas = o as List<Nothing>
                ICCategoryForwardModulesFormula.Output(module, collectionHub, etas)
            }
            2 -> {
                val formula = receiver as ICHeaderFormula
                val module = argument as ICComputedModule<*>
                // The incoming value is not used here; this branch returns an Observable built
                // from the captured module.
                val observable = formula.dataService.fetchData(module, ICQueryParams.EMPTY)
                val model = formula.toRenderModel(module.data as ICHeavyDeliveryReviewHeader)
                val data = ICHeaderFormula.FetchData(model, Type.Loading.UnitType)
                // The scan starts from the module's own header rendered with a Loading state, so
                // that seed is emitted before any fetched item. ICHeaderFormulaReducer then folds
                // each fetched value into it.
                ObservableScanSeed(observable, Functions.justSupplier(data), ICHeaderFormulaReducer(formula))
            }
            else -> {
                val formula = receiver as ICRecipeRetailerDataFormula
                val input = argument as ICRecipeRetailerDataFormula.Input
                val retailer = o as ICRecipeRetailer
                // Asks for the token of the incoming retailer using the postal code and cache key
                // captured from input.
                formula.recipeRetailersRepo.fetchRetailerToken(input.cacheKey, input.postalCode, retailer.id)
            }
        }
    }
}

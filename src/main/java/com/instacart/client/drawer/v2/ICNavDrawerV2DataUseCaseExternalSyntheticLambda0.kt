/*
 * Maps RxJava values through one of three conversions picked by an integer. These are a user
 * bundle to optional drawer data, a filter-open event to a flow state holder, or a retailer list
 * to a filtered, sorted list. The companion holds one shared instance per conversion.
 */
package com.instacart.client.drawer.v2

import arrow.core.toOption
import com.instacart.client.api.v2.ICUserBundleV2UseCase
import com.instacart.client.browse.containers.header.ICSearchFilterButtonEvent
import com.instacart.client.modules.filters.screen.ICSearchFilterFlowStateHolder
import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerDescendingComparator
import io.reactivex.rxjava3.functions.Function

/**
 * Shared mapper; [classId] selects which mapping [apply] performs.
 */
class ICNavDrawerV2DataUseCaseExternalSyntheticLambda0(
    @JvmField val classId: Int
) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): Any {
        // Any classId other than 0 or 1 takes the retailer branch.
        return when (classId) {
            // A null settingsCallout still yields a present Option, because the wrapper object
            // itself is never null.
            0 -> ICNavDrawerV2Data((obj as ICUserBundleV2UseCase.Data).settingsCallout).toOption()
            1 -> ICSearchFilterFlowStateHolder((obj as ICSearchFilterButtonEvent.OpenSearchFilter).data)
            else -> (obj as List<ICRecipeRetailer>)
                .filter { it.recipeEnabled }
                .sortedWith(ICRecipeRetailerDescendingComparator())
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ICNavDrawerV2DataUseCaseExternalSyntheticLambda0(0)

        @JvmField
        val SEARCH_FILTER_INSTANCE = ICNavDrawerV2DataUseCaseExternalSyntheticLambda0(1)

        @JvmField
        val RECIPE_RETAILER_INSTANCE = ICNavDrawerV2DataUseCaseExternalSyntheticLambda0(2)
    }
}

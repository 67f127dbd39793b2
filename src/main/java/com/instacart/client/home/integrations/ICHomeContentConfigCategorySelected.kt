/*
 * Handles a tapped home category. A collection hub variant wins and navigates to the hub;
 * otherwise a category surface variant opens that surface; otherwise the tap toggles the category
 * as the home filter. The event must be an ICHomeCategory, and the input and state must be the
 * home formula's types.
 */
package com.instacart.client.home.integrations

import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.home.categories.ICHomeCategory
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICHomeContentConfigCategorySelected : Transition<Any?, Any?, Any?> {
    override fun TransitionContext<Any?, Any?>.toResult(_event: Any?): Transition.Result<Any?> {
        val category = _event as ICHomeCategory
        val collectionHubVariant = category.collectionHubVariant
        val categorySurfaceVariant = category.categorySurfaceVariant
        if (collectionHubVariant != null) {
            return transition { (input as ICHomeFormula.Input).onNavigateToCollectionHub(collectionHubVariant, null) }
        } else if (categorySurfaceVariant != null) {
            return transition {
                (input as ICHomeFormula.Input).onNavigateToCategorySurface(ContentManagementNavigateToCategorySurfaceCategorySurfaceType.safeValueOf(categorySurfaceVariant))
            }
        } else {
            // A tap on the category already selected, matched by categoryVariant, clears it. For
            // example, from filterCount 2 a new pick gives 3 and a fresh filterLoadId, then a
            // second tap clears the selection and filterLoadId and leaves the count at 3.
            val newSelectedCategory = category.takeUnless { it.categoryVariant == (state as ICHomeFormula.State).selectedCategory?.categoryVariant }
            val sessionId = if (newSelectedCategory != null) randomUUID() else null
            val filterCount = ((state as ICHomeFormula.State).filterCount) + (if (newSelectedCategory != null) 1 else 0)
            return transition((state as ICHomeFormula.State).copy(selectedCategory = newSelectedCategory, filterLoadId = sessionId, filterCount = filterCount))
        }
    }
}

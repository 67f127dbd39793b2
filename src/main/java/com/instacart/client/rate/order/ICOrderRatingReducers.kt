/*
 * Shared helpers that the rating reducers call: choosing how to dismiss comments, finding ratings
 * modules on the current step, and building the request that sends a rating's selected pills and
 * comments.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.logging.ICLog
import com.instacart.client.models.util.putNotNull
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.formula.Next
import com.instacart.formula.Reducers

class ICOrderRatingReducers : Reducers<ICOrderRatingState, ICOrderRatingEffect>() {
    /**
     * Both branches close the keyboard. Unsaved edits in any entry bring up a confirmation dialog;
     * otherwise the comments screen closes directly.
     */
    fun onDismissComments(ignored: String): (ICOrderRatingState) -> Next<ICOrderRatingState, ICOrderRatingEffect> = { state ->
        if (state.comments.values.any { it.hasChanged }) {
            Next(state, setOf<ICOrderRatingEffect>(ICOrderRatingEffect.CloseKeyboard, ICOrderRatingEffect.ShowCommentsDismissDialog))
        } else {
            Next(state, setOf<ICOrderRatingEffect>(ICOrderRatingEffect.CloseKeyboard, ICOrderRatingEffect.CloseCommentsScreen))
        }
    }

    /**
     * The ratings modules shown on the container's current step.
     */
    @Suppress("UNCHECKED_CAST")
    fun getRatingsModules(container: ICComputedContainer<*>): List<ICComputedModule<ICRatingsData>> {
        // The unchecked cast holds because the filter keeps only modules whose data is
        // ICRatingsData.
        return container.currentModules.filter { module ->
            module.module.types.contains(ICModules.TYPE_RATINGS_RATING.type) && module.data is ICRatingsData
        } as List<ICComputedModule<ICRatingsData>>
    }

    internal fun prepareSendPillEffect(
        state: ICOrderRatingState,
        rating: ICRating,
        steps: List<String>,
        action: ICComputedAction
    ): ICOrderRatingEffect? {
        // A null result means no request effect is produced.
        val module = state.containerEvent?.currentContainer?.findModuleOfType(ICModules.TYPE_RATINGS_RATING)
        if (module == null) {
            ICLog.e("no ratings module with a pills request in stepComplete")
            return null
        }

        val selectedPills = state.pills[steps].orEmpty()
        val ratingId = rating.id
        // The first pill group listing this rating's id decides which keys are kept, and with no
        // match no pills are sent. For example, selected [a, b, other] with group keys [b, other]
        // sends [b, other].
        val pillsForRating = (module.data as ICRatingsData).pills.pillsForRatings.firstOrNull {
            it.ratingIds.contains(ratingId)
        }
        // Only send the selected pills that belong to this rating.
        val pills = selectedPills.filter { pillsForRating?.pillsKeys?.contains(it) == true }
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("preparing to send pills: $pills")
        }

        val comments = state.comments[steps]?.comments ?: ""
        val data = action.action.data as ICSendRequestData
        val requestParams = mutableMapOf<String, Any>()
        requestParams["pills"] = pills
        requestParams["comments"] = comments
        // Only variant ratings add a rating param, and only when ratingParams holds a non-null
        // value for it.
        if (rating is ICRating.VariantRating) {
            requestParams.putNotNull("rating", rating.ratingParams["rating"])
        }
        // Map plus lets pills, comments and rating override same-named keys already in the
        // action's params.
        return ICOrderRatingEffect.SendPillRequest(data.copy(params = data.params + requestParams), action)
    }
}

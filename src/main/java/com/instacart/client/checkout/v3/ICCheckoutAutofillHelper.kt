/*
 * Requests autofill on a checkout view, either at once or, for requests marked as the experiment,
 * only after the recycler view has finished all running animations.
 */
package com.instacart.client.checkout.v3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.views.util.requestAutofill

class ICCheckoutAutofillHelper(private val recyclerView: RecyclerView) {
    fun requestAutofill(request: AutofillRequest) {
        if (request.isAutofillExperiment) {
            // The request runs later from this callback, not during this call, so the shown and
            // unavailable callbacks fire only after that wait.
            ICRecyclerViews.executeAfterAllAnimationsAreFinished(recyclerView) {
                request.view.requestAutofill(request.shownCallback, request.unavailableCallback)
            }
        } else {
            request.view.requestAutofill(request.shownCallback, request.unavailableCallback)
        }
    }

    /**
     * Both callbacks default to null, so a caller may omit either one.
     */
    data class AutofillRequest(
        val view: View,
        val isAutofillExperiment: Boolean,
        val shownCallback: (() -> Unit)? = null,
        val unavailableCallback: (() -> Unit)? = null
    )
}

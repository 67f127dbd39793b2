/*
 * Answers fragment questions from the activity store: start status is passed straight through,
 * while topmost status comes from the last visible fragment's tag.
 */
package com.instacart.client.android

import com.instacart.client.ICMainActivity
import com.instacart.formula.android.ActivityStoreContext
import io.reactivex.rxjava3.core.Observable

internal class ICFragmentUseCaseImpl(
    private val activityContext: ActivityStoreContext<ICMainActivity>
) : ICFragmentUseCase {
    override fun isFragmentStarted(tag: String): Observable<Boolean> {
        return activityContext.isFragmentStarted(tag)
    }

    override fun isLatestFragment(tag: String): Observable<Boolean> {
        // An empty visible list yields false, and distinctUntilChanged emits only when the answer
        // flips.
        return activityContext.fragmentFlowState()
            .map { it.visibleIds.lastOrNull()?.key?.tag == tag }
            .distinctUntilChanged()
    }
}

/*
 * Decides whether the primary search results should load another page. It shares mutable refs with
 * its caller, so each event sees the current loading flag, items output, result list and page
 * size. It returns either a load-more effect or no transition.
 */
package com.instacart.client.search

import com.instacart.client.items.ICItemsFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.jvm.internal.Ref

public class ICSearchLoadMorePrimaryTransition<Input, State, Event> : Transition<Input, State, Event> {
    public val additionalPrimaryResults: Ref.ObjectRef<ICItemsFormula.Output?>
    public val isLoadingMorePrimary: Ref.BooleanRef
    public val pageSize: Ref.IntRef
    public val primaryResults: Ref.ObjectRef<List<ICSearchResultItem>>

    public constructor(isLoadingMorePrimary: Ref.BooleanRef, additionalPrimaryResults: Ref.ObjectRef<ICItemsFormula.Output?>, primaryResults: Ref.ObjectRef<List<ICSearchResultItem>>, pageSize: Ref.IntRef) {
        this.isLoadingMorePrimary = isLoadingMorePrimary
        this.additionalPrimaryResults = additionalPrimaryResults
        this.primaryResults = primaryResults
        this.pageSize = pageSize
    }

    override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
        // Nothing is requested while a load is in progress, when there is no output, or once all
        // pages have loaded.
        if (!isLoadingMorePrimary.element) {
            val output = additionalPrimaryResults.element
            if (output != null && !output.hasLoadedAll) {
                // Load more when asked to or while the first page is not yet full.
                if ((state as ICSearchFormula.State).loadMoreButtonClicked || primaryResults.element.size < pageSize.element) {
                    return transition(ICSearchLoadMoreEffect(additionalPrimaryResults))
                }
            }
        }
        return none()
    }
}

package com.instacart.client.search

import com.instacart.client.items.ICItemsFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.jvm.internal.Ref

public class ICSearchFormulaEvaluate1<Input, State, Event> : Transition<Input, State, Event> {
    public val additionalPrimaryResults: Ref.ObjectRef<ICItemsFormula.Output?>
    public val isLoadingMorePrimary: Ref.BooleanRef
    public val pageSize: Ref.IntRef
    public val primaryResults: Ref.ObjectRef<List<ICSearchResultItem>>

    public constructor(booleanRef: Ref.BooleanRef, objectRef: Ref.ObjectRef<ICItemsFormula.Output?>, resultsRef: Ref.ObjectRef<List<ICSearchResultItem>>, intRef: Ref.IntRef) {
        this.isLoadingMorePrimary = booleanRef
        this.additionalPrimaryResults = objectRef
        this.primaryResults = resultsRef
        this.pageSize = intRef
    }

    override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
        if (!isLoadingMorePrimary.element) {
            val output = additionalPrimaryResults.element
            if (output != null && !output.hasLoadedAll) {
                // Load more when asked to or while the first page is not yet full.
                if ((state as ICSearchFormula.State).loadMoreButtonClicked || primaryResults.element.size < pageSize.element) {
                    return transition(ICSearchFormulaEvaluate1ExternalSyntheticLambda0(additionalPrimaryResults))
                }
            }
        }
        return none()
    }
}

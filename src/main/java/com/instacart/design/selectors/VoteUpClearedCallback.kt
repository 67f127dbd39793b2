/*
 * Callback that VoteUpClick passes to updateVoteState when an up vote is cleared to NONE.
 */
package com.instacart.design.selectors

internal class VoteUpClearedCallback(
    model: Vote.RenderModel?,
) : (Vote.State) -> Unit {
    override fun invoke(state: Vote.State): Unit {
        throw NullPointerException()
    }
}

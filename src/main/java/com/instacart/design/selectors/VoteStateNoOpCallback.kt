/*
 * Default callback for Vote.updateVoteState; it ignores the reported state, so callers may omit a
 * callback.
 */
package com.instacart.design.selectors

internal object VoteStateNoOpCallback : (Vote.State) -> Unit {
    override fun invoke(state: Vote.State): Unit {
    }
}

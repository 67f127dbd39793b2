/*
 * Toggles the down vote on its Vote. A click while the state is DOWN clears it to NONE, and a
 * click in any other state, null included, selects DOWN. Each branch passes its matching callback.
 */
package com.instacart.design.selectors

internal class VoteDownClick(
    private val vote: Vote,
    model: Vote.RenderModel,
) : () -> Unit {
    override fun invoke() {
        if (vote.voteState == Vote.State.DOWN) {
            vote.updateVoteState(
                Vote.State.NONE,
            VoteDownClearedCallback(null),
            )
        } else {
            vote.updateVoteState(
                Vote.State.DOWN,
            VoteDownSelectedCallback(null),
            )
        }
    }
}

/*
 * Toggles the up vote on its Vote. A click while the state is UP clears it to NONE, and any other
 * state selects UP. Each branch passes its matching callback.
 */
package com.instacart.design.selectors

internal class VoteUpClick(
    private val vote: Vote,
    model: Vote.RenderModel,
) : () -> Unit {
    override fun invoke() {
        if (vote.voteState == Vote.State.UP) {
            vote.updateVoteState(
                Vote.State.NONE,
            VoteUpClearedCallback(null),
            )
        } else {
            vote.updateVoteState(
                Vote.State.UP,
            VoteUpSelectedCallback(null),
            )
        }
    }
}

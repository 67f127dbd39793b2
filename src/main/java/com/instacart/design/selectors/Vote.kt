/*
 * Holds a three-way vote selection and keeps two checkable thumb buttons in step with it.
 * updateVoteState is the only path that changes the state. It ignores a repeat of the current
 * state, sets both buttons' checked flags, records the new state and then reports it to the
 * callback, which defaults to a no-op.
 */
package com.instacart.design.selectors

import android.widget.LinearLayout

class Vote protected constructor() : LinearLayout(null) {

    enum class State {
        NONE, UP, DOWN
    }

    /**
     * Starts as null, so the first updateVoteState call, even with NONE, is never skipped by the
     * early return.
     */
    var voteState: State? = null
        private set

    // The thumb buttons live in a view binding that is never set up here, so reading them fails
    private val thumbsDown: VoteButton
        get() = throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")

    private val thumbsUp: VoteButton
        get() = throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")

    internal fun updateVoteState(state: State, callback: (Vote.State) -> Unit = VoteStateNoOpCallback) {
        // A repeated state returns before the buttons are touched or the callback runs.
        if (voteState == state) {
            return
        }
        // At most one thumb ends up checked in any state, and NONE clears both.
        when (state) {
            State.NONE -> {
                thumbsDown.setChecked(false)
                thumbsUp.setChecked(false)
            }
            State.UP -> {
                thumbsDown.setChecked(false)
                thumbsUp.setChecked(true)
            }
            State.DOWN -> {
                thumbsDown.setChecked(true)
                thumbsUp.setChecked(false)
            }
        }
        // Set before the callback runs, so a callback that reads voteState sees the new value.
        voteState = state
        callback.invoke(state)
    }

    class RenderModel

}

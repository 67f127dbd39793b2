package com.instacart.client.orderstatus.progress

data class ICProgressRenderModel(
    val completed: Int,
    val count: Int,
    /**
     * true = the current step is drawn as complete
     * false = the current step is drawn half in progress, half empty
     */
    val currentStepComplete: Boolean = true,
) {
    /**
     * Index of the current step: completed 3 gives step 2, and completed 0 is clamped to step 0.
     */
    val step: Int = (completed - 1).coerceAtLeast(0)
}

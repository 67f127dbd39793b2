package com.instacart.formula.android

/**
 * The fragments of an activity that have a feature, the ones that are visible (top last), and the
 * last render model of each.
 */
data class FragmentFlowState(
  val activeIds: List<FragmentId> = emptyList(),
  val visibleIds: List<FragmentId> = emptyList(),
  val states: Map<FragmentId, FragmentState> = emptyMap()
) {
  fun visibleState(): FragmentState? = visibleIds.lastOrNull()?.let { states[it] }
}

data class FragmentState(val key: FragmentKey, val renderModel: Any)

package com.instacart.formula.android

/**
 * A group of screens that share one component, created when the first of them opens and disposed
 * when the last closes.
 */
interface FlowFactory<in Dependencies, FlowComponent> {
  fun createComponent(dependencies: Dependencies): DisposableScope<FlowComponent>

  fun createFlow(): Flow<FlowComponent>
}

package com.instacart.formula.android

import com.instacart.formula.FormulaAndroid
import com.instacart.formula.android.events.FragmentLifecycleEvent
import com.instacart.formula.android.internal.Binding
import com.instacart.formula.android.internal.CompositeBinding
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Runs the features of an activity's fragments: a feature starts when a fragment with a bound key
 * is added, its render models are kept per fragment, and it stops when the fragment is removed.
 */
class FragmentFlowStore(private val root: Binding<Unit>) {
  private val stateRelay = BehaviorRelay.createDefault(FragmentFlowState())
  private val features = LinkedHashMap<FragmentId, FeatureEvent>()
  private val subscriptions = LinkedHashMap<FragmentId, Disposable>()
  private val renderModels = LinkedHashMap<FragmentId, BehaviorRelay<Any>>()
  internal var onLifecycleEvent: ((FragmentLifecycleEvent) -> Unit)? = null

  fun state(): Observable<FragmentFlowState> = stateRelay

  internal fun currentState(): FragmentFlowState = stateRelay.value!!

  internal fun feature(id: FragmentId): FeatureEvent? = features[id]

  internal fun renderModels(id: FragmentId): Observable<Any> = renderModels.getOrPut(id) { BehaviorRelay.create() }

  internal fun onFragmentAdded(id: FragmentId) {
    val state = currentState()
    if (id in state.activeIds || !root.binds(id.key)) return
    stateRelay.accept(state.copy(activeIds = state.activeIds + id))
    onLifecycleEvent?.invoke(FragmentLifecycleEvent.Added(id))
    root.bind(Binding.Input(Unit, ::onInitializeFeature), id.key, id)
  }

  private fun onInitializeFeature(event: FeatureEvent) {
    val id = event.id
    if (id !in currentState().activeIds) return
    features[id] = event
    when (event) {
      is FeatureEvent.Init -> {
        val relay = renderModels.getOrPut(id) { BehaviorRelay.create() }
        subscriptions[id] = event.feature.state.subscribe(
          { renderModel ->
            relay.accept(renderModel)
            val state = currentState()
            if (id in state.activeIds) {
              stateRelay.accept(state.copy(states = state.states + (id to FragmentState(id.key, renderModel))))
            }
          },
          { error -> FormulaAndroid.onFragmentError(id.key, error) }
        )
      }
      is FeatureEvent.Failure -> FormulaAndroid.onFragmentError(id.key, event.error)
    }
  }

  internal fun onFragmentRemoved(id: FragmentId) {
    val state = currentState()
    if (id !in state.activeIds) return
    subscriptions.remove(id)?.dispose()
    features.remove(id)
    renderModels.remove(id)
    root.unbind(id)
    stateRelay.accept(
      FragmentFlowState(
        activeIds = state.activeIds - id,
        visibleIds = state.visibleIds - id,
        states = state.states - id
      )
    )
    onLifecycleEvent?.invoke(FragmentLifecycleEvent.Removed(id, state.states[id]?.renderModel))
  }

  internal fun onVisibilityChanged(id: FragmentId, visible: Boolean) {
    val state = currentState()
    if (id !in state.activeIds) return
    val others = state.visibleIds - id
    stateRelay.accept(state.copy(visibleIds = if (visible) others + id else others))
  }

  internal fun dispose() {
    currentState().activeIds.forEach(::onFragmentRemoved)
  }

  companion object {
    /**
     * A store whose bindings get [rootComponent].
     */
    fun <Component> init(rootComponent: Component, contracts: FragmentStoreBuilder<Component>.() -> Unit): FragmentFlowStore {
      val bindings = FragmentStoreBuilder<Component>().apply(contracts).build()
      val scopeFactory = { _: Unit -> DisposableScope(rootComponent) {} }
      return FragmentFlowStore(CompositeBinding(scopeFactory, bindings.types, bindings.bindings))
    }

    fun init(contracts: FragmentStoreBuilder<Unit>.() -> Unit): FragmentFlowStore = init(Unit, contracts)
  }
}

package com.instacart.formula

/**
 * A [StateLoop] together with the generator that turns its states into render models.
 */
class RenderLoop<State : Any, Effect, RenderModel : Any>(
  val initialState: State,
  val reducers: io.reactivex.rxjava3.core.Observable<(State) -> Next<State, Effect>>,
  val renderModelGenerator: RenderModelGenerator<State, RenderModel>,
  val initialEffects: Set<Effect> = emptySet(),
  val onEffect: (Effect) -> Unit = {},
  val onStateChanged: (State) -> Unit = {}
)

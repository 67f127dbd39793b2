package com.instacart.formula

import io.reactivex.rxjava3.core.Observable

/**
 * A screen written as a reducer loop: [state] runs the loop of an input and emits its render models.
 */
interface RenderFormula<Input, State : Any, Effect, RenderModel : Any> {

  fun createRenderLoop(input: Input): RenderLoop<State, Effect, RenderModel>

  fun state(input: Input): Observable<RenderModel> {
    return Observable.defer {
      val loop = createRenderLoop(input)
      StateLoop(loop.initialState, loop.reducers, loop.initialEffects, loop.onEffect, loop.onStateChanged)
        .createLoop()
        .map { loop.renderModelGenerator.toRenderModel(it) }
        .distinctUntilChanged()
    }
  }
}

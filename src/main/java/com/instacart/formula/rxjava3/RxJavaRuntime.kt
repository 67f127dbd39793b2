package com.instacart.formula.rxjava3

import com.instacart.formula.IFormula
import com.instacart.formula.internal.FormulaRuntime
import io.reactivex.rxjava3.core.Observable

/**
 * Runs formulas as observables: each subscription runs its own formula instance, fed by the
 * input observable, and stops it on dispose.
 */
object RxJavaRuntime {
  fun <Input : Any, Output : Any> start(input: Observable<Input>, formula: IFormula<Input, Output>): Observable<Output> {
    return Observable.create<Output> { emitter ->
      val runtime = FormulaRuntime(formula) { output -> emitter.onNext(output) }
      val disposable = input.subscribe(
        { runtime.onInput(it) },
        { emitter.onError(it) }
      )
      emitter.setCancellable {
        disposable.dispose()
        runtime.terminate()
      }
    }
  }
}

fun <Output : Any> IFormula<Unit, Output>.toObservable(): Observable<Output> = toObservable(Unit)

fun <Input : Any, Output : Any> IFormula<Input, Output>.toObservable(input: Input): Observable<Output> {
  return toObservable(Observable.just(input))
}

fun <Input : Any, Output : Any> IFormula<Input, Output>.toObservable(input: Observable<Input>): Observable<Output> {
  return RxJavaRuntime.start(input, this)
}

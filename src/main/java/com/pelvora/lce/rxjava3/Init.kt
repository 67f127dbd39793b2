package com.pelvora.lce.rxjava3

import com.pelvora.lce.CT
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Starts with loading, wraps each item as content, and ends with one error item instead of
 * failing the stream.
 */
fun <T : Any> Observable<T>.toUCT(): Observable<UCT<T>> {
  return map<UCT<T>> { Type.Content(it) }
    .startWithItem(Type.Loading.UnitType)
    .onErrorReturn { Type.Error.ThrowableType(it) }
}

fun <T : Any> Single<T>.toUCT(): Observable<UCT<T>> = toObservable().toUCT()

/**
 * Like toUCT, with no loading item first.
 */
fun <T : Any> Observable<T>.toCT(): Observable<CT<T>> {
  return map<CT<T>> { Type.Content(it) }
    .onErrorReturn { Type.Error.ThrowableType(it) }
}

/**
 * Starts with loading and wraps each item as content; an error still fails the stream.
 */
fun <T : Any> Observable<T>.toUC(): Observable<UC<T>> {
  return map<UC<T>> { Type.Content(it) }
    .startWithItem(Type.Loading.UnitType)
}

fun <T : Any> Single<T>.toUC(): Observable<UC<T>> = toObservable().toUC()

/**
 * Drops loading and errors, and emits the content values.
 */
fun <T : Any> Observable<out UCT<T>>.onlyContentEventsUCT(): Observable<T> {
  return flatMap { event ->
    when (val type = event.asLceType()) {
      is Type.Content -> Observable.just(type.value)
      else -> Observable.empty()
    }
  }
}

/**
 * Content switches to the stream that transform gives; loading and errors pass through.
 */
fun <T, R> Observable<out UCT<T>>.switchMapContentUCT(transform: (T) -> Observable<out UCT<R>>): Observable<UCT<R>> {
  return switchMap { event ->
    when (val type = event.asLceType()) {
      is Type.Content -> transform(type.value).map<UCT<R>> { it }
      is Type.Loading -> Observable.just<UCT<R>>(Type.Loading.UnitType)
      is Type.Error -> Observable.just<UCT<R>>(Type.Error.ThrowableType(type.value))
    }
  }
}

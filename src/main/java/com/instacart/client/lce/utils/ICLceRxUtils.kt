package com.instacart.client.lce.utils

import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.mapContent
import io.reactivex.rxjava3.core.Observable
import com.pelvora.lce.rxjava3.switchMapContentUCT as switchMapContent

typealias ICLceUtilsSwitchMapFunction<T> = ICLceUtilsRetryFunction<T>

typealias ICLceUtilsFetchFunction<T> = ICLceUtilsRetryFunction<T>

typealias ICLceUtilsRequestFunction<T> = ICLceUtilsRetryFunction<T>

/**
 * Maps the content of each event; loading and errors pass through.
 */
fun <T, E, R> Observable<out UCE<T, E>>.mapContentUCE(transform: (T) -> R): Observable<UCE<R, E>> {
  return map { event -> event.mapContent(transform) }
}

/**
 * Content switches to the stream that transform gives; loading and errors pass through.
 */
fun <T, E, R> Observable<out UCE<T, E>>.switchMapContentUCE(transform: (T) -> Observable<out UCE<R, E>>): Observable<UCE<R, E>> {
  return switchMap { event ->
    when (val type = event.asLceType()) {
      is Type.Content -> transform(type.value).map<UCE<R, E>> { it }
      is Type.Loading -> Observable.just<UCE<R, E>>(Type.Loading.UnitType)
      is Type.Error -> Observable.just<UCE<R, E>>(type)
    }
  }
}

fun <T, R> Observable<out UCT<T>>.switchMapContentUCT(transform: (T) -> Observable<out UCT<R>>): Observable<UCT<R>> {
  return switchMapContent(transform)
}

/*
 * Completes at once if the view is already laid out; otherwise it completes after the view's first
 * pre-draw pass.
 */
package com.instacart.client.core.rx

import android.view.View
import com.instacart.client.core.views.util.preDraws
import io.reactivex.rxjava3.core.Completable

fun View.ensureViewIsMeasured(): Completable {
  return when {
    isLaidOut() -> Completable.complete()
    else -> Completable.fromObservable(preDraws().take(1))
  }
}

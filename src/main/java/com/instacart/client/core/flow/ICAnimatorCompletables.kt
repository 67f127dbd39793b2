package com.instacart.client.core.flow

import android.animation.Animator
import com.instacart.client.core.rx.ICAnimatorEndCompletable
import io.reactivex.rxjava3.core.Completable

/**
 * Makes and starts the animator on each subscription and completes when it ends; disposing cancels
 * it.
 */
fun (() -> Animator).toRxCompletable(): Completable = Completable.create { emitter ->
  val animator = invoke()
  animator.addListener(ICAnimatorEndCompletable(emitter))
  emitter.setCancellable { animator.cancel() }
  animator.start()
}

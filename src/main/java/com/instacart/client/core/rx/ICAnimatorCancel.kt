/*
 * Adapts a ValueAnimator to an Rx Cancellable, so disposing the stream stops the animation.
 */
package com.instacart.client.core.rx

import android.animation.ValueAnimator
import io.reactivex.rxjava3.functions.Cancellable

internal class ICAnimatorCancel(
    val animator: ValueAnimator
) : Cancellable {
    override fun cancel() {
        animator.cancel()
    }

}

/*
 * Holds a lazily resolved reflective handle to ValueAnimator's duration-scale getter.
 */
package com.instacart.client.core.animation

import android.animation.ValueAnimator

import java.lang.reflect.Method

import kotlin.LazyThreadSafetyMode

object ICViewAnimationUtils {
    /**
     * NONE means no locking, so concurrent first reads may repeat the lookup.
     */
    private val durationScaleMethod: Method by lazy(LazyThreadSafetyMode.NONE) { ValueAnimator::class.java.getMethod("getDurationScale").apply { isAccessible = true } }
}

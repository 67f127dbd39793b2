/*
 * Pre-draw predicate that lets every drawing pass proceed.
 */
package com.instacart.client.core.views.util

internal object AlwaysProceedPreDraw : Function0<Boolean> {
    override fun invoke(): Boolean = true
}

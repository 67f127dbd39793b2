/*
 * Inflates a layout into a parent ViewGroup and casts the result to the caller's view type, with a
 * static wrapper for Java callers.
 */
package com.instacart.client.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * With attachToRoot true, LayoutInflater returns the parent itself, so V must match the parent.
 */
@JvmOverloads
fun <V: View> ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): V =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot) as V

object ICViewGroups {
    @JvmStatic
    @JvmOverloads
    fun <V : View> inflate(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean = false): V =
        parent.inflate(layoutRes, attachToRoot)
}

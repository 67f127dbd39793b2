/*
 * Gives a RecyclerView overscroll edge effects tinted with one fixed color. Each call builds a new
 * EdgeEffect from the stored list's context, whatever view and direction are passed in.
 */
package com.instacart.client.core

import android.widget.EdgeEffect
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class ICRecyclerViewColorEdgeEffectFactory(
    private val recyclerView: RecyclerView,
    @ColorInt private val color: Int
) : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        return EdgeEffect(recyclerView.context).apply {
            this.color = this@ICRecyclerViewColorEdgeEffectFactory.color
        }
    }
}

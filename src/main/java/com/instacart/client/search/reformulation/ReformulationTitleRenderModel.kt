/*
 * Groups the header's row model with the adapter delegate that renders it. The delegate compares
 * rows using ICIdentifiableDiffer. It gets its views from ReformulationTitleViewFactory, which
 * binds each model through ReformulationTitleBinder.
 */
package com.instacart.client.search.reformulation

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.models.ICIdentifiable

/**
 * The results header: what the results are for, and the original query when it was reformulated.
 */
object ICReformulationTitleAdapterDelegate {
    /**
     * The id defaults to one constant string, so every header built without an explicit id shares
     * that same id.
     */
    data class RenderModel(
        override val id: String = "reformulation section",
        val title: String,
        val subtitle: String,
        val onClickListener: (() -> Unit)? = null
    ) : ICIdentifiable, ICUsesCustomPayload

    /**
     * Each call builds a new delegate rather than reusing a shared instance.
     */
    fun Delegate(): ICItemDelegate<RenderModel> =
        ICAdapterDelegate.builder<RenderModel>(differ = ICIdentifiableDiffer).build(ReformulationTitleViewFactory())
}

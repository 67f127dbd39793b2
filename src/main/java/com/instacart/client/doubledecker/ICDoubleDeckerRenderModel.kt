/*
 * The set of outcomes the double-decker formula emits, each identified by the layout key; Loading
 * also carries the first-load flag and a completion callback.
 */
package com.instacart.client.doubledecker

import com.instacart.client.models.ICIdentifiable

sealed class ICDoubleDeckerRenderModel(
    override val id: String
) : ICIdentifiable {

    data class Loading(override val id: String, val firstLoad: Boolean, val onLoadingComplete: () -> Unit) : ICDoubleDeckerRenderModel(id)

    data class Success(override val id: String, val items: List<Any>) : ICDoubleDeckerRenderModel(id)

    data class Error(override val id: String) : ICDoubleDeckerRenderModel(id)
}

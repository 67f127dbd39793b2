/*
 * Contract for a view that updates itself from a model of type MODEL.
 */
package com.instacart.client.ui.delegates

interface ICBindableView<MODEL> {
    fun bind(model: MODEL)
}

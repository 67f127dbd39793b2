/*
 * Holds a model next to the attached view and calls the subclass's bind once both exist, and its
 * unbind before the model changes or the view detaches.
 */
package com.instacart.client.core.presenters

abstract class ICModelViewPresenter<T, V> : ICViewPresenter<V>() {

    internal var internalModel: T? = null

    protected abstract fun bind(model: T, view: V)
    protected abstract fun unbind(model: T)

    override fun attach(view: V) {
        internalView = view
        internalModel?.let { bind(it, view) }
    }

    fun bind(model: T) {
        if (!isViewAttached) {
            internalModel = model
            return
        }
        // The old model's binding is released before the new one starts.
        internalModel?.let(::unbind)
        internalModel = model
        bind(model, view)
    }

    override fun detach() {
        internalModel?.let(::unbind)
        internalView = null
    }
}

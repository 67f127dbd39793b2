package com.instacart.client.cart.model

import com.instacart.client.core.recycler.diff.ICDiffer
import com.jakewharton.rxrelay3.BehaviorRelay

data class ICCartEmptyModuleRenderModel(
    val actionLabel: String,
    val description: String,
    val onSelect: () -> Unit,
    val actionProgress: BehaviorRelay<Boolean>,
    val title: String,
) {
    object Differ : ICDiffer<Any> {
        override fun getChangePayload(old: Any, new: Any): Any? {
            super.getChangePayload(old, new)
            // No payload, so changed items are rebound in full.
            return null
        }

        override fun areItemsTheSame(old: Any, new: Any): Boolean {
            // Full data-class equality, so a fresh onSelect lambda or relay makes the items count
            // as different even with identical text.
            return old as ICCartEmptyModuleRenderModel == new as ICCartEmptyModuleRenderModel
        }

        override fun areContentsTheSame(old: Any, new: Any): Boolean {
            old as ICCartEmptyModuleRenderModel
            new as ICCartEmptyModuleRenderModel
            return old.title == new.title &&
                old.description == new.description &&
                    old.actionLabel == new.actionLabel &&
                old.actionProgress.value == new.actionProgress.value

        }
    }
}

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
            // The empty-cart and move-items rows differ by action label, so two models with the
            // same label are the same item; content changes are handled by areContentsTheSame.
            return old is ICCartEmptyModuleRenderModel && new is ICCartEmptyModuleRenderModel &&
                old.actionLabel == new.actionLabel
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

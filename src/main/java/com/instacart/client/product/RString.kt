/*
 * Adds two helpers: a lookup of the LifecycleOwner tagged on a view or its nearest ancestor, and a
 * pure step that applies a quantity picker change to its state.
 */
package com.instacart.client.product

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.instacart.client.items.quantity.ICQuantityPickerChange
import com.instacart.client.items.quantity.ICQuantityPickerState
import com.instacart.client.starmarket.R

/**
 * Checks this view first, then each parent View in turn; returns null when no tag is found before
 * the parent is no longer a View.
 */
fun View.get(): LifecycleOwner? {
    var owner = getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
    if (owner != null) {
        return owner
    }
    var view = parent

    // Walk up the view hierarchy until we either find an owner or we reach the top
    while (owner == null && view is View) {
        owner = view.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
        view = view.parent
    }
    return owner
}

/**
 * Returns a copy with only the quantity changed; Initialize starts from the type's initial value,
 * the other cases move from the current quantity, and bounding is left to the attributes.
 */
fun ICQuantityPickerState.updateQuantity(change: ICQuantityPickerChange): ICQuantityPickerState {
    val attributes = quantityType.attributes()
    val updatedQuantity = when (change) {
        is ICQuantityPickerChange.Initialize -> attributes.safelyBoundQuantity(attributes.initial)
        is ICQuantityPickerChange.Decrement -> attributes.decrementQuantity(quantity)
        is ICQuantityPickerChange.Increment -> attributes.incrementQuantity(quantity)
    }
    return copy(quantity = updatedQuantity)
}

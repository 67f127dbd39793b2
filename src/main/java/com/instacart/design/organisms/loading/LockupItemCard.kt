/*
 * Shimmering loading placeholder that inflates the grid lockup item layout into itself when
 * constructed.
 */
package com.instacart.design.organisms.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.instacart.client.starmarket.R

class LockupItemCard(
        context: Context,
        attributeSet: AttributeSet?
) : ShimmerFrameLayout(context, attributeSet) {
    init {
        View.inflate(context, R.layout.ds_loading_item_grid_lockup, this)
    }
}

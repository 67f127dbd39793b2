/*
 * Shimmering loading placeholder that inflates the lockup item carousel layout into itself when
 * constructed.
 */
package com.instacart.design.organisms.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.instacart.client.starmarket.R

class LockupItemCarousel(
        context: Context,
        attributeSet: AttributeSet?
) : ShimmerFrameLayout(context, attributeSet) {
    init {
        View.inflate(context, R.layout.ds_internal_lockup_item_carousel, this)
    }
}

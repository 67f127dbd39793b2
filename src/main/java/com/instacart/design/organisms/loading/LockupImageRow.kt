/*
 * Shimmering loading placeholder that inflates the lockup image rows layout into itself when
 * constructed.
 */
package com.instacart.design.organisms.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.instacart.client.starmarket.R

class LockupImageRow(
        context: Context,
        attributeSet: AttributeSet?
) : ShimmerFrameLayout(context, attributeSet) {
    init {
        View.inflate(context, R.layout.ds_internal_lockup_image_rows, this)
    }
}

/*
 * A ConstraintLayout subclass with only the (Context, AttributeSet) constructor, which XML
 * inflation uses.
 */
package com.instacart.client.categorysurface.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ICPillsFlexLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}

/*
 * Text view for price details that resolves the sale red color from resources once, when it is
 * built, and exposes it as saleRedColor.
 */
package com.instacart.client.browse

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.getICColor
import com.instacart.client.starmarket.R

class ICPriceDetailView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val saleRedColor: ICColor = context.getICColor(R.color.ic__browse_bg_salered)
}

/*
 * A FrameLayout whose background is a ShapeDrawable wrapping an ICBorderShape configured from XML
 * attributes. The shape is built in init but installed as background only in onFinishInflate.
 * Later writes to color go straight into the shape's paint.
 */
package com.instacart.client.express.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.instacart.client.express.R.styleable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.drawable.ICBorderShape

class ICBorderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    var color: Int
        get() = shape.paint.color
        set(value) { shape.paint.color = value }

    private lateinit var shape: ICBorderShape
    private lateinit var shapeDrawable: Drawable

    init {
        context.obtainStyledAttributes(attrs, styleable.ICBorderView, 0, 0).apply {
            val colorRes = getResourceId(styleable.ICBorderView_ic__color_res_id, -1)
            // Without a color resource attribute, the border falls back to a hard-coded opaque
            // color.
            val color = if (colorRes == -1) 0xFFFF0000.toInt()
            else ContextCompat.getColor(context, colorRes)
            val id = getInt(styleable.ICBorderView_ic__borders, R.attr.border)
            shape = ICBorderShape(id, color)
            shapeDrawable = ShapeDrawable(shape)
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        background = shapeDrawable
    }
}

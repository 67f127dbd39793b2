/*
 * Turns the outline of a MaterialButton's background into a dashed line once the view is inflated.
 * A reflected handle to MaterialShapeDrawable's private stroke paint is looked up once in the
 * companion and shared by all instances. onFinishInflate walks the background's drawable layers
 * down to the shape drawable and edits that paint in place, so it depends on the exact layer
 * layout the button style produces.
 */
package com.instacart.snacks.button

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.instacart.client.starmarket.R
import java.lang.reflect.Field

/**
 * Draws a dashed stroke by reaching into the background shape's stroke paint via reflection.
 */
open class CouponButton : MaterialButton {
  companion object {
    /**
     * Null when the field cannot be found or opened; the cast in onFinishInflate then throws, and
     * the catch leaves the stroke as styled.
     */
    @JvmField val STROKE_PAINT_FIELD: Field? = try {
      val field = MaterialShapeDrawable::class.java.getDeclaredField("strokePaint")
      field.isAccessible = true
      field
    } catch(ex: Exception) {
      null
    }
  }

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, R.attr.couponButtonStyle)

  public override fun onFinishInflate() {
    super.onFinishInflate()

    try {
      // Expected chain: a LayerDrawable whose first layer is an inset wrapping another
      // LayerDrawable, with the shape at index 1; any other layout throws and the catch skips the
      // dashing.
      val layerDrawable = background as LayerDrawable
      val insetDrawable = layerDrawable.getDrawable(0) as InsetDrawable
      val insetDrawableLayer = insetDrawable.drawable as LayerDrawable
      val shapeDrawable = insetDrawableLayer.getDrawable(1) as MaterialShapeDrawable
      val strokePaint = STROKE_PAINT_FIELD?.get(shapeDrawable) as Paint
      strokePaint.strokeWidth = context.resources.getDimension(R.dimen.coupon_button_stroke_width)
      // Dash and gap lengths alternate in the array, and phase 0 starts the pattern with a dash.
      strokePaint.pathEffect = DashPathEffect(floatArrayOf(
          context.resources.getDimension(R.dimen.coupon_button_dash_width),
          context.resources.getDimension(R.dimen.coupon_button_dash_gap)), 0f)
      // The paint is changed without the drawable's knowledge, so a redraw is requested here.
      invalidate()
    } catch (ex: Exception) {
    }
  }
}

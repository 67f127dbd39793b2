/*
 * Inflates the alcohol education row and returns a view instance. Its bind step fills the text,
 * leading image, trailing icon, click handling and background from a render model.
 */
package com.instacart.client.checkout.v3.alcohol

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.core.content.ContextCompat
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.R
import com.instacart.client.checkout.databinding.IcCheckoutAlcoholEducationBinding
import com.instacart.client.core.dpToPx
import com.instacart.client.icon.ICIcon
import com.instacart.client.images.load

class ICAlcoholEducationViewFactory : (ICViewArguments) -> ICViewInstance<ICAlcoholEducationRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICAlcoholEducationRenderModel> {
        // Rounded, tinted background shared by every bound row
        val radius = 6.dpToPx()
        // RoundRectShape reads eight outer radii as x and y pairs for the four corners, so every
        // corner gets the same 6 dp rounding.
        val outerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val shapeDrawable =
            ShapeDrawable(RoundRectShape(outerRadii, null, null)).also { shapeDrawable ->
                val color =
                    ContextCompat.getColor(args.context, R.color.ds_brand_highlight_light)
                // SRC_IN keeps the shape's outline and fills it with the brand highlight color.
                shapeDrawable.colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        val binding =
            IcCheckoutAlcoholEducationBinding.inflate(args.inflater, args.parent, false)
        return ICViewInstance(binding.root, bind = { renderModel: ICAlcoholEducationRenderModel ->
            binding.text.text = renderModel.text
            binding.leadingImage.load(renderModel.leadingImage)
            val icon = ICIcon.fromSnacks(renderModel.trailingIcon, true)
            if (icon != null) {
                val context =  binding.rootView.context
                icon.toDrawable(context)?.let { drawable ->
                    binding.trailingIcon.setImageDrawable(drawable)
                }
            }

            binding.trailingIcon.setOnClickListener {
                renderModel.onClick.invoke()
            }

            binding.rootView.background = shapeDrawable
        })
    }
}

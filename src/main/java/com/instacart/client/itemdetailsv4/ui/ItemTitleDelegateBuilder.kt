/*
 * Creates the item title row for an adapter. It inflates the title binding without attaching it to
 * the parent and returns a view instance whose bind step is an ItemTitleBinder. The default name
 * and subtitle colors are read from the newly inflated views before any bind runs. This lets
 * unavailable items switch to the disabled color and available ones return to the layout's own
 * colors.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.core.content.ContextCompat
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4TitleBinding
import com.instacart.client.starmarket.R
import kotlin.jvm.internal.Ref
import android.content.res.ColorStateList

internal class ItemTitleDelegateBuilder : (ICViewArguments) -> ICViewInstance<ICItemTitleRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICItemTitleRenderModel> {
        val binding = IcItemDetailV4TitleBinding.inflate(args.inflater, args.parent, false)
        val unavailableTextColors = Ref.ObjectRef<ColorStateList>()
        val normalTitleColors = Ref.ObjectRef<ColorStateList>()
        val normalSizeColors = Ref.ObjectRef<ColorStateList>()
        return ICViewInstance(
            binding.root,
            null,
            bind = ItemTitleBinder(
                binding = binding,
                normalTitleColors = normalTitleColors.apply {
                    element = binding.displayName.textColors
                },
                normalSizeColors = normalSizeColors.apply {
                    element = binding.subtitle.textColors
                },
                unavailableTextColors = unavailableTextColors.apply {
                    val context = args.context
                    // checkNotNull throws IllegalStateException if the disabled color cannot be
                    // resolved as a color state list, so row creation fails instead of a later
                    // bind.
                    element = checkNotNull(ContextCompat.getColorStateList(context, R.color.ds_content_disabled))
                }
            )
        )
    }
}

/*
 * Applies an ICItemTitleRenderModel to the title views by setting the name, building the subtitle
 * and switching the text colors and the sold-out tag on availability. The color lists arrive in
 * shared Ref holders, which must be filled before the first call, since element is read on every
 * bind.
 */
package com.instacart.client.itemdetailsv4.ui

import android.content.res.ColorStateList
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4TitleBinding
import kotlin.jvm.internal.Ref

internal class ItemTitleBinder(
    val binding: IcItemDetailV4TitleBinding,
    val normalTitleColors: Ref.ObjectRef<ColorStateList>,
    val unavailableTextColors: Ref.ObjectRef<ColorStateList>,
    val normalSizeColors: Ref.ObjectRef<ColorStateList>
) : (ICItemTitleRenderModel) -> Unit {
    override fun invoke(model: ICItemTitleRenderModel) {
        binding.displayName.text = model.displayName
        val subtitle = arrayOf(model.subtitle, model.ebt?.viewSection?.ebtString)
            .filterNotNull()
            .filter { it.isNotBlank() }
            .joinToString("\n")
        binding.subtitle.text = subtitle
        binding.subtitle.isVisible = subtitle.isNotBlank()
        val available = model.isDisplayedAvailable
        binding.displayName.setTextColor(if (available) {
            normalTitleColors.element
        } else {
            unavailableTextColors.element
        })
        // Available items get the subtitle's own starting color back, which matters when a reused
        // view last showed an unavailable item.
        binding.subtitle.setTextColor(if (available) {
            normalSizeColors.element
        } else {
            unavailableTextColors.element
        })
        // The sold-out tag shows only when the item is not displayed as available.
        binding.soldOutTag.isGone = model.isDisplayedAvailable
    }
}

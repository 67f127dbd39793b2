/*
 * Shows a row of selectable chips, one per suggested option, with the options found in
 * selectedTraits checked. A full bind rebuilds every chip in suggestedTraits order, while a bind
 * carrying a ChangePayload only flips checked flags by child index. The Differ keeps a row as the
 * same item while its suggested options are unchanged, so a selection change reaches onBind as
 * such a payload. Chip clicks only report the option through onChipSelected, and a new checked
 * state arrives with a later row.
 */
package com.instacart.client.lowstock.delegates

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.instacart.client.api.core.ICOption
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.lowstock.ICLowStockChipRenderModel
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import com.instacart.snacks.component.Chip
import com.instacart.snacks.utils.SnacksUtils

class ICLowStockChipGroupAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__low_stock_chip_group))
  }

  override fun isForObject(item: Any): Boolean {
    return item is LowStockTraitChipRow
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
    val h = holder as Holder
    val i = item as LowStockTraitChipRow

    // An empty payload list means a full bind, and recycled holders still hold earlier chips, so
    // those are removed first or the old row's chips would pile up. Otherwise only the first
    // payload is read, and if it is a ChangePayload each of its flags sets the chip at the same
    // index.
    if (payloads.isEmpty()) {
      h.chipGroup.removeAllViews()
      i.suggestedTraits.forEach { trait ->
        val icHolder = ILSimpleViewHolder(h.chipGroup.inflate<Chip>(R.layout.ic__low_stock_chip))
        // The first matching state wins, so the selected entry must come before the empty array,
        // which matches any state: a selected chip gets checkedStateColor and every other chip
        // gets uncheckedStateColor.
        fun colorStateListOf(checkedStateColor: Int, uncheckedStateColor: Int): ColorStateList {
          return ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(checkedStateColor, uncheckedStateColor))
        }

        /**
         * A selected chip is filled with the brand color of its outline at alpha 40
         */
        icHolder.view.setChipBackgroundColor(colorStateListOf(ColorUtils.setAlphaComponent(SnacksUtils.getStyle(icHolder.context).brandColor, 40), Color.TRANSPARENT))
        // The outline is the brand color when selected and the outline resource color otherwise.
        icHolder.view.setChipStrokeColor(
            colorStateListOf(
                SnacksUtils.getStyle(icHolder.context).brandColor,
                ContextCompat.getColor(icHolder.context, R.color.ic__low_stock_pill_outline)
            )
        )
        // The ripple uses the same brand color at alpha 40 out of 255 as the selected fill.
        icHolder.view.setRippleColor(ColorStateList.valueOf(ColorUtils.setAlphaComponent(SnacksUtils.getStyle(icHolder.context).brandColor, 40)))
        icHolder.view.setTextColor(SnacksUtils.getStyle(icHolder.context).brandColor)

        val chipHolder = ILSimpleViewHolder<Chip>(icHolder.view)
        val renderModel = ICLowStockChipRenderModel(
            label = trait.label,
            option = trait,
            onSelected = i.onChipSelected,
            selected = trait in i.selectedTraits)
        chipHolder.view.text = renderModel.label
        chipHolder.view.isChecked = renderModel.selected
        // The click hands this trait to the row's callback and does not change the row's selected
        // set itself.
        chipHolder.view.setOnClickListener { renderModel.onSelected(trait) }
        h.chipGroup.addView(chipHolder.view)
      }
    } else {
      (payloads.first() as? LowStockTraitChipRow.ChangePayload)?.let { payload ->
        payload.checkedStateList.forEachIndexed { index, isChecked ->
          (h.chipGroup.getChildAt(index) as? Chip)?.isChecked = isChecked
        }
      }
    }
  }

  data class LowStockTraitChipRow(
      override val id: String,
      val selectedTraits: Set<ICOption> = emptySet(),
      val suggestedTraits: List<ICOption> = emptyList(),
      val onChipSelected: (ICOption) -> Unit
  ) : ICIdentifiable {

    /**
     * Every method here casts both items to LowStockTraitChipRow, so this Differ may only compare
     * rows of that type.
     */
    class Differ : ICDiffer<Any> {
      override fun areItemsTheSame(old: Any, new: Any): Boolean {
        val oldItem = old as LowStockTraitChipRow
        val newItem = new as LowStockTraitChipRow

        /**
         * Rows stay the same item while their suggested traits match, so selection changes are delivered as a change payload
         */
        return oldItem.suggestedTraits == newItem.suggestedTraits
      }

      /**
       * Rows with the same suggestions but a different selected set count as changed, which
       * triggers getChangePayload.
       */
      override fun areContentsTheSame(old: Any, new: Any): Boolean {
        val oldItem = old as LowStockTraitChipRow
        val newItem = new as LowStockTraitChipRow
        return oldItem.suggestedTraits == newItem.suggestedTraits
            && oldItem.selectedTraits == newItem.selectedTraits
      }

      /**
       * The flags follow suggestedTraits order, which is the child order built by the full bind.
       * For example, suggested [A, B, C] with selected {B} gives [false, true, false], which
       * checks only the second chip.
       */
      override fun getChangePayload(old: Any, new: Any): Any? {
        val oldItem = old as LowStockTraitChipRow
        val newItem = new as LowStockTraitChipRow
        return LowStockTraitChipRow.ChangePayload(newItem.suggestedTraits.map { newItem.selectedTraits.contains(it) }.toList())
      }
    }

    data class ChangePayload(val checkedStateList: List<Boolean>)
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The group is looked up once per holder, and every chip for the row is added to it or removed
     * from it.
     */
    val chipGroup: ChipGroup = itemView.findViewById(R.id.ic__low_stock_chip_group)
  }
}

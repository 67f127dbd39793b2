/*
 * Fills an ids detail row from its render model: the label is always set, and the row shows either
 * the badge or the plain value.
 */
package com.instacart.client.modules.items.details.delegates

import androidx.core.view.isGone
import com.instacart.client.item.details.databinding.IcItemdetailRowTabDetailIdsBinding

internal class DetailRowIdsBinder(
  private val binding: IcItemdetailRowTabDetailIdsBinding
) : (ICItemDetailTabDetailRowIdsRenderModel) -> Unit by { model: ICItemDetailTabDetailRowIdsRenderModel ->
  binding.run {
    label.setText(model.label)
    // The two visibility lines are complementary, so exactly one of value and badge stays visible.
    value.isGone = model.badge != null
    badge.isGone = model.badge == null
    model.badge?.also { badge.bind(it) }
    // A null value clears any text left on a recycled view.
    value.text = model.value
  }
}

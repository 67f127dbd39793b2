/*
 * Binds a two-button row inside a RecyclerView. The delegate claims only LowStockModalButtonsRow
 * items and inflates the button layout once per holder in onCreate. onBind then copies the row's
 * texts, the primary button's visibility and the callbacks onto the holder's buttons. The
 * callbacks travel inside the row's Functions value, so each rebind replaces the click listeners
 * with the current row's.
 */
package com.instacart.client.lowstock.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICLowStockButtonsAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__low_stock_modal_buttons))
  }

  override fun isForObject(item: Any): Boolean = item is LowStockModalButtonsRow

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val h = holder as Holder
    val i = item as LowStockModalButtonsRow

    // Only the primary button can be hidden, and its text and listener are still assigned while it
    // is hidden.
    h.primaryButton.isVisible = i.showPrimaryButton
    // primaryText may be null, which leaves the button with empty text.
    h.primaryButton.text = i.primaryText
    h.secondaryButton.text = i.secondaryText

    h.primaryButton.setOnClickListener(i.functions.onPrimary)
    h.secondaryButton.setOnClickListener(i.secondaryAction.into(i.functions.onSecondary))
  }

  data class LowStockModalButtonsRow(
      override val id: String,
      val primaryText: String?,
      val secondaryText: String,
      val secondaryAction: ICAction,
      val showPrimaryButton: Boolean,
      val functions: Functions
  ) : ICIdentifiable, ICUsesCustomPayload

  data class Functions(
      val onPrimary: (() -> Unit)?,
      val onSecondary: (ICAction) -> Unit
  ) : ICIdentical()

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both buttons are looked up once per holder, so onBind never has to search the view tree.
     */
    val primaryButton: Button = itemView.findViewById(R.id.ic__low_stock_modal_approve_button)
    val secondaryButton: Button = itemView.findViewById(R.id.ic__low_stock_modal_other_options_button)
  }
}

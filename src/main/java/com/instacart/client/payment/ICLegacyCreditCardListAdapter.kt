package com.instacart.client.payment

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.ui.delegates.ICTextContainer

/**
 * The plain card list: text headers (ICTextContainer), card rows (ICClickableCreditCardRow) and the
 * add-card row, given as the item 1 (after the cards) or 4 (no cards yet), which shows [addCardTextRes].
 */
class ICLegacyCreditCardListAdapter(
    @StringRes private val addCardTextRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onAddCreditCardSelectedListener: (() -> Unit)? = null
    var onAddHsaFsaCardSelectedListener: (() -> Unit)? = null
    var enableHsaCreation: Boolean = false

    private var items: List<Any> = emptyList()

    fun setItems(items: List<Any>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(TextView(parent.context)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        view.setOnClickListener(null)
        when (val item = items[position]) {
            is ICTextContainer -> {
                view.text = item.text
                view.isFocusable = item.focusable
            }
            is ICClickableCreditCardRow -> {
                view.text = item.state.text
                view.setOnClickListener { item.onClick() }
            }
            else -> {
                view.setText(addCardTextRes)
                view.setOnClickListener { onAddCreditCardSelectedListener?.invoke() }
            }
        }
    }
}

/*
 * A RecyclerView adapter delegate for the alcohol birthdate row. It claims RenderModel items,
 * inflates the birthdate layout into a Holder, and binds an error line and a date button. The
 * button shows the chosen date in the default-locale format, or the input's format string when no
 * date is set. Clicking it runs showDateDialog.
 */
package com.instacart.client.checkout.v3.alcohol

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAlcoholModuleData
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import java.text.DateFormat
import java.util.Date

class ICCheckoutAlcoholBirthdateAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * A blank errorText means no error is shown; date null means the placeholder format is shown.
     */
    data class RenderModel(
        override val id: String,
        val date: Date?,
        val errorText: String,
        val inputAttributes: ICCheckoutAlcoholModuleData.DateInputAttributes,
        val showDateDialog: (() -> Unit)?
    ) : ICIdentifiable

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__checkout_alcohol_birthdate)
        return Holder(view)

    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts are unchecked; they rely on isForObject sending only RenderModel items here
        // with a Holder from onCreate.
        holder as Holder
        item as RenderModel

        // The text is always set, even when hidden, so a recycled view never keeps an old error.
        holder.error.isVisible = item.errorText.isNotBlank()
        holder.error.text = item.errorText
        holder.button.text = item.date?.let { date ->
            DateFormat.getDateInstance().format(date)
        } ?: item.inputAttributes.format
        holder.button.setOnClickListener(item.showDateDialog)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button = itemView.findViewById(R.id.ic__checkout_alcohol_birthdate_button)
        val error: TextView = itemView.findViewById(R.id.ic__checkout_alcohol_error)

        init {
            // The style is applied once per holder, not on every bind.
            ICAppStyleManager.styleTextAction(button, true)
        }
    }
}

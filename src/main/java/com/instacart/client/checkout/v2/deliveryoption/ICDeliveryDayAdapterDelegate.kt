/*
 * Binds ICServiceDay items into card rows of a RecyclerView day list and reports taps to a
 * Listener. onCreate inflates the day layout into a ViewHolder that keeps the card, both text
 * views and two background colors. onBind stores the day on that holder and sets the text, spoken
 * text, checked state and color from it. A click passes the holder's last bound day to
 * Listener.onDeliveryDaySelected, so a holder must be bound before it is clicked.
 */
package com.instacart.client.checkout.v2.deliveryoption

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.checkout.v2.deliveryoption.model.ICServiceDay
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.ICCardView
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R

open class ICDeliveryDayAdapterDelegate(
    val mListener: Listener
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * Only ICServiceDay items are claimed here, which is what keeps the item cast in onBind from
     * failing.
     */
    override fun isForObject(item: Any): Boolean = item is ICServiceDay

    override fun itemDiffer(): ICDiffer<ICServiceDay> = ICServiceDay.Differ

    override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, index: Int) {
        // The cast holds because onCreate builds every holder this delegate binds as this
        // ViewHolder type.
        val viewHolder = viewHolder as ViewHolder

        val deliveryDay = item as ICServiceDay
        viewHolder.mDay = deliveryDay

        val section = deliveryDay.deliveryOptionGroup
        viewHolder.mDateView.text = section.display
        viewHolder.mLabelView.text = section.label

        // Spoken text is the "time for" string, a space, the label, a comma and the display text,
        // so a screen reader hears both lines as one phrase.
        val contentDescription = StringBuilder()
            .append(viewHolder.itemView.getString(R.string.ic__delivery_times_text_time_for))
            .append(" ")
            .append(section.label)
            .append(", ")
            .append(section.display)
        viewHolder.mCardView.contentDescription = contentDescription
        // Checked state and background both follow isSelected: the selected day uses the styling
        // primary action color, the others the carpet color.
        viewHolder.mCardView.isChecked = deliveryDay.isSelected
        viewHolder.mCardView.setCardBackgroundColor(
            if (deliveryDay.isSelected) viewHolder.mSelectedDayColor else viewHolder.mNormalStateBackground)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ICViewGroups.inflate(parent, R.layout.ic__deliverytime_view_day), mListener)

    open class ViewHolder(
        view: View,
        val mListener: Listener
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val mDateView: TextView = view.findViewById(R.id.ic__checkout_text_date)
        val mLabelView: TextView = view.findViewById(R.id.ic__checkout_text_label)
        // Both colors are resolved once when the holder is built, not again on each bind.
        val mNormalStateBackground: Int = ContextCompat.getColor(view.context, R.color.ic__carpet)
        val mSelectedDayColor: Int = ICAppStylingConfigProvider.getStyle(view.context).primaryActionColor
        // Set on every onBind; a click before the first bind would throw because this property is
        // still uninitialized.
        lateinit var mDay: ICServiceDay
        var mCardView: ICCardView

        override fun onClick(v: View) {
            mListener.onDeliveryDaySelected(mDay)
        }

        init {
            view.setOnClickListener(this)
            // The inflated root must be an ICCardView, or this cast throws when the holder is
            // created.
            mCardView = view as ICCardView
            // A rounded ripple from ICRippleUtils becomes the card's foreground, giving touch
            // feedback on the card.
            ICRippleUtils.rounded(mCardView).let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mCardView.foreground = it
                } else {
                    mCardView.foreground = it
                }
            }
        }
    }

    interface Listener {
        fun onDeliveryDaySelected(day: ICServiceDay)
    }
}

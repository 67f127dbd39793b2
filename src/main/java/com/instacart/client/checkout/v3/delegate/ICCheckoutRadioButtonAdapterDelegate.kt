/*
 * Renders a checkout row with a check box, a title, an optional subtitle, optional terms text with
 * tappable links and an optional error message. The adapter routes only RenderModel items here
 * through isForObject. onCreate inflates the row layout and wraps it in a Holder, which finds the
 * subviews and tints the box once. onBind then writes each model's text, checked state, error and
 * toggle callback onto those cached views.
 */
package com.instacart.client.checkout.v3.delegate

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ICCheckableConstraintLayout

class ICCheckoutRadioButtonAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_radio_button))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel

        holder.radioButtonTitle.showOrHide(item.text)

        holder.radioButtonSubTitle.showOrHide(item.subTitle)

        holder.radioButtonTermsAndConditions.run {
            // Terms text is set to GONE when the model has none, so the row collapses instead of
            // keeping empty space.
            visibility = if (item.termsAndConditions != null) View.VISIBLE else View.GONE
            // LinkMovementMethod lets link spans in the terms text respond to taps; without it,
            // the links would show but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            setFormattedText(item.termsAndConditions)
        }
        // A tap anywhere on the row, not only on the box, calls the model's onToggle.
        holder.root.setOnClickListener(item.functions.onToggle)
        // The checked state is written to both the box and its checkable parent on every bind,
        // because a recycled holder otherwise keeps the previous item's state.
        holder.radioButton.isChecked = item.isChecked
        holder.root.isChecked = item.isChecked
        // a non-empty error takes focus so it is shown to the user
        if (item.errorText?.isNotEmpty() == true) {
            holder.radioButton.isFocusableInTouchMode = true
            holder.radioButton.requestFocus()
        } else {
            // Focus in touch mode is switched off again without an error, so a recycled row that
            // once showed an error stops taking focus.
            holder.radioButton.isFocusableInTouchMode = false
        }
        // A null error clears any error indicator left on the view from an earlier bind.
        holder.radioButton.error = item.errorText
    }

    /**
     * Looks up the row's subviews once per inflated layout. The root view must be an
     * ICCheckableConstraintLayout, or the cast throws.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ICCheckableConstraintLayout = view as ICCheckableConstraintLayout
        val radioButton: AppCompatCheckBox = itemView.findViewById(R.id.ic__checkout_radio_button)
        val radioButtonTitle: TextView = itemView.findViewById(R.id.ic__checkout_radio_button_title)
        val radioButtonSubTitle: TextView = itemView.findViewById(R.id.ic__checkout_radio_button_subtitle)
        val radioButtonTermsAndConditions: TextView = itemView.findViewById(R.id.ic__checkout_radio_button_terms_conditions)

        init {
            val primaryActionColor = ICAppStylingConfigProvider.getStyle(radioButton.context).primaryActionColor
            // In the tint below, the first state set (not checked) gets the disabled checkout
            // color and the checked state gets the app's primary action color; ColorStateList uses
            // the first set that matches.
            val colorSelected = ContextCompat.getColor(radioButton.context, R.color.ic__checkout_module_icon_disabled)

            // this is how we color the radio button
            radioButton.buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked),
                ),
                intArrayOf(
                    colorSelected,
                    primaryActionColor,
                )
            )
        }
    }

    /**
     * Data for one row: text defaults to empty, while subtitle, terms and error stay null when
     * absent.
     */
    data class RenderModel(
        override val id: String,
        val text: String = "",
        val subTitle: String? = null,
        val termsAndConditions: ICFormattedText? = null,
        val errorText: String? = null,
        val isChecked: Boolean = false,
        val functions: Functions = Functions(),
    ) : ICIdentifiable

    /**
     * Keeps the toggle callback apart from the displayed data; onToggle is null unless one is
     * supplied.
     */
    class Functions(
        val onToggle: (() -> Unit)? = null,
    ) : ICIdentical()
}

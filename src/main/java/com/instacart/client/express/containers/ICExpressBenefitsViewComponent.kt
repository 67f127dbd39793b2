/*
 * Looks up the benefits dialog's title, confirm button, negative button and benefits RecyclerView
 * from the given root once, at construction. It also tints the title with the benefits header
 * color.
 */
package com.instacart.client.express.containers

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.ICViewProvider
import com.instacart.client.starmarket.R

class ICExpressBenefitsViewComponent constructor(
    override val rootView: View
) : ICViewProvider {

    val titleView = rootView.findViewById<TextView>(R.id.ic__core_text_dialogtitle)
    val confirmButton = rootView.findViewById<Button>(R.id.ic__core_button_confirm)
    val negativeButton = rootView.findViewById<Button>(R.id.ic__core_button_negative)
    val benefitsView = rootView.findViewById<RecyclerView>(R.id.ic__express_view_benefits)

    init {
        // A color state list is used, so the title color can change with the view's state.
        titleView.setTextColor(ContextCompat.getColorStateList(rootView.context, R.color.ic__express_text_benefits_header))
    }
}

/*
 * An ArrayAdapter that shows any list of ICSpinnerItem values by their label alone. The closed
 * spinner view and the drop-down rows are inflated from separate layouts, and both must have a
 * TextView as their root. ensureView either inflates a new TextView or reuses the recycled one.
 * Only newly inflated drop-down rows receive ICSpinnerDropDownStyle, so a recycled row keeps the
 * style it got when it was first inflated.
 */
package com.instacart.client.browse.search.specialrequest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.instacart.client.starmarket.R

class ICSpinnerArrayAdapter<Item: ICSpinnerItem>(
    context: Context,
    private val layoutResId: Int = R.layout.ic__special_request_spinner_view,
    private val dropDownLayoutResId: Int = R.layout.ic__special_request_spinner_dropdown_view,
    objects: List<Item>
) : ArrayAdapter<Item>(context, layoutResId, objects) {

    /**
     * Created once from the adapter's context and reused for every inflation.
     */
    private val layoutInflater = LayoutInflater.from(context)

    private fun ensureView(view: View?, parent: ViewGroup, @LayoutRes layoutResId: Int, style: ((TextView) -> Unit)? = null): TextView {
        return if (view == null) {
            (layoutInflater.inflate(layoutResId, parent, false) as TextView)
                .apply { style?.invoke(this) }
        } else {
            // A recycled view is assumed to be a TextView, and the cast throws if it is not.
            view as TextView
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        ensureView(view = convertView, parent = parent, layoutResId = dropDownLayoutResId, style = ICSpinnerDropDownStyle).apply {
            // If getItem returns null, the label is null and the row shows no text.
            text = getItem(position)?.label
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        ensureView(view = convertView, parent = parent, layoutResId = layoutResId).apply {
            text = getItem(position)?.label
        }
}

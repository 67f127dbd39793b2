/*
 * Shows a list row with an instruction text above up to two optional buttons, one primary and one
 * flat. The adapter delegate accepts only RenderModel items and hands their comparison to
 * ICIdentifiableDiffer. onCreate inflates the row layout and resolves its three children one at a
 * time into an IcModuleRowButtonBinding. onBind then fills that binding from a RenderModel, so it
 * expects the ViewHolder that onCreate built.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.deliveryhandoff.databinding.IcModuleRowButtonBinding
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.FlatButton
import com.instacart.snacks.button.PrimaryButton

class ICDeliveryHandoffButtonRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun itemDiffer(): ICDiffer<*> {
        return ICIdentifiableDiffer
    }

    class ViewHolder(val binding: IcModuleRowButtonBinding) : RecyclerView.ViewHolder(binding.rootView as LinearLayout)
    /**
     * A null Button means that button is hidden. Any other value gives its label and the action
     * run on tap.
     */
    data class RenderModel(
        override val id: String,
        val instructions: String,
        val primaryButton: Button?,
        val secondaryButton: Button?,
    ) : ICIdentifiable, ICUsesCustomPayload {

        data class Button(val onClick: () -> Unit, val text: String)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is inflated with attachToRoot false, so the view is not added to the parent
        // here and the RecyclerView can attach it later.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__module_row_button, parent, false)
        val layout = view as LinearLayout
        // Tracks the id of the child view that could not be found
        var missingId = R.id.instructions
        // The children are looked up in a fixed order: instructions, then primary_button, then
        // secondary_button. missingId is moved forward only after each lookup succeeds, so the
        // error names the first child that was absent.
        val instructions = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.instructions)
        if (instructions != null) {
            missingId = R.id.primary_button
            val primaryButton = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.primary_button)
            if (primaryButton != null) {
                missingId = R.id.secondary_button
                val secondaryButton = ViewBindings.findChildViewById<FlatButton>(view, R.id.secondary_button)
                if (secondaryButton != null) {
                    // The root LinearLayout fills both the root slot and the layout slot of the
                    // binding.
                    val binding = IcModuleRowButtonBinding(layout, layout, instructions, primaryButton, secondaryButton)
                    return ViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // An absent child is a broken layout, so creation fails at once and the resource name
        // appears in the message.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        // These casts assume isForObject accepted the item and onCreate built the holder. Any
        // other type throws ClassCastException.
        val holder = holder as ViewHolder
        val item = item as RenderModel

        (holder.binding.instructions as ICNonActionTextView).setText(item.instructions)

        val primaryButton = holder.binding.primaryButton as PrimaryButton
        // Visibility is set on every bind, because a recycled holder may still show a button left
        // visible by an earlier item.
        primaryButton.visibility = if (item.primaryButton != null) View.VISIBLE else View.GONE
        item.primaryButton?.let {
            primaryButton.setText(it.text)
            // item.primaryButton is smart-cast to non-null here because RenderModel's properties
            // are vals.
            primaryButton.setOnClickListener(item.primaryButton.onClick)
        }

        val secondaryButton = holder.binding.secondaryButton as FlatButton
        secondaryButton.visibility = if (item.secondaryButton != null) View.VISIBLE else View.GONE
        item.secondaryButton?.let {
            secondaryButton.setText(it.text)
            secondaryButton.setOnClickListener(item.secondaryButton.onClick)
        }
    }
}

/*
 * Renders an ICButton as a secondary button in a RecyclerView row. isForObject accepts only this
 * class's RenderModel. onCreate inflates the secondary layout into a ViewHolder. onBind copies the
 * tag and button onto the holder and routes clicks to the model's onClick.
 */
package com.instacart.client.primitive.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button
import com.instacart.client.primitive.bind

class ICSecondaryButtonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(
            R.layout.ic__primitive_secondary_button
        )
        return ViewHolder(view)
    }

    /**
     * The casts fail with ClassCastException for any holder not built by onCreate or any item
     * rejected by isForObject.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, pos: Int) {
        holder as ViewHolder
        item as RenderModel

        // A null tag skips this step, so the container's earlier tag stays.
        item.tag?.let { tag ->
            holder.buttonContainer.setTag(tag)
        }

        holder.buttonView.bind(item.button)
        // This is set again on every bind, so a recycled holder drops the previous item's click
        // handler.
        holder.buttonView.setOnClickListener {
            item.onClick(item.button)
        }
    }

    data class RenderModel(
        override val tag: String?,
        val button: ICButton,
        val onClick: (ICButton) -> Unit
    ) : ICHasTag

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buttonContainer: View = itemView.findViewById(R.id.ic__primitive_secondary_button_container)
        val buttonView: Button = itemView.findViewById(R.id.button)
    }
}

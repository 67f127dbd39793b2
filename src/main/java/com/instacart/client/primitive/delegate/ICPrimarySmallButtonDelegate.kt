/*
 * Renders an ICButton as a small primary button in a RecyclerView row. isForObject accepts only
 * this class's RenderModel. onCreate inflates the small layout into a ViewHolder. onBind tags the
 * container, binds the button and wires its click to the model's onClick.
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

class ICPrimarySmallButtonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICPrimarySmallButtonDelegate.RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(
            R.layout.ic__primitive_primary_button_small
        )
        return ICPrimarySmallButtonDelegate.ViewHolder(view)
    }

    /**
     * These casts throw ClassCastException unless the holder comes from onCreate and the item
     * passed isForObject.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, pos: Int) {
        holder as ICPrimarySmallButtonDelegate.ViewHolder
        item as ICPrimarySmallButtonDelegate.RenderModel

        // When tag is null, no tag is set, and the container keeps whatever tag it had before.
        item.tag?.let { tag ->
            holder.buttonContainer.setTag(tag)
        }

        holder.buttonView.bind(item.button)
        // The lambda captures this item, and rebinding replaces it, so clicks always reach the
        // most recently bound model.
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
        val buttonContainer: View = itemView.findViewById(R.id.ic__primitive_primary_button_small_container)
        val buttonView: Button = itemView.findViewById(R.id.button)
    }
}

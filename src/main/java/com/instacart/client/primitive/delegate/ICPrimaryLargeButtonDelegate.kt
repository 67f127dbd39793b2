/*
 * Renders an ICButton as a large primary button in a RecyclerView row. isForObject accepts only
 * this class's RenderModel. onCreate inflates the large button layout into a ViewHolder. onBind
 * copies the model's tag and button onto that holder and sends clicks through
 * ICPrimaryLargeButtonDelegateViewHolderClickListener to the model's onClick.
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

class ICPrimaryLargeButtonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICPrimaryLargeButtonDelegate.RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(
            R.layout.ic__primitive_primary_button_large
        )
        return ICPrimaryLargeButtonDelegate.ViewHolder(view)
    }

    /**
     * The casts assume the holder came from onCreate and the item passed isForObject; any other
     * type throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, pos: Int) {
        holder as ICPrimaryLargeButtonDelegate.ViewHolder
        item as ICPrimaryLargeButtonDelegate.RenderModel

        // A null tag leaves the container's current tag in place.
        item.tag?.let { tag ->
            holder.buttonContainer.tag = tag
        }
        holder.buttonView.bind(item.button)
        // A new listener replaces the old one on each bind, so a reused holder calls the current
        // item's onClick.
        holder.buttonView.setOnClickListener(ICPrimaryLargeButtonDelegateViewHolderClickListener(item))
    }

    /**
     * Being a data class, equality also compares the onClick lambda.
     */
    data class RenderModel(
        override val tag: String?,
        val button: ICButton,
        val onClick: (ICButton) -> Unit
    ) : ICHasTag

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buttonContainer: View = itemView.findViewById(R.id.ic__primitive_primary_button_large_container)
        val buttonView: Button = itemView.findViewById(R.id.button)
    }
}

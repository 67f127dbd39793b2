/*
 * Renders a RenderModel as a primary button in a RecyclerView row, with a background tint taken
 * from the button's colour override. The adapter picks this delegate through isForObject. onCreate
 * inflates the row layout into a ViewHolder that looks up its container and button once. onBind
 * then copies the model's tag, button data, tint and click handler onto those views each time the
 * row is bound.
 */
package com.instacart.client.primitive.delegate

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button
import com.instacart.client.primitive.bind

class ICColoredPrimaryButtonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ICViewGroups.inflate<View>(parent, R.layout.ic__primitive_colored_primary_button, false)
        return ViewHolder(view)
    }

    /**
     * The casts rely on isForObject having matched this item, so any other holder or item type
     * throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        with(holder as ViewHolder) {
            val renderModel = item as RenderModel
            // A null tag leaves the container's existing tag as it is.
            renderModel.tag?.let {
                buttonContainer.tag = it
            }
            val button = renderModel.button
            buttonView.bind(button)
            // When the override cannot be parsed into a colour, a null tint list is passed, which
            // removes any tint left from an earlier binding of this recycled view.
            ViewCompat.setBackgroundTintList(
                buttonView,
                ICColorUtils.parse(button.colorOverride)?.let { ICColor(it.toInt()) }
                    ?.let { ColorStateList.valueOf(it.colorInt) }
            )
            // The listener captures this binding's model, so a rebound holder calls the newest
            // onClick with the newest button.
            buttonView.setOnClickListener { renderModel.onClick(button) }
        }
    }

    data class RenderModel(
        override val tag: String?,
        val button: ICButton,
        val onClick: (ICButton) -> Unit
    ) : ICHasTag

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buttonContainer: View = itemView.findViewById(R.id.ic__primitive_colored_primary_button_container)
        val buttonView: Button = itemView.findViewById(R.id.button)
    }
}

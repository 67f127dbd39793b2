/*
 * Renders one ICText primitive as a recycler row whose text can carry actions. On bind, the
 * delegate applies margins and any tag, styles the TextView from the ICText, and sets text built
 * from it whose actions are passed to the model's onClick. Last, it adds an accessibility action
 * proxy for that text, using the movement method the TextView had when the holder was created.
 */
package com.instacart.client.primitive.delegate

import android.text.method.MovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.a11y.createA11yActionProxy
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.primitive.ICText
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.resources
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.ICHasMargins
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.primitive.bind
import com.instacart.client.starmarket.R

class ICTextDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__primitive_text))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ViewHolder
        val model = item as RenderModel

        model.updateMargins(holder.itemView)

        // The tag is written only when non-null, so a recycled container keeps an earlier tag if
        // the new model has none.
        model.tag?.let { tag -> holder.textContainer.tag = tag }

        holder.textView.bind(model.text, model.enableIDS)
        // This assignment comes after bind, so this CharSequence is the text the view ends up
        // with. Each action in it is forwarded to model.onClick.
        holder.textView.text = model.text.text.toCharSequence(holder.context, false) { action ->
            model.onClick(action)
        }
        // The proxy receives the movement method captured at holder creation, not whatever the
        // view holds after this bind.
        holder.textView.createA11yActionProxy(model.text.text, holder.defaultMovementMethod, model.onClick)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textContainer = itemView.findViewById<View>(R.id.ic__primitive_text_container)
        val textView: TextView = itemView.findViewById(R.id.text)
        /**
         * Read in the constructor, before any bind can change it, so it holds the layout's own
         * movement method.
         */
        val defaultMovementMethod: MovementMethod? = textView.movementMethod

        init {
            // The compound drawable padding is set once per holder rather than on every bind.
            textView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.ic__primitive_text_compound_drawable_padding)
        }
    }

    /**
     * Only text and onClick are required. Defaults are no tag, 16dp horizontal and 0dp vertical
     * margins, and enableIDS off.
     */
    data class RenderModel(
        override val tag: String? = null,
        override val horizontalDp: Int = 16,
        override val verticalDp: Int = 0,
        val text: ICText,
        val enableIDS: Boolean = false,
        val onClick: (ICAction) -> Unit
    ) : ICHasTag, ICHasMargins
}

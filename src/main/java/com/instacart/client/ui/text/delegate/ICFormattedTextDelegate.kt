/*
 * Adapts RenderModel items into recycler rows that show formatted text. onCreate inflates the row
 * layout and runs the delegate-wide viewDecorator once per holder. onBind then sets the text, runs
 * the model's own bindViewDecorator and wires row clicks to onClick. isForObject sends only
 * RenderModel items to this delegate.
 */
package com.instacart.client.ui.text.delegate

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.toPlainText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICFormattedTextDelegate(
    val viewDecorator: (Holder) -> Unit = {}
) : ICAdapterDelegate<ICFormattedTextDelegate.Holder, ICFormattedTextDelegate.RenderModel>() {

    // The id defaults to the plain-text form of text, so two models with the same visible text
    // share an id unless one is passed in.
    data class RenderModel(
        val text: ICFormattedText,
        val onClick: () -> Unit = {},
        val bindViewDecorator: (RenderModel, Holder) -> Unit = { _, _ -> },
        override val id: String = text.toPlainText().toString()
    ) : ICIdentifiable

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.ic__core_text)

        init {
            // Lets link spans in the formatted text respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        holder.textView.text = model.text.toCharSequence(holder.context)

        // Runs after the text is set and again on every bind, unlike viewDecorator, which runs
        // only when a holder is created.
        model.bindViewDecorator(model, holder)
        holder.itemView.setOnClickListener {
            model.onClick()
        }
    }

    override fun onCreate(parent: ViewGroup): Holder {
        val holder = Holder(parent.inflate(R.layout.ic__core_row_text))
        viewDecorator(holder)
        return holder
    }
}

package com.instacart.client.auth.core.delegate

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.starmarket.R

/**
 * Footer of an auth screen with a left and a right button side by side and a formatted text below
 * them, whose links report their action.
 */
class ICFooterDelegate : ICAdapterDelegate<ICFooterDelegate.ViewHolder, ICFooterDelegate.RenderModel>() {

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_row_footer))
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        holder.bindButton(holder.leftButton, model.leftButton)
        holder.bindButton(holder.rightButton, model.rightButton)

        holder.text.setFormattedText(model.formattedText, actionHandler = model.onFormattedTextAction)
        holder.text.movementMethod = LinkMovementMethod.getInstance()
        holder.text.visibility = if (model.formattedText == ICFormattedText.EMPTY) View.GONE else View.VISIBLE
    }

    data class RenderModel(
        val rightButton: Button,
        val leftButton: Button,
        val formattedText: ICFormattedText,
        val onFormattedTextAction: (ICAction) -> Unit
    ) {
        data class Button(
            val title: String?,
            val onClick: () -> Unit,
            val buttonType: String
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val leftButton: Button = itemView.findViewById(R.id.ic__auth_footer_left_button)
        val rightButton: Button = itemView.findViewById(R.id.ic__auth_footer_right_button)
        val text: TextView = itemView.findViewById(R.id.ic__auth_footer_text)

        /**
         * A button without a title is hidden; the action type tags the view.
         */
        fun bindButton(view: Button, button: RenderModel.Button) {
            view.text = button.title
            view.tag = button.buttonType
            view.visibility = if (button.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.setOnClickListener { button.onClick() }
        }
    }
}

/*
 * Binds an ICExpressAccountOrderPrompt into a row that shows an icon beside text, and hides the
 * row when the prompt is null. The icon comes from the prompt's bullet and is tinted to the text's
 * current color, while the text is set asynchronously. Each Holder paints a triangle shape tinted
 * with the surface color once in init, since that shape does not depend on the bound data.
 */
package com.instacart.client.express.account.member.delegate

import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.express.account.ICExpressAccountOrderPrompt
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.showTextAsync
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.client.ui.drawable.ICTriangleShape
import com.instacart.design.internal.tint

class ICExpressMemberAccountOrderPromptDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any) = item is ICExpressAccountOrderPrompt
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = Holder(parent.inflate(R.layout.ic__express_account_order_prompt))

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        val vh = holder as Holder
        val data = model as ICExpressAccountOrderPrompt

        val prompt = data.prompt
        if (prompt != null) {
            vh.itemView.isVisible = true
            // If no icon or drawable results, the chain passes null, which clears any icon left
            // from a previous bind.
            vh.icon.setImageDrawable(
                ICIcon.fromSnacks(prompt.bullet, false)
                    ?.toDrawable(vh.context)
                    ?.tint(vh.text.currentTextColor)
            )
            vh.text.showTextAsync(prompt.text?.toCharSequence(vh.context))
        } else {
            // A missing prompt hides the row instead of showing an empty icon and text. The prompt
            // branch sets the row visible again, so a recycled holder that was hidden is shown
            // when bound to a prompt.
            vh.itemView.isVisible = false
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon = itemView.findViewById<ImageView>(R.id.ic__icon)
        val text = itemView.findViewById<TextView>(R.id.ic__text)

        init {
            // The triangle is styled once per holder because it does not change with the bound
            // prompt.
            itemView.findViewById<View>(R.id.ic__triangle).background = ShapeDrawable(ICTriangleShape())
                .tint(ContextCompat.getColor(context, R.color.ic__surface))
        }
    }
}

/*
 * Shows one text row in a RecyclerView list for items that are RenderModel instances. Each holder
 * gets one TextView that is set up once to follow links. On every bind, the row takes its
 * formatted text, size, gravity, click action and optional section background from the model. The
 * holder and model are cast without checks, so the adapter must only send this delegate items for
 * which isForObject returned true.
 */
package com.instacart.client.express.account.nonmember.delegate

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.starmarket.R

class ICExpressNonMemberAccountTextDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__express_nonmember_account_text)
        return Holder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val h = holder as Holder
        val model = item as RenderModel
        // The formatted text is turned into a CharSequence with the holder's context, so any spans
        // inside it are kept for the link handling set up in Holder.
        h.textView.text = model.text.toCharSequence(h.context)
        // The size is read in scaled pixels, so 14f shows as 14sp and follows the user's font-size
        // setting.
        h.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.textSizeSp)
        h.textView.gravity = model.gravity
        // The listener is replaced on every bind, so a recycled view runs the current item's
        // action; by default that action does nothing.
        h.textView.setOnClickListener {
            model.onClick.invoke()
        }
        if (model.isOnPlanSelectionSection) {
            h.textView.setBackgroundResource(R.color.ic__express_nonmember_account_plans_section_background)
        } else {
            h.textView.background = null
        }
    }

    data class RenderModel(
        val text: ICFormattedText,
        val textSizeSp: Float,
        val isOnPlanSelectionSection: Boolean = false,
        val gravity: Int = Gravity.START,
        val onClick: () -> Unit = {},
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.ic__express_nonmember_account_text)

        init {
            // Without this movement method, link spans in the text would show but could not be
            // tapped.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

/*
 * Binds one pricing description row made of a label, a formatted description and a read-more
 * button. The Holder finds the three views by ID, throws if any is missing, and stores them in a
 * binding that onBind reads back as icExploreTabScreenRoot, list and swipeToRefresh. When the
 * model asks to collapse, the description is capped at four lines with an end ellipsis, and the
 * button appears after layout only if the last visible line was cut. Tapping it passes the model
 * itself to onReadMoreClicked. Otherwise the text is uncapped and the button stays hidden with no
 * listener.
 */
package com.instacart.client.retailerinfo.delegate

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.SetTextAsync
import com.instacart.client.core.span.setFormattedTexts
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.inspirationtab.databinding.IcInspirationTabScreenBinding
import com.instacart.client.retailerinfo.state.ICPricingDescriptionRenderModel
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.FlatButton

class ICRetailerInfoPricingRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICPricingDescriptionRenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        val data = item as ICPricingDescriptionRenderModel
        holder.binding.apply {
            val description = icExploreTabScreenRoot as TextView
            val label = list as TextView
            val readMore = swipeToRefresh as FlatButton

            description.setFormattedTexts(data.formattedBodyLines, semanticColors = true, applier = SetTextAsync)
            label.setTextAsync(data.label)

            description.apply {
                // Example: a six-line description with collapsing on shows four lines ending in an
                // ellipsis; with collapsing off, Int.MAX_VALUE removes any cap.
                maxLines = if (data.shouldCollapseIfOverMaxLines) {
                    4
                } else {
                    Int.MAX_VALUE
                }
                // The ellipsis is reset to null in the other branch so a recycled view that was
                // collapsible stops truncating.
                ellipsize = if (data.shouldCollapseIfOverMaxLines) {
                    TextUtils.TruncateAt.END
                } else {
                    null
                }
            }

            // The read more button is only offered for a collapsible description
            val shouldShowReadMoreButton = data.shouldCollapseIfOverMaxLines

            readMore.apply {
                // Hidden first on every bind so a recycled row never shows a stale button before
                // the posted check runs.
                isVisible = false
                if (shouldShowReadMoreButton) {
                    setOnClickListener { data.onReadMoreClicked(data) }
                    // Shown once the description is laid out, and only when its text is cut short.
                    description.post {
                        // The layout is null until the view has been measured; a positive ellipsis
                        // count on the last line means the four-line cap cut text off, e.g. six
                        // lines capped at four leave ellipsis on line index 3.
                        val layout = description.layout
                        readMore.isVisible = layout != null && layout.lineCount > 0 &&
                            layout.getEllipsisCount(layout.lineCount - 1) > 0
                    }
                } else {
                    // Clearing the listener keeps a recycled row from invoking a previous model's
                    // callback.
                    setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(
            parent.inflate(
                layoutRes = R.layout.ic__retailer_info_pricing_row
            )
        )
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: IcInspirationTabScreenBinding

        init {
            // Builds the exception that names the missing view's resource, used by each lookup
            // below.
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                ?: throw missingView(R.id.description)
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                ?: throw missingView(R.id.label)
            val readMore = ViewBindings.findChildViewById<FlatButton>(view, R.id.read_more)
                ?: throw missingView(R.id.read_more)
            // The root view is cast to LinearLayout, so a row layout with another root type fails
            // here with a ClassCastException.
            binding = IcInspirationTabScreenBinding(view as LinearLayout, description, label, readMore)
            // Makes link spans in the formatted description tappable; it is set once here because
            // it does not depend on the bound data.
            description.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

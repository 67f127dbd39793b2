/*
 * Binds checkout step header rows in a RecyclerView. onCreate inflates the header layout into a
 * Holder that caches its views, a round cut-out image transformation, a caret renderer and an icon
 * tint renderer. onBind copies each RenderModel's text, icon, caret state, click handling,
 * accessibility descriptions and trailing icon or badge onto that holder. The delegate keeps one
 * set of expanded header ids across binds, so the focus callback runs once per expansion and not
 * on every rebind. onRemoveTransientState ends any running caret animation.
 */
package com.instacart.client.checkout.ui

import android.animation.LayoutTransition
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import coil.transform.Transformation
import com.instacart.client.checkout.ICCheckoutAccessibilitySink
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setAccessibilityActionDescriptions
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.view.setOnClick
import com.instacart.formula.Renderer
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.library.widgets.ILForegroundConstraintLayout
import kotlin.math.roundToInt
import com.instacart.client.core.views.setRoundBackgroundColor

class ICCheckoutStepTextHeaderAdapterDelegate(val axSink: ICCheckoutAccessibilitySink) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    // Ids of headers whose expansion has already requested accessibility focus
    val viewedExpandedHeaderIds = ArraySet<String>()

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val holder = holder as Holder
        val model = item as RenderModel

        holder.title.text = model.title
        holder.subtitle.showOrHide(model.subtitle)
        holder.error.showOrHide(model.error)
        // Enabled rows clear the foreground, so a recycled holder never keeps the overlay from an
        // earlier disabled row.
        holder.container.foreground = if (model.isEnabled) null else holder.disabledForeground

        // A non-empty URL takes priority over the local drawable, and the tint is cleared first so
        // the loaded image keeps its own colors.
        if (model.iconUrl.isNotEmpty()) {
            holder.tintRenderer(null)
            holder.iconView.load(model.iconUrl) {
                transformations(holder.retailerTransformation)
            }
        } else {
            // Clearing first stops an image load started by an earlier bind of this holder from
            // later replacing the local drawable, which is then tinted with the primary content
            // color.
            holder.iconView.clear()
            holder.tintRenderer(ContextCompat.getColor(holder.context, R.color.ds_content_primary))
            holder.iconView.setImageDrawable(model.icon)
        }

        holder.caretRenderer.render(model.caretRenderModel)

        holder.itemView.setOnClickListener(model.functions.onClick)
        // This runs after the listener is attached, so the model's flag is the value that stays.
        holder.itemView.isClickable = model.isClickable

        if (model.isClickable) {
            // The click action is read out as collapse while expanded and as expand while
            // collapsed. Non-clickable rows get an empty map instead.
            val resId = if (model.isExpanded) R.string.ic__checkout_v3_collapse else R.string.ic__checkout_v3_expand
            holder.itemView.setAccessibilityActionDescriptions(mapOf(AccessibilityActionCompat.ACTION_CLICK to holder.context.getString(resId)))
        } else {
            holder.itemView.setAccessibilityActionDescriptions(emptyMap())
        }

        // Example: the first bind of expanded header "a" adds "a" and calls onAxFocus. Rebinds
        // while it stays expanded skip the call. Collapsing removes "a", so the next expansion
        // calls onAxFocus again.
        if (model.isExpanded && !viewedExpandedHeaderIds.contains(model.id)) {
            viewedExpandedHeaderIds.add(model.id)
            model.functions.onAxFocus?.invoke()
        } else if (!model.isExpanded) {
            viewedExpandedHeaderIds.remove(model.id)
        }

        // This runs on every bind, whatever the expansion state.
        axSink.checkFocus(model.axTag, holder.itemView)

        holder.iconView.alpha = model.alpha
        holder.title.alpha = model.alpha
        holder.subtitle.alpha = model.alpha

        // The comparison is exact. A dimmed alpha such as 0.5f hides the trailing icon and the
        // badge and leaves only the row click.
        val performClickOnly = model.alpha != 1f

        holder.titleTrailingIcon.let { v ->
            v.visibility = if (!performClickOnly && model.titleTrailingIcon != null) View.VISIBLE else View.GONE
            v.contentDescription = model.titleTrailingIconContentDescription
            // The drawable and click handler are set only when the icon is shown. A hidden icon
            // keeps whatever an earlier bind set, but is not visible.
            if (v.visibility == View.VISIBLE) {
                v.setImageDrawable(model.titleTrailingIcon?.toDrawable(v.context))
                v.setOnClick(model.functions.onTitleTrailingIconClick)
            }
        }

        holder.trailingBadge.let { v ->
            if (!performClickOnly && model.trailingBadgeText.isNotNullOrBlank()) {
                v.text = model.trailingBadgeText
                // The background color is applied again on each bind where the badge is shown.
                v.setRoundBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.ds_brand_highlight_regular))
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_step_header_text))
    }

    override fun onRemoveTransientState(holder: RecyclerView.ViewHolder) {
        val holder = holder as Holder
        // Ending the animator puts the caret in its final state before the holder is released.
        holder.caretRenderer.animator?.end()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ILForegroundConstraintLayout = itemView.findViewById(R.id.ic__checkout_header_container)
        val title: TextView = itemView.findViewById(R.id.ic__checkout_header_title)
        val subtitle: TextView = itemView.findViewById(R.id.ic__checkout_header_subtitle)
        val error: TextView = itemView.findViewById(R.id.ic__checkout_header_error)
        val iconView: ImageView = itemView.findViewById(R.id.ic__checkout_header_icon)
        val trailingBadge: ICTextView = itemView.findViewById(R.id.ic__checkout_header_new_badge)
        val titleTrailingIcon: ImageView = itemView.findViewById(R.id.ic__checkout_header_title_trailing_icon)
        /**
         * The border width is 1 dp converted to pixels. For example, a density of 2.75 gives 2.75,
         * which rounds to 3 px.
         */
        val retailerTransformation: Transformation = ICRoundCutOutTransformation(
            context,
            (1 * context.resources.displayMetrics.density).roundToInt(),
            ContextCompat.getColor(context, R.color.il__core_border_retailer)
        )
        val caretRenderer = ICCheckoutCaretRenderer(itemView.findViewById(R.id.ic__checkout_header_caret))
        val tintRenderer: Renderer<Int?> = Renderer { color ->
            iconView.setImageTint(color)
        }
        /**
         * One overlay drawable is created per holder and reused by every bind that disables the
         * row.
         */
        val disabledForeground = ColorDrawable(view.getColor(R.color.ic__overlay_semi_transparent))

        init {
            view.background = ICRippleUtils.rounded(view)
            // Only appearing and disappearing are turned off; the other transition types stay as
            // the layout defines them. Layouts without a transition skip this block.
            container.layoutTransition?.apply {
                // Disable APPEARING and DISAPPEARING animations on content views
                disableTransitionType(LayoutTransition.APPEARING)
                disableTransitionType(LayoutTransition.DISAPPEARING)
            }
        }
    }

    /**
     * The id keys viewedExpandedHeaderIds. An empty iconUrl selects the icon drawable, and any
     * alpha other than 1f hides the trailing icon and badge.
     */
    data class RenderModel(
        override val id: String,
        val title: CharSequence,
        val subtitle: CharSequence,
        val error: CharSequence,
        val icon: Drawable?,
        val iconUrl: String,
        val titleTrailingIcon: Icon?,
        val titleTrailingIconContentDescription: String?,
        val caretRenderModel: ICCheckoutCaretRenderer.RenderModel,
        val isEnabled: Boolean,
        val isClickable: Boolean,
        val isExpanded: Boolean,
        val alpha: Float,
        val axTag: String,
        val trailingBadgeText: String,
        val functions: Functions
    ) : ICIdentifiable, ICUsesCustomPayload

    /**
     * onAxFocus is optional and is invoked only when an expanded header is bound with an id not
     * yet in the set.
     */
    class Functions(
        val onClick: () -> Unit,
        val onTitleTrailingIconClick: () -> Unit,
        val onAxFocus: (() -> Unit)?
    )
}

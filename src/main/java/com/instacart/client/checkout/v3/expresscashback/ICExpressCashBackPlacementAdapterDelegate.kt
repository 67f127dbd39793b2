/*
 * Shows an express cash back placement as one row of a RecyclerView, with a header, a nested
 * benefits list, disclaimers and two buttons. The delegate claims only RenderModel items, and
 * onCreate inflates the layout into a Holder. Holder's init sets up the nested adapter, layout
 * manager, decoration, button styling and link handling once per view. onBind then fills in texts,
 * benefit items, callbacks and minimum height each time a model is bound. The minimum height is
 * worked out on first use and reused for every later bind.
 */
package com.instacart.client.checkout.v3.expresscashback

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.checkout.v3.modules.ICExpressCashBackPlacementModuleData
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.setFormattedTexts
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICExpressCashBackPlacementAdapterDelegate(
    context: Context,
    list: RecyclerView
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    data class RenderModel(
        override val id: String,
        val data: ICExpressCashBackPlacementModuleData.PlacementContent,
        val functions: Functions
    ) : ICIdentifiable

    /**
     * Carries the two click callbacks that onBind attaches to the positive and negative buttons.
     */
    class Functions(
        val onPositiveClick: () -> Unit,
        val onNegativeClick: () -> Unit
    ) : ICIdentical()

    override fun isForObject(item: Any) = item is RenderModel

    // On single-column screens the placement fills the list, less 80dp.
    private val minimumHeight by lazy(LazyThreadSafetyMode.NONE) {
        // Computed once, at the first onBind, from the list's measured height at that moment. For
        // example, a 1600px list with 80dp worth 240px gives 1360px.
        if (ICDisplays.isSingleColumnUI(context.resources)) {
            list.measuredHeight - ILDisplayUtils.dpToPx(80)
        } else {
            0
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(ICViewGroups.inflate(parent, R.layout.ic__express_cash_back_placement, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Safe only because isForObject sends this delegate RenderModel items alone, and onCreate
        // always returns a Holder.
        holder as Holder
        val renderModel = item as RenderModel
        // Set on every bind because recycled row views would otherwise keep whatever height they
        // had before.
        holder.itemView.minimumHeight = minimumHeight
        // Header lines are joined with newlines, while disclaimers are joined with no separator.
        holder.header.setFormattedTexts(renderModel.data.headerLines, "\n", semanticColors = true)
        holder.disclaimers.setFormattedTexts(renderModel.data.formattedDisclaimers, "", semanticColors = true)
        holder.positiveButton.text = renderModel.data.ctaText
        holder.negativeButton.text = renderModel.data.skipText
        (holder.benefits.adapter as ICSimpleDelegatingAdapter).setItems(renderModel.data.benefits)
        // Listeners are replaced on each bind, so a recycled holder calls the current model's
        // callbacks.
        holder.positiveButton.setOnClickListener(renderModel.functions.onPositiveClick)
        holder.negativeButton.setOnClickListener(renderModel.functions.onNegativeClick)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.ic__express_cash_back_placement_header)
        val benefits: RecyclerView = itemView.findViewById(R.id.ic__express_cash_back_placement_benefits)
        val disclaimers: TextView = itemView.findViewById(R.id.ic__express_cash_back_placement_disclaimers)
        val positiveButton: Button = itemView.findViewById(R.id.ic__express_cash_back_placement_button_positive)
        val negativeButton: Button = itemView.findViewById(R.id.ic__express_cash_back_placement_button_negative)

        init {
            benefits.adapter = ICSimpleDelegatingAdapter.build(ICExpressCashBackBenefitAdapterDelegate())
            val context = ICRecyclerViews.getContext(this)
            // The benefits list never scrolls on its own.
            benefits.layoutManager = object : ICLinearLayoutManager(context) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
            benefits.addItemDecoration(ICExpressCashBackBenefitItemDecoration(ICRecyclerViews.getContext(this)))
            ICAppStyleManager.styleCheckoutButton(positiveButton)
            negativeButton.setTextColor(ICAppStyleManager.getPrimaryActionColor(ICRecyclerViews.getContext(this)))
            ICAppStyleManager.styleTextAction(negativeButton, true)
            // Lets links inside the formatted disclaimer spans respond to taps.
            disclaimers.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

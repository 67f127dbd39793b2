/*
 * Binds an ICItemsListDynamicHeaderRenderModel into a RecyclerView header row showing a logo, a
 * formatted label, an optional progress bar and an optional action. onBind fills the views the
 * ViewHolder looked up once. It also stores the model on the holder. The holder registers one
 * attach-state listener, which reads that stored model, so the model's onAttach hears true or
 * false for whichever model was bound last. Click handling and the ripple foreground are set when
 * the model has an action and cleared when it does not, since holders are reused across models.
 */
package com.instacart.client.containeritem.modules.items

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.starmarket.R

internal class ICItemsListDynamicHeaderAdapterDelegate :
    ICAdapterDelegate<ICItemsListDynamicHeaderAdapterDelegate.ViewHolder, ICItemsListDynamicHeaderRenderModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICItemsListDynamicHeaderRenderModel
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__module_items_list_dynamic_header))
    }

    /**
     * The model is stored on the holder before any view is touched, so attach or detach events
     * after this bind reach this model's onAttach.
     */
    override fun onBind(holder: ViewHolder, model: ICItemsListDynamicHeaderRenderModel, absoluteAdapterPosition: Int) {
        val viewHolder = holder
        val renderModel = model
        viewHolder.renderModel = renderModel

        val leftImage = renderModel.leftImage
        viewHolder.logo.contentDescription = leftImage?.alt
        viewHolder.logo.load(leftImage)
        viewHolder.label.text = renderModel.label.toCharSequence(viewHolder.label.context)

        // With progressBar = 40 the bar shows progress 40. With null the bar is hidden and keeps
        // whatever progress an earlier bind left.
        if (renderModel.progressBar != null) {
            viewHolder.progressBar.progress = renderModel.progressBar.toInt()
        }
        viewHolder.progressBar.isVisible = renderModel.progressBar != null

        val actionable = renderModel.actionable
        if (actionable != null) {
            viewHolder.actionView.isVisible = true
            viewHolder.actionView.text = actionable.actionTitle
            // The whole row is the click target, not just the action text.
            viewHolder.itemView.setOnClickListener(actionable::performAction)
            val itemView = viewHolder.itemView
            val ripple = ICRippleUtils.rounded(itemView)
            // View.foreground exists on all views from API 23, earlier only on FrameLayout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.foreground = ripple
            } else if (itemView is FrameLayout) {
                itemView.foreground = ripple
            }
        } else {
            // Android's setOnClickListener makes a view clickable, so a recycled row that once had
            // an action stays clickable unless this bind clears the listener and clickable
            // explicitly.
            viewHolder.itemView.setOnClickListener(null)
            viewHolder.itemView.isClickable = false
            val itemView = viewHolder.itemView
            // Clears the ripple under the same API-level rule used when setting it, so a reused
            // row shows no touch feedback without an action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.foreground = null
            } else if (itemView is FrameLayout) {
                itemView.foreground = null
            }
            viewHolder.actionView.isVisible = false
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null until the first bind. Attach events before then invoke nothing.
         */
        var renderModel: ICItemsListDynamicHeaderRenderModel? = null
        val logo: ImageView = itemView.findViewById(R.id.ic__itemslist_dynamic_header_logo)
        val label: ICNonActionTextView = itemView.findViewById(R.id.ic__itemsList_dynamic_header_label)
        val progressBar: ProgressBar = itemView.findViewById(R.id.ic__itemsList_dynamic_header_progressBar)
        val actionView: ICNonActionTextView = itemView.findViewById(R.id.ic__itemslist_dynamic_header_action)

        init {
            // Text-action styling is applied once per holder, not on each bind.
            ICAppStyleManager.styleTextAction(actionView, false)

            // Registered once per holder for its lifetime: attaching to the window invokes
            // onAttach(true), detaching invokes onAttach(false).
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    renderModel?.onAttach?.invoke(true)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    renderModel?.onAttach?.invoke(false)
                }
            })
        }

    }
}

/*
 * Builds a rounded bottom-sheet dialog with a header, a subheader, up to two buttons and a list of
 * graphic rows. createComponent inflates the layout once and connects the RecyclerView to a
 * delegating adapter with a single row delegate. It returns the dialog, a render view, and a
 * callback that expands the sheet. Each render rewires close and cancel handling to the newest
 * model, refreshes texts and buttons, and passes the items to the adapter, whose ViewHolder binds
 * a title and a Coil-loaded icon.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.ICContexts
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.ui.databinding.IcGraphicModalRowBinding
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICGraphicModalBottomSheetDialogContract : ICDialogContract<ICGraphicModalBottomSheetDialogRenderModel> {

    override fun createComponent(context: Context): ICDialogComponent<ICGraphicModalBottomSheetDialogRenderModel> {
        // The view is inflated with a null parent, so it belongs to nothing until setContentView
        // attaches it to the dialog.
        val view = View.inflate(context, R.layout.ic__graphic_modal, null)
        val primaryButton: MaterialButton = view.findViewById(R.id.ic__graphic_modal_primary_button)
        val secondaryButton: MaterialButton = view.findViewById(R.id.ic__graphic_modal_secondary_button)
        val header = view.findViewById<TextView>(R.id.ic__header)
        val subHeader = view.findViewById<TextView>(R.id.ic__subheader)
        val close = view.findViewById<View>(R.id.close)
        val items = view.findViewById<RecyclerView>(R.id.ic__list)

        val dialog = ICRoundedBottomSheetDialog(context)
        dialog.setContentView(view)
        items.layoutManager = ICLinearLayoutManager(context)

        val adapter = ICSimpleDelegatingAdapter()
        // This is the only delegate registered, so only LineItemRenderModel entries in the model's
        // items have a delegate here.
        adapter.registerDelegate(LineItemDelegate())

        items.adapter = adapter

        val renderView = object : RenderView<ICGraphicModalBottomSheetDialogRenderModel> {
            override val render: Renderer<ICGraphicModalBottomSheetDialogRenderModel> = Renderer { renderModel ->
                close.setOnClickListener { dialog.cancel() }
                // A cancel listener, so the dialog host's own dismiss listener stays in place.
                dialog.setOnCancelListener { renderModel.onDismissAction() }

                dialog.setCancelable(true)
                header.text = renderModel.header

                // The subheader is not plain text; it is converted against the context before
                // display.
                subHeader.text = renderModel.subHeader.toCharSequence(context)

                renderButton(primaryButton, renderModel.primaryButton)
                renderButton(secondaryButton, renderModel.secondaryButton)

                // A new mutable list is built from the model's items on every render before it is
                // handed to the adapter.
                adapter.applyChanges(renderModel.items.toMutableList())
            }
        }

        return ICDialogComponent(
            dialog,
            renderView,
            {
                // The third argument is a callback that sets the sheet to STATE_EXPANDED whenever
                // the component invokes it, instead of leaving it in another state.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        )
    }

    private fun renderButton(button: MaterialButton, model: ICDialogButtonRenderModel?) {
        // A null model hides the button and clears its label. For example, a null secondaryButton
        // gives GONE visibility, empty text, and a null onClick passed to setOnClickListener.
        button.visibility = if (model != null) View.VISIBLE else View.GONE
        button.text = model?.label ?: ""
        button.setOnClickListener(model?.onClick)
    }

    class LineItemDelegate : ICBindingAdapterDelegate<IcGraphicModalRowBinding, ViewHolder, Any>() {

        /**
         * Items are matched by type alone, with no other check.
         */
        override fun isForObject(item: Any): Boolean {
            return item is ICGraphicModalBottomSheetDialogRenderModel.LineItemRenderModel
        }

        override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
            return ViewHolder(
                IcGraphicModalRowBinding.inflate(inflater, parent, false)
            )
        }
    }

    class ViewHolder(binding: IcGraphicModalRowBinding) : ICBindingViewHolder<IcGraphicModalRowBinding, Any>(binding) {
        override fun bind(model: Any, position: Int, payloads: List<Any>) {
            // The cast depends on isForObject letting only LineItemRenderModel items reach this
            // holder.
            val itemModel = model as ICGraphicModalBottomSheetDialogRenderModel.LineItemRenderModel

            with(binding) {
                title.text = itemModel.title
                with(image) {
                    // The placeholder shows until the icon loads, and corners are rounded by 10%
                    // only when the app is in dark mode.
                    loadAny(itemModel.icon) {
                        placeholder(R.drawable.ds_placeholder_square_rounded)
                        if (ICContexts.isAppInDarkMode(context)) {
                            roundCornersAsPercent(0.1f)
                        }
                    }
                    // When the icon is null, the content description is null too.
                    contentDescription = itemModel.icon?.alt
                }
            }
        }
    }
}

/*
 * Shows an overlay screen where the user reviews certified items, made of a toolbar, a
 * RecyclerView list and a footer button. The constructor registers all row delegates on one
 * adapter, builds a class-keyed diff manager and attaches both to the list before any render can
 * run. Each render pushes the model's rows through the differ into the adapter, then refreshes the
 * toolbar title, the back action and the footer button. Showing goes through the overlay
 * animation, and accessibility focus is settled when that Completable is subscribed.
 */
package com.instacart.client.deliveryhandoff.certifiedreview

import android.view.View
import android.widget.Button
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.toolbar.dirtRemoveNestedFocusHack
import com.instacart.client.core.views.button.ICFlatButtonAdapterDelegate
import com.instacart.client.core.views.util.accessibilityControllerFor
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.deliveryhandoff.delegate.ICCertifiedDeliveryItemDelegate
import com.instacart.client.deliveryhandoff.delegate.ICCertifiedDeliveryItemsReviewHeaderDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.utils.SnacksUtils
import io.reactivex.rxjava3.core.Completable

class ICCertifiedItemReviewScreen(override val rootView: View) : ICOverlayScreen<ICCertifiedItemReviewRenderModel> {
    private val toolbar: ICToolbar = rootView.findViewById(R.id.ic__toolbar)
    private val itemsList: RecyclerView = rootView.findViewById(R.id.ic__certified_items_list)
    private val footerButton: Button = rootView.findViewById(R.id.footer)
    private val displayAction = ICScreenOverlayAnimation(rootView)
    /**
     * The accessibility sink is labelled for this screen and is driven only from show, which
     * either focuses the toolbar or forgets.
     */
    private val axSink = ICAccessibilitySink(accessibilityControllerFor(rootView.context), "review certified items")
    private val adapter = ICSimpleDelegatingAdapter()
    private val differ: ICTypedDiffManager
    private val contentRenderer: Renderer<ICCertifiedItemReviewRenderModel>
    override val render: Renderer<ICCertifiedItemReviewRenderModel>

    init {
        // Delegates are registered before the adapter is attached to itemsList further down, so
        // the list sees the full set from its first bind.
        adapter.registerDelegate(ICSectionAdapterDelegate())
        adapter.registerDelegate(ICRowAdapterDelegate())
        adapter.registerDelegate(ICDividerRenderModel.delegate())
        adapter.registerDelegate(ICSpaceAdapterDelegate())
        adapter.registerDelegate(ICCertifiedDeliveryItemDelegate())
        // This callback sets the flat button's left padding to 12dp and keeps the other three
        // paddings as they were.
        adapter.registerDelegate(ICFlatButtonAdapterDelegate {
            it.setPadding(SnacksUtils.dpToPx(12), it.paddingTop, it.paddingRight, it.paddingBottom)
        })
        adapter.registerDelegate(ICCertifiedDeliveryItemsReviewHeaderDelegate())

        // Diff rules are keyed by class, so rows that implement ICIdentifiable, such as the
        // certified item RenderModel, are compared with ICIdentifiableDiffer.
        val differs = ArrayMap<Class<*>, ICDiffer<*>>()
        differs[ICIdentifiable::class.java] = ICIdentifiableDiffer
        differ = ICTypedDiffManager(if (differs.isEmpty()) emptyList() else differs.toList(), null)
        contentRenderer = Renderer { renderModel ->
            differ.applyChanges(adapter, renderModel.rows, false)
        }

        itemsList.layoutManager = ICLinearLayoutManager(rootView.context)
        itemsList.adapter = adapter

        // Rows are applied before the toolbar and footer are updated, and both listeners are set
        // again on each render so they always call the newest model's callbacks.
        render = Renderer { model ->
            contentRenderer.invoke(model)
            toolbar.title = model.title
            toolbar.setNavigationOnClickListener { model.onDismiss() }
            footerButton.text = model.footerText
            footerButton.setOnClickListener(model.onConfirm)
        }
    }

    /**
     * Visibility of the root view alone decides this, whatever state the overlay animation is in.
     */
    override fun isShown(): Boolean {
        return rootView.visibility == View.VISIBLE
    }

    override fun show(animate: Boolean, instant: Boolean): Completable {
        return displayAction.show(animate, instant)
            .doOnSubscribe {
                // The branch runs when the animation Completable is subscribed: an animated show
                // moves accessibility focus to the toolbar, and a show without animation clears
                // the sink's focus.
                if (animate) {
                    // Move accessibility focus to the toolbar once the overlay is shown
                    toolbar.dirtRemoveNestedFocusHack {
                        axSink.focus(toolbar)
                    }
                } else {
                    axSink.forget()
                }
            }
    }
}

/*
 * Shows an overlay modal where the user picks a reason for reducing a tip, with a toolbar, a
 * header, a list of options and one primary button. Each render model passed to render refreshes
 * the header and the button and diffs the option list into the RecyclerView adapter. show() runs
 * the overlay animation and, on subscription, resets the list scroll and moves accessibility focus
 * to the toolbar when showing, or releases that focus when hiding.
 */
package com.instacart.client.receipt.rate.tip.tipchangereason

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.toolbar.dirtRemoveNestedFocusHack
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

import io.reactivex.rxjava3.core.Completable

class ICTipReductionScreen(override val rootView: View, adapterFactory: ICTipReductionAdapterFactory) : ICOverlayScreen<ICTipReasonModalRenderModel> {
    private val toolbar: Toolbar = rootView.findViewById(R.id.ic__toolbar)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__list)
    private val header: TextView = rootView.findViewById(R.id.ic__header)
    private val primaryButton: Button = rootView.findViewById(R.id.ic__zero_tip_primary_button)
    /**
     * The diff manager picks a differ by item class: options use their own Differ, and items
     * registered as ICIdentifiable use the shared identifiable differ.
     */
    private val differ = ICTypedDiffManager(
        ArrayMap<Class<*>, ICDiffer<*>>().apply {
            put(ICIdentifiable::class.java, ICIdentifiableDiffer)
            put(ICTipReasonModalRenderModel.Option::class.java, ICTipReasonModalRenderModel.Option.Differ())
        }.toList()
    )
    /**
     * Delegates cover the option rows, dividers, plain text and the general delegates from the
     * factory, so the option list may mix these item types.
     */
    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICTipReductionSingleChoiceRowDelegate())
        registerDelegate(ICDividerAdapterDelegate())
        registerDelegate(ICTextDelegate())
        registerDelegates(adapterFactory.generalAdapterDelegateFactory.createDelegates())
    }

    /**
     * Diffs the new list against the adapter's current items, so each render updates changed rows
     * instead of rebuilding the whole list.
     */
    private val renderLce = Renderer<List<Any>> { options ->
        differ.applyChanges(adapter, options, false)
    }

    /**
     * Runs the show and hide animation on the root view; show() hands its work to this.
     */
    private val displayAction = ICScreenOverlayAnimation(rootView)
    override val render = Renderer<ICTipReasonModalRenderModel> { renderModel ->
        toolbar.setNavigationOnClickListener {
            renderModel.onDismiss()
        }

        header.text = renderModel.title
        primaryButton.text = renderModel.positiveButton.label
        renderLce(renderModel.options)

        primaryButton.isEnabled = renderModel.positiveButton.isEnabled
        primaryButton.setOnClickListener(renderModel.positiveButton.onClick)
    }

    /**
     * Tracks accessibility focus for this screen, which is set when the screen shows and released
     * when it hides.
     */
    private val axSink: ICAccessibilitySink = ICAccessibilitySink(
        controller = ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class),
        tag = "tipReductionReason"
    )

    init {
        recyclerView.setLayoutManager(ICLinearLayoutManager(rootView.context))
        // Tells the RecyclerView that adapter changes don't change its own size, so it can skip
        // relaying itself out on each diff.
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(adapter)
    }

    override fun isShown() = rootView.getVisibility() == View.VISIBLE

    override fun show(show: Boolean, animate: Boolean): Completable {
        return displayAction.show(show, animate)
            .doOnSubscribe {
                if (show) {
                    // Starts each showing at the first option, whatever scroll position a previous
                    // showing left behind.
                    recyclerView.scrollToPosition(0)
                    toolbar.dirtRemoveNestedFocusHack {
                        axSink.focus(toolbar)
                    }
                } else {
                    axSink.forget()
                }
            }
    }
}

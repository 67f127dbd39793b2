/*
 * Lays out the tip-rating screen as a toolbar, a scrolling list of rows and a footer button, each
 * looked up by id in the inflated layout. Once inflation finishes, the list gets a linear layout
 * manager and a delegating adapter. Each later row list is diffed into that adapter by a typed
 * diff manager. Callers push in the title, rows and button label, and get back toolbar up-clicks
 * and footer clicks as Observables. Selectable rows use a nested delegate that inflates a layout
 * and passes each view and its model to a mapper.
 */
package com.instacart.client.receipt.rate.tip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v2.tip.v2.ICDescriptionLinesDelegate
import com.instacart.client.checkout.v2.tip.v2.ICTipStepV2AdapterDelegate
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.configuration.styles.setNavigationIcon
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.bindView
import com.instacart.client.core.inflate
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReasonModalRenderModel
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReductionScreen
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbarStyle
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

class ICRateTipView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Created with this view as its host; the presenter renders the tip-reason modal model into
     * it, or null when there is none.
     */
    val tipReductionModalRouter: ICScreenOverlayRouter<ICTipReductionScreen, ICTipReasonModalRenderModel> =
        ICTipReductionReasonModalRouter.create(this)

    /**
     * Resolved by id through a property delegate, so these ids must exist among the children of
     * the inflated layout.
     */
    private val footerButton by bindView<Button>(R.id.ic__core_button_next)
    private val toolbar by bindView<Toolbar>(R.id.ic__rate_toolbar)
    private val recyclerView by bindView<RecyclerView>(R.id.ic__rate_view_tip_recycler)

    /**
     * Rows that are ICIdentifiable are compared with ICIdentifiableDiffer when a new row list is
     * applied.
     */
    val diffManager = ICTypedDiffManager.build {
        register(ICIdentifiable::class, ICIdentifiableDiffer)
    }
    /**
     * Each row is matched to one of these delegates by type; the selectable delegate inflates the
     * receipt layout and binds the row's callback to its receipt button.
     */
    var adapter = ICSimpleDelegatingAdapter.build(
        ICDescriptionLinesDelegate(),
        ICHeaderAdapterDelegate(),
        ICTipStepV2AdapterDelegate(),
        SelectableAdapterDelegate(R.layout.ic__rate_view_receipt,  SelectableAdapterDelegate.ChildViewMapper(R.id.ic__rate_button_receipt)),
        ICSpaceAdapterDelegate()
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview the method stops here, leaving the toolbar and list
        // unconfigured.
        if (isInEditMode) {
            return
        }

        toolbar.setNavigationIcon(ICNavigationIcon.BACK, ICToolbarStyle.TRANSPARENT)
        toolbar.setNavigationContentDescription(R.string.ic__core_button_back)

        recyclerView.layoutManager = ICLinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    fun setTitle(title: String) {
        toolbar.title = title
    }

    /**
     * Null entries are dropped before diffing, so callers may pass optional rows; for example,
     * [header, null, step] is applied as [header, step].
     */
    fun setRows(rows: List<Any?>) {
        diffManager.applyChanges(adapter, rows.filterNotNull())
    }

    fun showButtonLabel(buttonText: String?) {
        footerButton.text = buttonText
    }

    fun upClicks(): Observable<Unit> = toolbar.navigationClicks()

    fun footerClicks(): Observable<Unit> = footerButton.clicks()

    /**
     * Inflates layoutId for each new holder and runs mapper on every bind, so a recycled view gets
     * the new row's click listener in place of the old one.
     */
    class SelectableAdapterDelegate(
        val layoutId: Int,
        val mapper:  (View, ICSelectableModel) -> Unit
    ) : ICAdapterDelegate<ILSimpleViewHolder<View>, ICSelectableModel>() {

        override fun isForObject(item: Any): Boolean = item is ICSelectableModel

        override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<View> {
            return ILSimpleViewHolder(parent.inflate(layoutId))
        }

        override fun onBind(holder: ILSimpleViewHolder<View>, model: ICSelectableModel, position: Int) {
            mapper(holder.view, model)
        }

        // Styles the child view as a text action and forwards its clicks to the model.
        class ChildViewMapper(
            @IdRes val childId: Int
        ) : (View, ICSelectableModel) -> Unit {
            override fun invoke(view: View, model: ICSelectableModel) {
                // The lookup repeats on every bind, and childId must name a TextView inside the
                // inflated layout.
                val selectableView = view.findViewById<TextView>(childId)
                ICAppStyleManager.styleTextAction(selectableView, true)
                selectableView.setOnClickListener(model.onSelect)
            }
        }
    }
}

/*
 * Binds the order-rating screen's views to incoming render models. Each render stores the model,
 * sets the toolbar title, and then shows one of two modes: the container grid with its loading and
 * error views, or the comments panel when comments are present. The stepper and comments views are
 * rendered on every pass. The grid component is built from the adapter delegates, a typed diff
 * manager and a loading/error renderer. Lifecycle-bound subscriptions start the grid and keep the
 * row and grid heights in step with layout, and both up buttons call the latest stored model's
 * onUpTap.
 */
package com.instacart.client.rate.order

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.collection.arrayMapOf
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.delegate.ICLoadingIndicatorAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.fade
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.logging.ICLog
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.rate.order.rating.delegates.ICRatingStepRowDelegate
import com.instacart.client.rate.order.replacements.ICReplacementRenderModel
import com.instacart.client.rate.order.replacements.delegates.ICReplacementHeaderDelegate
import com.instacart.client.rate.order.replacements.delegates.ICReplacementPairDelegate
import com.instacart.client.rate.order.widgets.ICOrderRatingCommentsView
import com.instacart.client.rate.order.widgets.ICOrderRatingStepperView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICErrorViewAdapterDelegate
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.jakewharton.rxbinding4.view.layoutChangeEvents

class ICOrderRatingScreen(
    override val rootView: ViewGroup
) : ICViewProvider, RenderView<ICOrderRatingRenderModel> {
    val list: RecyclerView = rootView.findViewById(R.id.ic__rating_list)
    val lceViews: View = rootView.findViewById(R.id.ic__core_view_lce_container)
    val stepper: ICOrderRatingStepperView = rootView.findViewById(R.id.ic__rating_stepper)
    val comments: ICOrderRatingCommentsView = rootView.findViewById(R.id.ic__rating_comments_container)
    val toolbar: Toolbar = rootView.findViewById(R.id.ic__rating_toolbar)
    /**
     * The model is stored first so both navigation listeners act on the newest onUpTap; a non-null
     * comments field switches the screen into comment mode.
     */
    override val render = Renderer<ICOrderRatingRenderModel> { model ->
        ICLog.d("rendering state : $model")
        state = model
        toolbar.title = model.toolbarTitle
        val showNewComments = model.comments != null
        // fade gets true only while comments is null, so the list and the loading/error container
        // are hidden together whenever the comments panel is in use.
        list.fade(!showNewComments)
        lceViews.fade(!showNewComments)
        if (!showNewComments) {
            // The grid is rendered only outside comment mode, so in comment mode it keeps whatever
            // content it last received.
            gridViewComponent.render(model.containerRenderModel)
        }
        stepper.render(model.stepper)
        comments.render(model.comments)
    }
    /**
     * The callback turns its flag into list visibility: true gives VISIBLE and false gives GONE,
     * so a hidden list takes no layout space.
     */
    private val lceRender = ICLceRenderer.Builder(ICLoadingErrorScreen(rootView.toViewParent())) {
        list.visibility = if (it) View.VISIBLE else View.GONE
    }.build<ICContainerGridContent>()

    /**
     * Null until the first render, and up taps do nothing until then.
     */
    var state: ICOrderRatingRenderModel? = null

    /**
     * Held as a field so the layout subscription below can update its minHeight.
     */
    val ratingRowDelegate = ICRatingStepRowDelegate()

    /**
     * Includes delegates for loading, error, rating rows, replacement headers and replacement
     * pairs, so each row type in a grid model needs a matching delegate here.
     */
    val gridViewComponent: ICContainerGridViewComponent = ICContainerGridViewFactory().create(
        list,
        listOf(
            ICLoadingIndicatorAdapterDelegate(),
            ICErrorViewAdapterDelegate(),
            ratingRowDelegate,
            ICReplacementHeaderDelegate(),
            ICReplacementPairDelegate()
        ),
        diffManager = createDiffer(),
        lceRenderer = lceRender
    )

    init {
        list.setHasFixedSize(true)
        rootView.bindToLifecycle {
            gridViewComponent.start()
        }
        rootView.bindToLifecycle {
            list.layoutChangeEvents()
                .doOnSubscribe {
                    // Runs once per subscription, before any layout change arrives, so the grid
                    // has a view height to work with as soon as the root view is laid out.
                    rootView.doOnLayout { gridViewComponent.setViewHeight(it.height) }
                }
                .subscribe {
                    // This is the list's height from its layout bounds; for example, top 0 and
                    // bottom 1200 give rating rows a minimum height of 1200 px.
                    val newHeight = it.bottom - it.top
                    ratingRowDelegate.minHeight = newHeight
                }
        }
        toolbar.setNavigationOnClickListener {
            // Both safe calls mean a tap is ignored before the first render or when the model has
            // no handler.
            state?.onUpTap?.invoke()
        }
        // The comments panel has its own toolbar, so its up button needs the same handler.
        comments.toolbar.setNavigationOnClickListener {
            state?.onUpTap?.invoke()
        }
        // remove change animations
        list.itemAnimator = null
    }

    /**
     * This maps item classes to differs, using ICIdentifiableDiffer for ICIdentifiable items and
     * the pair delegate's Differ for replacement models. The list order follows ArrayMap's
     * internal order, not the order written here.
     */
    private fun createDiffer(): ICTypedDiffManager {
        val differs = arrayMapOf(
            ICIdentifiable::class.java to ICIdentifiableDiffer,
            ICReplacementRenderModel::class.java to ICReplacementPairDelegate.Differ()
        )
        return ICTypedDiffManager(differs.toList())
    }
}

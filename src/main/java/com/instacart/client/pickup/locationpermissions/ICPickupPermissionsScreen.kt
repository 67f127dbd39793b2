/*
 * Binds the pickup permissions layout to render models from a formula. A loading/error renderer
 * shows the list only while content is visible, and a list renderer fills the list using four row
 * delegates and diffing by identifiable id. Each render call updates the loading state, the footer
 * and the buttons, then the list. At setup the toolbar gets a close icon, the status bar and
 * toolbar are tied to the list's scroll position, and the list renderer's start is bound to the
 * root view's lifecycle.
 */
package com.instacart.client.pickup.locationpermissions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.recycler.delegate.ICTextInputDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.pickup.locationpermissions.delegate.ICPickupPermissionsHeadingDelegate
import com.instacart.client.pickup.view.ICPickupButtonContainerView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICPickupPermissionsScreen(
    override val rootView: View,
) : ICViewProvider, RenderView<ICPickupPermissionsFormula.RenderModel> {

    val statusBar = rootView.findViewById<ICStatusBarOverlayView>(R.id.ic__status_bar)
    val toolbar = rootView.findViewById<Toolbar>(R.id.ic__toolbar)
    val list = rootView.findViewById<RecyclerView>(R.id.ic__list)
    val footer = rootView.findViewById<LinearLayout>(R.id.ic__footer)
    val footerText = rootView.findViewById<TextView>(R.id.ic__footer_text)
    val buttons = rootView.findViewById<ICPickupButtonContainerView>(R.id.ic__buttons)

    /**
     * The loading/error screen is attached to the root view's parent. Its callback hides the list
     * during loading and error states and shows it only when content is visible.
     */
    val renderLce = ICLceRenderer
        .Builder(ICLoadingErrorScreen(rootView.toViewParent())) { visible ->
            list.isVisible = visible
        }
        .build<Any>()
    /**
     * Items that are ICIdentifiable are diffed with ICIdentifiableDiffer. setHasFixedSize tells
     * the RecyclerView that item changes do not change its own size.
     */
    val listRenderer = rootView.context
        .entryPoint<ICContainerGridViewFactory>()
        .create(
            recyclerView = list,
            delegates = listOf(
                ICPickupPermissionsHeadingDelegate(),
                ICTextDelegate(),
                ICTextInputDelegate(),
                ICSpaceAdapterDelegate(),
            ),
            diffManager = ICTypedDiffManager(ICTypedDiffManager.differsOf(ICIdentifiable::class.java to ICIdentifiableDiffer)),
        ).also { list.setHasFixedSize(true) }

    override val render = Renderer<ICPickupPermissionsFormula.RenderModel> { model ->
        renderLce.invoke(model.contentLce)

        // The footer is hidden when footerButtons is null or its list is empty. The label, click
        // handler and buttons are still set on the hidden views.
        footer.isVisible = model.footerButtons?.buttons?.isNotEmpty() == true
        footerText.text = model.footerButtons?.label
        buttons.onClick = model.onButtonClick
        buttons.render(model.footerButtons?.let { ICPickupButtonContainerView.RenderModel(it.buttons) })

        // A null container model skips the list render, so the list keeps whatever it showed
        // before.
        model.containerRenderModel?.let { listRenderer.render(it) }

    }

    init {
        toolbar.setUp(ICNavigationIcon.CLOSE)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true once the list has moved away from the top. The
                // status bar and toolbar are selected only then, and both are cleared when the
                // list is back at the top. This runs only on scroll events.
                val canScroll = list.canScrollVertically(-1)
                statusBar.isSelected = canScroll
                toolbar.isSelected = canScroll
            }
        })
        rootView.bindToLifecycle(listRenderer::start)
    }
}

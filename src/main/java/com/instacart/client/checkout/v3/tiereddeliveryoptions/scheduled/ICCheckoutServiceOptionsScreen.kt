/*
 * Shows the checkout service-options list inside a top navigation layout. Construction requires
 * the root view to be an ICTopNavigationLayout with a RecyclerView child of id list. Each render
 * hands the model's content to an LCE renderer built over that list, and that renderer passes the
 * row objects to a delegating adapter. The init block sets up the navigation layout and attaches
 * the adapter with a vertical linear layout manager.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.checkout.ICCheckoutAccessibilitySink
import com.instacart.client.checkout.ui.ICCheckoutSimpleListItemAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutNoOptionsFormattedTextAdapterDelegate
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionDateAdapterDelegate
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionDateCarouselAdapterDelegate
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.client.starmarket.R

class ICCheckoutServiceOptionsScreen(override val rootView: View) : RenderView<ICCheckoutServiceOptionsRenderModel>, ICViewProvider {
  /**
   * Throws ClassCastException unless the root view is an ICTopNavigationLayout.
   */
  private val rootLayout: ICTopNavigationLayout = rootView as ICTopNavigationLayout
  /**
   * A layout without a child of id list fails construction here, with an exception that names the
   * missing resource.
   */
  private val listView: RecyclerView = ViewBindings.findChildViewById(rootView, R.id.list)
      ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.list)))
  /**
   * Each delegate renders one kind of row object. The accessibility dependencies are fetched from
   * the DI graph through the root view's context and cast with as, so a wrong type throws at
   * construction.
   */
  private val adapter = ICSimpleDelegatingAdapter.build(
      ICSpaceAdapterDelegate(),
      ICCheckoutDeliveryOptionDateAdapterDelegate(rootView.context),
      ICCheckoutSimpleTextAdapterDelegate(),
      ICCheckoutDeliveryOptionDateCarouselAdapterDelegate(
          ICAndroidDi.getDependency(rootView.context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
      ),
      ICCheckoutSimpleListItemAdapterDelegate(
          ICCheckoutAccessibilitySink(
              ICAccessibilitySink(
                  ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class) as ICAccessibilityController,
                  "Checkout Screen"
              ),
              null
          )
      ),
      ICTextDelegate(),
      ICCheckoutNoOptionsFormattedTextAdapterDelegate()
  )

  /**
   * The row lists this renderer delivers are passed to the adapter's applyChanges.
   */
  private val renderLce = rootLayout.createLceRenderer(listView).build { rows: List<Any> -> adapter.applyChanges(rows) }

  override val render = Renderer<ICCheckoutServiceOptionsRenderModel>({ renderModel ->
    renderLce(renderModel.content)
  }, null)

  /**
   * Runs after every property initializer above, so the adapter and list view already exist when
   * they are wired together.
   */
  init {
    rootLayout.apply {
      setCollapsed(true)
      setLiftOnScroll(true)
      setTitle(R.string.ic__checkout_service_options_title)
    }

    listView.apply {
      layoutManager = ICLinearLayoutManager(rootLayout.context, RecyclerView.VERTICAL, false)
      // The qualified this is needed because inside apply, a bare adapter would refer to the
      // RecyclerView's own adapter property.
      adapter = this@ICCheckoutServiceOptionsScreen.adapter
    }
  }
}

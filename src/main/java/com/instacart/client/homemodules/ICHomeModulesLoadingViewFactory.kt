/*
 * Builds the loading placeholder row of the home modules: a shimmer root holding a horizontal
 * list. Each call creates its own adapter with two delegates, for category and store placeholders.
 * It then inflates the row, checks the required child views, and wires the list with that adapter
 * and a divider. It returns a view instance whose binder later fills the same adapter. A missing
 * child view aborts with a NullPointerException naming its resource.
 */
package com.instacart.client.homemodules

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Barrier
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.homemodules.impl.databinding.IcHomeModulesLoadingViewBinding
import com.instacart.design.organisms.loading.LoadingText
import com.instacart.design.organisms.loading.ShimmerFrameLayout
import java.util.Objects

internal class ICHomeModulesLoadingViewFactory(
    private val impl: ICHomeModulesLoadingAdapterDelegateFactoryImpl
) : (ICViewArguments) -> ICViewInstance<ICHomeModulesLoadingRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICHomeModulesLoadingRenderModel> {
        val parent = arguments.parent
        val inflater = arguments.inflater
        // The items adapter of the adapter factory is built right here.
        Objects.requireNonNull(impl.adapterFactory)
        // Created on each call, so every inflated row owns a separate adapter; it dispatches
        // Category models to the category view factory and Store models to the store view factory.
        val itemsAdapter = ICSimpleDelegatingAdapter.build(
            ICAdapterDelegate.builder(ICHomeModulesLoadingRenderModel.Category::class.java).apply {
                differ = null
                spanCount = null
                shouldCountForAccessibility = null
            }.build(ICHomeModulesLoadingCategoryViewFactory()),
            ICAdapterDelegate.builder(ICHomeModulesLoadingRenderModel.Store::class.java).apply {
                differ = null
                spanCount = null
                shouldCountForAccessibility = null
            }.build(ICHomeModulesLoadingStoreViewFactory())
        )

        val view = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__home_modules_loading_view, parent, false)
        // missingId advances before each of the four lookups, barrier, list, subtitle and title,
        // so the exception names the first one absent.
        var missingId = com.google.android.material.R.id.barrier
        val barrier = ViewBindings.findChildViewById<Barrier>(view, com.google.android.material.R.id.barrier)
        if (barrier != null) {
            missingId = com.instacart.client.starmarket.R.id.list
            val list = ViewBindings.findChildViewById<RecyclerView>(view, com.instacart.client.starmarket.R.id.list)
            if (list != null) {
                missingId = com.instacart.client.starmarket.R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<LoadingText>(view, com.instacart.client.starmarket.R.id.subtitle)
                if (subtitle != null) {
                    missingId = com.stripe.android.R.id.title
                    val title = ViewBindings.findChildViewById<LoadingText>(view, com.stripe.android.R.id.title)
                    if (title != null) {
                        // The root is cast to ShimmerFrameLayout; a layout with another root type
                        // fails here with ClassCastException.
                        val binding: ViewBinding = IcHomeModulesLoadingViewBinding(view as ShimmerFrameLayout, barrier, list, subtitle, title)

                        list.adapter = itemsAdapter
                        list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.HORIZONTAL).apply {
                            // The !! throws if the divider drawable cannot be resolved, so the row
                            // is never returned without its divider.
                            setDrawable(AppCompatResources.getDrawable(list.context, com.instacart.client.starmarket.R.drawable.ic__home_modules_item_divider)!!)
                        })

                        // The binder gets this same adapter, so each bind pushes five copies of
                        // the model into this list.
                        return ICViewInstance(binding.root, null, bind = ICHomeModulesLoadingBinder(binding, itemsAdapter))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

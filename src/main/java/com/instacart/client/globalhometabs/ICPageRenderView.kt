/*
 * Hosts one page at a time inside a container. When the render model's key changes, it swaps in a
 * new page view. When the key is the same, it re-renders the existing instance with the new model.
 * Fragment lifecycle callbacks received here are forwarded to whichever page instance is current.
 * Tab-reselect events from the latest model are routed to that instance's onTabReselected.
 */
package com.instacart.client.globalhometabs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.rx.ICViewObservableListener
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback

class ICPageRenderView(
    private val container: ViewGroup
) : RenderView<ICPageRenderModel<Any>>, FragmentLifecycleCallback {
    private var currentItem: Item? = null
    /**
     * Reselect events call onTabReselected on the page that is current when the event arrives.
     * They do nothing if no page has been rendered yet.
     */
    private val reselectTabListener = ICViewObservableListener<Unit>(
        view = container,
        onEvent = { currentItem?.instance?.onTabReselected?.invoke() }
    )

    override val render: Renderer<ICPageRenderModel<Any>> = Renderer { renderModel ->
        var item = currentItem
        // A new instance is built only on the first render or when the key differs. An equal key
        // reuses the existing view and only passes it the new model.
        if (item == null || item.key != renderModel.key) {
            // The outgoing page is paused before its view is detached and is told its view is
            // destroyed afterwards, matching the order of a fragment teardown.
            currentItem?.let { tabItem ->
                tabItem.instance.lifecycleCallback?.onPause()
                container.removeView(tabItem.instance.view)
                tabItem.instance.lifecycleCallback?.onDestroyView()
            }
            currentItem = null

            val instance = renderModel.viewFactory(container)
            // Adding at index 0 places the page view first among the container's children.
            container.addView(instance.view, 0)
            // Call lifecycle methods to mimic these calls from the fragment.
            instance.lifecycleCallback?.onViewCreated(instance.view, null)
            instance.lifecycleCallback?.onResume()

            item = Item(key = renderModel.key, instance = instance)
        }
        item.instance.render(renderModel.model)
        currentItem = item
        // Every render pushes the current model's reselect stream into the listener's relay, so
        // reselect handling follows the most recently rendered model.
        reselectTabListener.observableRelay.accept(renderModel.tabReselectedEvents)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        currentItem?.instance?.lifecycleCallback?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        currentItem?.instance?.lifecycleCallback?.onStart()
    }

    override fun onStop() {
        currentItem?.instance?.lifecycleCallback?.onStop()
    }

    override fun onDestroyView() {
        currentItem?.instance?.lifecycleCallback?.onDestroyView()
    }

    override fun onLowMemory() {
        currentItem?.instance?.lifecycleCallback?.onLowMemory()
    }

    override fun onResume() {
        currentItem?.instance?.lifecycleCallback?.onResume()
    }

    override fun onPause() {
        currentItem?.instance?.lifecycleCallback?.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        currentItem?.instance?.lifecycleCallback?.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        currentItem?.instance?.lifecycleCallback?.onActivityCreated(savedInstanceState)
    }

    private class Item(
        val key: Any,
        val instance: ICPageInstance<Any>
    )
}

package com.instacart.client.core.views

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter of plain views that keeps each page's view state while its view is destroyed and
 * gives it back when the page is created again.
 */
abstract class ICViewStatePagerAdapter : PagerAdapter() {
    private val viewStates = SparseArray<SparseArray<Parcelable>>()
    private var focusedView: View? = null

    abstract fun newView(container: ViewGroup, position: Int): View

    /**
     * Called when the page at [position] becomes the primary one.
     */
    open fun onViewFocused(view: View, position: Int) {}

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = newView(container, position)
        viewStates.get(position)?.let { view.restoreHierarchyState(it) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        val view = page as View
        val state = SparseArray<Parcelable>()
        view.saveHierarchyState(state)
        viewStates.put(position, state)
        container.removeView(view)
    }

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) {
        super.setPrimaryItem(container, position, page)
        val view = page as View
        if (view !== focusedView) {
            focusedView = view
            onViewFocused(view, position)
        }
    }
}

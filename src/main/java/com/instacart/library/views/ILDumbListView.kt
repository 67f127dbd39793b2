/*
 * Lays out every adapter item at once in a vertical LinearLayout, between caller-supplied header
 * and footer views, with optional dividers and a selector overlay. Setting adapter, or the adapter
 * signaling a change through dataObserver, rebuilds all children from scratch in onDataSetChanged,
 * so changes to headers, footers or divider settings show only on the next rebuild. Clicks on
 * enabled items come back to onClick, which finds the item's position in viewPositionMap as filled
 * by that rebuild.
 */
package com.instacart.library.views

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter
import androidx.core.content.ContextCompat
import com.instacart.client.rate.R
import com.instacart.library.util.ILDisplayUtils

/**
 * Very simple ListView implementation that shows
 * all list items at once with optional header and footer items.
 */
class ILDumbListView : LinearLayout, View.OnClickListener {

    /** on item click listener */
    private var onItemClickListener: OnItemClickListener? = null
    var dividerHeightPx: Int = 0
    var dividerResId: Int = 0
    val headers = ArrayList<View>()
    val footers = ArrayList<View>()
    private val dividerTop: Boolean
    private val dividerEnd: Boolean
    private val dividerMargin: Int
    private var selectorFactory: DrawableFactory? = null
    /**
     * Maps each added item view, or its selector wrapper, to its adapter position; cleared and
     * refilled on every rebuild.
     */
    private val viewPositionMap = mutableMapOf<View, Int>()

    /** data adapter */
    var adapter: ListAdapter? = null
        set(value) {
            // Unregistering from the old adapter first keeps its later changes from rebuilding
            // this list.
            field?.unregisterDataSetObserver(dataObserver)
            field = value
            field?.registerDataSetObserver(dataObserver)
            onDataSetChanged()
        }

    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() {
            onDataSetChanged()
        }
    }

    /**
     * The divider and selector attributes are read here once; dividerTop, dividerEnd and
     * dividerMargin cannot change afterward.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = LinearLayout.VERTICAL
        // attribute indices within R.styleable.ILDumbListView
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.ILDumbListView, 0, 0)
        dividerHeightPx = styleable.getDimension(1, dividerHeightPx.toFloat()).toInt()
        dividerResId = styleable.getResourceId(4, dividerResId)
        dividerTop = styleable.getBoolean(3, false)
        dividerEnd = styleable.getBoolean(0, true)
        dividerMargin = styleable.getDimension(2, 0f).toInt()
        setListSelector(styleable.getResourceId(5, 0))
        styleable.recycle()
    }

    /** list selector drawable factory */
    fun setListSelector(factory: DrawableFactory) {
        selectorFactory = factory
    }

    /** sets list selector drawable from resource id */
    fun setListSelector(drawableId: Int) {
        selectorFactory = if (drawableId != 0) {
            object : DrawableFactory {
                override fun create(): Drawable {
                    // Called once per enabled item on each rebuild, so each wrapper gets its own
                    // drawable.
                    return ContextCompat.getDrawable(context, drawableId)!!
                }
            }
        } else {
            null
        }
    }

    /** sets item click listener */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /** sets divider height */
    fun setDividerHeight(dp: Int) {
        dividerHeightPx = ILDisplayUtils.dpToPx(dp)
    }

    //
    // private methods
    //
    private fun onDataSetChanged() {
        // Rebuild order is headers, then items, then footers; headers pass lastView false, so with
        // dividers enabled one always follows each header.
        removeAllViews()
        viewPositionMap.clear()

        for (header in headers) {
            addView(header, false)
        }

        val adapter = adapter
        val count = adapter?.count ?: 0
        if (count > 0) {
            for (i in 0 until count) {
                // convertView is always null, so the adapter builds a fresh view for every item on
                // each rebuild.
                val data = adapter!!.getView(i, null, this)
                val isEnabled = adapter.isEnabled(i)
                var view = data

                // Only enabled items get the FrameLayout wrapper, whose foreground draws the
                // selector over the item; the wrapper, not the adapter's view, is what gets stored
                // and clicked.
                if (selectorFactory != null && isEnabled) {
                    val wrapper = FrameLayout(context)
                    wrapper.addView(data)
                    wrapper.foreground = selectorFactory?.create()
                    view = wrapper
                }
                // An item counts as last only when no footers follow, e.g. 3 items and no footers
                // makes i == 2 last, so its trailing divider depends on dividerEnd.
                addView(view, i == adapter.count - 1 && footers.isEmpty())

                viewPositionMap[view] = i

                view.setOnClickListener(if (isEnabled) this else null)
                view.isClickable = isEnabled
                view.isFocusable = isEnabled
            }
        }

        for ((i, v) in footers.withIndex()) {
            addView(v, i == footers.size - 1)
        }
    }

    /** add divider to the view */
    private fun addDivider() {
        if (dividerHeightPx > 0 && dividerResId != 0) {
            val dividerView = View(context)
            dividerView.setBackgroundResource(dividerResId)

            val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dividerHeightPx)
            lp.leftMargin = dividerMargin
            lp.rightMargin = dividerMargin
            dividerView.layoutParams = lp

            addView(dividerView)
        }
    }

    /** add view into list container */
    private fun addView(view: View, lastView: Boolean) {
        // With dividerTop a divider precedes every view, including the first, and dividerEnd is
        // ignored; otherwise a divider follows each view except the last, unless dividerEnd is
        // true.
        if (dividerTop) addDivider()

        addView(view)

        if (!dividerTop) {
            if (!lastView || dividerEnd) {
                addDivider()
            }
        }
    }

    //
    // click listener
    //
    override fun onClick(view: View) {
        if (onItemClickListener == null) return

        val position = viewPositionMap[view]!!

        // The id passed is always Int.MIN_VALUE; the adapter's getItemId is never consulted.
        onItemClickListener?.onItemClick(this, view, position, Int.MIN_VALUE.toLong())
    }

    interface OnItemClickListener {
        fun onItemClick(parent: ILDumbListView, view: View, position: Int, id: Long)
    }

    interface DrawableFactory {
        fun create(): Drawable
    }
}

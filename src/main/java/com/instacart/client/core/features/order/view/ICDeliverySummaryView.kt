/*
 * Renders a receipt card for one delivery. Inflation finds the child views and sizes a horizontal
 * thumbnail list that does not scroll. bind then fills the headers, the warning, the thumbnails
 * and up to two action buttons from a model. onFinishInflate must run before bind or setListener,
 * because both use the lateinit views and the adapter created there. A separator line along the
 * bottom edge is recomputed on every layout and drawn only when the model asks for it. The
 * listener passed in also decides whether the thumbnail list is exposed to accessibility services.
 */
package com.instacart.client.core.features.order.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.views.ICLineDrawHelper
import com.instacart.client.core.features.order.ICItemThumbAdapter
import com.instacart.client.core.features.order.model.ICDeliverySummaryModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.ILForegroundLinearLayout
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

open class ICDeliverySummaryView(
    context: Context,
    attrs: AttributeSet
) : ILForegroundLinearLayout(context, attrs) {
    /**
     * Adds nothing to ICItemThumbAdapter.Listener. It is the type that bind hands to the adapter
     * through setListener.
     */
    interface Listener : ICItemThumbAdapter.Listener {
    }

    lateinit var mHeaderView: TextView
    lateinit var mWarningView: TextView
    lateinit var mOrderItemListView: RecyclerView
    lateinit var mFirstButton: TextView
    lateinit var mSecondButton: TextView
    lateinit var mSingleDeliveryHeaderView: View
    lateinit var mDeliverySummaryHeaderView: ICMultipleDeliveryHeaderView

    /**
     * Created once in onFinishInflate. bind mutates its fields and calls notifyDataSetChanged
     * instead of swapping in a new adapter, so it is null until inflation finishes.
     */
    private var mDeliveryItemAdapter: ICItemThumbAdapter? = null
    private var mImageWidth = 0
    private var mKeyline1 = 0
    private var mReceiptColumns = 0

    /**
     * Cached so that bind invalidates only when the flag actually changes.
     */
    private var mIsBottomBorderDisplayed = false
    /**
     * Its line segment is set in onLayout, and its color and stroke width in onFinishInflate.
     */
    private var mBottomBorder: ICLineDrawHelper = ICLineDrawHelper(5)

    lateinit var mButtons: Array<TextView>

    init {
        // A ViewGroup skips onDraw by default, so this flag is cleared to let onDraw paint the
        // bottom border.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mIsBottomBorderDisplayed) {
            mBottomBorder.draw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mHeaderView = findViewById<View>(R.id.ic__receipt_text_deliveryitemcount) as TextView
        mWarningView = findViewById<View>(R.id.ic__receipt_view_warning) as TextView
        mOrderItemListView = findViewById<View>(R.id.ic__receipt_view_orderitems) as RecyclerView
        mFirstButton = findViewById<View>(R.id.ic__receipt_button_first) as TextView
        mSecondButton = findViewById<View>(R.id.ic__receipt_button_second) as TextView
        mSingleDeliveryHeaderView = findViewById(R.id.ic__receipt_row_singledeliveryheader)
        mDeliverySummaryHeaderView = findViewById(R.id.ic__receipt_row_multipledeliveryheader)
        mImageWidth = getResources().getDimensionPixelSize(R.dimen.ic__receipt_edge_itemimage)
        mKeyline1 =
            getResources().getDimensionPixelSize(R.dimen.il__displays_keyline_1)
        mReceiptColumns = getResources().getInteger(R.integer.ic__delivery_time_columns_receipt)
        // Narrow screens use 8dp instead of the keyline. The same value becomes the list's left
        // and right margins below, so the spacing math and the margins agree.
        val horizontalMargin = if (!ICDisplays.isNarrowScreen) mKeyline1.toFloat() else ILDisplayUtils.dpToPx(8).toFloat()
        val cardWidth = ICDisplays.getHackedDimension(getResources(), R.dimen.ic__displays_width_receiptcard, true)
        // free space per column, split between both sides of each thumbnail
        val spacing = (cardWidth - mImageWidth * mReceiptColumns - horizontalMargin * 2f) / mReceiptColumns
        // Example: a 360px card, 64px images, 4 columns and a 16px margin give (360 - 256 - 32) /
        // 4 = 18, which puts 9px on each side of every thumbnail.
        mDeliveryItemAdapter = ICItemThumbAdapter(context, mReceiptColumns, spacing / 2f)

        // Scrolling is turned off because bind never gives the adapter more than mReceiptColumns
        // cells.
        mOrderItemListView.layoutManager = object : ICLinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally() = false
        }

        mOrderItemListView.adapter = mDeliveryItemAdapter
        // The existing params are edited and then reassigned so that the new margins take effect
        // through a relayout.
        val layoutParams = mOrderItemListView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = horizontalMargin.toInt()
        layoutParams.leftMargin = horizontalMargin.toInt()
        mOrderItemListView.layoutParams = layoutParams
        // bind walks this array by index, against the model's actionables list.
        mButtons = arrayOf(mFirstButton, mSecondButton)
        mBottomBorder.setColorResId(context, R.color.ic__receipt_bg_separatorborder)
        mBottomBorder.setWidth(ILDisplayUtils.dpToPx(1))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        mBottomBorder.clean()
        // The bottom-edge line is rebuilt from the current width and height after every layout, so
        // it follows size changes.
        mBottomBorder.addLine(0f, height.toFloat(), width.toFloat(), height.toFloat())
    }

    fun bind(model: ICDeliverySummaryModel) {
        // Set first so that the adapter listener and the accessibility mode match the model before
        // the adapter is refreshed below.
        setListener(model.listener)

        val singleHeader = model.singleDeliveryHeader
        // The header text and its row share one null check, so they are shown or hidden together.
        mSingleDeliveryHeaderView.isVisible = singleHeader != null
        mHeaderView.isVisible = singleHeader != null
        if (singleHeader != null) {
            mHeaderView.text = singleHeader.header
            mSingleDeliveryHeaderView.contentDescription = singleHeader.contentDescription
        }

        val multipleHeader = model.multipleDeliveriesHeader
        // Checked independently of the single header, so both headers appear if the model supplies
        // both.
        mDeliverySummaryHeaderView.isVisible = multipleHeader != null
        if (multipleHeader != null) {
            mDeliverySummaryHeaderView.bind(multipleHeader)
            mDeliverySummaryHeaderView.contentDescription = multipleHeader.contentDescription
        }

        mWarningView.isVisible = model.isAddItemWarningDisplayed

        // One row of mReceiptColumns cells: when the items don't fit, the last cell counts the rest.
        val adapter = mDeliveryItemAdapter!!
        // Example with 4 columns: 6 items give 3 thumbnails, mIsViewAllShown true and mItemCount 3
        // for the last cell. 4 items give all 4 thumbnails and a count of 0.
        val isViewAllShown = model.items.size > mReceiptColumns
        adapter.mRowAdaptors = if (isViewAllShown) model.items.take(mReceiptColumns - 1) else model.items
        adapter.mIsViewAllShown = isViewAllShown
        adapter.mItemCount = model.items.size - adapter.mRowAdaptors.size
        adapter.mRetailerId = model.retailerId
        adapter.notifyDataSetChanged()

        val actionables = model.actionables.orEmpty()
        // A button with no matching actionable is hidden and has its text and click listener
        // cleared, so a reused view keeps no stale action. Any actionables past the second are not
        // shown.
        mButtons.forEachIndexed { index, button ->
            val actionable = actionables.getOrNull(index)
            button.isVisible = actionable != null
            button.text = actionable?.actionTitle
            button.setOnClickListener(actionable?.let { View.OnClickListener(it::performAction) })
        }

        if (mIsBottomBorderDisplayed != model.isBottomBorderDisplayed) {
            mIsBottomBorderDisplayed = model.isBottomBorderDisplayed
            invalidate()
        }
    }

    /**
     * Needs onFinishInflate to have run. With a null listener, the thumbnail list and its
     * descendants are hidden from accessibility services. Otherwise the list is marked important.
     */
    fun setListener(listener: Listener?) {
        mDeliveryItemAdapter!!.mListener = listener
        mOrderItemListView.importantForAccessibility = if (listener == null) IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}

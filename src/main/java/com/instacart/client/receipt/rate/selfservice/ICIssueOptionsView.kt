/*
 * Lays out the enabled issue feedbacks as a grid of inflated option views inside a FrameLayout,
 * placing each child only through its top and left margins rather than with a row or column
 * layout. Setters store their settings in public fields, and only setColumns and
 * setSelectedIssueFeedback rebuild the children, through ensureViews. ensureViews reads the stored
 * width, margins, flags and inflater. onFinishInflate must run before any rebuild, because it
 * loads the row height, the side margins and the lateinit inflater.
 */
package com.instacart.client.receipt.rate.selfservice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.starmarket.R
import kotlin.math.ceil
import kotlin.math.min

open class ICIssueOptionsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ICIssueOptionView.Listener {

    /**
     * Most options placed in one row; the last row takes whatever is left over.
     */
    @JvmField var mColumns = 3
    @JvmField var mIssueFeedbacks: List<ICIssueFeedback> = emptyList()
    @JvmField var mSelectedIssueFeedback: ICIssueFeedback = ICIssueFeedback.EMPTY
    /**
     * Total width the grid is laid out against, supplied from outside rather than taken from this
     * view's measured size; both side margins are subtracted from it.
     */
    @JvmField var mPrecalculatedWidth = 0f
    @JvmField var mIsBigIconShown = false
    /**
     * True stretches each option to its column's width; false keeps the option's natural width and
     * centers it in its column.
     */
    @JvmField var mIsResizingColumns = false
    @JvmField var mIsSelectedHighlightEnabled = false
    @JvmField var mListener: Listener? = null

    /**
     * Pixel height of one row, used as the vertical step between rows; loaded in onFinishInflate.
     */
    @JvmField var mOrderIssueOptionHeight = 0
    @JvmField var mLeftMargin = 0f
    @JvmField var mRightMargin = 0f
    lateinit var mLayoutInflater: LayoutInflater

    /**
     * Rebuilds every child from scratch. With 7 enabled feedbacks and 3 columns there are
     * ceil(7/3) = 3 rows holding 3, 3 and 1 options, and the single option in the last row gets
     * the whole inner width as its column.
     */
    fun ensureViews(issueFeedbacks: List<ICIssueFeedback>, selectedIssueFeedback: ICIssueFeedback) {
        removeAllViews()
        val widthFull = mPrecalculatedWidth - mLeftMargin - mRightMargin
        var count = 0
        var orderOptionIndex = 0

        // Only enabled feedbacks take a slot, so this count, not the list size, sets the number of
        // rows and the column count of the last row.
        val validFeedbacks = issueFeedbacks.count { it.isEnabled }

        val rows = ceil(validFeedbacks / mColumns.toFloat()).toInt()

        for (row in 0 until rows) {
            // Every row uses mColumns except the last, which takes the remainder validFeedbacks -
            // count, where count is the number of options placed so far.
            val columns: Int = min(mColumns, validFeedbacks - count)
            // With fewer columns, each column is wider. For example, an inner width of 300 gives
            // 100 per column with 3 columns, and 300 for a lone option in the last row.
            val width = widthFull / columns
            for (page in 0 until columns) {
                // orderOptionIndex carries over between slots and rows, so each feedback is
                // visited once and in list order.
                while (orderOptionIndex < issueFeedbacks.size) {
                    val orderIssueFeedback = issueFeedbacks[orderOptionIndex]
                    if (orderIssueFeedback.isEnabled) {
                        // Inflating with attachToRoot false still builds layout params from this
                        // FrameLayout, which is why they can be cast to MarginLayoutParams further
                        // down.
                        val view = mLayoutInflater.inflate(R.layout.ic__rate_view_issue, this, false) as ICIssueOptionView
                        view.setBigIconShown(mIsBigIconShown)
                        view.setSelectedHighlightEnabled(mIsSelectedHighlightEnabled)

                        // restore previously selected orderissueoption
                        view.internalSelectedState = orderIssueFeedback == selectedIssueFeedback
                        view.orderIssueFeedback.accept(orderIssueFeedback)
                        view.resetViews(orderIssueFeedback)
                        view.setListener(this)
                        addView(view)

                        // calculate left margin
                        val marginFromLeft: Int

                        if (mIsResizingColumns) {
                            // Left edge of the column: with a left margin of 16 and a column width
                            // of 100, page 2 starts at 216.
                            marginFromLeft = (mLeftMargin + page.toFloat() * width.toFloat()).toInt()
                            val layoutParams = view.layoutParams as MarginLayoutParams
                            layoutParams.width = width.toInt()
                            view.layoutParams = layoutParams
                        } else {
                            // The column's center is the left margin plus (page + 0.5) column
                            // widths. With margin 16, width 100 and page 1 that is 166, and a view
                            // measured at 60 wide with UNSPECIFIED specs gets a left margin of
                            // 136.
                            val center = mLeftMargin + (page + 0.5f) * width.toFloat()
                            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                            marginFromLeft = (center - view.measuredWidth / 2f).toInt()
                        }

                        // calculate top margin
                        val marginFromTop = row * mOrderIssueOptionHeight

                        // now set margins
                        var layoutParams = view.layoutParams as MarginLayoutParams
                        // Row 2 with a row height of 48 sits 96 pixels from the top.
                        layoutParams.topMargin = marginFromTop
                        view.layoutParams = layoutParams
                        layoutParams = view.layoutParams as MarginLayoutParams
                        layoutParams.leftMargin = marginFromLeft
                        view.layoutParams = layoutParams
                        // After placing one option, step past it and break, so the next slot
                        // resumes the scan at the following feedback; count feeds the size of the
                        // last row.
                        orderOptionIndex++
                        count++
                        break
                    }
                    // Disabled feedbacks are skipped without using up a slot.
                    orderOptionIndex++
                }
            }
        }
    }

    /**
     * Resources and the inflater are only read here, so ensureViews must not run before inflation
     * finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mOrderIssueOptionHeight = resources.getDimensionPixelSize(R.dimen.ic__rate_height_orderissueoption)
        mLeftMargin = resources.getDimensionPixelSize(R.dimen.ic__rate_marginleft_issues).toFloat()
        mRightMargin = resources.getDimensionPixelSize(R.dimen.ic__rate_marginright_issues).toFloat()
        mLayoutInflater = LayoutInflater.from(context)
    }

    /**
     * Only stores the flag; it applies to views built by the next ensureViews call.
     */
    open fun setBigIconShown(isBigIconShown: Boolean) {
        mIsBigIconShown = isBigIconShown
    }

    /**
     * Rebuilds at once with the stored feedbacks and selection.
     */
    open fun setColumns(columns: Int) {
        mColumns = columns
        ensureViews(mIssueFeedbacks, mSelectedIssueFeedback)
    }

    open fun setListener(listener: Listener?) {
        mListener = listener
    }

    open fun setPrecalculatedWidth(precalculatedWidth: Float) {
        mPrecalculatedWidth = precalculatedWidth
    }

    open fun setResizingColumns(isResizingColumns: Boolean) {
        mIsResizingColumns = isResizingColumns
    }

    open fun setSelectedHighlightEnabled(isSelectedHighlightEnabled: Boolean) {
        mIsSelectedHighlightEnabled = isSelectedHighlightEnabled
    }

    /**
     * Rebuilds so that the option equal to this feedback, compared with ==, is shown as selected.
     */
    open fun setSelectedIssueFeedback(selectedIssueFeedback: ICIssueFeedback) {
        mSelectedIssueFeedback = selectedIssueFeedback
        ensureViews(mIssueFeedbacks, mSelectedIssueFeedback)
    }

    interface Listener {
        fun onIssueFeedbackSelected(issueFeedback: ICIssueFeedback)
    }
}

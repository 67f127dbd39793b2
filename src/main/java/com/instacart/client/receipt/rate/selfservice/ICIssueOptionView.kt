/*
 * Renders one issue option as a tile with an image, a label and a count badge, redrawing whenever
 * its selected state changes. The current ICIssueFeedback lives in a BehaviorRelay; while
 * attached, the view follows that feedback's changeStream and treats a positive responseCount as
 * selected. onFinishInflate must run first to build the badge drawable and colors that resetViews
 * uses, and a click forwards the current feedback to the options view's listener.
 */
package com.instacart.client.receipt.rate.selfservice

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.transform.Transformation
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.receipt.rate.ICCircleDrawable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.ILForegroundLinearLayout
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

internal class ICIssueOptionView(
    context: Context,
    attrs: AttributeSet?
) : ILForegroundLinearLayout(context, attrs), View.OnClickListener {
    private var listener: Listener? = null
    private lateinit var issueCountBackgroundDrawable: ICCircleDrawable
    private lateinit var imageView: ImageView
    private lateinit var labelView: TextView
    private var isBigIconShown = false
    private lateinit var issueCountTextView: TextView
    private var issueCountColor = 0
    private var issueOptionBackgroundColor = 0
    private var selectedIssueOptionMaskColor = 0
    private var selectedHighlightEnabled = false
    internal var internalSelectedState = false
    /**
     * Holds the latest feedback and replays it to new subscribers, so a value pushed before attach
     * is drawn on attach.
     */
    internal val orderIssueFeedback: BehaviorRelay<ICIssueFeedback> = BehaviorRelay.create<ICIssueFeedback>()
    private val disposables = CompositeDisposable()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * The badge drawable gets a 2px border and 4dp outer padding; both feed the badge size
     * computed in resetViews.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        imageView = findViewById(R.id.ic__rate_image_issue)
        labelView = findViewById(R.id.ic__rate_text_issue)
        issueCountTextView = findViewById(R.id.ic__rate_text_issuecount)
        issueCountColor = ContextCompat.getColor(context, R.color.ic__rate_bg_issuecount)
        issueOptionBackgroundColor = ContextCompat.getColor(context, R.color.ic__rate_bg_issueoption)
        selectedIssueOptionMaskColor = ContextCompat.getColor(context, R.color.ic__rate_mask_issueoption)
        foreground = ICRippleUtils.rounded(this)
        issueCountBackgroundDrawable = ICCircleDrawable()
        issueCountBackgroundDrawable.borderPaint.color = ContextCompat.getColor(context, R.color.ic__backdrop)
        issueCountBackgroundDrawable.borderPaint.strokeWidth = 2f
        issueCountBackgroundDrawable.fillPaint.color = issueCountColor
        issueCountBackgroundDrawable.outerPadding = BADGE_OUTER_PADDING
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Draws at once from any feedback already set, without waiting for the stream.
        if (orderIssueFeedback.value != null) {
            resetViews(orderIssueFeedback.value!!)
        }
        // switchMap drops the previous feedback's changeStream when a new feedback arrives, so
        // only the latest one drives the selected state.
        disposables.add(orderIssueFeedback.switchMap { feedback ->
            feedback.changeStream.map { it.responseCount > 0 }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { shouldRenderSelected: Boolean ->
                if (shouldRenderSelected != internalSelectedState) {
                    // Redraws only when the selection flips; counts 1 then 3 both map to true, so
                    // the second emission redraws nothing.
                    this@ICIssueOptionView.internalSelectedState = shouldRenderSelected
                    resetViews(orderIssueFeedback.value)
                }
            }, Functions.ON_ERROR_MISSING))
    }

    override fun onDetachedFromWindow() {
        // clear disposes the subscription but keeps the container usable, so the next attach can
        // subscribe again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onClick(view: View) {
        // Requires the listener to be an ICIssueOptionsView and the relay to hold a value; with no
        // listener the click does nothing.
        if (listener != null) {
            (listener as ICIssueOptionsView).mListener?.onIssueFeedbackSelected(orderIssueFeedback.value!!)
        }
    }

    /**
     * Must be given a non-null feedback; sets label, badge, image and background from it and the
     * current selected state.
     */
    fun resetViews(feedback: ICIssueFeedback?) {
        labelView.text = feedback!!.orderIssueOption.component4()
        // The label is hidden only when highlighting is enabled and the option is unselected;
        // INVISIBLE keeps its layout space.
        labelView.visibility = if (internalSelectedState || !selectedHighlightEnabled) View.VISIBLE else View.INVISIBLE
        val responseCount = feedback.responseCount
        // A zero count removes the badge from layout.
        issueCountTextView.visibility = if (responseCount > 0) View.VISIBLE else View.GONE
        issueCountTextView.text = responseCount.toString()
        // The badge edge is inner padding plus text width plus outer padding plus stroke, but
        // never less than the current width; e.g. at 2px per dp, 16 + 14 + 8 + 2 = 40px.
        val biggestDimension = (BADGE_INNER_PADDING + issueCountTextView.paint.measureText(
            issueCountTextView.text.toString()
        ) + issueCountBackgroundDrawable.outerPadding.toFloat() + issueCountBackgroundDrawable.borderPaint.strokeWidth).coerceAtLeast(
            issueCountTextView.width.toFloat()
        )
        var layoutParams = issueCountTextView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = biggestDimension.toInt()
        issueCountTextView.layoutParams = layoutParams
        layoutParams = issueCountTextView.layoutParams as ViewGroup.MarginLayoutParams
        // The same value becomes the height, giving a square badge for the circle drawable; params
        // are reassigned only when the height differs.
        if (biggestDimension.toInt() != layoutParams.height) {
            layoutParams.height = biggestDimension.toInt()
            issueCountTextView.layoutParams = layoutParams
        }
        issueCountTextView.background = issueCountBackgroundDrawable.mutate()
        val url = feedback.orderIssueOption.issueImageUrl
        val size = resources.getDimension(R.dimen.ic__rate_edge_smallissueicon)
        val transformation: Transformation
        // Selected tiles pass white and the mask color to the transformation, unselected ones the
        // option background color and white.
        if (internalSelectedState) {
            transformation = ICSelectedOrderIssueTransformation(
                Color.WHITE,
                selectedIssueOptionMaskColor
            )
        } else {
            transformation = ICSelectedOrderIssueTransformation(
                issueOptionBackgroundColor,
                Color.WHITE
            )
        }

        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .transformations(transformation)
            .build()
        // Coil loads the image into imageView asynchronously, after this method returns.
        Coil.imageLoader(context).enqueue(request)

        layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = size.toInt()
        layoutParams.height = layoutParams.width
        imageView.layoutParams = layoutParams
        // Selected tiles drop the rounded ripple background; the click listener is registered only
        // here, so clicks work only after a first render.
        background = if (internalSelectedState) null else ICRippleUtils.rounded(this)
        setOnClickListener(this)
        layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        // The final image edge follows isBigIconShown, chosen between the big and small issue icon
        // dimensions.
        val dimension = imageView.resources.getDimension(if (isBigIconShown) R.dimen.ic__rate_edge_bigissueicon else R.dimen.ic__rate_edge_smallissueicon)
        layoutParams.width = dimension.toInt()
        layoutParams.height = layoutParams.width
        imageView.layoutParams = layoutParams
    }

    /**
     * Takes effect on the next resetViews call.
     */
    fun setBigIconShown(bigIconShown: Boolean) {
        this.isBigIconShown = bigIconShown
    }

    /**
     * Read only by resetViews, so the label changes on the next render.
     */
    fun setSelectedHighlightEnabled(selectedHighlightEnabled: Boolean) {
        this.selectedHighlightEnabled = selectedHighlightEnabled
    }

    interface Listener

    companion object {
        private val BADGE_OUTER_PADDING = ILDisplayUtils.dpToPx(4)
        private val BADGE_INNER_PADDING = ILDisplayUtils.dpToPx(8)
    }
}

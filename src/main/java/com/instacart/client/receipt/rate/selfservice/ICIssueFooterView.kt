/*
 * Shows an issue's resolution choices as a radio group or a free-text comment, depending on
 * whether the feedback is item specific. onFinishInflate looks up the child views, bind fills them
 * from an ICIssueFeedback, and a radio selection writes the chosen resolution id back into the
 * feedback held by the listener's relay. setListener must be called before any selection, since
 * onCheckboxSelected reads the listener.
 */
package com.instacart.client.receipt.rate.selfservice

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.api.utils.ICModelUtils
import com.instacart.client.core.views.radiogroup.ICRadioAdapter
import com.instacart.client.core.views.radiogroup.ICRadioGroup
import com.instacart.client.core.views.radiogroup.ICRadioRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.snacks.form.TextInputEditText
import com.instacart.snacks.form.TextInputLayout

open class ICIssueFooterView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ICRadioGroup.Listener<ICIssueResolutionRenderModel> {

    private var mListener: Listener? = null
    private lateinit var mCommentTextView: TextInputEditText
    private lateinit var mResolutionsHeaderView: TextView
    private lateinit var mCommentView: TextInputLayout
    private lateinit var mResolutionsView: ICRadioGroup<ICIssueResolutionRenderModel>


    interface Listener


    /**
     * Requires the listener to be an ICSelfServiceView whose mSelectedIssueFeedbackRelay already
     * holds a value; the feedback is changed in place, not replaced by a new emission.
     */
    override fun onCheckboxSelected(radioGroup: View, renderModel: ICIssueResolutionRenderModel?) {
        (mListener as ICSelfServiceView)
            .mSelectedIssueFeedbackRelay
            .value!!.selectedResolutionId = (renderModel as ICIssueResolutionRenderModel).mOption.resolutionId
    }

    fun bind(feedback: ICIssueFeedback) {
        val resolutions = feedback.resolutionOptions.map { option ->
            ICIssueResolutionRenderModel(option)
        }
        val selectedResolutionId = feedback.selectedResolutionId
        // Every option gets a render model, and the one ICModelUtils.find returns for the selected
        // id goes to the adapter beside them.
        val resolutionRenderModel = ICIssueResolutionRenderModel(
            ICModelUtils.find(
                feedback.resolutionOptions,
                selectedResolutionId
            )
        )

        val adapter = ICRadioAdapter(context, resolutions, resolutionRenderModel)
        mResolutionsView.setAdapter(adapter)
        setComment(feedback.comment)
        // Item-specific feedback shows the resolutions and their header and hides the comment
        // field; other feedback shows only the comment.
        mResolutionsView.isVisible = feedback.isItemSpecific
        mResolutionsHeaderView.isVisible = feedback.isItemSpecific
        mCommentView.isVisible = !feedback.isItemSpecific
    }

    private fun setComment(comment: String?) {
        // Wrap width is the column dimension minus one keyline on each side; a null comment is
        // measured as empty text of length zero.
        val width =
            (ICDisplays
                .getHackedDimension(
                    resources,
                    R.dimen.ic__displays_width_column,
                    true
                ) - 2 * resources.getDimension(R.dimen.il__displays_keyline_1)).toInt()
        // Measure the comment so the field shows all of its lines
        val lines = StaticLayout(
            comment ?: "",
            0,
            comment?.length ?: 0,
            mCommentTextView.paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            true
        ).lineCount
        mCommentTextView.setLines(lines)
        mCommentTextView.setText(comment)
    }

    /**
     * Runs while the layout is inflated, before the adapter delegate can call bind, so the
     * lateinit views are set by then; touching them earlier would throw.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mCommentTextView = findViewById(R.id.ic__rate_text_comment)
        mResolutionsHeaderView = findViewById(R.id.ic__rate_text_resolutions)
        mCommentView = findViewById(R.id.ic__rate_view_comment)
        mResolutionsView = findViewById(R.id.ic__rate_view_resolutions)
        val addOrderProblemListener = OnClickListener { }
        findViewById<Button>(R.id.ic__rate_button_addproblem).setOnClickListener(addOrderProblemListener)
        mCommentTextView.setOnClickListener(addOrderProblemListener)
        mCommentView.setOnClickListener(addOrderProblemListener)
        // Registers this view so radio selections reach onCheckboxSelected.
        mResolutionsView.setListener(this)
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }
}

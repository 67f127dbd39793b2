/*
 * Custom ConstraintLayout for the report-issue screen, which wires a toolbar, an issue options
 * grid and an optional primary issue section. The child views are looked up by bindView, so they
 * are configured in onFinishInflate after inflation. Up presses and chosen feedback are forwarded
 * to the outer Listener, and the caller pushes data in through the two setters.
 */
package com.instacart.client.receipt.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.bindView
import com.instacart.client.receipt.rate.selfservice.ICIssueOptionsView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays

internal class ICReportIssuesLayout(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), ICIssueOptionsView.Listener {
  var listener: Listener? = null

  private val toolbar by bindView<Toolbar>(R.id.ic__rate_report_issue_toolbar)
  private val issueOptionsView by bindView<ICIssueOptionsView>(R.id.ic__rate_report_issue_option)
  private val primaryIssueView by bindView<ICPrimaryIssueView>(R.id.ic__rate_primary_issue)

  override fun onFinishInflate() {
    super.onFinishInflate()

    toolbar.setTitle(R.string.ic__rate_title_selfservice)
    toolbar.setUp { listener?.onUpPressed() }

    // The width comes from ICDisplays and is handed to the options view up front, together with a
    // three-column layout that is allowed to resize.
    val columnWidth = ICDisplays.getHackedDimension(resources, R.dimen.ic__displays_width_column, true)

    issueOptionsView.setColumns(3)
    issueOptionsView.setBigIconShown(true)
    issueOptionsView.setListener(this)
    issueOptionsView.setPrecalculatedWidth(columnWidth)
    issueOptionsView.setResizingColumns(true)
  }

  /**
   * The layout itself is the options view's listener; the event is dropped when no outer listener
   * is set.
   */
  override fun onIssueFeedbackSelected(issueFeedback: ICIssueFeedback) {
    listener?.onReportIssueSelected(issueFeedback)
  }

  fun setIssueFeedbacks(issueFeedbacks: List<ICIssueFeedback>) {
    // Stores the list, then rebuilds the option views while keeping the currently selected
    // feedback.
    issueOptionsView.mIssueFeedbacks = issueFeedbacks
    issueOptionsView.ensureViews(issueFeedbacks, issueOptionsView.mSelectedIssueFeedback)
  }

  fun setIssueSections(orderIssueSectionRenderModel: ICPrimaryIssueView.RenderModel?) {
    // A null model hides the section entirely, and a non-null model shows it and renders it.
    primaryIssueView.visibility = if (orderIssueSectionRenderModel == null) View.GONE else View.VISIBLE
    if (orderIssueSectionRenderModel != null) {
      primaryIssueView.render(orderIssueSectionRenderModel)
    }
  }

  interface Listener {
    fun onUpPressed()

    fun onReportIssueSelected(issueFeedback: ICIssueFeedback)
  }
}

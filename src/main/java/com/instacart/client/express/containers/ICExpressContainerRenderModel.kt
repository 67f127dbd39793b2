/*
 * Holds the render state for an express container screen: a content event wrapping rows, an
 * optional footer and title, an optional loyalty-card model, and a dialog model. Back presses are
 * passed to the first row when it is a member or non-member account row, and that row's render
 * model decides whether the press is consumed. The container, Content and Footer each define
 * equality, hashing and text form field by field, so two models built from equal fields compare
 * equal.
 */
package com.instacart.client.express.containers

import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardRenderModel
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.express.account.member.ICExpressMemberAccountRow
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountRow
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

class ICExpressContainerRenderModel(
  val contentEvent: UCT<Content>,
  val addLoyaltyCardRenderModel: ICAddLoyaltyCardRenderModel?,
  override val dialogRenderModel: ICDialogRenderModel<*>
) : BackCallback, ICHasDialog {

  override fun onBackPressed(): Boolean {
    // Only the first row is checked, so account rows further down the list never receive back
    // presses.
    val target: BackCallback? = when (val topRow = contentEvent.contentOrNull()?.rows?.firstOrNull()) {
      is ICExpressNonMemberAccountRow -> topRow.renderModel
      is ICExpressMemberAccountRow -> topRow.renderModel
      else -> null
    }
    // Returns false when there is no content, the row list is empty, or the first row is some
    // other type, leaving the press unhandled.
    return target?.onBackPressed() ?: false
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICExpressContainerRenderModel) return false
    if (contentEvent != other.contentEvent) return false
    if (addLoyaltyCardRenderModel != other.addLoyaltyCardRenderModel) return false
    if (dialogRenderModel != other.dialogRenderModel) return false
    return true
  }

  /**
   * Combines the same three fields that equals compares, multiplying by 31 at each step, with a
   * null loyalty model adding 0, so equal models hash alike.
   */
  override fun hashCode(): Int {
    var result = contentEvent.hashCode()
    result = 31 * result + (addLoyaltyCardRenderModel?.hashCode() ?: 0)
    result = 31 * result + dialogRenderModel.hashCode()
    return result
  }

  override fun toString(): String {
    return "ICExpressContainerRenderModel(contentEvent=$contentEvent, addLoyaltyCardRenderModel=$addLoyaltyCardRenderModel, dialogRenderModel=$dialogRenderModel)"
  }

  /**
   * Equality of two Content values depends on each row's own equals, since rows are compared as a
   * list.
   */
  class Content(
    val rows: List<
      @JvmSuppressWildcards
      Any
      >,
    val footer: Footer?,
    val title: String?,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Content) return false

      if (rows != other.rows) return false
      if (footer != other.footer) return false
      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      var result = rows.hashCode()
      result = 31 * result + (footer?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Content(rows=$rows, footer=$footer, title=$title)"
    }
  }

  class Footer(
    val buttonRenderModel: ICButtonRenderModel,
    val formattedDisclaimer: ICFormattedText?,
    val warningText: ICFormattedText?,
    val onFormattedAction: ((ICAction) -> Unit)?
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Footer) return false
      if (buttonRenderModel != other.buttonRenderModel) return false
      if (formattedDisclaimer != other.formattedDisclaimer) return false
      if (warningText != other.warningText) return false
      // The handler is compared with the function object's own equals, which for lambdas is
      // normally identity, so two separately created handlers make the Footers unequal.
      if (onFormattedAction != other.onFormattedAction) return false
      return true
    }

    override fun hashCode(): Int {
      var result = buttonRenderModel.hashCode()
      result = 31 * result + (formattedDisclaimer?.hashCode() ?: 0)
      result = 31 * result + (warningText?.hashCode() ?: 0)
      // A null handler adds 0, in line with the other nullable fields.
      result = 31 * result + (onFormattedAction?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Footer(buttonRenderModel=$buttonRenderModel, formattedDisclaimer=$formattedDisclaimer, warningText=$warningText, onFormattedAction=$onFormattedAction)"
    }
  }
}

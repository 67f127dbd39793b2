/*
 * Sends clicks from one shared OnClickListener class to three targets. Each constructor stores its
 * target with a fixed classId, and onClick casts holder back by that id, so each id must stay
 * paired with its type.
 */
package com.instacart.client.ui

import android.view.View
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountTextDelegate
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetItemDelegate

// classId selects which target handles the click
class ICDelegateClickListener private constructor(
  private val classId: Int,
  private val holder: Any
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (classId) {
      0 -> (holder as ICToolbar).getActivity().onBackPressed()
      1 -> (holder as ICExpressNonMemberAccountTextDelegate.RenderModel).onClick()
      // A holder with no bound model ignores the click.
      2 -> (holder as ICDidYouForgetItemDelegate.Holder).model?.let { it.functions.onQuickAddTap() }
    }
  }

  constructor(model: ICExpressNonMemberAccountTextDelegate.RenderModel) : this(1, model)
  internal constructor(holder: ICDidYouForgetItemDelegate.Holder) : this(2, holder)
  constructor(toolbar: ICToolbar) : this(0, toolbar)

}

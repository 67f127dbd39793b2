/*
 * Declares how group cart screens open their dialogs: the rename dialog, a leave-cart
 * confirmation, and the dependencies the rename dialog needs.
 */
package com.instacart.client.groupcart

import androidx.fragment.app.FragmentActivity
import com.instacart.client.components.ICDependencyProvider

interface ICGroupCartDialogRouter {
  fun dialogDependencies(): ICDependencyProvider

  fun showNameDialog(activity: FragmentActivity, cartId: String, currentCartName: String, requestCode: Int)

  fun showLeaveCartConfirmation(activity: FragmentActivity, onLeave: () -> Unit)
}

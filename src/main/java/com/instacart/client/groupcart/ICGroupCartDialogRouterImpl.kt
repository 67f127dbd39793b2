/*
 * Implements the dialog router using the logged-in component. dialogDependencies exposes that
 * component as the rename dialog's injector. showNameDialog packs the cart id and name into an
 * ICGroupCartDialogData argument and shows the fragment with the caller's request code.
 * showLeaveCartConfirmation builds an alert dialog whose positive button runs the caller's
 * callback. Its negative button only dismisses the dialog.
 */
package com.instacart.client.groupcart

import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICDependencyProviderBuilder
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.starmarket.R
import com.instacart.client.user.ICLoggedInComponent
import com.instacart.snacks.delegate.AlertDialogDelegate
import com.instacart.snacks.utils.SnacksUtils

class ICGroupCartDialogRouterImpl(
  private val loggedInComponent: ICLoggedInComponent
) : ICGroupCartDialogRouter {

  override fun dialogDependencies(): ICDependencyProvider {
    val builder = ICDependencyProviderBuilder()
    // Registers loggedInComponent as the rename dialog's Injector, so the dialog resolves its
    // dependencies through this provider.
    builder.register(ICChangeGroupCartNameDialogFragment.Injector::class, loggedInComponent)
    return builder.build()
  }

  override fun showLeaveCartConfirmation(activity: FragmentActivity, onLeave: () -> Unit) {
    val dialog = MaterialAlertDialogBuilder(activity, 0)
      .setTitle(R.string.ic__leave_group_cart_dialog_title)
      .setMessage(R.string.ic__leave_group_cart_dialog_message)
      .setPositiveButton(R.string.ic__leave_group_cart_dialog_leave) { dialog, which ->
        onLeave()
      }
      .setNegativeButton(R.string.ic__core_cancel, null)
      .create()
      .apply {
        // Tint the dialog buttons with the brand color before the first draw.
        window?.decorView?.let { decorView ->
          OneShotPreDrawListener.add(decorView) {
            // The listener runs once, just before the first draw, which follows show(). By then
            // the buttons exist. Any button type the dialog lacks returns null and is skipped by
            // the safe call.
            val color = SnacksUtils.getStyle(activity).brandColor
            AlertDialogDelegate.BUTTON_TYPES.forEach { button ->
              getButton(button)?.setTextColor(color)
            }
          }
        }
      }

    dialog.show()
  }

  override fun showNameDialog(activity: FragmentActivity, cartId: String, currentCartName: String, requestCode: Int) {
    val data = ICGroupCartDialogData(cartId = cartId, currentCartName = currentCartName)
    val dialog: ICCoreDialogFragment = ICChangeGroupCartNameDialogFragment().apply {
      // The argument key "data" is the key the fragment must read the values back with.
      setArgument("data", data)
    }
    // The request code is passed through unchanged, along with a fixed tag for the fragment.
    ICCoreDialogFragment.show(activity, dialog, "edit group cart name dialog fragment", requestCode)
  }
}

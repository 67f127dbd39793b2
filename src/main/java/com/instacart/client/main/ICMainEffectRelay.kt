/*
 * Turns calls from screens and features into effects on the main activity. Some methods push
 * events onto Rx relays for subscribers, and others run UI or system work on the activity through
 * the context. Most activity work goes through send, which does nothing unless the activity has a
 * logged-in flow delegate; showToast and getPermissionStatus call context.send directly instead.
 * changeBundle and changeRetailer build user bundle update intents and emit them on
 * formulaEventRelay, together with an optional navigation action.
 */
package com.instacart.client.main

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast as AndroidToast
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.snackbar.Snackbar
import com.instacart.client.ICMainActivity
import com.instacart.client.accessibility.ICAccessibilityMessenger
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.retailer.ICDialog
import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.core.ICActivities
import com.instacart.client.core.accessibility.ICAccessibilityMessage
import com.instacart.client.core.user.ICUpdateUserBundleIntent
import com.instacart.client.core.user.ICUpdateUserBundleParameter
import com.instacart.client.logging.ICLog
import com.instacart.client.lowstock.ICLowStockModalViewEvent
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.orderahead.combo.ICItemComboLoadEvent
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.organisms.Toast
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.library.util.ILKeyboardUtils
import com.jakewharton.rxrelay3.PublishRelay

class ICMainEffectRelay(
    val context: ActivityStoreContext<ICMainActivity>,
    val toastRenderView: ICToastRenderView
) : ICToastManager, ICAccessibilityMessenger {
  /**
   * Carries deeplinks and bundle updates to its subscribers. A PublishRelay keeps no last value,
   * so an event emitted while nobody is subscribed is lost.
   */
  val formulaEventRelay = PublishRelay.create<ICMainFormulaEvent>()

  /**
   * Emitted only from showLowStock, and only while a logged-in flow delegate exists.
   */
  internal val lowStockEventRelay = PublishRelay.create<ICLowStockModalViewEvent>()
  /**
   * Emitted only from loadItemComboModal, and only while a logged-in flow delegate exists.
   */
  val itemComboLoadEventRelay = PublishRelay.create<ICItemComboLoadEvent>()
  val alertRelay = PublishRelay.create<ICDialog>()

  /**
   * Uri.parse does not validate its input, so even a malformed string yields a Uri and the event
   * is still emitted.
   */
  fun onDeeplinkReceived(deeplink: String) {
    val uri = Uri.parse(deeplink)
    formulaEventRelay.accept(ICMainFormulaEvent.DeeplinkAction(uri))
  }

  /**
   * Maps known string keys to typed bundle parameters. Keys not listed here are ignored and absent
   * keys add nothing, so an empty map yields an intent with no parameters. Parameters follow the
   * order of the checks below, not the map's order. For example, "current_zip_code" to "94107"
   * plus "active_service_type" to "bogus" gives ZipCode("94107") and then
   * ActiveServiceType(DELIVERY).
   */
  fun changeBundle(params: Map<String, String>, performAction: ICNavigationAction? = null) {
    val parameters = ArrayList<ICUpdateUserBundleParameter>()
    params["warehouse_location_id"]?.let { parameters.add(ICUpdateUserBundleParameter.WarehouseLocationId(it)) }
    params["current_retailer_id"]?.let { parameters.add(ICUpdateUserBundleParameter.RetailerId(it)) }
    params["current_retailer_slug"]?.let { parameters.add(ICUpdateUserBundleParameter.RetailerSlug(it)) }
    params["current_zip_code"]?.let { parameters.add(ICUpdateUserBundleParameter.ZipCode(it)) }
    params["current_address_id"]?.let { parameters.add(ICUpdateUserBundleParameter.CurrentAddressId(it)) }
    params["active_service_type"]?.let {
      // Unknown service types fall back to delivery
      val serviceType = ICServiceType.fromString(it) ?: ICServiceType.DELIVERY
      parameters.add(ICUpdateUserBundleParameter.ActiveServiceType(serviceType))
    }
    params["shopping_context"]?.let { parameters.add(ICUpdateUserBundleParameter.ShoppingContext(it)) }
    params["order_id"]?.let { parameters.add(ICUpdateUserBundleParameter.OrderId(it)) }
    params["order_delivery_id"]?.let { parameters.add(ICUpdateUserBundleParameter.OrderDeliveryId(it)) }
    params["navigate_to_order"]?.let { parameters.add(ICUpdateUserBundleParameter.NavigateToOrder(it)) }
    params["add_to_order"]?.let { parameters.add(ICUpdateUserBundleParameter.AddToOrder(it)) }
    val bundleUpdateIntent = ICUpdateUserBundleIntent(parameters, null)
    // No closeModals value is passed here, unlike in changeRetailer.
    formulaEventRelay.accept(ICMainFormulaEvent.UpdateBundleAndPerformAction(bundleUpdateIntent, performAction))
  }

  /**
   * Emits the same event as changeBundle but with a single RetailerId parameter, and it forwards
   * closeModals, which defaults to true.
   */
  fun changeRetailer(
      retailerId: String,
      performAction: ICNavigationAction?,
      closeModals: Boolean = true
  ) {
    val parameters = ArrayList<ICUpdateUserBundleParameter>()
    parameters.add(ICUpdateUserBundleParameter.RetailerId(retailerId))
    val bundleUpdateIntent = ICUpdateUserBundleIntent(parameters, null)
    formulaEventRelay.accept(ICMainFormulaEvent.UpdateBundleAndPerformAction(bundleUpdateIntent, performAction, closeModals))
  }

  fun requestPermission(permission: String) {
    send { delegate ->
      delegate.activity.requestIfNotPermitted(permission)
    }
  }

  /**
   * Reads the status inside context.send and returns it afterwards. The result stays null unless
   * context.send runs the block before returning. Unlike send, this needs no logged-in delegate.
   */
  fun getPermissionStatus(permission: String): ICPermissionStatus? {
    var permissionStatus: ICPermissionStatus? = null
    context.send {
      permissionStatus = ICActivities.getPermissionStatus(this, permission)
    }
    return permissionStatus
  }

  fun copyToClipboard(text: String) {
    // Replaces the current primary clip with the text as plain text.
    send { delegate ->
      val clipboard = delegate.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }
  }

  fun openNavigationDrawer() {
    send {
      val drawersController = it.view.drawersController
      // The drawer opens only when a left drawer exists and its START edge is not locked closed;
      // an unlocked or locked-open drawer is opened.
      val shouldOpenDrawer =
          drawersController.hasLeftDrawer &&
          (drawersController.drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
      if (shouldOpenDrawer) {
        drawersController.drawerLayout.openDrawer(GravityCompat.START)
      }
    }
  }

  fun closeKeyboard() {
    send {
      it.activity.showCloseKeyboard(false)
    }
  }

  fun showLowStock(container: String) {
    send {
      lowStockEventRelay.accept(ICLowStockModalViewEvent.ShowModal(container))
    }
  }

  /**
   * A non-null view is used for the keyboard call; when the view is null, the activity itself is
   * passed instead.
   */
  fun onKeyboardVisibility(view: View?, visible: Boolean) {
    send {
      if (view != null) {
        if (visible) {
          ILKeyboardUtils.showKeyboard(view)
        } else {
          ILKeyboardUtils.hideKeyboard(view)
        }
      } else {
        if (visible) {
          ILKeyboardUtils.showKeyboard(it.activity)
        } else {
          ILKeyboardUtils.hideKeyboard(it.activity)
        }
      }
    }
  }

  fun throwConfetti() {
    send {
      it.activity.throwConfetti()
    }
  }

  fun requestVoiceInput() {
    send { delegate ->
      val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
      speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
      try {
        // Request code 12 identifies this result when it returns to the activity. If no app
        // handles speech recognition, the exception is logged and nothing else happens.
        delegate.activity.startActivityForResult(speechRecognizerIntent, 12)
      } catch (e: ActivityNotFoundException) {
        ICLog.e(e)
      }
    }
  }

  fun loadItemComboModal(item: ICV3Item) {
    send {
      itemComboLoadEventRelay.accept(ICItemComboLoadEvent(item))
    }
  }

  // Runs [perform] only when the activity has a logged-in flow delegate.
  internal inline fun send(crossinline perform: (ICLoggedInFlowDelegate) -> Unit) {
    // perform is crossinline because it runs inside this lambda, where a non-local return from the
    // caller is not allowed. loggedInFlowDelegate is read on the activity receiver, so a null
    // delegate silently drops the call.
    context.send {
      loggedInFlowDelegate?.let { perform(it) }
    }
  }

  override fun onAccessibilityMessage(message: ICAccessibilityMessage) {
    send {
      it.accessibilityController.message(message.tag, message.message, message.immediate)
    }
  }

  /**
   * Updates the rationale cache and then the permission store before making the system request.
   * The request asks for this single permission with request code 0.
   */
  private fun ICMainActivity.requestIfNotPermitted(permission: String) {
    val permissions = arrayOf(permission)
    permissionsRationaleCache.beforeRequestPermissions(this, permissions)
    permissionStore.updatePermissionsRequested(permissions.toSet())
    ActivityCompat.requestPermissions(
      this,
      permissions,
      0
    )
  }

  private fun ICMainActivity.showCloseKeyboard(open: Boolean) {
    if (open) {
      ILKeyboardUtils.showKeyboard(this)
    } else {
      ILKeyboardUtils.hideKeyboard(this)
    }
  }

  /**
   * Uses context.send rather than send, so the toast renders whether or not a logged-in delegate
   * exists.
   */
  override fun showToast(toast: Toast) {
    context.send {
      toastRenderView.render(this, toast)
    }
  }

  /**
   * Unlike showToast, this needs the logged-in delegate and shows nothing without one.
   */
  override fun showAndroidToast(message: CharSequence) {
    send {
      AndroidToast.makeText(it.activity, message, AndroidToast.LENGTH_LONG).show()
    }
  }

  override fun showSnackbar(message: String) {
    send {
      // Snackbar.make finds its parent starting from topFragmentContainer, so the bar appears
      // within that view's hierarchy.
      Snackbar.make(it.view.topFragmentContainer, message, Snackbar.LENGTH_SHORT).show()
    }
  }

  /**
   * The show flag goes straight to the view; without a logged-in delegate nothing happens.
   */
  fun toggleCart(show: Boolean) {
    send {
      it.view.showCart(show)
    }
  }
}

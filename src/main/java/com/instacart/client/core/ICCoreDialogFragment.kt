/*
 * Gives dialog fragments a bundle that is never null, so the setArgument overloads always have a
 * place to write. The fragment also holds one subscription to the user bundle's data-loaded stream
 * for as long as it is resumed. onResume subscribes and calls onPersistentDataReady on each true
 * value. onPause disposes that subscription, so each resume starts a fresh one. The companion's
 * show removes any fragment with the same tag, stores a request code in the arguments and then
 * shows the dialog.
 */
package com.instacart.client.core

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.logging.ICLog

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.plusAssign

import java.io.Serializable

/**
 * Base dialog fragment that keeps an arguments bundle, clears its subscriptions on pause
 * and notifies subclasses once persistent user data is loaded.
 */
abstract class ICCoreDialogFragment : ICBaseDialogFragment() {

  /**
   * This must be assigned before onResume runs; if it is still null, no subscription is made and
   * onPersistentDataReady is never called.
   */
  var userBundleService: ICUserBundleManager? = null

  private var toast: Toast? = null

  private val id = randomUUID()
  private val simpleName = javaClass.simpleName

  private val disposables = CompositeDisposable()

  /**
   * If something later sets arguments to null, these setters do nothing and keep no value.
   */
  fun setArgument(key: String, value: String) {
    arguments?.putString(key, value)
  }

  fun setArgument(key: String, value: Serializable) {
    arguments?.putSerializable(key, value)
  }

  fun setArgument(key: String, value: Parcelable) {
    arguments?.putParcelable(key, value)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ICLog.d("onCreate")
  }

  override fun onPause() {
    // clear() disposes the current subscriptions but keeps the container usable, so the next
    // onResume can add to it again.
    disposables.clear()
    super.onPause()
    ICLog.d("onPause")
  }

  override fun onResume() {
    super.onResume()
    ICLog.d("onResume")
    userBundleService?.apply {
      // A false value is ignored, and errors go to RxJava's default missing-error handler. A true
      // value calls onPersistentDataReady every time it is emitted, including after each resume.
      disposables += dataLoadedStream
        .subscribe({
          if (it) {
            onPersistentDataReady()
          }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setHasOptionsMenu(true)
  }

  open fun onPersistentDataReady() {}

  init {
    if (arguments == null) {
      arguments = Bundle()
    }
  }

  fun showMessage(message: CharSequence) {
    toast?.cancel()
    toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
    toast?.show()
  }

  companion object {
    fun show(activity: FragmentActivity, dialogFragment: DialogFragment, tag: String, requestCode: Int?) {
      val args = dialogFragment.arguments ?: Bundle()
      // An explicit requestCode wins, then any code already stored in the arguments, then 1023.
      // For example, a null requestCode with no stored code gives 1023.
      val code = requestCode ?: args.getInt("request code", 1023)
      val manager = activity.supportFragmentManager
      val ft = manager.beginTransaction()

      val prev = manager.findFragmentByTag(tag)
      if (prev != null) {
        ft.remove(prev)
      }

      args.putInt("request code", code)
      dialogFragment.arguments = args

      ft.commitAllowingStateLoss()
      // The removal is run now so the old fragment with this tag is gone before show adds the new
      // one under the same tag.
      manager.executePendingTransactions()
      dialogFragment.show(manager, tag)
    }
  }

  override fun toString(): String {
    return "$simpleName $id"
  }
}

/*
 * Dialog fragment that asks the user to confirm a delivery or pickup time and reports the answer
 * to its host. onAttach takes the host context as the listener and fetches DI dependencies;
 * onCreate reads ids, option, pickup location and warehouse name from the arguments; onViewCreated
 * fills the question and summary and wires both buttons. OK passes the ids and option to the
 * listener with a callback that clears the ids once the save succeeds; cancel clears them and
 * dismisses. onResume and onPause move accessibility focus to the question and release it.
 */
package com.instacart.client.receipt.orderdelivery

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.instacart.client.api.delivery.ICDeliveryOption
import com.instacart.client.api.delivery.ICPickupLocation
import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.starmarket.R
import com.instacart.library.network.ILResponseListener
import com.instacart.library.util.ILT

open class ICDeliveryTimeConfirmationDialog : ICCoreDialogFragment() {
  private var mOrderId: String? = null
  private var mDeliveryId: String? = null
  private var mListener: ICDeliveryTimeConfirmationListener? = null
  private lateinit var mDeliveryOption: ICDeliveryOption
  private var mPickupLocation: ICPickupLocation? = null
  private var mWarehouseName: String? = null
  private var mSummaryView: TextView? = null
  private var mQuestionView: TextView? = null
  private var mAccessibilityController: ICAccessibilityController? = null

  override fun onAttach(context: Context) {
    userBundleService = ICAndroidDi.getDependency(context, ICUserBundleManager::class.java)
    super.onAttach(context)
    // The host context must implement the listener, or this cast throws when the dialog attaches.
    mListener = context as ICDeliveryTimeConfirmationListener
    mAccessibilityController = ICAndroidDi.getDependency(context, ICAccessibilityController::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Arguments are required; without a bundle this throws before any field is read.
    arguments!!.apply {
      mDeliveryId = getString(KEY_DELIVERY_ID)
      mOrderId = getString(KEY_ORDER_ID)
      // The delivery option is required; a missing key makes this cast to a non-null type throw.
      mDeliveryOption = getSerializable(KEY_DELIVERY_OPTION) as ICDeliveryOption
      // The pickup location may be absent, but a pickup option needs it, since the pickup summary
      // dereferences it with !!.
      mPickupLocation = getSerializable(KEY_PICKUP_LOCATION) as ICPickupLocation?
      mWarehouseName = getString(KEY_WAREHOUSE_NAME)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mSummaryView = null
    mQuestionView = null
  }

  override fun onDetach() {
    super.onDetach()
    mAccessibilityController = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mSummaryView = view.findViewById(R.id.ic__receipt_text_summary)
    mQuestionView = view.findViewById(R.id.ic__receipt_text_question)

    var question: String
    var summary: String
    if (mDeliveryOption.isPickup) {
      question = getString(R.string.ic__receipt_text_pickuptimequestion, mWarehouseName)
      summary = getString(
        R.string.ic__receipt_text_pickupsummary,
        ILT.preventNull(mDeliveryOption.summary),
        mPickupLocation!!.street
      )
    } else {
      question = getString(R.string.ic__receipt_text_deliverytimequestion, mWarehouseName)
      summary = ILT.preventNull(mDeliveryOption.summary)
    }
    mQuestionView?.text = question
    mSummaryView?.text = summary

    // A tap after the ids are cleared (by cancel or a saved confirmation) confirms nothing.
    view.findViewById<View>(R.id.ic__core_button_ok).setOnClickListener {
      val orderId = mOrderId ?: return@setOnClickListener
      val deliveryId = mDeliveryId ?: return@setOnClickListener
      // Only success is handled here, so after a failed save the ids stay set and OK can try to
      // confirm again.
      mListener?.onDeliveryTimeConfirmed(
        orderId,
        deliveryId,
        mDeliveryOption,
        object : ILResponseListener<ICSaveOrderResponse>() {
          override fun onResponseSuccess(response: ICSaveOrderResponse) {
            mOrderId = null
            // Ids are cleared once the save succeeds, so this dialog can confirm only once.
            mDeliveryId = null
          }
        }
      )
    }
    view.findViewById<View>(R.id.ic__core_button_cancel).setOnClickListener {
      // Cancelling clears the ids and dismisses the dialog.
      mOrderId = null
      mDeliveryId = null
      // Cancelling does not call the listener, so no save happens.
      dismiss()
    }
  }

  override fun getFragmentLayoutId(): Int = R.layout.ic__receipt_dialog_timeconfirmation

  override fun onResume() {
    super.onResume()
    // Both values are set before resume: the controller in onAttach and the question view in
    // onViewCreated; the tag keys the focus that onPause forgets.
    mAccessibilityController!!.focus(DIALOG_FRAGMENT_TAG, mQuestionView!!)
  }

  override fun onPause() {
    super.onPause()
    mAccessibilityController!!.forget(DIALOG_FRAGMENT_TAG)
  }

  companion object {
    /**
     * These keys must match those used to fill the arguments bundle read in onCreate.
     */
    private const val KEY_DELIVERY_ID = "delivery id"
    private const val KEY_ORDER_ID = "order id"
    private const val KEY_DELIVERY_OPTION = "delivery option"
    private const val KEY_PICKUP_LOCATION = "pickup location"
    private const val KEY_WAREHOUSE_NAME = "warehouse"
    private const val DIALOG_FRAGMENT_TAG = "delivery time confirmation dialog"
  }
}

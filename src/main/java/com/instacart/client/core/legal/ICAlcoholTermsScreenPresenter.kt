/*
 * Connects the alcohol terms screen to its state stream and user actions. bind subscribes the
 * formula's render models to the view, sends toolbar back taps and footer agreement to the
 * listener, and opens a date picker when the birthdate field is clicked. The picker's answer
 * returns through onDialogResult, which updates the card and the listener. unbind drops the
 * subscriptions.
 */
package com.instacart.client.core.legal

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.instacart.client.api.v2.ICHasReadTermsRequest
import com.instacart.client.checkout.v2.ICAlcoholTermsService
import com.instacart.client.core.dialog.ICDialogRouter
import com.instacart.client.core.presenters.ICModelViewPresenter
import com.instacart.client.core.views.util.getActivity
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Date

class ICAlcoholTermsScreenPresenter(
  val alcoholTermsService: ICAlcoholTermsService,
  val birthdateHelper: ICDialogRouter,
  val formula: ICAlcoholTermFormula
) : ICModelViewPresenter<ICAlcoholLegalUserState, ICAlcoholTermsScreen>() {

  interface Listener {
    fun onExitLegalScreen()

    fun onBirthDateChanged(date: Date)

    fun onLegalDocumentAccepted(onLegalDocumentAccepted: Date)
  }

  val disposables = CompositeDisposable()
  /**
   * Must be assigned before any bind callback or onDialogResult runs; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var listener: Listener

  override fun bind(model: ICAlcoholLegalUserState, view: ICAlcoholTermsScreen) {
    view.toolbar.setNavigationOnClickListener { listener.onExitLegalScreen() }
    // Each agreement tap executes a has-read-terms request and then passes the rendered birthdate
    // to the listener.
    view.footerListener = { birthdate ->
      ICHasReadTermsRequest(alcoholTermsService.v2Server).execute()
      listener.onLegalDocumentAccepted(birthdate)
    }

    disposables += formula.streamSetup(ICAlcoholTermFormula.Input(initialBirthdate = model.birthdate))
      .subscribe(view.render::invoke, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

    disposables += view.alcoholView.birthDateView
      .clicks()
      .map { view.alcoholView.birthDate }
      .subscribe(
        { birthdate -> birthdateHelper.showDatePickerDialog(view.rootView.getActivity() as FragmentActivity, birthdate, REQUEST_CODE_BIRTHDATE) },
        Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION
      )
  }

  override fun unbind(model: ICAlcoholLegalUserState) {
    // clear, unlike dispose, leaves the container usable, so a later bind can add new
    // subscriptions.
    disposables.clear()
  }

  fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    when (requestCode) {
      REQUEST_CODE_BIRTHDATE -> {
        when (resultCode) {
          Activity.RESULT_OK -> {
            // Results other than RESULT_OK are ignored; an OK result with null data throws here.
            val birthdate = birthdateHelper.getDatePickerResult(data!!)
            view.alcoholView.setBirthDate(birthdate)
            listener.onBirthDateChanged(birthdate)
          }
        }
      }
    }
  }

  companion object {
    // Request code used for the birthdate picker dialog
    private const val REQUEST_CODE_BIRTHDATE = 20
  }
}

package com.instacart.client.referral

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.instacart.client.ICAppInfo
import com.instacart.client.api.referral.ICReferralsData
import com.instacart.client.referral.contact.ICContactInviteStatusRepository
import com.instacart.client.referral.contact.ICContactsRepository
import com.instacart.client.referral.contact.ICRawContactsUploader
import com.instacart.client.referral.delegates.ICContactMethod
import com.instacart.client.referral.delegates.ICContactRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.instacart.formula.Next
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * The refer-a-friend screen: the offer with its sharing options, the phone book's contacts to
 * invite (once contacts permission is granted) and a search over them. The helper classes of this
 * package (mappers, click actions, the effect handler) read the state they share from here.
 */
class ICReferralFormulaImpl(
  val context: Context,
  val referralRepository: ICReferralRepository,
  val contactsRepository: ICContactsRepository,
  val inviteStatusRepository: ICContactInviteStatusRepository,
  val referralAnalyticsService: ICReferralAnalyticsService,
  val toastManager: ICToastManager,
  val messageFactory: ICReferralMessageFactory,
  val appConfig: ICAppInfo,
  val rawContactsUploader: ICRawContactsUploader,
) : ICReferralFormula, RenderFormula<ICReferralFormula.Input, ICReferralScreenState, ICReferralEffect, ICReferralRenderModel> {

  /** The rows built from a loaded offer, with that offer. */
  data class ListRowsWithOfferData(
    val referralsData: ICReferralsData,
    val rows: List<Any>,
  )

  val changeStepRelay: BehaviorRelay<ICReferralStep> = BehaviorRelay.createDefault(ICReferralStep.INITIAL)
  val fetchReferralsRelay: PublishRelay<Unit> = PublishRelay.create()
  val searchContactsQueryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
  val inviteRelay: PublishRelay<ICContactRenderModel> = PublishRelay.create()
  val transientNotificationRelay: PublishRelay<ICTransientNotificationRenderModel> = PublishRelay.create()
  private val checkPermissionOnResumeRelay: BehaviorRelay<Unit> = BehaviorRelay.create()

  /** The last offer loaded; null until one has loaded. */
  var referralsData: ICReferralsData? = null

  /** Set once the user has refused the contacts permission, so the row offers the settings. */
  var hasDeniedContactsPermission: Boolean = false

  /** The label of a contact row's button: invited or invite. */
  val contactRowButtonTextBuilder: (Boolean) -> CharSequence = { invited ->
    context.getString(if (invited) R.string.ic__referral_invited else R.string.ic__referral_invite)
  }

  override fun toObservable(input: ICReferralFormula.Input): Observable<ICReferralRenderModel> = state(input)

  override fun createRenderLoop(input: ICReferralFormula.Input): RenderLoop<ICReferralScreenState, ICReferralEffect, ICReferralRenderModel> {
    val reducers = ICReferralReducers()
    val onContactRowClicked = input.onContactRowClicked(this)
    val referrals = fetchReferralsRelay.startWithItem(Unit).switchMap {
      ReferralRenderCombiner(
        this, input,
        onSearchButtonClick = { changeStepRelay.accept(ICReferralStep.SEARCH) },
        onQueryEntered = { searchContactsQueryRelay.accept(it) },
        onCopyToClipboard = input.copyToClipboardAndTrack(this),
        onFacebookShareClick = OnFacebookShareClick(this, input),
        onOpenSettings = input.onOpenSettings,
        onClearClicked = input.onClearClicked(this),
        onContactRowClicked = onContactRowClicked,
      ).apply(Unit)
    }
    // A permission granted on return from the settings loads the contacts.
    val permission = checkPermissionOnResumeRelay.map { isContactsPermissionGranted() }.distinctUntilChanged()
    val events = Observable.merge(
      listOf(
        referrals.map(reducers::onReferralEvent),
        permission.map(reducers::onContactPermissionEvent),
        changeStepRelay.skip(1).map(reducers::onChangeStepEvent),
        searchContactsQueryRelay.skip(1).map { { state: ICReferralScreenState -> Next<ICReferralScreenState, ICReferralEffect>(state.copy(query = it), setOf(ICReferralEffect.FetchReferrals)) } },
        inviteRelay.switchMap { invite(it, input.source) }.map { reducers.onInviteEvent() },
        transientNotificationRelay.map(reducers::onTransientNotificationEvent),
      )
    )
    return RenderLoop(
      initialState = ICReferralScreenState(),
      reducers = events,
      renderModelGenerator = ICReferralRenderModelGenerator(input, changeStepRelay, checkPermissionOnResumeRelay),
      onEffect = ReferralEffectHandler(this, input),
    )
  }

  fun currentQuery(): String = searchContactsQueryRelay.value.orEmpty()

  fun isContactsPermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
  }

  /** A row shows the invited state its contact has in [inviteStatusRepository]. */
  fun invitedMapper(model: ICContactRenderModel): ICContactRenderModel {
    val invited = inviteStatusRepository.isContactInvited(model.contact.dbContact.id, model.contact.contactMethod)
    return model.copy(isAlreadyInvited = invited, inviteButtonText = contactRowButtonTextBuilder(invited))
  }

  fun markAsInvited(contact: ICContactRenderModel, service: String, source: String) {
    inviteStatusRepository.setContactInvitedStatus(contact, true)
    referralAnalyticsService.trackInviteSent(source, service)
    fetchReferralsRelay.accept(Unit)
  }

  fun markAsNotInvited(contact: ICContactRenderModel) {
    inviteStatusRepository.setContactInvitedStatus(contact, false)
    fetchReferralsRelay.accept(Unit)
  }

  fun phoneNumberSearchMatcher(phone: CharSequence, query: String): Boolean {
    val digits = query.filter { it.isDigit() }
    return digits.isNotEmpty() && phone.filter { it.isDigit() }.contains(digits)
  }

  fun emailSearchMatcher(email: CharSequence, query: String): Boolean {
    return query.isNotBlank() && email.contains(query.trim(), ignoreCase = true)
  }

  /** Sends the email invite; a failure marks the contact as not invited again. */
  private fun invite(contact: ICContactRenderModel, source: String): Observable<Unit> {
    val email = (contact.contact.contactMethod as? ICContactMethod.Email)?.email?.toString() ?: return Observable.empty()
    val params = mapOf<String, Any>("emails" to listOf(email), "provider" to "phone_book", "source_type" to source)
    return referralRepository.api.createRequest { invite(params) }
      .toObservable()
      .map { }
      .onErrorResumeNext { markAsNotInvited(contact); Observable.empty() }
  }
}

/*
 * Implements the public Beam interface as a single object that holds a Context, sends repository
 * requests and builds the dialogs shown from their results. Each request method calls
 * validateSdkInitialized, runs a repository call through executeOnBackground and subscribes the
 * caller's success and error callbacks. It keeps the resulting Disposable both in a per-kind field
 * and in compositeDisposable, so clearSubscriptions can cancel one kind or everything. Dialog
 * entry points chain these requests (for example registration, then a data fetch, then a handler
 * that inflates the dialog). The stored "user_id" preference links the flows: registerCustomUser
 * writes it, and deleteUser, the report dialog and the selection list read it. Dialogs lock the
 * activity orientation before they show and restore the earlier value when dismissed.
 */
package com.mivonix.beamsdk.internal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.mivonix.beamsdk.api.Beam
import com.mivonix.beamsdk.api.MivoNixDialogRequest
import com.mivonix.beamsdk.api.MivoNixReportDialogRequest
import com.mivonix.beamsdk.api.MivoNixRequest
import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.api.BeamManager.BeamSubscription
import com.mivonix.beamsdk.api.BeamNonProfitRequest
import com.mivonix.beamsdk.api.BeamNonprofitChoiceDialogBeforeCheckoutRequest
import com.mivonix.beamsdk.api.BeamNonprofitDialogBeforeCheckoutRequest
import com.mivonix.beamsdk.api.BeamNonprofitDialogRequest
import com.mivonix.beamsdk.api.BeamPersonalImpactRequest
import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.api.BeamSelectionDialogRequest
import com.mivonix.beamsdk.api.BeamTutorialDialogListener
import com.mivonix.beamsdk.api.BeamTutorialRequest
import com.mivonix.beamsdk.api.BeamUserRequest
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidCredentialException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidTransactionException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidUserException
import com.mivonix.beamsdk.internal.exceptions.BeamNetworkException
import com.mivonix.beamsdk.internal.extensions.convertToCents
import com.mivonix.beamsdk.internal.extensions.convertToPercent
import com.mivonix.beamsdk.internal.extensions.executeOnBackground
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.logging.ReleaseTree
import com.mivonix.beamsdk.internal.networking.RetrofitAdapter
import com.mivonix.beamsdk.internal.networking.models.GlobalDto
import com.mivonix.beamsdk.internal.networking.models.ICImpactDto
import com.mivonix.beamsdk.internal.networking.models.ImpactAllRequest
import com.mivonix.beamsdk.internal.networking.models.ImpactDto
import com.mivonix.beamsdk.internal.networking.models.NewTransactionRequest
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.networking.models.NonProfitRequest
import com.mivonix.beamsdk.internal.networking.models.PersonalDto
import com.mivonix.beamsdk.internal.networking.models.Tutorial
import com.mivonix.beamsdk.internal.networking.models.UserRequest
import com.mivonix.beamsdk.internal.networking.repositories.partner.PartnerRepository
import com.mivonix.beamsdk.internal.networking.repositories.user.UserRepository
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.mivonix.beamsdk.internal.widgets.adapters.SelectionParentDialogAdapter
import com.mivonix.beamsdk.internal.widgets.adapters.impact.ImpactReportDialogAdapter
import com.mivonix.beamsdk.internal.widgets.adapters.tutorial.TutorialDialogPagerAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.client.starmarket.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.NumberFormat
import java.util.Currency
import java.util.EnumMap
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import timber.log.Timber

/**
 * Holds the configuration set from outside (API key, environment, fonts, colors, logging level),
 * the repositories and the live request subscriptions. The constructor is private, so instances
 * come only from the companion below.
 */
internal class BeamSdk private constructor(context: Context) : Beam {

    /** Context held onto for usage in Beam SDK methods **/
    internal val mContext: Context?

    /** Variable for holding onto the apiKey **/
    internal var mApiKey: String? = null

    /** Variable for holding onto the environment **/
    internal var mEnvironment: Int? = null

    /** Variable for holding onto the custom font paths and a folder location assets holding font files  **/
    internal var mFontPaths: EnumMap<BeamManager.BeamFontType, String>? = null
    internal var mFontFolderLocation: Int? = null

    /** Variables for holding onto gradient colors and a custom up navigation button **/
    internal var mCustomGradientColors = intArrayOf()
    internal var mCustomUpNavigationButton: String? = null

    /** Variables for repository objects that contain the business logic for SDK operations **/
    internal lateinit var userRepository: UserRepository
    /**
     * A lateinit property. Most request methods check ::partnerRepository.isInitialized and, when
     * it is unset, skip the call without invoking either callback. completeTransaction and
     * cancelTransaction use it without that check, so it must be set before they run.
     */
    internal lateinit var partnerRepository: PartnerRepository

    internal lateinit var authAdapter: RetrofitAdapter
    /**
     * Each of these fields keeps only the latest subscription of its kind. A second call of the
     * same kind overwrites the reference, while the earlier Disposable stays in
     * compositeDisposable until it is cleared.
     */
    private var createUserDisposable: Disposable? = null
    private var removeUserDisposable: Disposable? = null
    private var getNonProfitDisposable: Disposable? = null
    private var getImpactDisposable: Disposable? = null
    private var getGlobalImpactDisposable: Disposable? = null
    private var getTutorialDisposable: Disposable? = null
    private var registerCustomUserId: Disposable? = null
    private var createTransactionDisposable: Disposable? = null
    private var cancelTransactionDisposable: Disposable? = null
    /**
     * Internal rather than private, so code elsewhere in the module can set it; no method in this
     * class assigns it.
     */
    internal var registerFavoriteNonprofit: Disposable? = null
    private var getFavoriteNonProfit: Disposable? = null
    private var getIcCommunity: Disposable? = null
    private var getPersonalImpact : Disposable? = null
    private var getUserTransactionInfo : Disposable? = null
    private var getChainNonprofits : Disposable? = null

    /** Collection(CompositeDisposable) to hold onto our RxJava Disposables **/
    internal val compositeDisposable = CompositeDisposable()

    /** Variable for logging level **/
    internal var mShowLogs: Int? = null

    /**
     * The companion passes the private constructor to SingletonHolder as the factory that takes a
     * Context.
     */
    companion object : SingletonHolder<BeamSdk, Context>(::BeamSdk)

    init {
        /**
         * Keeps the constructor argument, which is a non-null Context, so the mContext!! in
         * getPreferences holds even though the field is declared nullable.
         */
        mContext = context
    }

    /**
     * With a null kind, clears every subscription in the container. With a kind, removes only the
     * Disposable stored for that kind. CompositeDisposable.clear disposes everything added so far
     * but leaves the container usable for later adds.
     */
    override fun clearSubscriptions(subscription: BeamManager.BeamSubscription?) {
        // When the container is already disposed, a null kind falls through to the when, whose
        // else branch clears anyway.
        if (compositeDisposable.isDisposed.not() && subscription == null) {
            compositeDisposable.clear()
            return
        }
        when (subscription) {
            // CompositeDisposable.remove also disposes what it removes. An unfinished request is
            // therefore cancelled, and its callbacks do not run.
            BeamSubscription.CREATE_TRANSACTION -> removeDisposable(createTransactionDisposable)
            BeamSubscription.CANCEL_TRANSACTION -> removeDisposable(cancelTransactionDisposable)
            BeamSubscription.REGISTER_USER -> removeDisposable(createUserDisposable)
            BeamSubscription.UNREGISTER_USER -> removeDisposable(removeUserDisposable)
            BeamSubscription.NONPROFIT -> removeDisposable(getNonProfitDisposable)
            BeamSubscription.IMPACT -> removeDisposable(getImpactDisposable)
            BeamSubscription.GLOBALIMPACT -> removeDisposable(getGlobalImpactDisposable)
            BeamSubscription.TUTORIAL -> removeDisposable(getTutorialDisposable)
            BeamSubscription.REGISTER_CUSTOM_USER -> removeDisposable(registerCustomUserId)
            // No field tracks this kind, so removeDisposable(null) does nothing.
            BeamSubscription.REGISTER_TRANSACTION -> removeDisposable(null)
            BeamSubscription.REGISTER_FAVORITE_NONPROFIT -> removeDisposable(registerFavoriteNonprofit)
            BeamSubscription.ICIMPACT -> removeDisposable(getIcCommunity)
            BeamSubscription.IC_USER_TRANSACTION_INFO -> removeDisposable(getUserTransactionInfo)
            BeamSubscription.SELECTION -> removeDisposable(getChainNonprofits)
            BeamSubscription.PERSONAL_IMPACT -> removeDisposable(getPersonalImpact)
            BeamSubscription.FAVORITE_NONPROFIT -> removeDisposable(getFavoriteNonProfit)
            else -> compositeDisposable.clear()
        }
    }

    /**
     * Runs postTransaction() on the [partnerRepository] to complete the transaction.
     *
     * @param newTransactionRequest the params to complete the transaction, successCallback on success, and an errorCallback on failure
     *
     */
    internal fun completeTransaction(newTransactionRequest: NewTransactionRequest, successCallback: (Int) -> Unit, errorCallback: (Throwable) -> Unit ) {
        try {
            validateSdkInitialized()
            // The response is mapped to its transactionId, so successCallback receives only that
            // Int. The Disposable is recorded before any result can be used for cancellation.
            partnerRepository.postTransaction(newTransactionRequest).map { it.transactionId }.executeOnBackground().subscribe(successCallback, errorCallback).let {
                createTransactionDisposable = it
                compositeDisposable.add(it)
            }
        } catch (exception: BeamInvalidCredentialException) {
            Timber.e(exception)
            errorCallback(exception)
        }

    }

    /**
     *
     * Creates the nonprofit header markup that displays info about the nonprofit
     * dynamically in the NonprofitDialog.
     *
     * @return the nonprofitHeader as a spannable
     *
     */
    internal fun createNonProfitHeader(nonProfitDto: NonProfitDto): SpannableStringBuilder {
        // The custom description path needs both the mobile description and the name to be
        // non-blank. Otherwise the generic donation sentence in the else branch is built.
        val hasDescription = !nonProfitDto.store.chainDonationType?.descriptionMobile.isNullOrBlank()
        val hasName = !nonProfitDto.store.chainDonationType?.name.isNullOrBlank()

        if (hasDescription && hasName) {
            val name = nonProfitDto.store.chainDonationType?.name
            val descriptionString = nonProfitDto.store.chainDonationType?.descriptionMobile

            // The literal "<b>name</b>" is a placeholder replaced by the name. The escaped text
            // sequence "\n\n" (backslash characters stored in the string) becomes a carriage
            // return and two line feeds. Example: "Support <b>name</b>\n\nThanks" with name "Food
            // Bank" gives "Support Food Bank", a line break, then "Thanks". The !! holds because
            // both values were just checked non-blank.
            val finalString = descriptionString!!.replace("<b>name</b>", name!!).replace("\\n\\n", "\r\n\n")
            val spannable = SpannableStringBuilder(finalString)

            // Bolds the first occurrence of the name. If the description has no placeholder and
            // doesn't otherwise contain the name, indexOf returns -1 and no span is set.
            val startName = finalString.indexOf(name, ignoreCase = false)
            val endName = startName + name.length
            if (startName >= 0) {
                spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startName,
                        endName,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        } else {
            // order is dollars (centsValue) or percentage (percentValue)
            // if both exist, default to percent
            // build Beam markup based on user currency (centsValue or percentageValue)
            val showPercent = nonProfitDto.store.donationPercentage != null
            var centsValue: Int? = null
            var percentageValue: Int? = null
            var donationAmount = ""
            // Html.fromHtml turns the &cent; entity into the cent sign character, which is
            // appended to amounts under one dollar.
            val cents = Html.fromHtml("&cent;").toString()

            if (showPercent) {
                percentageValue = nonProfitDto.store.donationPercentage?.let { convertToPercent(it) }
            } else {
                centsValue = nonProfitDto.store.donationAmount?.let { convertToCents(it) }
            }

            if (showPercent) {
                donationAmount = "$percentageValue%"
            } else {
                // With no amount, donationAmount stays empty and the bold span below covers zero
                // characters.
                if (centsValue != null) {
                    // At 100 cents or more, the amount is shown in whole units of the default
                    // locale's currency. Integer division drops the remainder: 250 cents gives 250
                    // / 100 = 2, shown as "$2" in a US locale. Below 100, 75 cents gives "75¢".
                    donationAmount = if (centsValue >= 100) {
                        val format = NumberFormat.getCurrencyInstance()
                        format.maximumFractionDigits = 0
                        // Currency.getInstance(Locale) uses the country of the default locale and
                        // throws IllegalArgumentException for a locale whose country has no
                        // currency.
                        format.currency = Currency.getInstance(Locale.getDefault())
                        format.format(centsValue / 100)
                    } else {
                        "${centsValue}${cents}"
                    }
                }
            }

            val beamDonationString = "We will donate $donationAmount to a nonprofit every time you order with us! Don't worry, you can change this with any order."
            val spannable = SpannableStringBuilder(beamDonationString)
            // Offset 15 is the length of "We will donate ", so the span covers exactly the amount.
            // For example, "10%" is bolded from 15 to 18. Changing the sentence prefix means
            // changing this offset.
            spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    15,
                    (15 + donationAmount.length),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }
    }

    /**
     * Convenience func to retrieve the tutorial data for the tutorialDialog
     */
    private fun getBeamTutorial(chainId: Int, selectedLanguage: String, successCallback: (List<Tutorial>) -> Unit, errorCallback: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            if (::partnerRepository.isInitialized) {
                // The tutorial list is passed to successCallback unchanged. Emptiness is checked
                // by the caller, showBeamTutorialDialog.
                partnerRepository.getChainBeamTutorial(chainId, selectedLanguage).executeOnBackground().subscribe(successCallback, errorCallback).let {
                    getTutorialDisposable = it
                    compositeDisposable.add(it)
                }
            }

        } catch (exception: Exception) {
            // This catch takes any exception thrown while building the request and routes it to
            // errorCallback.
            Timber.e(exception)
            errorCallback(exception)
        }
    }

    /**
     * Retrieves the favorite nonprofit of the user through getPersonalImpact() from the [partnerRepository]
     *
     * @param userId the local or backend user identifier thats passed in via [BeamUserRequest] to associate an identifier for the user
     * @param successAction receives the response from the query
     *
     */
    override fun getFavoriteNonProfit(userId: String, successAction: (String) -> Unit, errorAction: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            if (::partnerRepository.isInitialized) {
                // The personal-impact query is sent with a null language. A missing favorite
                // nonprofit becomes "" rather than null, so successAction always receives a
                // String.
                partnerRepository.getPersonalImpact(userId, null).map { it.favoriteNonprofit.orEmpty() }.executeOnBackground().subscribe(successAction, errorAction).let {
                    getFavoriteNonProfit = it
                    compositeDisposable.add(it)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            errorAction(exception)
        }
    }

    /**
     * Retrieves the personal impact of the user in the request for the personal impact widget
     */
    internal fun personalImpact(request: BeamPersonalImpactRequest, successCallback: (PersonalDto) -> Unit, errorCallback: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            if (::partnerRepository.isInitialized) {
                // Unlike getFavoriteNonProfit, this passes the request's language and hands over
                // the full PersonalDto.
                partnerRepository.getPersonalImpact(request.userId, request.isoLanguage).executeOnBackground().subscribe(successCallback, errorCallback).let {
                    getPersonalImpact = it
                    compositeDisposable.add(it)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            errorCallback(exception)
        }
    }

    /**
     * Retrieves the global impact data from the [partnerRepository]
     *
     * @param successCallback retrieves the data in the form of GlobalDto, on failure can return an error through errorCallback
     *
     */
    internal fun getGlobalImpact(successCallback: (GlobalDto) -> Unit, errorCallback: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            if (::partnerRepository.isInitialized) {
                // Takes no user input; the whole GlobalDto is passed on.
                partnerRepository.getGlobalImpact().executeOnBackground().subscribe(successCallback, errorCallback).let {
                    getGlobalImpactDisposable = it
                    compositeDisposable.add(it)
                }
            }
        } catch (exception: BeamInvalidCredentialException) {
            Timber.e(exception)
            errorCallback(exception)
        }
    }

    /**
     * Retrieves impact community data.
     *
     * @param userId the local or backend user identifier thats passed in via [BeamUserRequest] to associate an identifier for the user
     * @param postCode the postal code of the user
     * @param isoLanguage the language of the user
     * @param icImpactSuccessCallback the success callback to retrieve the data in the form of ICImpactDto
     * @param errorCallback the error callback to retrieve an error if anything fails
     *
     */
    private fun getICCommunityImpact(userId: String, postCode: String, isoLanguage: String, icImpactSuccessCallback: (ICImpactDto) -> Unit, errorCallback: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()

            if (::partnerRepository.isInitialized) {
                // Feeds the impact report dialog. The caller supplies the id, which was already
                // checked non-blank.
                partnerRepository.getICCommunityImpact(userId, postCode, isoLanguage).executeOnBackground().subscribe(icImpactSuccessCallback, errorCallback).let {
                    getIcCommunity = it
                    compositeDisposable.add(it)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            errorCallback(exception)
        }
    }

    /**
     * Retrieves user impact data using getImpactAll() from the [partnerRepository]
     *
     * @param impactRequest holds the local or backend user identifier that is passed via [BeamUserRequest] to associate an identifier for the user
     * @param successCallback the response from the query can be mapped to a ImpactDto object that is used in other methods
     *
     */
    internal fun getImpactAll(impactRequest: MivoNixRequest, successCallback: (ImpactDto) -> Unit, errorCallback: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            // require throws IllegalArgumentException for a blank id. The catch below turns that
            // into an errorCallback call before any request is made.
            require(impactRequest.userId.isNotBlank())

            if (::partnerRepository.isInitialized) {
                partnerRepository.getImpactAll(ImpactAllRequest(impactRequest.userId)).executeOnBackground().subscribe(successCallback, errorCallback).let {
                    getImpactDisposable = it
                    compositeDisposable.add(it)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            errorCallback(exception)
        }
    }

    internal fun getNonProfits(beamNonProfitRequest: BeamNonProfitRequest, successCallback: (NonProfitDto) -> Unit, errorCallback: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            // Only the user id and the store id of the public request are forwarded.
            val nonProfitRequest = NonProfitRequest(beamNonProfitRequest.userId, beamNonProfitRequest.storeId)

            if (::partnerRepository.isInitialized) {
                partnerRepository.getNonProfits(nonProfitRequest).executeOnBackground().subscribe(successCallback, errorCallback).let {
                    getNonProfitDisposable = it
                    compositeDisposable.add(it)
                }
            }
        } catch (exception: BeamInvalidCredentialException) {
            Timber.e(exception)
            errorCallback(exception)
        }
    }

    /**
     * Retrieves the Beam preferences
     * @return the shared preferences
     */
    internal fun getPreferences(): SharedPreferences = mContext!!.getSharedPreferences("com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE)

    internal val preferences: SharedPreferences
        @JvmName("preferences") get() = getPreferences()

    /** Reads a stored preference of the given type, or null when none of that type is stored **/
    internal fun <T : Any> getPrefValue(type: KClass<T>, key: String): T? =
        getPreferences().all[key]?.takeIf { type.isInstance(it) }?.let { type.javaObjectType.cast(it) }

    /** Reads a stored preference of the requested type **/
    private inline fun <reified T : Any> SharedPreferences.get(key: String): T? =
        when (T::class) {
            // A missing key gives the default shown: null for String, but -1, false, -1.0 or -1L
            // for the others. Only String callers can therefore tell an absent value from a set
            // one. SharedPreferences getters throw ClassCastException when the stored value has a
            // different type.
            String::class -> getString(key, null) as T?
            Int::class -> getInt(key, -1) as T?
            Boolean::class -> getBoolean(key, false) as T?
            Float::class -> getFloat(key, -1.0F) as T?
            Long::class -> getLong(key, -1L) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

    /**
     * Registers the user with given information using registerUser() on the [userRepository]
     *
     * @param userRequest the request to allow the user information to be passed in for registerUser
     * @param successAction the response is a specific userId the Beam backend uses to associate impact with
     *
     */
    override fun registerUser(userRequest: BeamUserRequest, successAction: (String) -> Unit, errorAction: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            // Copies the public request fields into UserRequest; mobile, gender and birthdate are
            // passed by name.
            val request = UserRequest(userRequest.firstName, userRequest.lastName, userRequest.email, mobile = userRequest.mobile, gender = userRequest.gender, birthdate = userRequest.birthdate)

            // Only the userId of the response reaches successAction. That id is what
            // showNonprofitDialog uses for its later requests.
            userRepository.registerUser(request).executeOnBackground().subscribe({ successAction(it.userId) }, errorAction).let {
                createUserDisposable = it
                compositeDisposable.add(it)
            }
        } catch (exception: BeamInvalidCredentialException) {
            // The exception is rewrapped with its own message, or with the fallback text when the
            // message is null, both for the log and for errorAction.
            Timber.e(BeamInvalidCredentialException(exception.message ?: "Something went wrong, please try again"))
            errorAction(BeamInvalidCredentialException(exception.message
                    ?: "Something went wrong, please try again"))
        }
    }

    /**
     * Registers the custom user with the id provided by the partner
     *
     * @param userId the id of the user provided by the partner
     * @param successCallback the response is a specific userId the Beam backend uses to associate impact with
     *
     */
    private fun registerCustomUser(userId: String, successCallback: (String) -> Unit, errorCallback: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()

            if (::userRepository.isInitialized) {
                // This overload takes only the caller's id string, unlike the
                // registerUser(UserRequest) call used by registerUser above.
                userRepository.registerUser(userId).executeOnBackground().subscribe({ customUserId ->
                    getPreferences().edit().putString("user_id", userId).apply()
                    successCallback.invoke(customUserId)
                }, errorCallback).let {
                    registerCustomUserId = it
                    compositeDisposable.add(it)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            errorCallback(exception)
        }
    }

    /**
     * Allows a user to remove themselves from the applications backend
     *
     * @param reason passed on to unregisterUser() together with the stored user id
     * @param successAction the response for a successful removal
     * @param errorAction the response for why something went wrong
     *
     */
    override fun deleteUser(reason: Boolean?, successAction: () -> Unit, errorAction: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            // A missing key gives null, which becomes "", so the blank check below covers both an
            // absent and a blank id.
            val stringValue = getPreferences().get<String>("user_id") ?: ""

            if (stringValue.isBlank()) {
                Timber.e(BeamInvalidUserException("Unable to locate a user id, please try again."))
                // Returns before any request, so no removal Disposable is recorded.
                return errorAction(BeamInvalidUserException("Unable to locate a user id, please try again."))
            }

            Timber.i("BeamSDK: User Id - $stringValue")

            // The stored id and the optional reason go to the repository. successAction takes no
            // response data.
            userRepository.unregisterUser(stringValue, reason).executeOnBackground().subscribe({ successAction() }, errorAction).let {
                removeUserDisposable = it
                compositeDisposable.add(it)
            }
        } catch (exception: BeamInvalidCredentialException) {
            Timber.e(exception)
            errorAction(exception)
        }
    }

    /**
     * Convenience function to remove a specific disposable after any given ended request
     */
    fun removeDisposable(disposable: Disposable?) {
        // Does nothing when the container is already disposed or no Disposable was recorded, for
        // example for a kind that was never requested.
        if (compositeDisposable.isDisposed.not() && disposable != null) {
            compositeDisposable.remove(disposable)
        }
    }

    /**
     * EntryPoint to show the Beam Selection Dialog that allows a user to complete the nonprofit choice flow
     * @param view the parent view to extract the root view from to manipulate
     * @param beamSelectionDialogRequest request with the user data and the listener for error and success callbacks
     */
    override fun showBeamSelectionDialog(view: View, beamSelectionDialogRequest: BeamSelectionDialogRequest) {
        val listener = beamSelectionDialogRequest.selectionDialogListener
        try {
            // Registration must finish first, because it writes "user_id", which
            // setUpSelectionRecyclerView requires. The nonprofit lookup then uses the request's
            // userId rather than the id returned by registration.
            registerCustomUser(beamSelectionDialogRequest.userId, { userId ->
                getChainNonprofits(61, beamSelectionDialogRequest.countryCode, beamSelectionDialogRequest.userId, beamSelectionDialogRequest.postalCode, beamSelectionDialogRequest.isoLanguage, { selectionDto ->
                    ShowBeamSelectionDialogSuccessHandler(this, view, listener).invoke(selectionDto)
                }, { throwable ->
                    Timber.e(throwable)
                    listener.onError(throwable)
                })
            }, { error ->
                Timber.e(error)
                listener.onError(error)
            })
        } catch (exception: Exception) {
            Timber.e(exception)
            // Only exceptions thrown while starting the calls arrive here. Request failures reach
            // listener.onError through the callbacks above.
            listener.onError(BeamGenericException("There was an issue showing the Beam Selection Dialog, please try again."))
        }
    }

    /**
     * Retrieves the tutorial data and shows the Beam Tutorial Dialog
     *
     * @param view the view to be passed in to perform view manipulation
     * @param beamTutorialRequest the request associated with the specific method call and entry point
     *
     */
    override fun showBeamTutorialDialog(view: View, beamTutorialRequest: BeamTutorialRequest) {
        try {
            // An empty list is reported as an error. This also guarantees that tutorials[0] exists
            // when getBeamTutorialView runs.
            getBeamTutorial(1, beamTutorialRequest.isoLanguage, { tutorials ->
                if (tutorials.isNotEmpty()) {
                    getBeamTutorialView(view, tutorials, beamTutorialRequest.beamTutorialListener)
                } else {
                    Timber.e(BeamNetworkException("There seems to be no available tutorial data, please try again."))
                    beamTutorialRequest.beamTutorialListener?.onError(BeamNetworkException("There seems to be no available tutorial data, please try again."))
                }
            }, { throwable ->
                beamTutorialRequest.beamTutorialListener?.onError(throwable)
            })
        } catch (exception: Exception) {
            Timber.e(exception)
            beamTutorialRequest.beamTutorialListener?.onError(BeamGenericException("There was an issue showing the Beam Tutorial Dialog, please try again."))
        }
    }

    /**
     * Builds and shows the tutorial dialog with one page per tutorial entry
     */
    private fun getBeamTutorialView(view: View, tutorials: List<Tutorial>, beamTutorialListener: BeamTutorialDialogListener?) {
        try {
            // Read before locking, because the dismiss listener writes this value back. Reading it
            // afterwards would capture the locked orientation instead.
            val previousOrientation = view.context.findActivity()?.requestedOrientation
            view.context.lockScreenOrientation()

            view.context?.let {
                val tutorialDialog = Dialog(it, R.style.DialogTheme)
                val inflater = LayoutInflater.from(view.context)
                // The root view is passed only for layout params (attachToRoot is false); the
                // dialog then takes the view as its content.
                val dialogView: View = inflater.inflate(R.layout.tutorial_dialog, view.rootView as ViewGroup, false)

                val dialogWindow = tutorialDialog.window
                val wLP = dialogWindow?.attributes
                wLP?.windowAnimations = R.style.DialogAnimation

                val window = tutorialDialog.window
                window?.let {
                    it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    // Clearing the translucent status flag and drawing system bar backgrounds lets
                    // the transparent bar colors set below take effect. LAYOUT_FULLSCREEN places
                    // content under the status bar, and LIGHT_STATUS_BAR asks for dark status
                    // icons.
                    it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    mContext?.let { context ->
                        it.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
                        it.statusBarColor = Color.TRANSPARENT
                        it.navigationBarColor = Color.TRANSPARENT
                        it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    }
                }

                tutorialDialog.setContentView(dialogView.rootView)
                tutorialDialog.setCanceledOnTouchOutside(false)
                // Back closes the dialog but an outside tap does not. Every dismissal runs the
                // listener that restores the orientation.
                tutorialDialog.setCancelable(true)
                tutorialDialog.setOnDismissListener {
                    previousOrientation?.let { orientation -> view.context.findActivity()?.requestedOrientation = orientation }
                }

                val tabDots = dialogView.findViewById<TabLayout>(R.id.tutorial_tab_dots)
                val tutorialButton = dialogView.findViewById<BeamTextView>(R.id.tutorial_button)
                val buttonBackground = tutorialButton.background as GradientDrawable
                mContext?.let { context ->
                    buttonBackground.mutate()
                    buttonBackground.setColor(ContextCompat.getColor(context, R.color.instacart_green_beam))
                    tutorialButton.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    buttonBackground.cornerRadius = 40.0F
                }

                val pager = dialogView.findViewById<ViewPager2>(R.id.tutorial_pager)
                val glide = Glide.with(view)
                val adapter = TutorialDialogPagerAdapter(glide, tutorials, view.context)
                pager?.adapter = adapter

                // The mediator adds one dot tab per adapter page; the empty lambda leaves the tabs
                // without text.
                TabLayoutMediator(tabDots, pager) { _, _ -> }.attach()

                // Updated by the page callback so the button click knows whether to advance or to
                // close.
                var currentPage = 0
                val callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPage = position
                        // A null buttonCopy falls back to "Next" on every page, including the
                        // first, which is set below before any callback fires.
                        tutorialButton.text = tutorials[position].buttonCopy ?: "Next"
                    }
                }
                pager.registerOnPageChangeCallback(callback)

                val buttonCopy = tutorials[0].buttonCopy
                tutorialButton.text = buttonCopy ?: "Next"

                dialogView.findViewById<AppCompatImageView>(R.id.tutorial_exit_iv).setOnClickListener {
                    tutorialDialog.dismiss()
                }
                tutorialButton.setOnClickListener {
                    // With three pages, the button moves forward on pages 0 and 1. On page 2 the
                    // check 2 < 2 is false, so the dialog is dismissed.
                    if (currentPage < tutorials.size - 1) {
                        pager.currentItem = currentPage + 1
                    } else {
                        tutorialDialog.dismiss()
                    }
                }

                tutorialDialog.show()
                // isShowing is checked after show(), so the listener hears success only when the
                // dialog is actually visible.
                if (tutorialDialog.isShowing) {
                    beamTutorialListener?.onSuccess()
                } else {
                    beamTutorialListener?.onError(BeamGenericException("Something went wrong while displaying the tutorial dialog"))
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            beamTutorialListener?.onError(BeamGenericException("Something went wrong while displaying the tutorial dialog"))
        }
    }

    override fun cancelTransaction(toNonprofitTransactionId: Int, successAction: () -> Unit, errorAction: (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            // Cancels by the nonprofit transaction id; successAction receives no response data.
            partnerRepository.cancelTransaction(toNonprofitTransactionId).executeOnBackground().subscribe({ successAction.invoke() }, errorAction).let {
                cancelTransactionDisposable = it
                compositeDisposable.add(it)
            }
        } catch (exception: BeamInvalidCredentialException) {
            Timber.e(exception)
            errorAction(exception)
        }
    }

    /**
     * Retrieves the Beam Impact Report Dialog that builds on top of the Selection dialog with impact data for the user
     *
     * @param view the view to be passed in to perform view manipulation
     * @param mivoNixReportDialogRequest the request associated with the specific method call and entry point
     *
     */
    override fun showMivoNixReportDialog(view: View, mivoNixReportDialogRequest: MivoNixReportDialogRequest) {
        try {
            val previousOrientation = view.context.findActivity()?.requestedOrientation
            view.context.lockScreenOrientation()

            // An id on the request wins. Otherwise the stored "user_id" is used, or "" when none
            // is stored.
            val stringValue = if (mivoNixReportDialogRequest.userId.isNullOrBlank()) {
                getPreferences().get<String>("user_id") ?: ""
            } else {
                mivoNixReportDialogRequest.userId
            }

            // require throws for a blank id, and the outer catch reports that as a missing userId
            // without making a request.
            require(stringValue.isNullOrBlank().not())

            getICCommunityImpact(stringValue!!, mivoNixReportDialogRequest.postalCode, mivoNixReportDialogRequest.isoLanguage, { icImpactDto ->
                try {
                    view.context?.let {
                        val impactDialog = Dialog(it, R.style.DialogTheme)
                        // A second dialog with the platform theme holds the compliance text. It is
                        // not shown here; it is handed to the list adapter through
                        // ImpactReportInfoButtonListener.
                        val impactInfoDialog = Dialog(it, android.R.style.Theme_Dialog)
                        val inflater = LayoutInflater.from(view.context)
                        val dialogView: View = inflater.inflate(R.layout.impact_report_dialog, view.rootView as ViewGroup, false)
                        val infoDialogView: View = inflater.inflate(R.layout.beam_selection_info_dialog, view.rootView as ViewGroup, false)

                        val dialogWindow = impactDialog.window
                        val wLP = dialogWindow?.attributes
                        wLP?.windowAnimations = R.style.DialogAnimation

                        val window = impactDialog.window
                        window?.let {
                            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                            mContext?.let { context ->
                                it.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
                                it.statusBarColor = Color.TRANSPARENT
                                it.navigationBarColor = Color.TRANSPARENT
                                it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                            }
                        }
                        val infoWindow = impactInfoDialog.window
                        // A transparent window background lets the info layout's own shape show
                        // instead of the default dialog frame.
                        infoWindow?.setBackgroundDrawableResource(android.R.color.transparent)

                        impactDialog.setContentView(dialogView.rootView)
                        impactInfoDialog.setContentView(infoDialogView.rootView)
                        impactDialog.setCanceledOnTouchOutside(false)
                        impactDialog.setCancelable(true)
                        impactDialog.setOnDismissListener {
                            previousOrientation?.let { orientation -> view.context.findActivity()?.requestedOrientation = orientation }
                        }

                        val dialogText = icImpactDto.copy.complianceDescriptionMobile
                        infoDialogView.findViewById<BeamTextView>(R.id.info_tooltip_tv).text = dialogText
                        // ScrollingMovementMethod lets long compliance text scroll inside the
                        // tooltip view.
                        infoDialogView.findViewById<BeamTextView>(R.id.info_tooltip_tv).movementMethod = ScrollingMovementMethod()

                        // The list setup shows the main dialog and reports either onDataLoaded or
                        // onError to the listener.
                        setUpImpactReportRecyclerView(impactDialog, dialogView, impactInfoDialog, icImpactDto, mivoNixReportDialogRequest)
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                    mivoNixReportDialogRequest.impactReportDialogListener.onError(BeamGenericException("Something went wrong while displaying the Impact Report Dialog"))
                }
            }, {
                // Request errors are passed on unchanged, without logging or wrapping.
                mivoNixReportDialogRequest.impactReportDialogListener.onError(it)
            })

        } catch (exception: Exception) {
            Timber.e(exception)
            mivoNixReportDialogRequest.impactReportDialogListener.onError(BeamGenericException("There was an issue finding a userId for this user, please try again."))
        }
    }

    /**
     * Retrieves the impact of the user and then the global impact for the ImpactDialog.
     */
    override fun showImpactDialog(view: View, mivoNixDialogRequest: MivoNixDialogRequest, successAction: () -> Unit, errorAction: (Throwable) -> Unit) {
        // The dialog opens once both have arrived. successAction is never invoked.
        getImpactAll(MivoNixRequest(mivoNixDialogRequest.userId), { impactDto ->
            getGlobalImpact(ShowImpactDialogGlobalCallback(this, view, impactDto, mivoNixDialogRequest), ShowImpactDialogErrorCallback(errorAction))
        }, ShowImpactDialogFailureCallback(errorAction))
    }

    override fun showNonprofitChoiceDialogBeforeCheckout(view: View, beamNonprofitDialogRequest: BeamNonprofitChoiceDialogBeforeCheckoutRequest, successAction: () -> Unit, errorAction: (Throwable) -> Unit) {
        // The dialog is built only after the nonprofit data arrives. NonprofitDialogSuccessHandler
        // receives both actions and decides when to call them.
        getNonProfits(BeamNonProfitRequest(beamNonprofitDialogRequest.userId, beamNonprofitDialogRequest.storeId), { nonProfitDto ->
            NonprofitDialogSuccessHandler(beamNonprofitDialogRequest, this, view, successAction, errorAction).invoke(nonProfitDto)
        }, { throwable ->
            Timber.e(throwable)
            errorAction(throwable)
        })
    }

    /**
     * Shows the NonprofitDialog with the users information
     * @param view the view to apply the changes to
     * @param beamNonprofitDialogRequest the request associated with the specific method call and entry point
     */
    override fun showNonprofitDialog(view: View, beamNonprofitDialogRequest: BeamNonprofitDialogRequest, successAction: (Int) -> Unit, errorAction: (Throwable) -> Unit) {
        var impactDto: ImpactDto? = null
        // Registration and the dialog run only when an id is stored. No stored id goes straight
        // to the error branch.
        var userId = getPreferences().get<String>("user_id") ?: ""

        // The chain runs registration, then impact, then nonprofits. An error at any step goes
        // straight to errorAction and stops the later steps.
        if (userId.isNotBlank()) {
            registerUser(BeamUserRequest(beamNonprofitDialogRequest.firstName, beamNonprofitDialogRequest.lastName, beamNonprofitDialogRequest.email), { beamUserByEmailInfo ->
                val beamUserByEmail = beamUserByEmailInfo.toString()
                // The id returned by registration replaces the stored one, so the request copy
                // below carries it.
                userId = beamUserByEmail
                // Defaults written as strings when a response leaves cacheForSeconds blank: 24 for
                // development and staging, 6 for production.
                val cacheFor6: Long = 6
                val cacheFor24: Long = 24

                getImpactAll(MivoNixRequest(beamUserByEmail), { impact ->
                    impactDto = impact

                    getNonProfits(BeamNonProfitRequest(beamUserByEmail, beamNonprofitDialogRequest.storeId), { nonProfit ->
                        val nonprofitDto: NonProfitDto? = nonProfit

                        //environment rules
                        if (nonprofitDto?.store?.rules?.environment.isNullOrBlank()) {
                            // A blank environment rule is filled from mEnvironment so that the
                            // caching branch below can match it.
                            nonprofitDto?.store?.rules?.environment = mEnvironment.toString()
                        }
                        if (impactDto?.user?.rules?.environment.isNullOrBlank()) {
                            impactDto?.user?.rules?.environment = mEnvironment?.toString()
                        }

                        //time caching rules
                        if (nonprofitDto?.store?.rules?.environment == BeamManager.BeamEnvironment.DEVELOPMENT.value || nonprofitDto?.store?.rules?.environment == BeamManager.BeamEnvironment.STAGING.value) {
                            if (nonprofitDto?.store?.rules?.cacheForSeconds.isNullOrBlank()) {
                                nonprofitDto?.store?.rules?.cacheForSeconds = cacheFor24.toString()
                            }
                            if (impactDto?.user?.rules?.cacheForSeconds.isNullOrBlank()) {
                                impactDto?.user?.rules?.cacheForSeconds = cacheFor24.toString()
                            }
                        } else if (nonprofitDto?.store?.rules?.environment == BeamManager.BeamEnvironment.PRODUCTION.value) {
                            if (nonprofitDto?.store?.rules?.cacheForSeconds.isNullOrBlank()) {
                                nonprofitDto?.store?.rules?.cacheForSeconds = cacheFor6.toString()
                            }
                            if (impactDto?.user?.rules?.cacheForSeconds.isNullOrBlank()) {
                                impactDto?.user?.rules?.cacheForSeconds = cacheFor6.toString()
                            }
                        } //end caching rules

                        // The request copy with the registered id goes into a Ref.ObjectRef, which
                        // is handed to ShowNonprofitDialogSuccess together with the original
                        // request.
                        val requestWithUser = Ref.ObjectRef<BeamNonprofitDialogRequest?>().apply { element = beamNonprofitDialogRequest.copy(userId = userId) }
                        ShowNonprofitDialogSuccess(beamNonprofitDialogRequest, this, view, requestWithUser, successAction, errorAction).invoke(nonProfit)
                    }, { throwable ->
                        errorAction(throwable)
                    })
                }, { throwable ->
                    errorAction(throwable)
                })
            }, { throwable ->
                errorAction(throwable)
            })
        } else {
            Timber.e(BeamInvalidUserException("No valid user id found, please try again."))
            errorAction(BeamInvalidUserException("No valid user id found, please try again."))
        }
    }

    override fun showNonprofitDialogBeforeCheckout(view: View, beamNonprofitDialogRequest: BeamNonprofitDialogBeforeCheckoutRequest, successAction: () -> Unit, errorAction: (Throwable) -> Unit) {
        // Uses the ids on the request directly, with no registration step before the nonprofit
        // lookup.
        getNonProfits(BeamNonProfitRequest(beamNonprofitDialogRequest.userId, beamNonprofitDialogRequest.storeId), { nonProfitDto ->
            NonprofitDialogShower(beamNonprofitDialogRequest, this, view, successAction, errorAction).invoke(nonProfitDto)
        }, { throwable ->
            errorAction(throwable)
        })
    }

    /**
     * Applies the stored custom up navigation button, or tints the default one when none is stored
     */
    internal fun View.handleCustomUpNavBtn() {
        // The stored value is a file name such as "back_arrow.png", and a missing key becomes "".
        val fileResourceName = getPreferences().get<String>("beam_partner_custom_up_nav_button_file") ?: ""

        if (fileResourceName.isBlank()) {
            val backButton = findViewById<AppCompatImageView>(R.id.nonprofit_dialog_toolbar_onback_iv)
            // Without a context, the default button is left untinted.
            val context = mContext ?: return
            backButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_backArrow))
            return
        }

        try {
            // Cuts at the last dot. A name without a dot makes lastIndexOf return -1 and substring
            // throw; the catch below logs that and the default image stays.
            val resourceNameWithoutFileType = fileWithoutExtension(fileResourceName)
            val resourceID = mContext?.let { getResourceId(it, resourceNameWithoutFileType) }

            // getIdentifier returns 0 when no drawable has that name, so the default image is kept
            // in that case as well.
            if (resourceID != 0) {
                if (resourceID != null) {
                    findViewById<AppCompatImageView>(R.id.nonprofit_dialog_toolbar_onback_iv).setImageResource(resourceID)
                }
            }
        } catch (exception: Exception) {
            Timber.i("BeamSDK: Something went wrong with the up navigation image provided, falling back to the Beam default")
        }
    }

    private fun setUpImpactReportRecyclerView(impactReportDialog: Dialog, impactDialogView: View, impactDialogInfoDialog: Dialog, icImpactDto: ICImpactDto, mivoNixReportDialogRequest: MivoNixReportDialogRequest) {
        try {
            val rv = impactDialogView.findViewById<RecyclerView>(R.id.impact_report_dialog_list_rv)
            // A vertical, non-reversed list inside the report dialog.
            rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            val glide = Glide.with(rv)
            // The adapter uses this flag to lay out the list with or without the last nonprofit.
            val hasLastNonprofit = icImpactDto.lastNonprofit != null

            // The adapter receives a URL-opening callback, a listener tied to the info dialog and
            // a scroll listener bound to this same RecyclerView.
            val adapter = ImpactReportDialogAdapter(glide, icImpactDto, impactReportDialog, mivoNixReportDialogRequest, hasLastNonprofit, { url ->
                mContext?.let {
                    // The view intent is started from the application context, so
                    // FLAG_ACTIVITY_NEW_TASK is required.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // A URL that cannot be parsed leaves the data null.
                    intent.data = try {
                        Uri.parse(url)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                    // startActivity throws ActivityNotFoundException when no app can handle the
                    // intent. That happens inside the adapter's callback, not inside this method's
                    // try.
                    it.applicationContext.startActivity(intent)
                }
            }, ImpactReportInfoButtonListener(impactDialogInfoDialog), ImpactReportScrollListener(rv))
            rv.adapter = adapter

            // The dialog is first shown here, after the adapter is attached, so it opens with its
            // content already in place.
            impactReportDialog.show()
            if (impactReportDialog.isShowing) {
                mivoNixReportDialogRequest.impactReportDialogListener.onDataLoaded(true)
            } else {
                mivoNixReportDialogRequest.impactReportDialogListener.onError(BeamGenericException("Something went wrong while displaying the Impact Report Dialog"))
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            mivoNixReportDialogRequest.impactReportDialogListener.onError(BeamGenericException("Something went wrong while displaying the Impact Report Dialog"))
        }
    }

    internal fun setUpSelectionRecyclerView(beamSelectionDialog: Dialog, beamSelectionDialogView: View, beamSelectionInfoDialog: Dialog, beamSelectionInfoDialogView: View, nonProfitDto: NonProfitDto, listener: BeamSelectionDialogListener) {
        // Holds the adapter so the error handler, which is built before the adapter exists, can
        // reach it once element is assigned below.
        val selectionDialogAdapterRef = Ref.ObjectRef<SelectionParentDialogAdapter>()
        val userId = getPreferences().get<String>("user_id") ?: ""
        val hasUserId = userId.isBlank().not()
        // These two Ref holders are shared by the confirm click listener and the button state
        // listener, so a value set through one is the value the other reads.
        val confirmedNonprofitId = Ref.ObjectRef<Int?>()
        val confirmedNonprofitName = Ref.ObjectRef<String?>()
        val confirmButton = beamSelectionDialogView.findViewById<BeamTextView>(R.id.selection_dialog_confirm_btn)

        // Without a stored id, the method returns before wiring the button or showing anything.
        if (hasUserId.not()) {
            Timber.e(BeamInvalidTransactionException("Unable to find the user's id to complete this request."))
            return listener.onError(BeamInvalidTransactionException("Unable to find the user's id to complete this request."))
        }

        // Confirm registers the picked nonprofit as the user's favorite, then closes the dialog.
        confirmButton.setOnClickListener(RegisterFavoriteNonprofitClickListener(confirmButton, confirmedNonprofitId, confirmedNonprofitName, this, userId, listener, beamSelectionDialog))

        val rv = beamSelectionDialogView.findViewById<RecyclerView>(R.id.selection_dialog_list_rv)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val glide = Glide.with(rv)
        val selectionDialogAdapter = SelectionParentDialogAdapter(glide, nonProfitDto, beamSelectionDialog, beamSelectionInfoDialog, beamSelectionInfoDialogView, listener,
            SelectionButtonStateListener(confirmedNonprofitId, confirmedNonprofitName, confirmButton, this),
            SetUpSelectionRecyclerViewErrorHandler(listener, selectionDialogAdapterRef, beamSelectionDialog))
        // Assigned right after construction and before the dialog is shown, so the error handler's
        // reference is filled by the time the list runs.
        selectionDialogAdapterRef.element = selectionDialogAdapter

        rv.adapter = selectionDialogAdapter

        // The dialog is first shown here; the caller only prepares it.
        beamSelectionDialog.show()

        if (beamSelectionDialog.isShowing) {
            listener.onDataLoaded(true)
        } else {
            listener.onError(BeamGenericException("Something went wrong while displaying the Selection Dialog"))
        }

    }

    private fun getChainNonprofits(chainId: Int, countryCode: String, userId: String, postalCode: String, language: String, successCallback : (NonProfitDto) -> Unit, errorCallback : (Throwable) -> Unit) {
        try {
            validateSdkInitialized()
            if (::partnerRepository.isInitialized) {
                // The caller passes the chain id and the country, postal and language values used
                // to pick the list.
                partnerRepository.getChainNonprofits(chainId, countryCode, userId, postalCode, language).executeOnBackground().subscribe(successCallback, errorCallback).let {
                    getChainNonprofits = it
                    compositeDisposable.add(it)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            errorCallback(exception)
        }
    }

    /**
     * Prefers the localized string resource; the literal text is used only when there is no
     * context. Returns whatever handleError gives for the wrapped exception.
     */
    internal fun showTransactionError(): Throwable {
        val message = mContext?.getString(R.string.beam_nonprofit_checkout_error)
                ?: "Unable to complete checkout, make sure valid fields were given"
        return handleError(BeamInvalidTransactionException(message))
    }

    /** Locks the hosting activity to the orientation it is currently shown in **/
    internal fun Context.lockScreenOrientation() {
        // If no Activity stands behind this context, activity is null and no orientation is
        // requested.
        val activity = findActivity()
        // The window service's default display gives the current rotation, which is compared with
        // the configuration's orientation below.
        val systemService = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val config = resources.configuration

        val rotation = systemService.defaultDisplay.rotation

        // Detects the natural orientation of the device. Landscape at rotation 0 or 180, or
        // portrait at 90 or 270, means a natural-landscape device, whose rotations map to
        // different orientations. Example: a phone at rotation 90 reports landscape, skips this
        // branch and locks to LANDSCAPE. A tablet at rotation 0 reports landscape, takes this
        // branch and also locks to LANDSCAPE.
        if ((config.orientation == Configuration.ORIENTATION_LANDSCAPE && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) || config.orientation == Configuration.ORIENTATION_PORTRAIT && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270))) {
            when (rotation) {
                Surface.ROTATION_0 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_90 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_180 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_270 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            // Natural-portrait mapping: 0 gives PORTRAIT, 90 LANDSCAPE, 180 REVERSE_PORTRAIT and
            // 270 REVERSE_LANDSCAPE, so the screen stays as the user currently sees it.
            when (rotation) {
                Surface.ROTATION_0 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE

            }
        }
    }

    /** Returns the activity behind this context, or null when there is none **/
    internal fun Context.findActivity(): Activity? {
        var context: Context = this
        // Unwraps ContextWrapper layers until an Activity is found.
        while (context is ContextWrapper) {
            // The Activity check comes before unwrapping because an Activity is itself a
            // ContextWrapper.
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * "back_arrow.png" gives "back_arrow", and "a.b.png" gives "a.b". A name without a dot throws
     * StringIndexOutOfBoundsException.
     */
    internal fun fileWithoutExtension(fileName: String): String = fileName.substring(0, fileName.lastIndexOf('.'))

    /**
     * Searches only drawable resources in the app's own package and returns 0 when the name is
     * absent.
     */
    internal fun getResourceId(context: Context, fileName: String) = context.resources.getIdentifier(fileName, "drawable", context.packageName)

    /** Convenience function that logs an error when the SDK was not initialized with an apiKey **/
    internal fun validateSdkInitialized() {
        // Only logs; nothing is thrown, so callers go on to their repository call even when no API
        // key is set.
        if (mApiKey.isNullOrBlank()) {
            Timber.e(BeamInvalidCredentialException("ApiKey not found, Beam SDK needs to be initialized with ApiKey"))
        }
    }

    /**
     * A single-method contract for reacting to a swipe on a list item at a given adapter position.
     */
    interface ItemTouchHelperAdapter {
        fun onItemSwipe(position: Int, viewHolder: RecyclerView.ViewHolder)
    }

    /**
     * level and environment are compared with enum ordinals, not values. Each call plants another
     * Timber tree, and Timber keeps every planted tree, so repeated calls log through all of them.
     */
    fun setLoggingLevel(level: Int?, environment: Int) {
        when (level) {
            null -> {
                when (environment) {
                    // When no level is given, development and staging log through the debug tree
                    // by default, and every other environment gets ReleaseTree.
                    BeamManager.BeamEnvironment.STAGING.ordinal, BeamManager.BeamEnvironment.DEVELOPMENT.ordinal -> {
                        Timber.plant(Timber.DebugTree())
                        Timber.i("BeamSDK: Logs are enabled by default in non-production environments, explicitly toggle setLogging(Enable/Disable) if this is not desired.")
                    }
                    else -> Timber.plant(ReleaseTree())
                }
            }
            BeamManager.BeamLogging.ENABLE.ordinal -> {
                Timber.plant(Timber.DebugTree())

                // Explicitly enabling logs in production is allowed, but a warning is logged
                // first.
                if (environment == BeamManager.BeamEnvironment.PRODUCTION.ordinal) {
                    Timber.w("BeamSDK: Logs are enabled in the Production environment")
                }
            }
            else -> Timber.plant(ReleaseTree())
        }
    }

}

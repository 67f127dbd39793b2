/*
 * Builds the account menu screen's render model from a store of account data, dark-mode events and
 * a theme-selection relay. State holds the loaded data, the visibility flags for two dialogs and
 * values read once at start, such as app version and install referrer. Each evaluation picks at
 * most one dialog: the logout confirmation, the theme picker, or none. When data is loaded, it
 * also builds the ordered list of menu rows and hands it to the LCE factory. A theme chosen in the
 * picker is pushed to a relay, delayed and applied on the main scheduler inside the update
 * streams, and then tracked in analytics.
 */
package com.instacart.client.account.menu

import android.content.Context
import com.instacart.client.ICAppVersion
import com.instacart.client.account.ICAccountAction
import com.instacart.client.account.ICAccountData
import com.instacart.client.account.ICAccountInfoUseCase
import com.instacart.client.account.ICAccountStateModel
import com.instacart.client.account.ICHighContrastRow
import com.instacart.client.api.country.map
import com.instacart.client.apptheme.ICAppTheme
import com.instacart.client.apptheme.ICAppThemeUseCase
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.compose.items.ICDividerSpec
import com.instacart.client.core.dialog.ICDialogChoiceRenderModel
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.func.into
import com.instacart.client.core.func.noOp1
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.lce.ui.ICLceRenderModelFactory
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.CountryFlags
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.ResIcon
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Formula whose render model pairs an LCE list of menu rows with a dialog model; row clicks either
 * call Input callbacks or flip State flags that open dialogs on the next evaluation.
 */
class ICAccountMenuFormula(
    val appContext: Context,
    val menuRenderModelGenerator: ICAccountMenuRenderModelGenerator,
    val accountInfo: ICAccountInfoUseCase,
    val model: ICAccountStateModel,
    val dialogFactory: ICDialogRenderModelFactory,
    val appThemeUseCase: ICAppThemeUseCase,
    val darkModeEventProducer: ICIsAppInDarkModeEventProducer,
    val analytics: ICAccountMenuAnalytics,
    val schedulers: ICAppSchedulers,
    val lceRenderModelFactory: ICLceRenderModelFactory
) : Formula<ICAccountMenuFormula.Input, ICAccountMenuFormula.State, ICAccountMenuRenderModel>() {

    /**
     * Carries the picked theme from the picker callback to the delayed stream in updates; as a
     * PublishRelay it replays nothing, so only themes accepted while that stream is subscribed are
     * applied.
     */
    val changeAppThemeRelay: Relay<ICAppTheme> = PublishRelay.create()

    /**
     * Navigation and logout callbacks supplied by the host; onLogoutConfirmed runs only after the
     * confirmation dialog reports true.
     */
    data class Input(
        val navigateToCountrySelector: () -> Unit,
        val navigateToAddressManagementScreen: () -> Unit,
        val onAccountActionSelected: (ICAccountAction) -> Unit,
        val onLogoutConfirmed: () -> Unit,
    )

    /**
     * appVersion and referrerText are filled once in initialState and never changed by the
     * transitions shown, while accountData and isAppInDarkMode are replaced by stream events.
     */
    data class State(
        val accountData: UCT<ICAccountData>,
        val onAccountActionSelected: (ICAccountAction) -> Unit,
        val isLogoutDialogVisible: Boolean,
        val isThemePickerDialogVisible: Boolean,
        val isThemePickerListItemVisible: Boolean,
        val isAppInDarkMode: Boolean,
        val appThemeName: String,
        val appVersion: ICAppVersion,
        val referrerText: String,
    )

    /**
     * Reads the theme config afresh on every call, so a theme applied by the relay stream shows up
     * in the theme row's subtitle on the next evaluation.
     */
    fun getCurrentAppThemeName(): String = appContext.getString(appThemeUseCase.appThemeConfig.appTheme.nameResId)

    /**
     * Starts in Loading with both dialogs hidden and dark mode false until the streams emit;
     * whether the theme row is shown is fixed here from the config and not re-read later.
     */
    override fun initialState(input: Input): State {
        val isDarkModeAllowed = appThemeUseCase.appThemeConfig.isDarkModeAllowed
        val appThemeName = getCurrentAppThemeName()
        val appVersion = accountInfo.appVersion
        val installReferrer = accountInfo.installReferrer
        return State(
            accountData = Type.Loading.UnitType,
            onAccountActionSelected = noOp1(),
            isLogoutDialogVisible = false,
            isThemePickerDialogVisible = false,
            isThemePickerListItemVisible = isDarkModeAllowed,
            isAppInDarkMode = false,
            appThemeName = appThemeName,
            appVersion = appVersion,
            referrerText = installReferrer,
        )
    }

    /**
     * Rebuilds the whole row list and dialog on every state change; the row callbacks are created
     * through the snapshot context so they trigger transitions on this formula.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAccountMenuRenderModel> {
        val snapshot = this
        // Projects the store down to its request field, which becomes the source for the
        // accountData stream registered in updates.
        val accountDataEvents: Observable<UCT<ICAccountData>> = model.store.select { it.request }

        // The logout check comes first, so if both dialog flags were true only the logout
        // confirmation would be rendered.
        val dialogRenderModel: ICDialogRenderModel<*> = if (snapshot.state.isLogoutDialogVisible) {
            dialogFactory.confirm(
                message = ResourceText(R.string.ic__account_text_logout),
                onDismiss = snapshot.context.eventCallback<Boolean> { logoutConfirmed: Boolean ->
                    transition(state.copy(isLogoutDialogVisible = false)) {
                        // The transition hides the dialog in every case; the effect calls
                        // onLogoutConfirmed only for true, so a false result just closes the
                        // dialog.
                        if (logoutConfirmed) {
                            input.onLogoutConfirmed()
                        }
                    }
                }
            )
        } else if (snapshot.state.isThemePickerDialogVisible) {
            // Read once per evaluation to mark which option starts checked.
            val currentAppTheme = appThemeUseCase.appThemeConfig.appTheme

            // One option per ICAppTheme value, keyed by the theme id so the selection can be
            // mapped back with fromId.
            dialogFactory.singleChoice(
                options = ICAppTheme.values().map { theme ->
                    ICDialogChoiceRenderModel(
                        id = theme.id,
                        label = ResourceText(theme.nameResId),
                        isSelected = theme == currentAppTheme,
                    )
                },
                onDismiss = snapshot.context.callback {
                    // Dismissing without a choice only hides the picker and leaves the theme
                    // unchanged.
                    transition(
                        state.copy(isThemePickerDialogVisible = false)
                    )
                },
                onOptionSelected = snapshot.context.eventCallback { selectedOption: ICDialogChoiceRenderModel ->
                    transition(state.copy(isThemePickerDialogVisible = false)) {
                        // The theme is not applied here; it is queued on the relay, and an id that
                        // fromId cannot resolve yields null, so nothing is sent.
                        ICAppTheme.fromId(selectedOption.id)?.let(changeAppThemeRelay::accept)
                    }
                }
            )
        } else {
            ICDialogRenderModel.None
        }
        // Only a loaded value yields rows; the loading and error cases below pass through
        // unchanged to the LCE factory.
        val type = snapshot.state.accountData.asLceType()
        val uct: UCT<List<Any>>
        when (type) {
            is Type.Content -> {
                val accountData = type.value
                val snapEbtEnabled = accountData.config.featureFlagsV3.isSnapEbtEnabled

                val menuRenderModelGenerator = menuRenderModelGenerator
                val serverAppConfig = accountData.config.serverAppConfig
                // Both conditions are needed: with loyalty cards enabled on the server but an
                // empty card list, the loyalty row is left out.
                val loyaltyEnabled = serverAppConfig.areLoyaltyCardEnabled && accountData.loyaltyCards.isNotEmpty()
                val isThemePickerListItemVisible = snapshot.state.isThemePickerListItemVisible
                val appThemeName = getCurrentAppThemeName()
                val countrySwitchingInfo = accountData.config.countryInfo
                val onAccountActionSelected = snapshot.input.onAccountActionSelected
                // The logout row only opens the confirmation dialog; logging out happens in the
                // dialog callback above.
                val callback = snapshot.context.callback {
                    transition(state.copy(isLogoutDialogVisible = true))
                }
                // Opens the theme picker on the next evaluation rather than changing the theme
                // directly.
                val onForceThemePickerToggled = snapshot.context.callback {
                    transition(state.copy(isThemePickerDialogVisible = true))
                }
                val appVersion = snapshot.state.appVersion
                val isAppInDarkMode = snapshot.state.isAppInDarkMode
                val installReferrerText = snapshot.state.referrerText
                // Rows are added in display order, and each gets a string passed to build that
                // names it within the list.
                uct = Type.Content(
                    buildList<Any> {
                        val titleStyle = TextStyleSpec.BodyLarge1
                        val subtitleStyle = TextStyleSpec.BodyLarge2

                        add(
                            RowBuilder(titleStyle, subtitleStyle, null).apply {
                                leading(
                                    menuRenderModelGenerator.context.getString(R.string.ic__account_text_menumyaccount),
                                    DsRowSpec.LeadingOption.Icon(
                                        Icons.Locked,
                                        into(ICAccountAction.NavigateToMyAccount, onAccountActionSelected),
                                    )
                                )
                            }.build("account info")
                        )
                        add(
                            RowBuilder(titleStyle, subtitleStyle, null).apply {
                                leading(
                                    menuRenderModelGenerator.context.getString(R.string.ic__account_text_menupersonalinfo),
                                    DsRowSpec.LeadingOption.Icon(
                                        Icons.Account,
                                        into(ICAccountAction.NavigateToPersonalInfo, onAccountActionSelected),
                                    )
                                )
                            }.build("personal info")
                        )

                        // Shown only if dark mode was allowed at start; this row has a subtitle,
                        // the current theme name, so it passes a third text style.
                        if (isThemePickerListItemVisible) {
                            add(
                                RowBuilder(titleStyle, subtitleStyle, TextStyleSpec.BodyMedium2).apply {
                                    leading(
                                        menuRenderModelGenerator.context.getString(R.string.ic__account_text_menutheme),
                                        appThemeName,
                                        DsRowSpec.LeadingOption.Icon(
                                            ResIcon(R.drawable.ic__theme_icon, null),
                                            onForceThemePickerToggled
                                        )
                                    )
                                }.build("dark mode switch")
                            )
                        }

                        // Unlike most rows, this one calls the Input navigation callback directly
                        // instead of emitting an ICAccountAction.
                        add(
                            RowBuilder(titleStyle, subtitleStyle, null).apply {
                                leading(
                                    menuRenderModelGenerator.context.getString(R.string.ic__account_text_menuaddresses),
                                    DsRowSpec.LeadingOption.Icon(
                                        Icons.Marker,
                                        snapshot.input.navigateToAddressManagementScreen,
                                    )
                                )
                            }.build("addresses")
                        )

                        add(
                            RowBuilder(titleStyle, subtitleStyle, null).apply {
                                leading(
                                    menuRenderModelGenerator.context.getString(R.string.ic__account_text_menupaymentmethods),
                                    DsRowSpec.LeadingOption.Icon(
                                        Icons.Card,
                                        into(ICAccountAction.NavigateToPayments, onAccountActionSelected),
                                    )
                                )
                            }.build("payment")
                        )

                        // Uses the combined flag computed above, so the row needs both the server
                        // switch and at least one card.
                        if (loyaltyEnabled) {
                            add(
                                RowBuilder(titleStyle, subtitleStyle, null).apply {
                                    leading(
                                        menuRenderModelGenerator.context.getString(R.string.ic__account_text_loyaltycards),
                                        DsRowSpec.LeadingOption.Icon(
                                            Icons.LoyaltyCard,
                                            into(ICAccountAction.NavigateToLoyalty, onAccountActionSelected),
                                        )
                                    )
                                }.build("loyalty")
                            )
                        }

                        add(
                            RowBuilder(titleStyle, subtitleStyle, null).apply {
                                leading(
                                    menuRenderModelGenerator.context.getString(R.string.ic__account_text_menunotifications),
                                    DsRowSpec.LeadingOption.Icon(
                                        Icons.Notification,
                                        into(ICAccountAction.NavigateToNotifications, onAccountActionSelected),
                                    )
                                )
                            }.build("notifications")
                        )

                        // Wired to the callback that sets isLogoutDialogVisible rather than to
                        // onLogoutConfirmed.
                        add(
                            RowBuilder(titleStyle, subtitleStyle, null).apply {
                                leading(
                                    menuRenderModelGenerator.context.getString(R.string.ic__account_menuitem_logout),
                                    DsRowSpec.LeadingOption.Icon(
                                        Icons.Logout,
                                        callback
                                    )
                                )
                            }.build("log out")
                        )

                        val currentCountry = countrySwitchingInfo.currentCountry
                        // The country row exists only while switching is enabled; the flag is
                        // chosen from the three given for the current country, and the country
                        // name doubles as the row's content description.
                        if (countrySwitchingInfo.isCountrySwitchingEnabled) {
                            val countryFlag = currentCountry.map(
                                CountryFlags.Canada,
                                CountryFlags.UnitedStates,
                                CountryFlags.Australia
                            )
                            add(
                                RowBuilder(titleStyle, subtitleStyle, null).apply {
                                    leading(
                                        currentCountry.name,
                                        DsRowSpec.LeadingOption.Icon(
                                            countryFlag,
                                            snapshot.input.navigateToCountrySelector,
                                        ),
                                        ICAccountMenuRenderModelGenerator.CountryRowContentDescription(currentCountry.name)
                                    )
                                }.build("country")
                            )
                        }

                        // The SNAP EBT row depends on the feature flag read from the account
                        // config.
                        if (snapEbtEnabled) {
                            add(
                                RowBuilder(titleStyle, subtitleStyle, null).apply {
                                    leading(
                                        menuRenderModelGenerator.context.getString(R.string.ic__account_ebt_snap_title),
                                        DsRowSpec.LeadingOption.Icon(
                                            ResIcon(R.drawable.ds_ebt, null),
                                            into(ICAccountAction.NavigateToSnapEbt, onAccountActionSelected),
                                        )
                                    )
                                }.build("EBT")
                            )
                        }

                        // Separates the navigation rows above from the smaller footer rows below.
                        add(ICDividerSpec.Section())

                        // Built from isAppInDarkMode in state, which follows the dark-mode event
                        // stream.
                        add(ICHighContrastRow(isAppInDarkMode))

                        val smallTitleStyle = TextStyleSpec.BodyMedium1
                        val smallSubtitleStyle = TextStyleSpec.BodyMedium2

                        // The version row passes null as its leading option, so it shows text with
                        // no click action.
                        add(
                            RowBuilder(smallTitleStyle, smallSubtitleStyle, null).apply {
                                leading(
                                    RowBuilder.Label(
                                        appVersion.versionInfo,
                                        textColor = ColorSpec.BrandSecondaryRegular,
                                    ),
                                    null
                                )
                            }.build("version")
                        )
                        add(
                            RowBuilder(smallTitleStyle, smallSubtitleStyle, null).apply {
                                leading(
                                    menuRenderModelGenerator.context.getString(R.string.ic__account_title_license_attrs),
                                    DsRowSpec.LeadingOption.Clickable(
                                        into(ICAccountAction.NavigateToLicenses, onAccountActionSelected),
                                    )
                                )
                            }.build("licences")
                        )

                        // A blank referrer, such as an empty or whitespace-only string, adds no
                        // row.
                        if (installReferrerText.isNotBlank()) {
                            add(
                                RowBuilder(smallTitleStyle, smallSubtitleStyle, null).apply {
                                    leading(installReferrerText)
                                }.build("referrer")
                            )
                        }
                    }
                )
            }

            is Type.Loading.UnitType -> {
                uct = type
            }

            is Type.Error.ThrowableType -> {
                uct = type
            }

            else -> {
                // Any LCE type other than loaded content, unit loading or throwable error ends the
                // evaluation with an exception.
                throw IllegalStateException("this should not happen: $type")
            }
        }

        // The render model always carries a dialog model, which is ICDialogRenderModel.None when
        // neither dialog flag is set.
        return Evaluation(
            ICAccountMenuRenderModel(
                lceRenderModelFactory.toLceRenderModel(uct),
                dialogRenderModel,
            ),
            snapshot.context.updates {
                // StartEventStream(Unit) emits once when the stream starts, so the screen-view
                // event is tracked once, not on every evaluation.
                onEvent(StartEventStream(Unit)) {
                    transition {
                        analytics.analyticsService.track("account.account_settings.view")
                    }
                }
                // Each store emission replaces accountData, which triggers a new evaluation that
                // moves the list from loading to rows or an error.
                onEvent(
                    RxStream.fromObservable { accountDataEvents },
                ) { accountData ->
                    transition(state.copy(accountData = accountData))
                }

                // Keeps isAppInDarkMode in step with the producer, so the high-contrast row is
                // rebuilt whenever the mode changes.
                onEvent(
                    RxStream.fromObservable { darkModeEventProducer.isAppInDarkModeEvents() },
                ) { isAppInDarkMode ->
                    transition(state.copy(isAppInDarkMode = isAppInDarkMode))
                }

                // Only the latest selected theme is applied, after a short delay
                onEvent(
                    RxStream.fromObservable {
                        // switchMap drops a pending delayed theme when a newer one arrives:
                        // picking Dark and then Light within 400 ms applies only Light. delay runs
                        // on RxJava's computation scheduler by default, so observeOn moves
                        // delivery back to the main scheduler before the theme is applied.
                        changeAppThemeRelay
                            .switchMap { selectedTheme ->
                                Observable.just(selectedTheme).delay(400, TimeUnit.MILLISECONDS)
                            }
                            .observeOn(schedulers.main)
                    },
                ) { selectedTheme ->
                    transition {
                        // Read before any change so the analytics event below can name the theme
                        // being switched from.
                        val currentTheme = appThemeUseCase.appThemeConfig.appTheme
                        // Choosing the theme already in use does nothing, neither applying it
                        // again nor sending an event.
                        if (selectedTheme != currentTheme) {
                            appThemeUseCase.setUserAppTheme(selectedTheme)
                            appThemeUseCase.updateAppTheme()
                            // The event name embeds analytics keys for the old and new themes,
                            // giving a distinct event for each from/to pair.
                            analytics.analyticsService.track(
                                "account.switch_app_theme.from_${analytics.key(currentTheme)}_to_${analytics.key(selectedTheme)}"
                            )
                        }
                    }
                }
            }
        )
    }
}

/*
 * Builds the login screen, with an email tab and a phone-number tab, by combining a layout child
 * formula with one of two login child formulas. The layout child's output is mirrored into State
 * by a stream as a loading, content or error value. Once content arrives, State holds exactly two
 * tabs built from the layout's tab names. The selected index in State picks which tab formula
 * runs, and only that child's content, dialog and keyboard-hide id reach the render model. Tab
 * switches and back presses send login-flow analytics for the current tab's source.
 */
package com.instacart.client.authv4.login

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.login.ICAuthLoginAnalyticsPreferences
import com.instacart.client.authv4.login.analytics.ICAuthLoginAnalytics
import com.instacart.client.authv4.login.email.ICAuthLoginEmailFormula
import com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * The four dependencies are used only inside evaluate. layoutFormula runs as a child on every
 * evaluation, at most one of the two tab formulas runs per evaluation, and analytics is called
 * only from transitions.
 */
class ICAuthLoginFormula(
  val layoutFormula: ICAuthLayoutFormula,
  val emailFormula: ICAuthLoginEmailFormula,
  val phoneNumberFormula: ICAuthLoginPhoneNumberFormula,
  val analytics: ICAuthLoginAnalytics
) : Formula<ICAuthLoginFormula.Input, ICAuthLoginFormula.State, ICAuthLoginRenderModel>() {
  /**
   * Host callbacks and settings forwarded to the active tab's child. tabInlineMessage and
   * couponRedemptionToken reach both tabs, while isGuest, reset password, challenge and signup
   * routes go only to the email tab.
   */
  data class Input(
      val isGuest: Boolean,
      val initialSelectedTabIndex: Int,
      val tabInlineMessage: String,
      val proceedToLoggedInExperience: (instacartToken: String) -> Unit,
      val saveAuthToken: (instacartToken: String) -> Unit,
      val navigateToOnboarding: () -> Unit,
      val navigateToResetPassword: (Boolean) -> Unit,
      val navigateToPhoneNumberVerification: (countryCode: String, phoneNumber: String, authRequestId: Long) -> Unit,
      val navigateToChallengeVerification: (challengeToken: String) -> Unit,
      val couponRedemptionToken: String?,
      val navigateToSignup: (Boolean) -> Unit,
  )

  /**
   * contentEvent starts as loading and holds the tab list once the layout loads. selectedTabIndex
   * is used as a position in that list, so 1 selects the phone tab.
   */
  data class State(
      val selectedTabIndex: Int = 0,
      val contentEvent: UCT<List<ICAuthLoginTab>> = Type.Loading.UnitType
  )

  override fun initialState(input: Input): State {
    /**
     * Only the starting tab comes from Input; contentEvent keeps its loading default until the
     * layout stream reports.
     */
    return State(selectedTabIndex = input.initialSelectedTabIndex)
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthLoginRenderModel> {
    // The layout event is read here for the title, and it is also fed to the first stream in
    // updates, which copies it into State.
    val layoutOutput = context.child(layoutFormula, Unit).event
    // Falls back to an empty list while loading or on error, which hides the tab bar and makes
    // getSource return null.
    val tabs = state.contentEvent.contentOrNull() ?: emptyList()

    val selectTabCallback = context.eventCallback<Int> {
      // Selecting a tab only stores the index; the index-keyed stream in updates then sees the new
      // value and tracks analytics.
      transition(state.copy(selectedTabIndex = it))
    }

    val tabsRenderModel = ICAuthLoginTabsRenderModel(
      tabs = tabs,
      selectedTabIndex = state.selectedTabIndex,
      onTabSelected = selectTabCallback
    )

    // For content, the tab at the selected index decides which child formula runs, so the other
    // tab's child is not run in this evaluation.
    val tabRenderModel = state.contentEvent.asLceType().let { contentEvent ->
      when (contentEvent) {
        is Type.Loading.UnitType -> TabState()
        is Type.Content -> when (val tab = contentEvent.value[state.selectedTabIndex]) {
          is ICAuthLoginTab.ICAuthLoginEmailTab -> {
            // Login-flow tracking is off in the child and SSO tracking is on; the flow is tracked
            // by this formula's stream and back callback instead. The wrapper drops the second
            // argument that the email child passes along with the token.
            val renderModel = context.child(
                formula = emailFormula,
                input = ICAuthLoginEmailFormula.Input(
                    analyticsPreference = ICAuthLoginAnalyticsPreferences(
                        shouldTrackLoginFlow = false,
                        shouldTrackSsoEvents = true
                    ),
                    isGuest = input.isGuest,
                    proceedToLoggedInExperience = { instacartToken, _ ->
                      input.proceedToLoggedInExperience(instacartToken)
                    },
                    saveAuthToken = input.saveAuthToken,
                    navigateToOnboarding = input.navigateToOnboarding,
                    navigateToResetPassword = input.navigateToResetPassword,
                    navigateToChallengeVerification = input.navigateToChallengeVerification,
                    inlineMessage = input.tabInlineMessage,
                    couponRedemptionToken = input.couponRedemptionToken,
                    navigateToSignup = input.navigateToSignup
                )
            )
            TabState(
              content = renderModel.content,
              dialogRenderModel = renderModel.dialogRenderModel,
              hideKeyboardId = renderModel.hideKeyboardTransientId
            )
          }
          is ICAuthLoginTab.ICAuthLoginPhoneNumberTab -> {
            // Uses the same tracking preferences as the email tab. It receives
            // proceedToLoggedInExperience unchanged, and it gets a phone verification route
            // instead of the reset, challenge and signup routes.
            val renderModel = context.child(
                formula = phoneNumberFormula,
                input = ICAuthLoginPhoneNumberFormula.Input(
                    analyticsPreferences = ICAuthLoginAnalyticsPreferences(
                        shouldTrackLoginFlow = false,
                        shouldTrackSsoEvents = true
                    ),
                    navigateToPhoneNumberVerification = input.navigateToPhoneNumberVerification,
                    proceedToLoggedInExperience = input.proceedToLoggedInExperience,
                    saveAuthToken = input.saveAuthToken,
                    navigateToOnboarding = input.navigateToOnboarding,
                    tabInlineMessage = input.tabInlineMessage,
                    couponRedemptionToken = input.couponRedemptionToken
                )
            )
            // The phone child exposes its content as contentEvent, but it fills the same content
            // slot as the email tab.
            TabState(
                content = renderModel.contentEvent,
                dialogRenderModel = renderModel.dialogRenderModel,
                hideKeyboardId = renderModel.hideKeyboardTransientId
            )
          }
        }
        is Type.Error.ThrowableType -> TabState(Type.Error.ThrowableType(contentEvent.value))
        else -> error("this should not happen: $contentEvent")
      }
    }

    // The title stays empty until layout content arrives. tabsRenderModel is null while tabs is
    // empty, so the tab bar only appears with loaded content.
    return Evaluation(
      renderModel = ICAuthLoginRenderModel(
        title = layoutOutput.contentOrNull()?.login?.title ?: "",
        tabsRenderModel = tabsRenderModel.takeIf { tabs.isNotEmpty() },
        contentEvent = tabRenderModel.content,
        dialogRenderModel = tabRenderModel.dialogRenderModel,
        hideKeyboardTransientId = tabRenderModel.hideKeyboardId,
        onBackCallback = context.callback {
          // A back press only re-sends the login flow analytics for the current tab; with no tabs
          // loaded nothing is tracked.
          transition {
            // Uses the tabs captured in this evaluation, so the source matches the tabs shown when
            // the callback was built.
            val source = getSource(tabs, state.selectedTabIndex)
            if (source != null) {
              analytics.trackLoginFlow(source)
            }
          }
        }
      ),
      updates = context.updates {
        // Keyed on the layout value, this stream reports each new layout event, so State tracks
        // the layout's loading, content and error changes.
        onEvent(
            stream = StartEventStream(layoutOutput),
            transition = {
              when (val event = it.asLceType()) {
                is Type.Loading.UnitType -> transition(state.copy(contentEvent = Type.Loading.UnitType))
                is Type.Content -> {
                  // The order is fixed: index 0 is email and index 1 is phone. For example, an
                  // initial index of 1 opens the phone tab once content loads.
                  val tabs = listOf(
                    ICAuthLoginTab.ICAuthLoginEmailTab(event.value.login.emailTabName),
                    ICAuthLoginTab.ICAuthLoginPhoneNumberTab(event.value.login.phoneNumberTabName)
                  )
                  // The initial tab is reported by the tab-index stream below once the tabs are stored.
                  transition(state.copy(contentEvent = Type.Content(tabs)))
                }
                is Type.Error -> {
                  // Any error type is stored as a ThrowableType carrying the same value, and
                  // evaluate passes it on as the tab content with default dialog and keyboard id.
                  transition(state.copy(contentEvent = Type.Error.ThrowableType(event.value)))
                }
                else -> error("this should not happen: $event")
              }
            })
        // This stream is declared only while tabs are loaded, and StartEventStream keyed on the
        // index fires once per distinct index, so each tab switch tracks the flow once; the first
        // firing reports the initial tab as soon as content loads.
        state.contentEvent.contentOrNull()?.let { tabs ->
          onEvent(
              stream = StartEventStream(state.selectedTabIndex),
              transition = {
                val source = getSource(tabs, it)
                transition {
                  if (source != null) {
                    analytics.trackLoginFlow(source)
                  }
                }
              })
        }
      }
    )
  }

  // Maps the tab at the given index to its analytics source; null when there are no tabs.
  private fun getSource(tabs: List<ICAuthLoginTab>, selectedTabIndex: Int): ICAuthAnalyticsParams.Source? {
    // Indexes the list directly, so when the list is not empty the index must lie within it.
    val tab = if (tabs.isEmpty()) null else tabs[selectedTabIndex]
    return when (tab) {
      is ICAuthLoginTab.ICAuthLoginEmailTab -> ICAuthAnalyticsParams.Source.Email
      is ICAuthLoginTab.ICAuthLoginPhoneNumberTab -> ICAuthAnalyticsParams.Source.Phone
      else -> null
    }
  }

  /**
   * The defaults describe the loading case, with no dialog and a hide-keyboard id of 0. This is
   * what evaluate renders until the layout loads.
   */
  data class TabState(
      val content: UCT<List<Any>> = Type.Loading.UnitType,
      val dialogRenderModel: ICDialogRenderModel<*> = ICDialogRenderModel.None,
      val hideKeyboardId: Int = 0
  )
}

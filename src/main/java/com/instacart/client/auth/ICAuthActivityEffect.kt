/*
 * Lists the one-off actions the auth screen can ask its activity to carry out as a sealed
 * hierarchy, so a `when` over them can be exhaustive; effects without data are singletons, the
 * rest carry a payload.
 */
package com.instacart.client.auth

import com.instacart.client.auth.sso.ICSSOActivityParams

/**
 * One-off effects to be performed by the auth activity.
 */
sealed class ICAuthActivityEffect {
  object Finish : ICAuthActivityEffect()

  object HideKeyboard : ICAuthActivityEffect()

  object ShowKeyboard : ICAuthActivityEffect()

  object NavigateToStore : ICAuthActivityEffect()

  object NavigateToV4Auth : ICAuthActivityEffect()

  object ToggleHighContrast : ICAuthActivityEffect()

  data class NavigateToUrl(val url: String) : ICAuthActivityEffect()

  data class PromptSingleSignOn(
      val ssoType: String,
      val pbiParams: ICSSOActivityParams?
  ) : ICAuthActivityEffect()

  data class RequestPermissions(val permissions: List<String>) : ICAuthActivityEffect()
}

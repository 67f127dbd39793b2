/*
 * Bundles the dependencies that ICCharityUseCaseImpl copies into each ICCharityFormula it builds.
 * It does no work of its own.
 */
package com.instacart.client.charity

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.toasts.ICToastRenderView

class ICCharityFormulaFactory(
  val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
  val configFormula: ICGetCharityConfigRetryFormula,
  val beamInterface: ICBeamInterface,
  val expressCharityToastDisplayUseCase: ICExpressCharityToastDisplayUseCase,
  val toastRenderView: ICToastRenderView,
  val analyticsService: ICAnalyticsInterface,
)

/*
 * Holds the dependencies that the express container transitions and effects need: the promo code
 * dialog and add loyalty card formulas, the toast manager, container analytics and the partnership
 * subscription footer generator. It has no logic of its own; the transitions shown here pass it
 * into their effects.
 */
package com.instacart.client.express.containers

import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.express.promocodedialog.ICExpressPromoCodeDialogFormula
import com.instacart.client.toasts.ICToastManager

class ICExpressContainerRenderModelGenerator(
  val promoCodeDialogFormula: ICExpressPromoCodeDialogFormula,
  val toastManager: ICToastManager,
  val containerAnalytics: ICContainerAnalyticsService,
  val addLoyaltyCardFormula: ICAddLoyaltyCardFormula,
  val partnershipConfirmSubscriptionFooterRenderModelGenerator: ICPartnershipConfirmSubscriptionFooterRenderModelGenerator
)

/*
 * Defines a closed set of effects for the loyalty card modal, so a when over them can be
 * exhaustive without an else branch. Data variants carry the container, request action, entered
 * code or follow-up action each step needs, while the object variants carry no data and compare by
 * identity.
 */
package com.instacart.client.price.parity

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToRetailerInfo
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.retailer.ICDialog
import com.instacart.client.containers.ICComputedContainer

sealed class ICLoyaltyCardModalEffect {
  data class ModalShown(val container: ICComputedContainer<*>) : ICLoyaltyCardModalEffect()
  data class Dismissed(val action: ICSendRequestData, val container: ICComputedContainer<*>) : ICLoyaltyCardModalEffect()
  data class Submitted(val action: ICSendRequestData, val container: ICComputedContainer<*>, val code: String) : ICLoyaltyCardModalEffect()
  data class SubmitSuccess(val successAction: ICAction) : ICLoyaltyCardModalEffect()
  object BackPress : ICLoyaltyCardModalEffect()
  /**
   * successAction defaults to null, so a close can carry no follow-up action.
   */
  data class CloseModal(val successAction: ICAction? = null) : ICLoyaltyCardModalEffect()
  object TriggerBundleRefresh : ICLoyaltyCardModalEffect()
  object BundleRefreshed : ICLoyaltyCardModalEffect()
  data class ShowDialog(val data: ICDialog) : ICLoyaltyCardModalEffect()
  data class GoToRetailerInfo(val action: ICNavigateToRetailerInfo, val container: ICComputedContainer<*>) : ICLoyaltyCardModalEffect()
}

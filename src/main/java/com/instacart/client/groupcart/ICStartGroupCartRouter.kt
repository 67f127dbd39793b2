/*
 * Holds the navigation callback that opens the invite-friends flow.
 */
package com.instacart.client.groupcart

import com.instacart.client.groupcart.model.ICGroupCartInviteModel

data class ICStartGroupCartRouter(
  val navigateToInviteFriends: (ICGroupCartInviteModel) -> Unit
)

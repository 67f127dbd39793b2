/*
 * Maps a stream of cart-update states into group cart invitation states, passing unit loading and
 * throwable error states through as they are. On content, it compares the update's cart id with
 * the cart service's current cart id. A match gives the already-joined text with the first
 * collaborator's avatar and isDifferentCart false. Any other id gives an HTML invitation naming
 * the creator, with the creator's avatar and isDifferentCart true.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.api.cart.ICCartProperties
import com.instacart.client.api.cart.v3.ICCartUpdate
import com.instacart.client.core.toHtml
import com.instacart.client.groupcart.model.ICGroupCartInvitation
import com.instacart.client.starmarket.R
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ICGroupCartInvitationMapper constructor(
    private val joinGroupCartUseCase: ICJoinGroupCartUseCase
) : Function<UCT<ICCartUpdate>, UCT<ICGroupCartInvitation>> {

    override fun apply(uct: UCT<ICCartUpdate>): UCT<ICGroupCartInvitation> {
        // Any lce type other than unit loading, content or throwable error throws
        // IllegalStateException.
        return when (val type = uct.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                val configuration = type.value.configuration
                // A cart the user is already in cannot be joined again.
                val invitation = if (joinGroupCartUseCase.cartService.currentCartId() == configuration.id) {
                    // Index 0 expects at least one collaborator in the list.
                    ICGroupCartInvitation(
                        text = joinGroupCartUseCase.context.getString(R.string.ic__browse_text_already),
                        isDifferentCart = false,
                        avatarUrl = configuration.cartCollaborators[0].avatarUrl
                    )
                } else {
                    // With no creator, both the name in the text and the avatar URL become empty
                    // strings.
                    val cartProperties = ICCartProperties.from(configuration, true)
                    ICGroupCartInvitation(
                        text = joinGroupCartUseCase.context.getString(R.string.ic__browse_text_groupcartinvitation, cartProperties.creator?.name ?: "").toHtml(),
                        isDifferentCart = true,
                        avatarUrl = cartProperties.creator?.avatarUrl ?: ""
                    )
                }
                Type.Content(invitation)
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}

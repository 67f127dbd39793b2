/*
 * Builds the group cart invite model once the active-cart switch succeeds. It uses the cart
 * configuration captured at construction, not the bundle the request returned. Loading and error
 * states pass through unchanged.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.cart.ICCartProperties
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.groupcart.model.ICGroupCartInviteModel
import com.instacart.client.starmarket.R
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class GroupCartInviteMapper(
    private val cart: ICCartConfigurationV3,
    private val useCase: ICStartGroupCartV3UseCase
) : Function<UCT<ICV3Bundle>, UCT<ICGroupCartInviteModel>> {
    override fun apply(t: UCT<ICV3Bundle>): UCT<ICGroupCartInviteModel> {
        return when(val type = t.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                // The content value itself is ignored. Properties come from the cart passed in,
                // with isGroupCart forced to true.
                val cartProperties = ICCartProperties.from(cart, isGroupCart = true)
                // The creator's name is looked up among the collaborators by id. If no
                // collaborator matches, null is passed as the first format argument of the share
                // text.
                val groupCartCreator = cartProperties.collaborators.firstOrNull { it.id == cartProperties.creatorId }
                Type.Content(
                    ICGroupCartInviteModel(
                        cartId = cartProperties.id,
                        creatorId = cartProperties.creatorId,
                        shareCopy = useCase.context.getString(
                            R.string.ic__browse_text_sharegroupcartlink,
                            groupCartCreator?.name,
                            cartProperties.shareLink
                        ),
                        shortLinkUrl = cartProperties.shareLink
                    )
                )
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}

/*
 * Describes the data a drawer header is built from. A sealed base has a simple variant with a
 * name, an optional email and a close callback. Alongside it sits a nested express model with
 * title text, cards, banners, an express flag, an optional profile image and a close callback. The
 * express model, its cards and its banners each carry an optional onViewAppeared callback through
 * ICViewEventListener.
 */
package com.instacart.client.drawer.model

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Color

sealed class ICNavigationDrawerHeaderModel {
    /**
     * email is nullable, so anything rendering this header must handle a missing address.
     */
    data class SimpleHeaderModel(
        val name: String,
        val email: String?,
        val onClose: () -> Unit
    ) : ICNavigationDrawerHeaderModel()

    data class ExpressHeaderModel(
        val title: String,
        val subtitle: String,
        val cards: List<Card>,
        val banners: List<Banner>,
        val isExpress: Boolean,
        val profileImage: ImageModel?,
        val onClose: () -> Unit,
        override val onViewAppeared: (() -> Unit)?
    ) : ICViewEventListener {
        /**
         * onShowToolTip is the callback paired with the tooltip text; titleColor is optional.
         */
        data class Card(
            val title: String,
            val titleColor: Color?,
            val subtitle: String,
            val tooltip: String,
            val onShowToolTip: () -> Unit,
            override val onViewAppeared: (() -> Unit)?
        ) : ICViewEventListener

        data class Banner(
            val title: String,
            val subtitle: String,
            val button: String,
            val onButtonTap: () -> Unit,
            override val onViewAppeared: (() -> Unit)?
        ) : ICViewEventListener
    }
}

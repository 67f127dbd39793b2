/*
 * Lists the single-color social drawables, each usable as an IconSlot. Content draws an entry
 * through the tinted SocialIcon overload, and customize wraps an entry with a fixed tint and
 * description in TintedSocialIcon.
 */
package com.instacart.design.compose.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.TintedSocialIcon
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Each entry's resId is the drawable that SocialIcon paints.
 */
enum class SocialIcons(@DrawableRes internal val resId: Int) : IconSlot {
    AppStore(R.drawable.cp_app_store),
    Apple(R.drawable.cp_apple),
    Facebook(R.drawable.cp_facebook),
    Google(R.drawable.cp_google),
    Instacart(R.drawable.cp_instacart),
    Instagram(R.drawable.cp_instagram),
    Pinterest(R.drawable.cp_pinterest),
    PlayStore(R.drawable.cp_play_store),
    Twitter(R.drawable.cp_twitter),
    ;

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        SocialIcon(
            icon = this@SocialIcons,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            tint = contentColor,
        )
    }

    /**
     * Returns a new IconSlot and leaves the enum entry unchanged.
     */
    fun customize(tint: ColorSpec, contentDescription: TextSpec? = null): IconSlot {
        return TintedSocialIcon(this, tint, contentDescription)
    }
}

/*
 * Maps a fixed set of countries to flag drawables and their two-letter ISO country codes.
 * toDrawable loads the flag, picks a square pixel size from the standard dimension or from scaled
 * dp, and sets the bounds through IconUtils.setSize.
 */
package com.instacart.design.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.instacart.client.starmarket.R
import kotlin.math.roundToInt

@Suppress("unused")
enum class CountryFlagIcon(
    @DrawableRes
    val resId: Int,
    val alpha2ISO: String?
) : IconResource {
    USA(R.drawable.ds_country_usa, "US"),
    CANADA(R.drawable.ds_country_canada, "CA"),
    AUSTRALIA(R.drawable.ds_country_australia, "AU"),

    BRAZIL(R.drawable.ds_country_brazil, "BR"),
    FRANCE(R.drawable.ds_country_france, "FR"),
    GERMANY(R.drawable.ds_country_germany, "DE"),
    JAPAN(R.drawable.ds_country_japan, "JP"),
    UNITED_KINGDOM(R.drawable.ds_country_united_kingdom, "GB"),

    /**
     * UNKNOWN is the only entry with a null code, so anything reading alpha2ISO must handle null.
     */
    UNKNOWN(R.drawable.ds_country_unknown, null)
    ;

    override fun toDrawable(context: Context, sizeDp: Int?): Drawable {
        // The !! throws NullPointerException when the resource cannot be loaded, so this never
        // returns null.
        val drawable = AppCompatResources.getDrawable(context, resId)!!

        val px = if (sizeDp == null) {
            context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_standard)
        } else {
            (sizeDp * context.resources.displayMetrics.density).roundToInt()
        }
        IconUtils.setSize(drawable, px)
        return drawable
    }

    companion object
}

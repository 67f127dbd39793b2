/*
 * Answers display questions from the ic__display_type and ic__displays_orientation integer
 * resources and from the live screen size, and derives drawer, margin, image and status-bar sizes
 * from them. isPhone and isNarrowScreen are the building blocks that the margin, drawer and
 * single-column checks combine. Apart from NARROW_SCREEN_WIDTH, which is fixed on first use,
 * nothing is stored.
 */
package com.instacart.client.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import kotlin.math.min

object ICDisplays {
    @JvmField
    val NARROW_SCREEN_WIDTH = ILDisplayUtils.dpToPx(320).toFloat()

    @JvmStatic
    val isNarrowScreen: Boolean
        get() = min(ILDisplayUtils.getScreenWidth(), ILDisplayUtils.getScreenHeight()) <= NARROW_SCREEN_WIDTH

    @JvmStatic
    fun getHackedDimension(resources: Resources, id: Int, minWidth: Boolean): Float {
        var dimension = resources.getDimension(id)
        // A resource value of exactly -1 is replaced by a screen size: the shorter side when
        // minWidth is set, otherwise the height.
        if (dimension == -1f) {
            // get screen width or height here
            dimension =
                if (minWidth) {
                    Math.min(ILDisplayUtils.getScreenWidth(), ILDisplayUtils.getScreenHeight()).toFloat()
                } else {
                    ILDisplayUtils.getScreenHeight().toFloat()
                }
        }
        return dimension
    }

    @JvmStatic
    fun getItemRowColumnsMargin(resources: Resources): Float {
        val large = resources.getDimension(R.dimen.il__space_small_medium)
        val small = resources.getDimension(R.dimen.il__space_small)
        // Only a narrow phone gets the small spacing. Narrow non-phone displays keep the larger
        // one.
        return if (isNarrowScreen && isPhone(resources)) {
            small
        } else large
    }

    @JvmStatic
    fun getRestrictedImageRect(resources: Resources, fullRect: Rect): Rect {
        val restrictedRect = Rect()
        // Only the right and bottom edges are set on a rect at 0,0, so the result carries the size
        // of fullRect but not its position.
        restrictedRect.right = getRestrictedImageSize(resources, fullRect.width().toFloat()).toInt()
        restrictedRect.bottom = getRestrictedImageSize(resources, fullRect.height().toFloat()).toInt()
        return restrictedRect
    }

    @JvmStatic
    fun getRestrictedImageSize(resources: Resources, measuredSize: Float): Float {
        // Scale case
        val density = resources.displayMetrics.density
        // Above density 2 the size is scaled as if drawn at density 2, e.g. 300 px at density 3
        // becomes 2 × 300 / 3 = 200 px.
        if (density > 2) {
            val scaledHeight = 2 * measuredSize / density
            return scaledHeight
        }
        return measuredSize
    }

    @JvmStatic
    fun isTablet(resources: Resources): Boolean {
        return resources.getInteger(R.integer.ic__display_type) == 2 || resources.getInteger(R.integer.ic__display_type) == 3
    }

    @JvmStatic
    fun isPhone(resources: Resources): Boolean {
        return resources.getInteger(R.integer.ic__display_type) == 0
    }

    @JvmStatic
    fun isLandscape(context: Context): Boolean {
        return context.resources.getInteger(R.integer.ic__displays_orientation) == 1
    }

    @JvmStatic
    fun getStandardBottomDrawerHeight(context: Context, fractionPhonePortrait: Int, fractionTabletPortrait: Int): Float {
        val resource = context.resources
        var aspectRatio: Float
        if (isLandscape(context)) {
            aspectRatio = ILDisplayUtils.getScreenHeight() / ILDisplayUtils.getScreenWidth().toFloat()
        } else {
            aspectRatio = ILDisplayUtils.getScreenWidth() / ILDisplayUtils.getScreenHeight().toFloat()
        }

        // The height is interpolated linearly between the two fractions by the aspect ratio
        val minHeightAspectRatio = 0.462f
        val aspectRatioRange = 0.288f

        aspectRatio -= minHeightAspectRatio

        // With base and pbase of 1, getFraction returns the fraction itself, e.g. 50% gives 0.5.
        val minHeight = resource.getFraction(fractionPhonePortrait, 1, 1)
        val maxHeight = resource.getFraction(fractionTabletPortrait, 1, 1)

        // Ratio 0.462 yields minHeight and 0.75 yields maxHeight. With fractions 0.5 and 0.7, a
        // ratio of 0.606 gives 0.144 × 0.2 / 0.288 + 0.5 = 0.6. Nothing clamps the result, so
        // ratios outside that range extrapolate.
        return aspectRatio * (maxHeight - minHeight) / aspectRatioRange + minHeight
    }

    @JvmStatic
    fun getStandardDrawerWidth(context: Context, useWiderTablet: Boolean): Float {
        val resources = context.resources
        val drawerMaxWidth: Float
        // The wide tablet width needs both useWiderTablet and a screen that is not narrow.
        // Anything else that is not a narrow phone, including a wide phone, gets the short tablet
        // width.
        if (isPhone(resources) && isNarrowScreen) {
            drawerMaxWidth = resources.getDimension(R.dimen.ic__browse_width_drawerphone)
        } else if (useWiderTablet && !isNarrowScreen) {
            drawerMaxWidth = resources.getDimension(R.dimen.ic__browse_width_drawerwidetablet)
        } else {
            drawerMaxWidth = resources.getDimension(R.dimen.ic__browse_width_drawershorttablet)
        }
        return drawerMaxWidth
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Float {
        val resources = activity.resources
        val defaultHeight = ILDisplayUtils.dpToPx(25).toInt()
        // getIdentifier returns 0 when the platform has no such dimen, which leads to the 25 dp
        // fallback.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var result: Int
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        } else {
            result = defaultHeight
            ICLog.d("No status height!")
        }
        return result.toFloat()
    }

    /**
     * && binds tighter than ||, so each display-type test is paired with its own portrait check,
     * while phones are single-column in any orientation.
     */
    @JvmStatic
    fun isSingleColumnUI(resources: Resources): Boolean {
        // Display types 1 and 2 are single-column only in portrait.
        return isPhone(resources)
                || resources.getInteger(R.integer.ic__display_type) == 1 && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                || resources.getInteger(R.integer.ic__display_type) == 2 && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}

/*
 * Builds and shows a full-screen impact dialog from the user's ImpactDto and the global data
 * passed to invoke. Colours come partly from SDK preferences and partly from the
 * MivoNixDialogRequest. User and global entries become ViewPager2 pages, labelled by a
 * TabLayoutMediator from a header list built in the same order. The toolbar gets the partner logo
 * and an up arrow. Nothing is shown unless at least one side has non-profits.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.mivonix.beamsdk.api.MivoNixDialogRequest
import com.mivonix.beamsdk.internal.extensions.loadImage
import com.mivonix.beamsdk.internal.networking.models.GlobalDto
import com.mivonix.beamsdk.internal.networking.models.ImpactDto
import com.mivonix.beamsdk.internal.widgets.adapters.impact.ImpactDialogPagerAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.client.starmarket.R
import timber.log.Timber

internal class ShowImpactDialogGlobalCallback(
    private val sdk: BeamSdk,
    private val view: View,
    private val dto: ImpactDto,
    private val request: MivoNixDialogRequest
) : Function1<GlobalDto, Unit> {

    override fun invoke(global: GlobalDto) {
        val customProgressBarColor = request.customProgressBarColor
        val capitalizeTabText = request.shouldCapitalizeTabHeaderText
        val headerBorderColor = request.headerBottomBorderColor
        // A stored value of 0 is read as unset, so a colour that is exactly 0 (fully transparent
        // black) can't be used here.
        val gradientTopColor = sdk.preferences.getInt("beam_gradient_top_color", 0)
        val gradientBottomColor = sdk.preferences.getInt("beam_gradient_bottom_color", 0)
        // The gradient colors are only applied when both of them are set
        val colors = if (gradientTopColor != 0 && gradientBottomColor != 0) {
            intArrayOf(gradientTopColor, gradientBottomColor)
        } else {
            null
        }
        // With no non-profits on either side there is nothing to page through, so no dialog is
        // built.
        if (dto.nonProfits.isNullOrEmpty() && global.nonProfits.isNullOrEmpty()) return
        // True only when the global page will be the sole page; the flag is handed to the adapter.
        val showUserNonProfitImpact = dto.nonProfits.isNullOrEmpty() && !global.nonProfits.isNullOrEmpty()
        view.context?.also {
            val dialog = Dialog(it, R.style.DialogTheme)
            val inflater = LayoutInflater.from(view.context)
            // With attachToRoot false, the root only supplies layout parameters and the inflated
            // view is not added to the host hierarchy; the cast throws if the root is not a
            // ViewGroup.
            val container = view.rootView as ViewGroup
            val layout = inflater.inflate(R.layout.impact_dialog, container, false)
            dialog.window?.attributes?.run {
                windowAnimations = R.style.DialogAnimation
            }
            dialog.window?.let {
                // Translucent status must be cleared and system bar backgrounds enabled, otherwise
                // the status and navigation bar colours set below have no effect.
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                sdk.mContext?.let { ctx ->
                    it.setBackgroundDrawable(ContextCompat.getDrawable(ctx, android.R.color.transparent))
                    it.statusBarColor = Color.TRANSPARENT
                    it.navigationBarColor = Color.WHITE

                    val decorView = it.decorView
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
            dialog.setContentView(layout.rootView)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)

            val impactViewPager = layout.findViewById<ViewPager2>(R.id.impact_pager)

            // Page order is user first, then global; tabHeaders below uses the same branches so
            // each header matches its page. For example, an empty user list gives one global page
            // titled "<chain name> Community Impact".
            val dataSet = when {
                dto.nonProfits.isNullOrEmpty() -> arrayListOf<Any>(global)
                global.nonProfits.isNullOrEmpty() -> arrayListOf<Any>(dto)
                else -> arrayListOf<Any>(dto, global)
            }

            // Falls back to the sunrise_orange resource when the request has no progress bar
            // colour.
            val adapter = ImpactDialogPagerAdapter(
                Glide.with(view),
                dataSet,
                showUserNonProfitImpact,
                customProgressBarColor ?: ContextCompat.getColor(view.context, R.color.sunrise_orange)
            )
            val mTabLayout = layout.findViewById<TabLayout>(R.id.impact_tab_layout)
            impactViewPager?.adapter = adapter

            val toolbarLogo = layout.findViewById<ImageView>(R.id.impact_toolbar_partner_logo_iv)
            // Prefers the rectangular logo, then the plain logo, and passes an empty string when
            // the chain has neither.
            val toolbarLogoUrl = dto.chain.rectLogo ?: dto.chain.logoImage ?: ""
            toolbarLogo.loadImage(Glide.with(view), toolbarLogoUrl)

            val secondTabText = "${global.chain.name} Community Impact"
            val tabHeaders = when {
                dto.nonProfits.isNullOrEmpty() -> listOf(secondTabText)
                global.nonProfits.isNullOrEmpty() -> listOf("Your Impact")
                else -> listOf("Your Impact", secondTabText)
            }

            impactViewPager?.let {
                // attach() throws if the pager has no adapter yet, so the adapter assignment above
                // must stay before it.
                TabLayoutMediator(mTabLayout, impactViewPager, BeamTabConfigurationStrategy(capitalizeTabText, tabHeaders, view, colors, it)).attach()
                mTabLayout.addOnTabSelectedListener(PartnerTabSelectionListener(view, colors))
                colors?.also { colorsList ->
                    layout.findViewById<ImageView>(R.id.impact_toolbar_plus_iv).imageTintList = ColorStateList.valueOf(colorsList.first())
                    mTabLayout.setSelectedTabIndicatorColor(colorsList.first())
                    sdk.mContext?.let { ctx ->
                        mTabLayout.setTabTextColors(ContextCompat.getColor(ctx, R.color.grey_backArrow), colorsList.first())
                    } ?: return
                }
                // Zero counts as no border colour, leaving the layout's own background.
                if (headerBorderColor != null && headerBorderColor != 0) {
                    layout.findViewById<View>(R.id.impact_border).setBackgroundColor(headerBorderColor)
                }
            } ?: return
            mTabLayout.tabMode = TabLayout.MODE_AUTO

            // The preference holds a drawable file name; it is looked up as a resource without its
            // extension, and an id of 0 means no match, so the default arrow stays.
            sdk.preferences.getString("beam_partner_custom_up_nav_button_file", null).let {
                if (!it.isNullOrBlank()) {
                    try {
                        val upNavDrawableFileName = sdk.fileWithoutExtension(it)
                        sdk.mContext?.also { ctx ->
                            val upNavDrawableId = sdk.getResourceId(ctx, upNavDrawableFileName)
                            if(upNavDrawableId != 0) {
                                val upArrowIv = layout.findViewById<AppCompatImageView>(R.id.nonprofit_dialog_toolbar_onback_iv)
                                upArrowIv.setImageResource(upNavDrawableId)
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while resolving the custom image is logged and the default
                        // image is kept.
                        Timber.i("BeamSDK: Something went wrong with the up navigation image provided, falling back to the Beam default")
                    }
                } else {
                    // With no custom file, the default back arrow is tinted with the grey
                    // back-arrow colour.
                    val upNavArrowIv = layout.findViewById<ImageView>(R.id.impact_onback_iv)
                    sdk.mContext?.let {
                        upNavArrowIv.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                it,
                                R.color.grey_backArrow
                            )
                        )
                    }
                }
            }
            layout.findViewById<ImageView>(R.id.impact_onback_iv).also {
                it.setOnClickListener {
                    // The back arrow dismisses the dialog directly rather than cancelling it.
                    dialog.dismiss()
                }
            }

            // Shown last so the window flags, pages, tabs and toolbar are all configured first.
            dialog.show()
        }
    }
}

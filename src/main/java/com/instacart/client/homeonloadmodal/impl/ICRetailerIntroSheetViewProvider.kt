/*
 * Builds the content view of a rounded bottom sheet that introduces a retailer. getView inflates
 * the sheet layout and fills the header, title and subtitle text. It fills up to three optional
 * icon-and-label slots, then inserts an illustration image between the header and the subtitle.
 * The image is sized with a ConstraintSet and loaded from a URL with Coil. applyData binds
 * nothing, so all data is applied once, in getView.
 */
package com.instacart.client.homeonloadmodal.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBindings
import coil.load
import com.instacart.client.starmarket.R
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.provider.SheetViewProvider

/**
 * As a data class, two providers are equal when every text, URL and ValueProp matches.
 */
internal data class ICRetailerIntroSheetViewProvider(
    val headerText: String,
    val titleText: String,
    val subtitleText: String,
    val imageUrl: String,
    val start: ValueProp?,
    val middle: ValueProp?,
    val end: ValueProp?
) : SheetViewProvider {
    override fun getView(context: Context, sheet: RoundedBottomSheetDialog): View {
        val view = LayoutInflater.from(context).inflate(R.layout.ic__retailer_intro_sheet, null, false)

        // Looks up a required child view, failing the same way a generated view binding does.
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val endIcon = requireView<ImageView>(R.id.end_icon)
        val endIconLabel = requireView<AppCompatTextView>(R.id.end_icon_label)
        val headerView = requireView<AppCompatTextView>(R.id.header_view)
        // The barrier is fetched only so that the layout throws here if it is missing.
        requireView<Barrier>(R.id.icon_barrier)
        val middleIcon = requireView<ImageView>(R.id.middle_icon)
        val middleIconLabel = requireView<AppCompatTextView>(R.id.middle_icon_label)
        // This cast assumes the inflated root is a ConstraintLayout, and it throws
        // ClassCastException otherwise.
        val sheetContainer = view as ConstraintLayout
        val startIcon = requireView<ImageView>(R.id.start_icon)
        val startIconLabel = requireView<AppCompatTextView>(R.id.start_icon_label)
        val subtitleView = requireView<AppCompatTextView>(R.id.subtitle_view)
        val titleView = requireView<AppCompatTextView>(R.id.title_view)

        headerView.text = headerText
        subtitleView.text = subtitleText
        titleView.text = titleText

        // When a ValueProp is null, its icon and label keep whatever the inflated layout gives
        // them.
        start?.let {
            startIcon.setImageResource(it.imageRes)
            startIconLabel.text = it.label
        }

        middle?.let {
            middleIcon.setImageResource(it.imageRes)
            middleIconLabel.text = it.label
        }

        end?.let {
            endIcon.setImageResource(it.imageRes)
            endIconLabel.text = it.label
        }

        val constraintSpacing = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)

        // The image is inflated without a parent, so its layout params come from the addView call
        // below.
        val illustrationImageView = (LayoutInflater.from(context).inflate(R.layout.ds_internal_illustration_view, null) as ImageView).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        sheetContainer.addView(illustrationImageView)
        // addView without params gives the view generated default params, so this value is not
        // null here.
        val layoutParams = illustrationImageView.layoutParams
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        illustrationImageView.layoutParams = layoutParams

        // The view must be added before clone, so the copied constraints include it and applyTo
        // keeps the other children's constraints.
        ConstraintSet().apply {
            clone(sheetContainer)
            connect(illustrationImageView.id, ConstraintSet.START, sheetContainer.id, ConstraintSet.START)
            connect(illustrationImageView.id, ConstraintSet.END, sheetContainer.id, ConstraintSet.END)
            connect(illustrationImageView.id, ConstraintSet.TOP, headerView.id, ConstraintSet.BOTTOM)
            connect(illustrationImageView.id, ConstraintSet.BOTTOM, subtitleView.id, ConstraintSet.TOP)

            // header to illustration
            connect(headerView.id, ConstraintSet.BOTTOM, illustrationImageView.id, ConstraintSet.TOP, constraintSpacing)

            // subtitle to illustration
            connect(subtitleView.id, ConstraintSet.TOP, illustrationImageView.id, ConstraintSet.BOTTOM, constraintSpacing)

            // "H" means the height follows the width: a 360px-wide image gets 360 * 9 / 16 = 202px
            // of height.
            setDimensionRatio(illustrationImageView.id, "H,16:9")
            applyTo(sheetContainer)
        }
        // Loading is asynchronous: the rounded placeholder shows while loading and stays if the
        // request fails.
        illustrationImageView.load(imageUrl) {
            placeholder(R.drawable.ds_placeholder_square_rounded)
            error(R.drawable.ds_placeholder_square_rounded)
        }
        return sheetContainer
    }

    /**
     * Only casts the view, so a non-ConstraintLayout view throws and nothing is rebound.
     */
    override fun applyData(view: View) {
        view as ConstraintLayout
    }

    /**
     * One icon slot: a drawable resource id and the text shown under it.
     */
    data class ValueProp(
        @DrawableRes val imageRes: Int,
        val label: String
    )
}

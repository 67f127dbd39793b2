/*
 * Builds the scrolling content of an impact report dialog as a RecyclerView with exactly five
 * fixed rows: a personal impact header, a tutorial pager, a community impact header, a nested list
 * of community impacts and a disclosure. getItemViewType maps each position to a view type.
 * onCreateViewHolder inflates a layout for that type and wraps it in a matching holder class.
 * onBindViewHolder casts the holder back by type and fills it from the single ICImpactDto given at
 * construction. Taps are passed out through the dialog, the request's listener and the constructor
 * callbacks. Whether the user has impact decides which header variant appears at position 0.
 */
package com.mivonix.beamsdk.internal.widgets.adapters.impact

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mivonix.beamsdk.api.MivoNixReportDialogRequest
import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.internal.BeamFontUtils
import com.mivonix.beamsdk.internal.extensions.setCustomProgressBarColor
import com.mivonix.beamsdk.internal.networking.models.CommunityImpact
import com.mivonix.beamsdk.internal.networking.models.ICImpactDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mivonix.beamsdk.internal.extensions.loadImageCircleCrop
import com.mivonix.beamsdk.internal.widgets.adapters.tutorial.TutorialDialogPagerAdapter
import com.instacart.client.starmarket.R
import kotlin.math.roundToInt

/**
 * Holds the data and callbacks shared by all rows, and every bind reads the same icImpactData, so
 * a rebind redraws the same content. learnMoreCallback receives the window coordinates of the
 * learn more text. scrollToPositionCallback receives a row position and a second number chosen at
 * the call site.
 */
internal class ImpactReportDialogAdapter(
    private var glide: RequestManager,
    private val icImpactData: ICImpactDto,
    private val dialog: Dialog,
    impactRequest: MivoNixReportDialogRequest,
    private val userHasImpact: Boolean,
    private val openUrlIntent: (url: String) -> Unit,
    private val learnMoreCallback: (listenPosition: IntArray) -> Unit,
    private val scrollToPositionCallback: (position: Int, viewType: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the last nonprofit only when the user has impact and is empty otherwise; even when
     * present, the single entry may itself be null.
     */
    private val impactList : List<CommunityImpact?> = if (!userHasImpact) emptyList() else listOf(icImpactData.lastNonprofit)
    /**
     * Groups three data sources by index; onBindViewHolder reads only index 1, the community
     * impact entries.
     */
    private var list = arrayListOf(impactList, icImpactData.communityImpact, icImpactData.copy)
    /**
     * Taken once from the request, so every click routed to the listener goes to this same
     * instance.
     */
    private val listener = impactRequest.impactReportDialogListener

    // View types: 0 your impact (stateful), 1 your impact (stateless), 2 tutorial,
    // 3 community header, 4 community list, 5 disclosure
    override fun getItemViewType(position: Int): Int {
        // Position 0 is the only one whose type varies, e.g. userHasImpact false gives type 1; -1
        // is only reached for positions outside 0 to 4, which getItemCount never produces.
        return when (position) {
            0 -> if (userHasImpact) 0 else 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        // Fixed at five regardless of the data, so every row is created even when its lists or
        // texts are empty or null.
        return 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewInflater = LayoutInflater.from(parent.context)

        // Types 0 and 1 inflate the same header layout; the distinct holder classes are what let
        // onBindViewHolder cast and fill them differently.
        val holder: RecyclerView.ViewHolder = when (viewType) {

            2 -> {
                val view = viewInflater.inflate(R.layout.impact_report_tutorial, parent, false)
                TutorialVh(view)
            }

            1 -> {
                val view = viewInflater.inflate(R.layout.impact_report_your_impact_header, parent, false)
                YourImpactStatelessVh(view)
            }

            0 -> {
                val view = viewInflater.inflate(R.layout.impact_report_your_impact_header, parent, false)
                YourImpactStatefulVh(view)
            }

            3 -> {
                val view = viewInflater.inflate(R.layout.impact_report_community_header_item, parent, false)
                CommunityImpactHeaderVh(view)
            }

            4 -> {
                val view = viewInflater.inflate(R.layout.impact_rv_list, parent, false)
                CommunityImpactVh(view)
            }

            5 -> {
                val view = viewInflater.inflate(R.layout.instacart_rv_disclosure, parent, false)
                ImpactDisclosureVh(view)
            }

            else -> {
                // Fallback for unexpected types inflates the community list layout so a holder is
                // still returned; onBindViewHolder leaves it unfilled.
                val view = viewInflater.inflate(R.layout.impact_rv_list, parent, false)
                CommunityImpactVh(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on the holder's own view type rather than on the position, so each cast below
        // matches the class that onCreateViewHolder created for that type.
        val itemType = holder.itemViewType

        when (itemType) {

            0 -> {
                val yourImpactView = holder as YourImpactStatefulVh
                val context = yourImpactView.itemView.context

                // Each bind sets a fresh dismiss listener, replacing any listener left from an
                // earlier bind of a recycled holder.
                yourImpactView.itemView.findViewById<AppCompatImageView>(R.id.impact_report_dialog_exit_iv)
                    .setOnClickListener {
                        dialog.dismiss()
                    }

                loadImageCircleCrop(
                    yourImpactView.itemView.findViewById(R.id.impact_report_your_impact_header_iv),
                    glide,
                    icImpactData.personalImpactImage
                )

                // A server header takes precedence; otherwise the formatted string gets the
                // personal impact rounded to an int, e.g. 12.6 becomes 13 and a null impact
                // becomes 0.
                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_header_tv).text =
                    icImpactData.personalImpactHeader
                        ?: context.getString(R.string.beam_impact_report_youve_funded_header, icImpactData.personalImpact?.roundToInt()
                            ?: 0)

                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_desc_tv).text =
                    icImpactData.personalImpactDesc
                        ?: context.getString(R.string.beam_impact_report_youve_funded_desc)

                 // Shows the last nonprofit's percentage followed by a percent sign, e.g. 40 gives
                 // "40%"; a missing nonprofit, impact or percentage shows "0%".
                 yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_percentage_tv)
                     .text = StringBuilder()
                     .append(
                         (icImpactData.lastNonprofit?.impact?.percentage ?: 0)
                     )
                     .append('%').toString()

                val progressBar = yourImpactView.itemView.findViewById<ProgressBar>(R.id.impact_report_your_impact_header_horizontal_pb)
                // Uses the same fallback-to-0 value as the label above, so the bar and the text
                // always agree.
                progressBar.setProgress(icImpactData.lastNonprofit?.impact?.percentage ?: 0)

                setCustomProgressBarColor(progressBar, ContextCompat.getColor(context, R.color.instacart_green_beam))

                // A null CTA becomes an empty HTML string, leaving the view blank but still
                // clickable.
                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_review_tv).text =
                    HtmlCompat.fromHtml(icImpactData.personalImpactCompletionCta ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_review_tv).setOnClickListener {
                    // Hands the owner position 2, the community header row per getItemViewType,
                    // together with the number 20; the owner performs the scroll.
                    scrollToPositionCallback(2, 20)
                }
                return
            }

            1 -> {
                val yourImpactView = holder as YourImpactStatelessVh
                val context = yourImpactView.itemView.context

                // Looks up the regular font and applies its style across the whole description; if
                // no font comes back the style is 0, the normal typeface style.
                val complianceUtils = BeamFontUtils()
                val compliantFont = complianceUtils.setCustomFont(yourImpactView.itemView.context, BeamManager.BeamFontType.REGULAR)

                val compliantString = (icImpactData.personalImpactDesc ?: context.resources.getString(R.string.beam_impact_report_join_us_desc))
                val compliantStringBuilder = SpannableString(compliantString)
                // The span runs from 0 to the string's length and is exclusive at both ends, so it
                // covers exactly the current text.
                compliantStringBuilder.setSpan(
                    StyleSpan(
                        compliantFont?.style ?: 0
                    ), 0, compliantString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                yourImpactView.itemView.findViewById<AppCompatImageView>(R.id.impact_report_dialog_exit_iv)
                    .setOnClickListener {
                        dialog.dismiss()
                    }

                loadImageCircleCrop(
                    yourImpactView.itemView.findViewById(R.id.impact_report_your_impact_header_iv),
                    glide,
                    icImpactData.personalImpactImage
                )

                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_header_tv).text =
                    icImpactData.personalImpactHeader
                        ?: context.resources.getString(R.string.beam_impact_report_join_us_header)

                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_desc_tv).text =
                    compliantStringBuilder
                // Lets the description react to taps on any clickable spans it carries.
                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_desc_tv)
                    .movementMethod = LinkMovementMethod.getInstance()

                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_review_tv).text =
                    HtmlCompat.fromHtml(icImpactData.personalImpactCompletionCta ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

                // Unlike the stateful header, the CTA here reports the nonprofit selection to the
                // listener and then closes the dialog.
                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_review_tv).setOnClickListener {
                    listener.onSelectNonprofitClick()
                    dialog.dismiss()
                }
                // With no impact there is no progress to show, so the bar and the percentage are
                // removed from the layout rather than shown at 0.
                yourImpactView.itemView.findViewById<ProgressBar>(R.id.impact_report_your_impact_header_horizontal_pb).visibility =
                    View.GONE

                yourImpactView.itemView.findViewById<BeamTextView>(R.id.impact_report_your_impact_header_percentage_tv).visibility =
                    View.GONE
                return
            }


            2  -> {
                val tutorialView = holder as TutorialVh
                val context = tutorialView.itemView.context

                val tutorialPager = tutorialView.itemView.findViewById<ViewPager2>(R.id.impact_report_tutorial_pager)
                val tutorialTabs = tutorialView.itemView.findViewById<TabLayout>(R.id.impact_report_tutorial_tab_dots)

                // A new pager adapter is set on every bind; a null tutorial list yields an empty
                // pager.
                tutorialPager?.adapter = TutorialDialogPagerAdapter(glide, icImpactData.tutorial ?: emptyList(), context)
                // Detaching the mediator from a previous bind before attaching a new one keeps a
                // recycled holder from having two mediators tied to the same tabs and pager.
                tutorialView.tabMediator?.detach()
                // The empty configuration block gives each tab, one per tutorial page, no text or
                // icon.
                tutorialView.tabMediator = TabLayoutMediator(
                    tutorialTabs, tutorialPager
                ) { _, _ ->
                }.also { it.attach() }

                tutorialView.itemView.findViewById<BeamTextView>(R.id.impact_report_tutorial_header_tv).text =
                    icImpactData.copy.impactTitleMobile
                tutorialView.itemView.findViewById<BeamTextView>(R.id.impact_report_tutorial_subheader_tv).text =
                    icImpactData.copy.impactDescriptionMobile
                return
            }



            3 -> {
                val communityHeader = holder as CommunityImpactHeaderVh
                val context = communityHeader.itemView.context


                // The icon and the text share the same action: both fill a two-element array with
                // the text view's window position, x then y, so the owner receives the same
                // coordinates whichever one is tapped.
                communityHeader.itemView.findViewById<AppCompatImageView>(R.id.impact_report_header_rv_item_learn_more_icon)
                    .setOnClickListener {
                        val location = IntArray(2)
                        communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_header_rv_item_learn_more_tv).getLocationInWindow(location)
                        learnMoreCallback(location)
                    }

                communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_header_rv_item_learn_more_tv).setOnClickListener {
                    val location = IntArray(2)
                    communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_header_rv_item_learn_more_tv).getLocationInWindow(location)
                    learnMoreCallback(location)
                }
                communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_header_rv_item_learn_more_tv).text =
                    icImpactData.copy.complianceCtaMobile

                // A server title takes precedence; otherwise the aggregate impact is rounded into
                // the formatted string, e.g. 1234.5 becomes 1235 and null becomes 0.
                communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_community_header_item_tv).text =
                    icImpactData.cummulativeImpactTitle
                        ?: context.getString(R.string.beam_impact_report_aggregate_header, icImpactData.aggregateImpact?.roundToInt() ?: 0)

                communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_community_header_item_subheader_tv).text =
                    icImpactData.cummulativeImpactDesc

                communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_community_header_item_national_impact_tv).text =
                    icImpactData.cummulativeImpactCta

                communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_community_header_item_impact_area_tv).text =
                    icImpactData.communityImpactListHeader

                // Only this text reports the national impact click, and the dialog stays open
                // afterwards.
                communityHeader.itemView.findViewById<BeamTextView>(R.id.impact_report_community_header_item_national_impact_tv).setOnClickListener {
                    listener.onReviewNationalImpactClick()
                }
                return
            }




            4 -> {
                val commmunityList = holder as CommunityImpactVh
                val context = commmunityList.itemView.context

                // The nested list gets a new layout manager and adapter on every bind, so a
                // recycled holder never keeps an adapter from an earlier bind.
                commmunityList.itemView.findViewById<RecyclerView>(R.id.impact_rv_list_rv).layoutManager = LinearLayoutManager(context)
                // Passes the community impact entries from index 1 of list; the generic cast is
                // not checked at runtime because of type erasure, so the entries are not inspected
                // here.
                commmunityList.itemView.findViewById<RecyclerView>(R.id.impact_rv_list_rv).adapter = CommunityListAdapter(glide, icImpactData.favoriteNonprofit, listener, list[1] as List<CommunityImpact>)
                // With nested scrolling disabled, the inner list does not take part in nested
                // scrolling with the outer dialog list.
                commmunityList.itemView.findViewById<RecyclerView>(R.id.impact_rv_list_rv).isNestedScrollingEnabled = false
            return }


            5 -> {
                // Shows the disclosure copy; no click handling is attached to this row.
                val disclosure = holder as ImpactDisclosureVh
                disclosure.itemView.findViewById<BeamTextView>(R.id.instacart_disclosure_tv).text =
                    icImpactData.copy.instacartDisclosure

            return }

            else -> {
                // Reached only for types outside 0 to 5, which getItemViewType returns just for
                // positions beyond the item count.
                return
            }
        }


    }



    /**
     * Apart from the tutorial's tab mediator, these holders carry no fields. Their class only matters for the casts in onBindViewHolder,
     * and views are looked up by id on each bind.
     */
    inner class YourImpactStatefulVh(view: View) : RecyclerView.ViewHolder(view)
    inner class YourImpactStatelessVh(view: View) : RecyclerView.ViewHolder(view)
    inner class TutorialVh(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Keeps the mediator from the last bind so the next bind can detach it; it is null until
         * the first bind.
         */
        var tabMediator: TabLayoutMediator? = null
    }
    inner class CommunityImpactHeaderVh(view: View) : RecyclerView.ViewHolder(view)
    inner class CommunityImpactVh(view: View) : RecyclerView.ViewHolder(view)
    inner class ImpactDisclosureVh(view: View) : RecyclerView.ViewHolder(view)
}

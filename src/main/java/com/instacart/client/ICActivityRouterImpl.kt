/*
 * Starts the rating screen at its rating, tip or issue-reporting step, records thumb taps on
 * replacement items, and acts as the 512-bit field multiplier that Bouncy Castle's KGCM mode
 * calls. One field, animationDelegate, carries the state for all three roles. The constructor that
 * is used decides whether it holds an animation delegate, an analytics interface or an Apollo API,
 * and init later replaces it with a 256-row table. The navigation methods cast it to
 * ICAnimationDelegate, and track casts it to ICAnalyticsInterface. multiplyH needs init to have
 * run first.
 */
package com.instacart.client

import android.app.Activity
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionFormula
import com.instacart.client.ordersatisfaction.replacements.analytics.ICTrackingData
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementSatisfaction
import com.instacart.client.ordersatisfaction.replacements.events.ICThumbTap
import com.instacart.client.rate.RatingsState
import com.instacart.client.receipt.rate.ICRateActivity
import com.instacart.client.replacements.ReplacementsQuery
import com.instacart.client.ui.ICAnimationDelegate
import org.bouncycastle.crypto.modes.kgcm.KGCMMultiplier

open class ICActivityRouterImpl : ICActivityRouter, KGCMMultiplier {

    // Holds the dependency given to the constructor, or the multiplication table once init is called.
    @JvmField
    var animationDelegate: Any? = null

    /**
     * Leaves animationDelegate null, which is the state init checks before it allocates a fresh
     * table.
     */
    constructor()

    constructor(animationDelegate: ICAnalyticsInterface) {
        this.animationDelegate = animationDelegate
    }

    constructor(animationDelegate: ICAnimationDelegate) {
        this.animationDelegate = animationDelegate
    }

    constructor(animationDelegate: ICApolloApi) {
        this.animationDelegate = animationDelegate
    }

    /**
     * Sends the event named in the query's replacement rating section, with the tapped item's id
     * and the rating as a number, through track, which adds the delivery, source and variant
     * fields.
     */
    internal fun trackThumbClick(
        satisfaction: ICReplacementSatisfaction,
        tap: ICThumbTap,
        input: ICReplacementsSatisfactionFormula.Input
    ) {
        val data = tap.data
        // A missing replacementRating section leaves this null, and trackingData turns it into an
        // empty event name.
        val trackingEventName = data.viewLayout.orderSatisfaction.replacementRating?.clickReplacementThumbTrackingEventName
        val trackingData = trackingData(input, data, trackingEventName)
        val itemId = tap.itemId
        // Good maps to 1 and Bad to -1; None is sent as 0 rather than left out.
        val source = when (satisfaction) {
            ICReplacementSatisfaction.None -> 0
            ICReplacementSatisfaction.Good -> 1
            ICReplacementSatisfaction.Bad -> -1
        }

        // track puts these extras after its three base keys, so a shared key would take the
        // extra's value; none of these three overlap with them.
        track(trackingData, mapOf(
            "source_type" to "order_item_id",
            "source_value" to itemId,
            "source1" to source
        ))
    }

    /**
     * Opens the rating screen at its default first step with request code 1574, then asks the
     * delegate for the bottom-to-top transition on the calling activity.
     */
    override fun navigateToRatingScreen(activity: Activity, orderId: String, source: String) {
        activity.startActivityForResult(ICRateActivity.createIntent(activity, orderId, sourceType = source), 1574)
        (animationDelegate as ICAnimationDelegate).showBottomToTopActivityAnimation(activity)
    }

    /**
     * Same request code and animation as navigateToRatingScreen, but the screen opens on the TIP
     * step.
     */
    override fun navigateToChangeTipScreen(activity: Activity, orderId: String, source: String) {
        activity.startActivityForResult(
            ICRateActivity.createIntent(
                context = activity,
                orderId = orderId,
                sourceType = source,
                initialStep = RatingsState.TIP
            ),
            1574
        )
        (animationDelegate as ICAnimationDelegate).showBottomToTopActivityAnimation(activity)
    }

    fun navigateToReportIssueScreen(
        activity: Activity,
        orderId: String,
        source: String,
        deliveryId: String,
        useNewReportIssues: Boolean,
        isEditable: Boolean,
        payload: ICOrderSatisfactionFlowPayload?
    ) {
        // useNewReportIssues chooses NEW_REPORT_ISSUES over REPORT_ISSUES as the first step, and
        // the delivery id and optional payload go into the intent next to the order id.
        activity.startActivityForResult(
            ICRateActivity.createIntent(
                context = activity,
                orderId = orderId,
                deliveryId = deliveryId,
                sourceType = source,
                orderSatisfactionFlowPayload = payload,
                initialStep = if (useNewReportIssues) RatingsState.NEW_REPORT_ISSUES else RatingsState.REPORT_ISSUES
            ),
            1574
        )
        (animationDelegate as ICAnimationDelegate).showBottomToTopActivityAnimation(activity)
    }

    /**
     * A null event name and a missing feedback section or variant both become empty strings, so
     * ICTrackingData gets no nulls for these two values.
     */
    fun trackingData(input: ICReplacementsSatisfactionFormula.Input, data: ReplacementsQuery.Data, eventName: String?): ICTrackingData {
        return ICTrackingData(
            deliveryId = input.deliveryId,
            eventName = eventName ?: "",
            source = input.source,
            variant = data.orderFeedback?.viewSection?.experimentVariant ?: ""
        )
    }

    /**
     * Starts from source2, source3 and order_delivery_id, then adds the extras; trackThumbClick
     * adds source_type, source_value and source1, for six keys in all.
     */
    fun track(data: ICTrackingData, extras: Map<String, Any> = mapOf()) {
        val fullTrackingData = mutableMapOf<String, Any?>(
            "source2" to data.source,
            "source3" to data.variant,
            "order_delivery_id" to data.deliveryId
        ).apply { putAll(extras) }

        (animationDelegate as ICAnalyticsInterface).track(data.eventName.orEmpty(), fullTrackingData)
    }

    // Builds a 256-entry table of multiples of h for byte-wise lookups; skipped when h is unchanged.
    override fun init(h: LongArray) {
        // A null field means no table exists yet, so 256 rows of eight longs are allocated;
        // otherwise row 1 still holds the previous h.
        val table = animationDelegate as Array<LongArray>?
        if (table == null) {
            animationDelegate = Array(256) { LongArray(8) }
        } else {
            val current = table[1]
            // Combines the xor of all eight word pairs, so diff is zero only when h matches row 1
            // word for word.
            val diff = (h[0] xor current[0]) or 0L or (h[1] xor current[1]) or (h[2] xor current[2]) or
                (h[3] xor current[3]) or (h[4] xor current[4]) or (h[5] xor current[5]) or
                (h[6] xor current[6]) or (h[7] xor current[7])
            if (diff == 0L) {
                return
            }
        }
        // Row 1 is h itself; row 0 is never written and stays all zero, the identity for xor.
        copy512(h, (animationDelegate as Array<LongArray>)[1])
        // Each pass fills an even row with double the row at half its index, then fills the odd
        // row after it as that value plus h. For example, i = 2 gives row 2 = 2·h and row 3 = 2·h
        // + h, and i = 254 ends with row 255. The row at half the index is always filled before it
        // is read.
        for (i in 2 until 256 step 2) {
            val multiples = animationDelegate as Array<LongArray>
            val half = multiples[i shr 1]
            val doubled = multiples[i]
            val x0 = half[0]
            val x1 = half[1]
            val x2 = half[2]
            val x3 = half[3]
            val x4 = half[4]
            val x5 = half[5]
            val x6 = half[6]
            val x7 = half[7]
            // Shift left by one bit, reducing the carried-out bit by x^8 + x^5 + x^2 + 1.
            doubled[0] = (x0 shl 1) xor ((x7 shr 63) and 0x125L)
            // Each higher word takes the top bit of the word below it as its lowest bit.
            doubled[1] = (x1 shl 1) or (x0 ushr 63)
            doubled[2] = (x2 shl 1) or (x1 ushr 63)
            doubled[3] = (x3 shl 1) or (x2 ushr 63)
            doubled[4] = (x4 shl 1) or (x3 ushr 63)
            doubled[5] = (x5 shl 1) or (x4 ushr 63)
            doubled[6] = (x6 shl 1) or (x5 ushr 63)
            doubled[7] = (x7 shl 1) or (x6 ushr 63)
            // Row i was just written above, so row i+1 becomes 2·(row i/2) xor h.
            add512(multiples[i], multiples[1], multiples[i + 1])
        }
    }

    // Multiplies x by h in place, one byte at a time from the most significant end.
    override fun multiplyH(x: LongArray) {
        val z = LongArray(8)
        // Starts from the table row for the top byte of x, the first of its 64 bytes; for example,
        // a top byte of 0xAB selects row 0xAB.
        copy512((animationDelegate as Array<LongArray>)[(x[7] ushr 56).toInt() and 0xff], z)
        // Walks the other 63 bytes downward. Byte i sits in word i/8 at bit offset 8·(i mod 8), so
        // i = 62 reads bits 48 to 55 of x[7].
        for (i in 62 downTo 0) {
            val z0 = z[0]
            val z1 = z[1]
            val z2 = z[2]
            val z3 = z[3]
            val z4 = z[4]
            val z5 = z[5]
            val z6 = z[6]
            val z7 = z[7]
            // The byte shifted out of the top word is folded back into word 0 with the same
            // reduction terms as init's doubling step, at shifts 0, 2, 5 and 8.
            val carry = z7 ushr 56
            z[0] = (z0 shl 8) xor carry xor (carry shl 2) xor (carry shl 5) xor (carry shl 8)
            z[1] = (z1 shl 8) or (z0 ushr 56)
            z[2] = (z2 shl 8) or (z1 ushr 56)
            z[3] = (z3 shl 8) or (z2 ushr 56)
            z[4] = (z4 shl 8) or (z3 ushr 56)
            z[5] = (z5 shl 8) or (z4 ushr 56)
            z[6] = (z6 shl 8) or (z5 ushr 56)
            z[7] = (z7 shl 8) or (z6 ushr 56)
            // After the one-byte shift, adding this byte's multiple of h makes z equal z·x^8 +
            // byte·h.
            add512((animationDelegate as Array<LongArray>)[(x[i ushr 3] ushr ((i and 7) shl 3)).toInt() and 0xff], z, z)
        }
        // x is written only at the end because every pass still reads its bytes.
        copy512(z, x)
    }
}

// The 512-bit field elements of the table are eight longs each.
private fun copy512(x: LongArray, z: LongArray) {
    System.arraycopy(x, 0, z, 0, 8)
}

// Addition in the field is a word-wise xor; z may be the same array as x or y.
private fun add512(x: LongArray, y: LongArray, z: LongArray) {
    for (i in 0 until 8) {
        z[i] = x[i] xor y[i]
    }
}

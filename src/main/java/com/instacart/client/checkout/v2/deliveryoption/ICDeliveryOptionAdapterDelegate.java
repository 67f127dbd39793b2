/*
 * Renders one delivery time row with its price, a struck-through full price, the window text and
 * an optional colored pill label. Every field is reset on each bind because rows are recycled.
 * onBind stores the option on the ViewHolder, and the holder's click handler reads it back to
 * report the selection to the Listener, skipping unavailable options. Availability drives most
 * choices: unavailable rows use the default colors, show no pill or full price, lose the ripple
 * foreground and get a different background color.
 */
package com.instacart.client.checkout.v2.deliveryoption;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.instacart.client.api.delivery.ICDeliveryOption;
import com.instacart.client.core.ICContexts;
import com.instacart.client.core.ICCurrency;
import com.instacart.client.core.ICRippleUtils;
import com.instacart.client.core.ICViewGroups;
import com.instacart.client.core.recycler.ICAdapterDelegate;
import com.instacart.client.core.recycler.diff.ICDiffer;
import com.instacart.client.core.span.ICColorUtils;
import com.instacart.client.starmarket.R;
import com.instacart.library.util.ILT;
import com.instacart.library.views.shapes.ILPillShape;
import com.instacart.library.widgets.ILForegroundLinearLayout;

import java.math.BigDecimal;

import kotlin.collections.CollectionsKt;

public class ICDeliveryOptionAdapterDelegate extends ICAdapterDelegate<ICDeliveryOptionAdapterDelegate.ViewHolder, ICDeliveryOption> {
    public final Listener mListener;

    public ICDeliveryOptionAdapterDelegate(Listener listener) {
        mListener = listener;
    }

    @Override
    public boolean isForObject(Object item) {
        return item instanceof ICDeliveryOption;
    }

    @Override
    public ICDiffer<ICDeliveryOption> itemDiffer() {
        return new ICDeliveryOptionDiffer();
    }

    @Override
    public ViewHolder onCreate(ViewGroup parent) {
        View view = ICViewGroups.inflate(parent, R.layout.ic__deliverytime_row);
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBind(ViewHolder holder, ICDeliveryOption option, int position) {
        // Kept for onClick, which acts on the option from the latest bind.
        holder.mDeliveryOption = option;
        BigDecimal price = option.getDisplayPrice();

        // Cash-back options hide the price and also clear its text, so a recycled row keeps no old
        // amount.
        if (option.getHasCashBack()) {
            holder.mPriceView.setVisibility(View.GONE);
            holder.mPriceView.setText("");
        } else {
            holder.mPriceView.setVisibility(View.VISIBLE);
            // Checks run in order: unavailable wins over any price, then a price that compares
            // equal to zero shows the free string, otherwise the formatted amount. compareTo
            // treats 0 and 0.00 alike, which BigDecimal.equals would not because of scale.
            // Example: an available option at 0.00 shows free, and an unavailable one at 5.99
            // shows the unavailable text.
            holder.mPriceView.setText(!option.isAvailable() ?
                    holder.mUnavailable : BigDecimal.ZERO.compareTo(price) == 0 ?
                    holder.mFree : ICCurrency.format(price));
        }

        // A missing full price becomes an empty string, so the visibility check and setText both
        // get a non-null value.
        String fullPrice = ILT.ifNull(option.getDisplayPriceFull(), "");
        ViewKt.setVisible(holder.mFullPriceView, !option.getHasCashBack() && option.isAvailable() && !ILT.isEmpty(fullPrice));
        holder.mFullPriceView.setText(fullPrice);
        holder.mOptionWindowView.setText(option.getWindow());

        // Only the first label is used. A null or empty list leads to a blank placeholder label,
        // so the getters below never run on a null label.
        ICDeliveryOption.Label optionLabel = option.getLabels() == null ?
                null : CollectionsKt.firstOrNull(option.getLabels());
        if (optionLabel == null) {
            optionLabel = new ICDeliveryOption.Label("", "");
        }

        // ICColorUtils.parse gets the default text color as its fallback. Unavailable rows skip
        // parsing and always use the default.
        int textColor = option.isAvailable() ?
                ICColorUtils.parse(optionLabel.getColor(), holder.mDefaultTextColor) : holder.mDefaultTextColor;

        // Example: an available option labelled "Fastest" shows the pill, while the same label on
        // an unavailable option keeps it hidden.
        boolean showPill = !ILT.isEmpty(optionLabel.getLabel()) && option.isAvailable();

        ViewKt.setVisible(holder.mPillView, showPill);
        // The background is cleared when the pill is hidden, so a recycled row doesn't keep an old
        // colored shape.
        holder.mPillView.setBackground(showPill ? new ShapeDrawable(new ILPillShape(textColor)) : null);
        holder.mPillView.setText(optionLabel.getLabel());
        int priceColor = option.isAvailable() ?
                ICColorUtils.parse(option.getPriceColor(), holder.mDefaultTextColor) : holder.mDefaultTextColor;

        // The semibold font is set when a pill is shown and the original font restored otherwise,
        // so recycled rows don't keep it.
        if (showPill) {
            holder.mOptionWindowView.setTypeface(ICContexts.getFontCompat(holder.itemView.getContext(), R.font.ds_semibold));
            holder.mPriceView.setTypeface(ICContexts.getFontCompat(holder.itemView.getContext(), R.font.ds_semibold));
        } else {
            holder.mOptionWindowView.setTypeface(holder.mDefaultWindowTypeface);
            holder.mPriceView.setTypeface(holder.mDefaultPriceTypeface);
        }

        holder.mPriceView.setTextColor(priceColor);
        // The ripple foreground is given only to available rows, which matches onClick ignoring
        // taps on unavailable options.
        holder.mRow.setForeground(option.isAvailable() ? holder.mForegroundDrawable : null);
        holder.itemView.setBackgroundResource(option.isAvailable() ?
                R.color.ic__backdrop : R.color.ic__deliverytime_bg_notavailable);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final Listener mListener;
        public final TextView mFullPriceView;
        public final TextView mPriceView;
        public final TextView mOptionWindowView;
        public final TextView mPillView;
        public final ILForegroundLinearLayout mRow;
        public final int mDefaultTextColor;
        public final String mFree;
        public final String mUnavailable;
        public final Drawable mForegroundDrawable;
        private final Typeface mDefaultWindowTypeface;
        private final Typeface mDefaultPriceTypeface;

        public ICDeliveryOption mDeliveryOption;

        public ViewHolder(View view, Listener listener) {
            super(view);
            mForegroundDrawable = ICRippleUtils.INSTANCE.rounded(itemView);

            mFullPriceView = itemView.findViewById(R.id.ic__deliverytime_text_fullprice);
            mPriceView = itemView.findViewById(R.id.ic__deliverytime_text_price);
            mOptionWindowView = itemView.findViewById(R.id.ic__deliverytime_text_optionwindow);
            mRow = itemView.findViewById(R.id.ic__deliverytime_view_option);
            mPillView = itemView.findViewById(R.id.ic__deliverytime_view_pill);
            mDefaultTextColor = ContextCompat.getColor(view.getContext(), R.color.ic__text_quaternary);
            mFree = view.getResources().getString(R.string.ic__core_text_free);
            mUnavailable = view.getResources().getString(R.string.ic__deliverytime_text_unavailable);
            // The strike-through flag is ORed into the existing paint flags so the other flags
            // survive. It is set once here because the full price is always shown struck through.
            mFullPriceView.setPaintFlags(mFullPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The layout's own typefaces are captured before any bind, so the restore branch in
            // onBind can return to them after a pill row has switched them to semibold.
            mDefaultWindowTypeface = mOptionWindowView.getTypeface();
            mDefaultPriceTypeface = mPriceView.getTypeface();

            mListener = listener;
            mRow.setOnClickListener(this);
            mRow.setForeground(ICRippleUtils.INSTANCE.rounded(itemView));
        }

        @Override
        public void onClick(View v) {
            // A tap on an unavailable option does nothing.
            if (!mDeliveryOption.isAvailable()) {
                return;
            }
            mListener.onDeliveryOptionSelected(mDeliveryOption);
        }
    }

    public interface Listener {
        void onDeliveryOptionSelected(ICDeliveryOption option);
    }
}

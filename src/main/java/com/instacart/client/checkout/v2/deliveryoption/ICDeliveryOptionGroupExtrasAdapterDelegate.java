/*
 * Fills the extras panel for a delivery option group, which has up to three sections: promotion,
 * busy pricing and longer window. Each section's container is shown or hidden by the group's
 * matching flag. Its header and body texts are set on every bind either way, so a recycled row
 * never keeps old text. Only the promotion section also hides its body when the promo text is
 * empty and colors its header from the group, falling back to a default color.
 */
package com.instacart.client.checkout.v2.deliveryoption;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.instacart.client.api.delivery.ICDeliveryOptionGroup;
import com.instacart.client.core.ICViewGroups;
import com.instacart.client.core.recycler.ICAdapterDelegate;
import com.instacart.client.core.recycler.diff.ICDiffer;
import com.instacart.client.core.span.ICColorUtils;
import com.instacart.client.starmarket.R;
import com.instacart.library.util.ILT;

public class ICDeliveryOptionGroupExtrasAdapterDelegate extends ICAdapterDelegate<ICDeliveryOptionGroupExtrasAdapterDelegate.ViewHolder, ICDeliveryOptionGroup> {

    @Override
    public boolean isForObject(Object item) {
        return item instanceof ICDeliveryOptionGroup;
    }

    @Override
    public ICDiffer<ICDeliveryOptionGroup> itemDiffer() {
        return new ICDeliveryOptionGroupDiffer();
    }

    @Override
    public ViewHolder onCreate(ViewGroup parent) {
        View view = ICViewGroups.inflate(parent, R.layout.ic__deliverytime_view_option_group_extras);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(ViewHolder holder, ICDeliveryOptionGroup item, int position) {
        ViewKt.setVisible(holder.mPromotionViewGroup, item.getHasPromo());
        holder.mPromotionTitleView.setText(item.getPromoHeaderText());
        // The header color comes from the group, with the default read in the constructor as
        // fallback. For example, a group with no promo header color gets the default color.
        int color = ICColorUtils.parse(item.getPromoHeaderColor(), holder.mDefaultPromoHeaderColor);
        holder.mPromotionTitleView.setTextColor(color);

        String promotion = item.getPromoText();
        // The body has its own emptiness check: if the promo flag is set but the text is empty,
        // only the header is shown.
        ViewKt.setVisible(holder.mPromotionView, !ILT.isEmpty(promotion));
        holder.mPromotionView.setText(promotion);

        // The busy pricing and longer window bodies have no emptiness check of their own; each is
        // visible whenever its group flag is set.
        ViewKt.setVisible(holder.mBusyPricingViewGroup, item.getHasSurge());
        holder.mBusyPricingTitleView.setText(item.getSurgeHeaderText());
        holder.mBusyPricingView.setText(item.getSurgeText());

        ViewKt.setVisible(holder.mLongerWindowViewGroup, item.getHasLongerWindow());
        holder.mLongerWindowTitleView.setText(item.getLongerWindowHeaderText());
        holder.mLongerWindowView.setText(item.getLongerWindowText());
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to the delegate whose
     * onCreate built it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mLongerWindowView;
        public final TextView mLongerWindowTitleView;
        public final TextView mBusyPricingView;
        public final TextView mBusyPricingTitleView;
        public final TextView mPromotionView;
        public final TextView mPromotionTitleView;
        public final View mLongerWindowViewGroup;
        public final View mBusyPricingViewGroup;
        public final View mPromotionViewGroup;
        public final int mDefaultPromoHeaderColor;

        public ViewHolder(View view) {
            super(view);
            mLongerWindowView = view.findViewById(R.id.ic__deliverytime_text_longer_window);
            mLongerWindowTitleView = view.findViewById(R.id.ic__deliverytime_text_longer_window_title);
            mBusyPricingView = view.findViewById(R.id.ic__deliverytime_text_busypricing);
            mBusyPricingTitleView = view.findViewById(R.id.ic__deliverytime_text_busypricingtitle);
            mPromotionView = view.findViewById(R.id.ic__deliverytime_text_promotion);
            mPromotionTitleView = view.findViewById(R.id.ic__deliverytime_text_promotiontitle);
            mLongerWindowViewGroup = view.findViewById(R.id.ic__deliverytime_view_longer_window);
            mBusyPricingViewGroup = view.findViewById(R.id.ic__deliverytime_view_busy_pricing);
            mPromotionViewGroup = view.findViewById(R.id.ic__deliverytime_view_promotion);
            // Resolved once per holder from the view's context, so onBind doesn't look it up on
            // every bind.
            mDefaultPromoHeaderColor = ContextCompat.getColor(view.getContext(), R.color.ic__text_quinary);
        }
    }
}

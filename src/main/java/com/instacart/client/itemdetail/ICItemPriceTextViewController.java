/*
 * Styles and fills a price TextView from a render model. The constructor resolves three colours
 * once from the view's context, and each bind call picks one of them and writes the price text.
 */
package com.instacart.client.itemdetail;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instacart.client.itemdetail.model.ICItemPriceTextViewFactory;
import com.instacart.client.starmarket.R;
import com.instacart.library.util.ILT;

public class ICItemPriceTextViewController {
    public final TextView mTextView;
    public int mPriceColor;
    public int mSaleColor;
    public int mUnavailableColor;

    public ICItemPriceTextViewController(TextView textView) {
        mTextView = textView;
        // Resolving the colours up front keeps bind from repeating resource lookups. The values
        // stay fixed for the life of the controller.
        mPriceColor = ContextCompat.getColor(mTextView.getContext(), R.color.ic__text_highlighted);
        mSaleColor = ContextCompat.getColor(mTextView.getContext(), R.color.ic__sale_item);
        mUnavailableColor = ContextCompat.getColor(mTextView.getContext(), R.color.ic__browse_text_unavailable);
    }

    public void bind(ICItemPriceTextViewFactory.RenderModel model) {
        // Unavailability is checked first, so a discounted item that is unavailable still gets the
        // unavailable colour.
        if (!model.isAvailable()) {
            mTextView.setTextColor(mUnavailableColor);
        } else if (model.getHasDiscount()) {
            mTextView.setTextColor(mSaleColor);
        } else {
            mTextView.setTextColor(mPriceColor);
        }

        StringBuilder priceText = new StringBuilder();
        priceText.append(model.getPrice());

        String affix = model.getPriceAffix();
        // For example, price "$3.99" with affix "/lb" renders as "$3.99 /lb". When ILT.isEmpty
        // reports the affix as empty, only the price is shown, with no trailing space.
        if (!ILT.isEmpty(affix)) {
            priceText.append(' ');
            priceText.append(affix);
        }

        mTextView.setText(priceText);
    }
}

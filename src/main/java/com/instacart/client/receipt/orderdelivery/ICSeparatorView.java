/*
 * A plain View that paints a thin horizontal border along its top edge and along its bottom edge.
 * Each border can be shown or hidden. Both borders use one colour resource and one width. onLayout
 * records the line positions from the current size, and onDraw paints whichever borders are
 * enabled.
 */
package com.instacart.client.receipt.orderdelivery;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.instacart.client.core.views.ICLineDrawHelper;
import com.instacart.client.starmarket.R;
import com.instacart.library.util.ILDisplayUtils;

public class ICSeparatorView extends View {
    public ICLineDrawHelper mTopBorder = new ICLineDrawHelper(5);
    public ICLineDrawHelper mBottomBorder = new ICLineDrawHelper(5);
    public boolean mIsTopBorderShown = true;
    public boolean mIsBottomBorderShown = true;
    /**
     * The width is one dp in pixels, capped at 2. For example, dpToPx(1) of 3 gives 2, and 1 gives
     * 1.
     */
    public static final int BORDER_WIDTH = Math.min(2, ILDisplayUtils.dpToPx(1));

    public ICSeparatorView(Context context, AttributeSet attrs) {
        // The attribute set is passed on, so layout attributes are applied to this view.
        super(context, attrs);
        // Required so that onDraw is called to paint the borders
        setWillNotDraw(false);

        mBottomBorder.setColorResId(getContext(), R.color.ic__receipt_bg_separatorborder);
        mBottomBorder.setWidth(BORDER_WIDTH);
        mTopBorder.setColorResId(getContext(), R.color.ic__receipt_bg_separatorborder);
        mTopBorder.setWidth(BORDER_WIDTH);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both flags start true. Clearing one only takes effect on the next draw pass.
        if (mIsBottomBorderShown) {
            mBottomBorder.draw(canvas);
        }
        if (mIsTopBorderShown) {
            mTopBorder.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The bottom line sits BORDER_WIDTH above the bottom edge. For a height of 100 and a width
        // of 2, it is drawn at y=98.
        mBottomBorder.addLine(0, getHeight() - BORDER_WIDTH, getWidth(), getHeight() - BORDER_WIDTH);
        // The top line is centred on half the width using integer division. A width of 2 puts it
        // at y=1, and a width of 1 puts it at y=0.
        mTopBorder.addLine(0, BORDER_WIDTH / 2, getWidth(), BORDER_WIDTH / 2);
    }
}

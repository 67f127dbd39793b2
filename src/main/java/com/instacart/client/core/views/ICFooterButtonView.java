package com.instacart.client.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A full-width button at the foot of a screen; a click calls the listener set last.
 */
public class ICFooterButtonView extends FrameLayout {
    private final AppCompatButton button;
    @Nullable private Function0<Unit> listener;

    public ICFooterButtonView(Context context) {
        this(context, null);
    }

    public ICFooterButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        button = new AppCompatButton(context);
        addView(button, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.invoke();
            }
        });
    }

    public void setButtonLabel(@StringRes int label) {
        button.setText(label);
    }

    public CharSequence getButtonText() {
        return button.getText();
    }

    public void setButtonText(@Nullable CharSequence text) {
        button.setText(text);
    }

    public void setButtonContentDescription(@Nullable CharSequence description) {
        button.setContentDescription(description);
    }

    @Nullable
    public Function0<Unit> getListener() {
        return listener;
    }

    public void setListener(@Nullable Function0<Unit> listener) {
        this.listener = listener;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }
}

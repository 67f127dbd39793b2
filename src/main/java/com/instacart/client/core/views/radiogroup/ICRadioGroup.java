/*
 * A RadioGroup that holds a list view of radio items and keeps one of them checked. setAdapter
 * must run after inflation, because mListView is looked up in onFinishInflate. setAdapter makes
 * this group the adapter's listener and checks the default selection. A tap reaches
 * onCheckboxSelected, which moves the check to the tapped view and forwards the event to the outer
 * listener.
 */
package com.instacart.client.core.views.radiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.instacart.client.starmarket.R;
import com.instacart.library.views.ILDumbListView;

public class ICRadioGroup<PAYLOAD extends ICRadioRenderModel> extends RadioGroup implements ICRadioAdapter.Listener<PAYLOAD> {

    public interface Listener<PAYLOAD extends ICRadioRenderModel> extends ICRadioAdapter.Listener<PAYLOAD> {

    }

    public Listener<PAYLOAD> mListener;

    public ILDumbListView mListView;

    public ICRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        mListView = findViewById(R.id.ic__core_list_checkboxes);
    }

    public void setListener(Listener<PAYLOAD> listener) {
        mListener = listener;
    }

    public void setAdapter(ICRadioAdapter<PAYLOAD> adapter) {
        adapter.mListener = this;
        mListView.setAdapter(adapter);
        check(adapter.mSelectedCheckboxId);
    }

    @Override
    public void onCheckboxSelected(View view, PAYLOAD renderModel) {
        // Clears first so that only the tapped view stays checked. setListener must have been
        // called before any tap, because mListener is called without a null check.
        clearCheck();
        check(view.getId());
        mListener.onCheckboxSelected(view, renderModel);
    }
}

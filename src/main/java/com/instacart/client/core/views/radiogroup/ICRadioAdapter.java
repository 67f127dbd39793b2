/*
 * Renders a list of radio render models as radio views and gives each position a unique view id,
 * so a RadioGroup can check them. The constructor records which generated id belongs to the
 * default selection. getView then wires the listener and that id into each view it returns.
 */
package com.instacart.client.core.views.radiogroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.instacart.client.starmarket.R;

import java.util.List;

public class ICRadioAdapter<T extends ICRadioRenderModel> extends ILParametrizedAdapter<T, ICRadioView<T>> {

    public interface Listener<PAYLOAD extends ICRadioRenderModel> extends ICRadioView.Listener<PAYLOAD> {

    }

    public int mSelectedCheckboxId;
    public Listener mListener;
    public int[] ids;

    public ICRadioAdapter(Context context, List<T> list, T defaultSelection) {
        super(context, R.layout.ic__core_view_checkbox, list);

        // Ids are generated once here, so a position keeps the same id across repeated getView
        // calls. If no item equals defaultSelection, mSelectedCheckboxId stays 0. If several items
        // are equal to it, the id of the last one wins.
        ids = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ICRadioRenderModel checkbox = list.get(i);
            ids[i] = View.generateViewId();
            if (checkbox.equals(defaultSelection)) {
                mSelectedCheckboxId = ids[i];
            }
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ICRadioView<T> checkbox = (ICRadioView<T>) super.getView(position, view, parent);
        checkbox.setListener(mListener);
        checkbox.setRadioButtonId(ids[position]);
        return checkbox;
    }
}

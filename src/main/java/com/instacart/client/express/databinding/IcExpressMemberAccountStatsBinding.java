/*
 * Binds the member stats section, a header, a subheader and a RecyclerView under a
 * ConstraintLayout root. The inflate overloads create the view and delegate to bind. bind looks up
 * the header, then the recycler, then the subheader, and throws on the first one missing. A
 * returned binding therefore has all three views found by their lookups.
 */
package com.instacart.client.express.databinding;

import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcExpressMemberAccountStatsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ICTextView header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ICTextView subHeader;

    public IcExpressMemberAccountStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ICTextView header, @NonNull RecyclerView recyclerView,
            @NonNull ICTextView subHeader) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.subHeader = subHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This form passes no parent and does not attach, so the returned root is detached until the
     * caller adds it.
     */
    @NonNull
    public static IcExpressMemberAccountStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcExpressMemberAccountStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params at inflation; attaching happens
        // through addView next, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ic__express_member_account_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcExpressMemberAccountStatsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so breaking out of the labeled block carries the id of the
        // missing view to the error path.
        int id;
        missingId: {
            id = R.id.header;
            ICTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The subheader is looked up under the id named subheader, which differs in form from
            // the field name subHeader; the layout must use that id.
            id = R.id.subheader;
            ICTextView subHeader = ViewBindings.findChildViewById(rootView, id);
            if (subHeader == null) {
                break missingId;
            }
            return new IcExpressMemberAccountStatsBinding((ConstraintLayout) rootView, header, recyclerView, subHeader);
        }
        // For example, if header and recycler_view are found but subheader is not, id is the
        // subheader id and the NullPointerException message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

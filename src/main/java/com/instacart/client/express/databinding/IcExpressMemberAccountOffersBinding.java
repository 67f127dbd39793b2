/*
 * Binds the member offers section, a header text and a RecyclerView under a ConstraintLayout root.
 * The inflate overloads create the layout and delegate to bind. bind finds the header, then the
 * recycler, and throws on the first one missing, so a returned binding always has both views found
 * by their lookups.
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

public final class IcExpressMemberAccountOffersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ICTextView expressOffersHeader;

    @NonNull
    public final RecyclerView recyclerView;

    public IcExpressMemberAccountOffersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ICTextView expressOffersHeader, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.expressOffersHeader = expressOffersHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This form inflates with no parent and without attaching, leaving the caller to add the root
     * somewhere.
     */
    @NonNull
    public static IcExpressMemberAccountOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcExpressMemberAccountOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly; the parent only supplies layout params, and addView
        // runs next when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.ic__express_member_account_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcExpressMemberAccountOffersBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on a break it identifies the view that was not
        // found and the error can name it.
        int id;
        missingId: {
            id = R.id.express_offers_header;
            ICTextView expressOffersHeader = ViewBindings.findChildViewById(rootView, id);
            if (expressOffersHeader == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Reached only when both the header and the recycler were found; the root is cast to
            // ConstraintLayout and throws if it is another type.
            return new IcExpressMemberAccountOffersBinding((ConstraintLayout) rootView, expressOffersHeader, recyclerView);
        }
        // For example, if the header exists but recycler_view does not, id holds recycler_view and
        // the NullPointerException message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

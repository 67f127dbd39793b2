/*
 * Binds the member account screen to its root collapsing navigation layout and one RecyclerView.
 * bind checks that the recycler exists under the given root and fails fast if it does not. The
 * root is cast to ICRichCollapsingTopNavigationLayout, so it must be that type.
 */
package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;
import com.instacart.client.ui.richcollapsingtopnavigation.ICRichCollapsingTopNavigationLayout;

public final class IcExpressAccountMemberBinding implements ViewBinding {
    @NonNull
    public final ICRichCollapsingTopNavigationLayout rootView;

    @NonNull
    public final RecyclerView icExpressAccountMemberRecycler;

    public IcExpressAccountMemberBinding(
            @NonNull ICRichCollapsingTopNavigationLayout rootView,
            @NonNull RecyclerView icExpressAccountMemberRecycler) {
        this.rootView = rootView;
        this.icExpressAccountMemberRecycler = icExpressAccountMemberRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcExpressAccountMemberBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one shared error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.ic__express_account_member_recycler;
            RecyclerView icExpressAccountMemberRecycler = ViewBindings.findChildViewById(rootView, id);
            if (icExpressAccountMemberRecycler == null) {
                break missingId;
            }

            return new IcExpressAccountMemberBinding((ICRichCollapsingTopNavigationLayout) rootView,
                    icExpressAccountMemberRecycler);
        }
        // Reached only when the recycler lookup returns null; the message holds the full resource
        // name of that id, and the code throws NullPointerException instead of returning a partial
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

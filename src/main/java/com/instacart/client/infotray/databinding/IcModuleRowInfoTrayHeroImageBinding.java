/*
 * Holds typed references to an inflated row with a body, an image and a title, so callers can fill
 * them without further lookups. inflate builds the layout and passes the root to bind. bind finds
 * the three children by id and uses the first constructor, giving id 0 with an ImageView in the
 * image slot. The second constructor fills that slot with a text view, so icInfoTrayRowImage is
 * typed Object and must be cast according to classId.
 */
package com.instacart.client.infotray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * One class backs two layouts chosen by classId; only the image field changes type between
 * them.
 */
public final class IcModuleRowInfoTrayHeroImageBinding implements ViewBinding {
    // Selects which of the merged binding layouts this instance holds.
    public final int classId;
    public final ConstraintLayout rootView;
    public final ICNonActionTextView icInfoTrayRowBody;
    /**
     * Cast this only after checking classId, because the object stored here differs between the
     * two forms.
     */
    public final Object icInfoTrayRowImage;
    public final ICNonActionTextView icInfoTrayRowTitle;

    public IcModuleRowInfoTrayHeroImageBinding(ConstraintLayout rootView, ICNonActionTextView icInfoTrayRowBody, ImageView icInfoTrayRowImage, ICNonActionTextView icInfoTrayRowTitle) {
        this.classId = 0;
        this.rootView = rootView;
        this.icInfoTrayRowBody = icInfoTrayRowBody;
        this.icInfoTrayRowImage = icInfoTrayRowImage;
        this.icInfoTrayRowTitle = icInfoTrayRowTitle;
    }

    /**
     * The parameter order here is body, title, image, unlike the first constructor's body, image,
     * title. All three have the same type, so swapped arguments compile and silently fill the
     * wrong slots.
     */
    public IcModuleRowInfoTrayHeroImageBinding(ConstraintLayout rootView, ICNonActionTextView icInfoTrayRowBody, ICNonActionTextView icInfoTrayRowTitle, ICNonActionTextView icInfoTrayRowImage) {
        this.classId = 1;
        this.rootView = rootView;
        this.icInfoTrayRowBody = icInfoTrayRowBody;
        this.icInfoTrayRowTitle = icInfoTrayRowTitle;
        this.icInfoTrayRowImage = icInfoTrayRowImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Both branches return the same field, since each constructor requires a ConstraintLayout
        // root.
        switch (this.classId) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (this.classId) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    @NonNull
    public static IcModuleRowInfoTrayHeroImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcModuleRowInfoTrayHeroImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because the view is inflated
        // detached and then attached by hand with addView.
        View root = inflater.inflate(R.layout.ic__module_row_info_tray_hero_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcModuleRowInfoTrayHeroImageBinding bind(@NonNull View rootView) {
        // The lookups are passed in the first constructor's order of body, image, title, which is
        // how bound instances get id 0.
        return new IcModuleRowInfoTrayHeroImageBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<ICNonActionTextView>require(rootView, R.id.ic_info_tray_row_body),
                ICBindingViews.<ImageView>require(rootView, R.id.ic_info_tray_row_image),
                ICBindingViews.<ICNonActionTextView>require(rootView, R.id.ic_info_tray_row_title));
    }
}

/*
 * One binding type that stands for several different layouts. classId records which form an
 * instance holds, and the same seven Object fields are reused for whatever views that form
 * supplies. bind wraps an inflated step-header tree as classId 1, inflateTextSwitch inflates
 * ic__storefront_text_switch as classId 0, and inflate inflates ic__express_credit_back_banner as
 * classId 2. Each entry point resolves children by id and calls the matching constructor, and
 * getRoot then casts the stored root by classId. Field names fit only the classId 0 form; in the
 * others they hold unrelated views.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.starmarket.R;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcStorefrontTextSwitchBinding implements ViewBinding {
    // Selects which of the merged bindings this instance acts as.
    public final int classId;
    /**
     * Typed Object because each constructor stores a different root type here; getRoot applies the
     * cast that matches classId.
     */
    public final Object rootView;
    public final Object textSwitchLeftGroup;
    public final Object textSwitchLeftIcon;
    public final Object textSwitchLeftText;
    public final Object textSwitchRightGroup;
    public final Object textSwitchRightIcon;
    public final Object textSwitchRightText;


    /**
     * The classId 0 form, built by inflateTextSwitch. It holds left and right LinearLayout groups,
     * each with an ImageView icon and a TextView text, stored under matching field names.
     */
    public IcStorefrontTextSwitchBinding(View rootView, LinearLayout textSwitchLeftGroup, ImageView textSwitchLeftIcon, TextView textSwitchLeftText, LinearLayout textSwitchRightGroup, ImageView textSwitchRightIcon, TextView textSwitchRightText) {
        this.classId = 0;
        this.rootView = rootView;
        this.textSwitchLeftGroup = textSwitchLeftGroup;
        this.textSwitchLeftIcon = textSwitchLeftIcon;
        this.textSwitchLeftText = textSwitchLeftText;
        this.textSwitchRightGroup = textSwitchRightGroup;
        this.textSwitchRightIcon = textSwitchRightIcon;
        this.textSwitchRightText = textSwitchRightText;
    }

    /**
     * The classId 2 form. Its parameter order differs from the field order: textSwitchLeftText
     * comes third, and both icons come after textSwitchRightGroup.
     */
    public IcStorefrontTextSwitchBinding(CardView rootView, ConstraintLayout textSwitchLeftGroup, TextView textSwitchLeftText, CardView textSwitchRightGroup, AppCompatImageView textSwitchLeftIcon, ShimmerFrameLayout textSwitchRightIcon, AppCompatTextView textSwitchRightText) {
        this.classId = 2;
        this.rootView = rootView;
        this.textSwitchLeftGroup = textSwitchLeftGroup;
        this.textSwitchLeftText = textSwitchLeftText;
        this.textSwitchRightGroup = textSwitchRightGroup;
        this.textSwitchLeftIcon = textSwitchLeftIcon;
        this.textSwitchRightIcon = textSwitchRightIcon;
        this.textSwitchRightText = textSwitchRightText;
    }

    /**
     * The classId 5 form. Image, text, shimmer and checkbox views are assigned to fields by
     * position, so the field names do not match the view kinds. getRoot handles this form in its
     * default branch.
     */
    public IcStorefrontTextSwitchBinding(View rootView, ShapeableImageView textSwitchLeftGroup, AppCompatTextView textSwitchRightGroup, ShimmerFrameLayout textSwitchLeftIcon, AppCompatTextView textSwitchRightIcon, AppCompatTextView textSwitchLeftText, CheckBox textSwitchRightText) {
        this.classId = 5;
        this.rootView = rootView;
        this.textSwitchLeftGroup = textSwitchLeftGroup;
        this.textSwitchRightGroup = textSwitchRightGroup;
        this.textSwitchLeftIcon = textSwitchLeftIcon;
        this.textSwitchRightIcon = textSwitchRightIcon;
        this.textSwitchLeftText = textSwitchLeftText;
        this.textSwitchRightText = textSwitchRightText;
    }

    /**
     * The classId 1 form, built by bind, where rootView and textSwitchLeftGroup receive the same
     * ILForegroundConstraintLayout.
     */
    public IcStorefrontTextSwitchBinding(ILForegroundConstraintLayout rootView, ILForegroundConstraintLayout textSwitchLeftGroup, ImageView textSwitchLeftIcon, ImageView textSwitchRightIcon, ICNonActionTextView textSwitchRightGroup, ICNonActionTextView textSwitchLeftText, ImageView textSwitchRightText) {
        this.classId = 1;
        this.rootView = rootView;
        this.textSwitchLeftGroup = textSwitchLeftGroup;
        this.textSwitchLeftIcon = textSwitchLeftIcon;
        this.textSwitchRightIcon = textSwitchRightIcon;
        this.textSwitchRightGroup = textSwitchRightGroup;
        this.textSwitchLeftText = textSwitchLeftText;
        this.textSwitchRightText = textSwitchRightText;
    }

    /**
     * The classId 3 form. It takes a ConstraintLayout root, a Button, an ImageView, two
     * ICTextViews, a Space and a nested ConstraintLayout, assigned to fields by position.
     */
    public IcStorefrontTextSwitchBinding(ConstraintLayout rootView, Button textSwitchLeftGroup, ImageView textSwitchLeftIcon, ICTextView textSwitchRightGroup, ICTextView textSwitchRightIcon, Space textSwitchLeftText, ConstraintLayout textSwitchRightText) {
        this.classId = 3;
        this.rootView = rootView;
        this.textSwitchLeftGroup = textSwitchLeftGroup;
        this.textSwitchLeftIcon = textSwitchLeftIcon;
        this.textSwitchRightGroup = textSwitchRightGroup;
        this.textSwitchRightIcon = textSwitchRightIcon;
        this.textSwitchLeftText = textSwitchLeftText;
        this.textSwitchRightText = textSwitchRightText;
    }

    public static IcStorefrontTextSwitchBinding bind(View rootView) {
        // This cast runs before any lookup, so a root of another type throws ClassCastException
        // rather than the missing-view error.
        ILForegroundConstraintLayout textSwitchLeftGroup = (ILForegroundConstraintLayout) rootView;
        // id always holds the resource id of the lookup about to run. When a lookup returns null,
        // the nested chain falls through and the thrown message names exactly that view.
        int id = R.id.step_expansion_indicator;
        // Lookups run in a fixed order and stop at the first null. For example, if
        // step_expansion_indicator and step_header_action_indicator are found but step_name is
        // not, id is step_name when the throw is reached.
        ImageView textSwitchLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.step_expansion_indicator);
        if (textSwitchLeftIcon != null) {
            id = R.id.step_header_action_indicator;
            ImageView textSwitchRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.step_header_action_indicator);
            if (textSwitchRightIcon != null) {
                id = R.id.step_name;
                ICNonActionTextView textSwitchRightGroup = (ICNonActionTextView) ViewBindings.findChildViewById(rootView, R.id.step_name);
                if (textSwitchRightGroup != null) {
                    id = R.id.step_number;
                    ICNonActionTextView textSwitchLeftText = (ICNonActionTextView) ViewBindings.findChildViewById(rootView, R.id.step_number);
                    if (textSwitchLeftText != null) {
                        id = R.id.step_state_image;
                        ImageView textSwitchRightText = (ImageView) ViewBindings.findChildViewById(rootView, R.id.step_state_image);
                        if (textSwitchRightText != null) {
                            // The root is passed twice, as rootView and as textSwitchLeftGroup.
                            // step_name lands in textSwitchRightGroup, step_number in
                            // textSwitchLeftText and step_state_image in textSwitchRightText.
                            return new IcStorefrontTextSwitchBinding(textSwitchLeftGroup, textSwitchLeftGroup, textSwitchLeftIcon, textSwitchRightIcon, textSwitchRightGroup, textSwitchLeftText, textSwitchRightText);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The text switch's own layout (classId 0 form): a group with an icon and a text on each side.
     */
    public static IcStorefrontTextSwitchBinding inflateTextSwitch(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies layout params here. Attaching is done manually below, so root
        // stays the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.ic__storefront_text_switch, parent, false);
        if (attachToRoot) {
            // attachToRoot true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // These lookups are not checked. findViewById yields null for an absent id, so a missing
        // child leaves its field null instead of throwing.
        return new IcStorefrontTextSwitchBinding(root,
                (LinearLayout) root.findViewById(R.id.text_switch_left_group),
                (ImageView) root.findViewById(R.id.text_switch_left_icon),
                (TextView) root.findViewById(R.id.text_switch_left_text),
                (LinearLayout) root.findViewById(R.id.text_switch_right_group),
                (ImageView) root.findViewById(R.id.text_switch_right_icon),
                (TextView) root.findViewById(R.id.text_switch_right_text));
    }

    /**
     * Inflates ic__express_credit_back_banner and wraps it as the classId 2 form. It uses the same
     * fall-through id tracking as bind to report the first missing child.
     */
    public static IcStorefrontTextSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.ic__express_credit_back_banner, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // container and text are resolved with ids from library R classes rather than the app's
        // own R, so the layout must use those ids.
        int id = com.google.android.material.R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(root, com.google.android.material.R.id.container);
        if (container != null) {
            id = R.id.cta;
            TextView cta = (TextView) ViewBindings.findChildViewById(root, R.id.cta);
            if (cta != null) {
                // The CardView cast runs only after container and cta are found. A missing one of
                // those is therefore reported before a wrong root type can surface.
                CardView rootView = (CardView) root;
                id = R.id.logo;
                AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.logo);
                if (logo != null) {
                    id = R.id.skeleton;
                    ShimmerFrameLayout skeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.skeleton);
                    if (skeleton != null) {
                        id = com.stripe.android.R.id.text;
                        AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(root, com.stripe.android.R.id.text);
                        if (text != null) {
                            // The root fills both the rootView and textSwitchRightGroup slots.
                            // container goes to textSwitchLeftGroup, cta to textSwitchLeftText,
                            // logo to textSwitchLeftIcon, skeleton to textSwitchRightIcon and text
                            // to textSwitchRightText.
                            return new IcStorefrontTextSwitchBinding(rootView, container, cta, rootView, logo, skeleton, text);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names the first child that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Every branch returns the same stored root and only the cast differs. Each constructor's
        // root type matches its case, so the cast holds for classIds 0 to 3, and classId 5 takes
        // the default branch.
        switch (this.classId) {
            case 0:
                return (View) rootView;
            case 1:
                return (ILForegroundConstraintLayout) rootView;
            case 2:
                return (CardView) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (View) rootView;
            default:
                return (View) rootView;
        }
    }
}

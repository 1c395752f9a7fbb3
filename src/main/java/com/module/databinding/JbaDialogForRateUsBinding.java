/*
 * Binds the rate-us dialog layout: a RelativeLayout root, a LinearLayout title container and four
 * text views. inflate creates jba_dialog_for_rate_us and calls bind. bind checks the five children
 * in a fixed order and either returns a complete holder or throws for the first one that is
 * absent. Callers get every field non-null or no instance at all.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class JbaDialogForRateUsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Typed as LinearLayout, unlike the other fields. bind casts the found view to LinearLayout,
     * so a different view type under this ID fails with ClassCastException.
     */
    public final LinearLayout llTopTitle;

    public final AppCompatTextView rateAppTitle;

    public final AppCompatTextView tvAppName;

    public final AppCompatTextView tvNotNow;

    public final AppCompatTextView tvRateUs;

    private JbaDialogForRateUsBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootView = relativeLayout;
        this.llTopTitle = linearLayout;
        this.rateAppTitle = appCompatTextView;
        this.tvAppName = appCompatTextView2;
        this.tvNotNow = appCompatTextView3;
        this.tvRateUs = appCompatTextView4;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static JbaDialogForRateUsBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false. The returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    public static JbaDialogForRateUsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Layout params are inflated relative to viewGroup when one is given. Attachment happens
        // only through addView when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.jba_dialog_for_rate_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static JbaDialogForRateUsBinding bind(View view) {
        // Lookups run llTopTitle, rateAppTitle, tvAppName, tvNotNow, tvRateUs. id records the one
        // being searched. If only tvRateUs is missing, the first four succeed, id ends as
        // R.id.tvRateUs, and that name is reported.
        int id = R.id.llTopTitle;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTopTitle);
        if (linearLayout != null) {
            id = R.id.rateAppTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.rateAppTitle);
            if (appCompatTextView != null) {
                id = R.id.tvAppName;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAppName);
                if (appCompatTextView2 != null) {
                    id = R.id.tvNotNow;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvNotNow);
                    if (appCompatTextView3 != null) {
                        id = R.id.tvRateUs;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvRateUs);
                        if (appCompatTextView4 != null) {
                            // Reached only when all five children were found. The root view itself
                            // is cast to RelativeLayout.
                            return new JbaDialogForRateUsBinding((RelativeLayout) view, linearLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // its own exception if the ID has no name in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

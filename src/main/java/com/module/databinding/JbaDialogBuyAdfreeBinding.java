/*
 * Holds typed references to the buy dialog's root RelativeLayout and its four text views. The
 * inflate overloads create the jba_dialog_buy_adfree layout and hand it to bind. bind looks up
 * each child by ID and builds the holder only when all four are present; otherwise it throws.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class JbaDialogBuyAdfreeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same View object passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final AppCompatTextView dialogText;

    public final AppCompatTextView dialogTitle;

    public final AppCompatTextView tvBuy;

    public final AppCompatTextView tvCancel;

    private JbaDialogBuyAdfreeBinding(RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootView = relativeLayout;
        this.dialogText = appCompatTextView;
        this.dialogTitle = appCompatTextView2;
        this.tvBuy = appCompatTextView3;
        this.tvCancel = appCompatTextView4;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static JbaDialogBuyAdfreeBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root has no layout params from a
        // parent until it is added somewhere, for example by Dialog.setContentView.
        return inflate(layoutInflater, null, false);
    }

    public static JbaDialogBuyAdfreeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the root's layout params can be resolved against it. The
        // inflater is told not to attach, and attaching is done by hand below. A true
        // attachToParent therefore needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.jba_dialog_buy_adfree, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static JbaDialogBuyAdfreeBinding bind(View view) {
        // id always holds the ID currently being searched for, so the exception below names the
        // first missing view. For example, if dialogText is found but dialogTitle is not, the
        // message names dialogTitle.
        int id = R.id.dialogText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialogText);
        if (appCompatTextView != null) {
            id = R.id.dialogTitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialogTitle);
            if (appCompatTextView2 != null) {
                id = R.id.tvBuy;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBuy);
                if (appCompatTextView3 != null) {
                    id = R.id.tvCancel;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                    if (appCompatTextView4 != null) {
                        // The cast assumes the layout's root is a RelativeLayout. Any other root
                        // type fails here with ClassCastException.
                        return new JbaDialogBuyAdfreeBinding((RelativeLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the main toolbar layout, whose root is a RelativeLayout with three looked-up children: a
 * drawer icon, an ad-free label and a rate-app icon. bind looks each one up once, and the private
 * constructor stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the toolbar_main layout. The root, tbMain, is also toolbarLayout.
 */
public final class ToolbarMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set from the root in the constructor rather than by an id lookup, so no separate child view
     * is needed for it.
     */
    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * Field names differ from the ids: this one comes from ivDrawer, adFreeText from tvAdFree and
     * rateAppImage from ivRateAppForToolbar.
     */
    @NonNull
    public final AppCompatImageView drawerImage;

    @NonNull
    public final AppCompatTextView adFreeText;

    @NonNull
    public final AppCompatImageView rateAppImage;

    private ToolbarMainBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView drawerImage,
                               @NonNull AppCompatTextView adFreeText, @NonNull AppCompatImageView rateAppImage) {
        this.rootView = rootView;
        // bind has no argument for this field, so it must be derived here from rootView.
        this.toolbarLayout = rootView;
        this.drawerImage = drawerImage;
        this.adFreeText = adFreeText;
        this.rateAppImage = rateAppImage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives this layout's RelativeLayout root.
        View root = inflater.inflate(R.layout.toolbar_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ToolbarMainBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout. The three lookups run in the order ivDrawer,
        // tvAdFree, ivRateAppForToolbar, stopping at the first one missing.
        return new ToolbarMainBinding((RelativeLayout) rootView,
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivDrawer),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvAdFree),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivRateAppForToolbar));
    }
}

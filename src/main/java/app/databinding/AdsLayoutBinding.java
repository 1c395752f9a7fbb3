/*
 * Binds the ad area: a RelativeLayout root holding one FrameLayout, adContainer. Screens that
 * include it pass the included view (id rlAds) to bind, so that include's root must be this
 * RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the ads_layout layout.
 */
public final class AdsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by id adContainer inside the ad root.
     */
    @NonNull
    public final FrameLayout adContainer;

    private AdsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always receives the RelativeLayout root and not the parent.
        View root = inflater.inflate(R.layout.ads_layout, parent, false);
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
    public static AdsLayoutBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view passed in is not a RelativeLayout;
        // adContainer is the only lookup.
        return new AdsLayoutBinding((RelativeLayout) rootView,
                BindingViews.<FrameLayout>require(rootView, R.id.adContainer));
    }
}

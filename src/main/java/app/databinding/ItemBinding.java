/*
 * Binds a single-text item layout: a FrameLayout root holding one AppCompatTextView with id
 * textView. inflate creates the tree, and bind resolves that one child before the private
 * constructor stores it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the item layout.
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    private ItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always gets the FrameLayout root; when a parent is given,
        // its layout params still apply.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, unlike the RelativeLayout roots of the screen bindings,
        // or the cast throws ClassCastException.
        return new ItemBinding((FrameLayout) rootView,
                BindingViews.<AppCompatTextView>require(rootView, R.id.textView));
    }
}

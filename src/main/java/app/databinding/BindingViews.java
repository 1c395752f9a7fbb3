package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The lookup the hand-written bindings share: a required view that is missing is reported by its
 * resource name.
 */
public final class BindingViews {
    private BindingViews() {
    }

    @NonNull
    public static <T extends View> T require(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}

/*
 * Shows one name rendered in each of several font styles, one row per style array, and reports the
 * tapped rendering to a Callback together with the current name. Each row's text is rebuilt at
 * bind time by passing the name and that row's style array to AppUtilsKt.transliterate. Calling
 * setMainName therefore re-renders every row through a full data-set refresh.
 */
package nicknames.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;

import app.utils.AppUtilsKt;

import app.interfaces.Callback;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public final class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.FontStyleViewHolder> {

    private final Context context;
    /**
     * Each element is one style array, passed whole to transliterate; the list size sets the row
     * count.
     */
    private final ArrayList<String[]> fontStyles;
    private final Callback styleListener;
    /**
     * Not final because setMainName replaces it; every bind reads whatever value is current at
     * that moment.
     */
    private String mainName;

    public FontStyleAdapter(Context context, ArrayList<String[]> fontStyle, String mainName, Callback styleListener) {
        this.context = context;
        this.fontStyles = fontStyle;
        this.mainName = mainName;
        this.styleListener = styleListener;
    }

    @NonNull
    @Override
    public FontStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached to the RecyclerView here; the
        // holder keeps the binding for later binds.
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(context));
        return new FontStyleViewHolder(binding);
    }

    // It is invoked by the layout manager to replace the contents of the views
    // this replace the content of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull FontStyleViewHolder holder, int position) {
        holder.getBinding().textView.setSelected(true);
        StringBuilder text = AppUtilsKt.transliterate(mainName, fontStyles.get(position));

        holder.getBinding().textView.setText(text);
        // The click reads back the text already set on the view, so the callback receives exactly
        // what is displayed, not a recomputed string.
        holder.itemView.setOnClickListener(view -> onItemClick(FontStyleAdapter.this, holder, view));
    }

    private static void onItemClick(FontStyleAdapter adapter, FontStyleViewHolder fontStyleViewHolder, View v) {
        String text = fontStyleViewHolder.getBinding().textView.getText().toString();
        adapter.styleListener.onTextSelected(adapter.mainName, text);
    }

    @Override
    public int getItemCount() {
        return fontStyles.size();
    }

    /**
     * A new name changes every row, which is why this refreshes the whole data set rather than
     * notifying single items.
     */
    public final void setMainName(String mainName) {
        this.mainName = mainName;
        notifyDataSetChanged();
    }

    public static final class FontStyleViewHolder extends RecyclerView.ViewHolder {
        private final ItemBinding binding;

        public FontStyleViewHolder(ItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        public final ItemBinding getBinding() {
            return this.binding;
        }
    }
}

/*
 * Renders the current name in each style array of a list and, on tap, reports the chosen style
 * array and its position to the Callback's onStyleSelected rather than the rendered text.
 * setMainName re-renders all rows with a new name. Display works as in FontStyleAdapter; only what
 * a tap sends differs.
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
public final class SymbolStyleAdapter extends RecyclerView.Adapter<SymbolStyleAdapter.SymbolStyleViewHolder> {

    private final Context context;
    private final ArrayList<String[]> fontStyles;
    private final Callback styleListener;
    /**
     * Not final because setMainName replaces it; each bind renders with the current value.
     */
    private String mainName;

    public SymbolStyleAdapter(Context context, ArrayList<String[]> fontStyle, String mainName, Callback styleListener) {
        this.context = context;
        this.fontStyles = fontStyle;
        this.mainName = mainName;
        this.styleListener = styleListener;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public SymbolStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(context));
        return new SymbolStyleViewHolder(binding);
    }

    // It is invoked by the layout manager to replace the contents of the views
    // this replace the content of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull SymbolStyleViewHolder holder, int position) {
        holder.getBinding().textView.setSelected(true);
        // The position indexes the style list directly here, and the same array is looked up again
        // when the row is tapped.
        StringBuilder text = AppUtilsKt.transliterate(mainName, fontStyles.get(position));

        holder.getBinding().textView.setText(text);
        // The position captured at bind time is what the tap handler uses to fetch the style
        // array.
        holder.itemView.setOnClickListener(view -> onItemClick(SymbolStyleAdapter.this, position, view));
    }

    private static void onItemClick(SymbolStyleAdapter adapter, int position, View v) {
        // The listener receives the style array itself plus its index, not the displayed text.
        adapter.styleListener.onStyleSelected(adapter.fontStyles.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fontStyles.size();
    }

    public final void setMainName(String text) {
        this.mainName = text;
        // A new name changes every row, so the whole data set is refreshed.
        notifyDataSetChanged();
    }

    public static final class SymbolStyleViewHolder extends RecyclerView.ViewHolder {
        private final ItemBinding binding;

        public SymbolStyleViewHolder(ItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        public final ItemBinding getBinding() {
            return this.binding;
        }
    }
}

/*
 * Shows a list of symbol strings unchanged, one per row, and on tap passes the adapter's header
 * name and the tapped symbol to a Callback. The list and header are set in the constructor, and no
 * method here modifies them.
 */
package nicknames.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;

import app.interfaces.Callback;

import java.util.ArrayList;

public final class SymbolListAdapter extends RecyclerView.Adapter<SymbolListAdapter.SymbolViewHolder> {

    private final Context context;
    private final ArrayList<String> symbols;
    private final Callback listener;
    private final String headerName;

    public SymbolListAdapter(Context context, ArrayList<String> lstSymbol, String headerName, Callback listener) {
        this.context = context;
        this.symbols = lstSymbol;
        this.headerName = headerName;
        this.listener = listener;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public SymbolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(context));
        return new SymbolViewHolder(binding);
    }

    // It is invoked by the layout manager to replace the contents of the views
    // this replace the content of a view (invoked by the layout manager).
    @Override
    public void onBindViewHolder(@NonNull SymbolViewHolder holder, int position) {
        // Positions greater than the list size are mapped to the first item; all other positions
        // are used as given.
        int pos = position > symbols.size() ? 0 : position;
        String symbol = symbols.get(pos);

        holder.getBinding().textView.setSelected(true);
        holder.getBinding().textView.setText(symbol);
        // The lambda captures the symbol string itself, so the callback receives the list value
        // directly rather than reading it back from the view.
        holder.itemView.setOnClickListener(view -> onItemClick(SymbolListAdapter.this, symbol, view));
    }

    private static void onItemClick(SymbolListAdapter adapter, String symbol, View v) {
        // The header name is sent alongside each symbol, the same value for every row.
        adapter.listener.onTextSelected(adapter.headerName, symbol);
    }

    @Override
    public int getItemCount() {
        return symbols.size();
    }

    public static final class SymbolViewHolder extends RecyclerView.ViewHolder {
        private final ItemBinding binding;

        public SymbolViewHolder(ItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        public final ItemBinding getBinding() {
            return this.binding;
        }
    }
}

/*
 * Displays saved name records as plain text, giving selected records a drawable background and the
 * others a colour resource. A tap reports the bound position and displayed text to a
 * SavedNameListener, and a long press reports only the position and consumes the event. The record
 * list can be swapped with setSavedNames.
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

import com.quaroria.autonickname.R;
import com.quaroria.autonickname.datalayers.database.SavedNameDbModel;

import app.interfaces.SavedNameListener;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public final class SavedNameAdapter extends RecyclerView.Adapter<SavedNameAdapter.SavedNameViewHolder> {

    private final Context context;
    /**
     * Not final; setSavedNames replaces it, and binds and getItemCount read the current list.
     */
    private ArrayList<SavedNameDbModel> savedNames;
    private final SavedNameListener listener;

    public SavedNameAdapter(Context context, ArrayList<SavedNameDbModel> lstSavedList, SavedNameListener listener) {
        this.context = context;
        this.savedNames = lstSavedList;
        this.listener = listener;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public SavedNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(this.context));
        return new SavedNameViewHolder(binding);
    }

    // It is invoked by the layout manager to replace the contents of the views
    // this replace the content of a view invoked by the layout manager
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SavedNameViewHolder holder, int position) {
        // Positions greater than the list size are mapped to the first item; all other positions
        // are used as given.
        int pos = position > savedNames.size() ? 0 : position;
        SavedNameDbModel savedNameDbModel = savedNames.get(pos);

        holder.getBinding().textView.setSelected(true);
        // The stored value is shown as is, with no transliteration.
        holder.getBinding().textView.setText(savedNameDbModel.getValue());
        // Both listeners capture the position given to this bind, so their callbacks receive the
        // index this row had when it was last bound.
        holder.itemView.setOnClickListener(view -> onItemClick(SavedNameAdapter.this, position, holder, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(SavedNameAdapter.this, position, view));

        boolean isSelected = savedNameDbModel.isSelected();
        // Selection is read from the model on every bind, so a recycled view gets the background
        // matching its current record, not the record it showed before.
        holder.getBinding().textView.setBackgroundResource(isSelected ? R.drawable.drwable_rv_selector_bg : com.module.R.color.rvTextView);
    }

    private static void onItemClick(SavedNameAdapter adapter, int position, SavedNameViewHolder nicknamesHolder, View v) {
        adapter.listener.onNameClick(position, nicknamesHolder.getBinding().textView.getText().toString());
    }

    private static boolean onItemLongClick(SavedNameAdapter adapter, int position, View v) {
        adapter.listener.onNameLongClick(position);
        // Returning true marks the long press as handled, so no ordinary click is performed after
        // it.
        return true;
    }

    // Return the size of the dataset
    @Override
    public int getItemCount() {
        return savedNames.size();
    }

    public final void setSavedNames(ArrayList<SavedNameDbModel> lstSavedList) {
        // Only the list reference is replaced; this method sends no change notification itself.
        this.savedNames = lstSavedList;
    }

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    public static final class SavedNameViewHolder extends RecyclerView.ViewHolder {
        private final ItemBinding binding;

        public SavedNameViewHolder(ItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        public final ItemBinding getBinding() {
            return this.binding;
        }
    }
}

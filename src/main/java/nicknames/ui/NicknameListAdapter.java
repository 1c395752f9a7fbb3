/*
 * Shows a list of nickname models where brackets and name are joined first and the whole string is
 * transliterated with the model's font style, so the brackets are styled too. Rows can be
 * prepended with addNickname. Tapping a row sends the fixed header name and the displayed text to
 * a Callback.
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

import com.quaroria.autonickname.datalayers.models.NicknamesModel;

import app.interfaces.Callback;

import java.util.ArrayList;

public final class NicknameListAdapter extends RecyclerView.Adapter<NicknameListAdapter.NicknameListViewHolder> {

    private final Context context;
    /**
     * The constructor keeps the caller's list reference, so items inserted by addNickname also
     * appear in the list the caller holds.
     */
    private final ArrayList<NicknamesModel> nicknames;
    private final Callback styleListener;
    /**
     * Set once in the constructor and sent unchanged with every selection.
     */
    private final String headerName;

    public NicknameListAdapter(Context context, ArrayList<NicknamesModel> lstName, String headerName, Callback styleListener) {
        this.context = context;
        this.nicknames = lstName;
        this.headerName = headerName;
        this.styleListener = styleListener;
    }

    @NonNull
    @Override
    public NicknameListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(context));
        return new NicknameListViewHolder(binding);
    }

    public final void addNickname(final NicknamesModel nicknameModel) {
        // Inserting at index 0 shifts existing items down by one; notifyItemInserted(0) reports
        // just that one new row, so the other rows are moved rather than all rebound.
        nicknames.add(0, nicknameModel);
        notifyItemInserted(0);
    }

    // It is invoked by the layout manager to replace the contents of the views.
    // this replace the content of a view (invoked by the layout manager)
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NicknameListViewHolder holder, int position) {
        // Positions greater than the list size are mapped to the first item; all other positions
        // are used as given.
        int pos = position > nicknames.size() ? 0 : position;
        NicknamesModel nicknameModel = nicknames.get(pos);

        holder.getBinding().textView.setSelected(true);
        // No spaces are added here, and the brackets go through transliterate with the name; for
        // example "[", "abc" and "]" become "[abc]" before styling.
        StringBuilder str = AppUtilsKt.transliterate(nicknameModel.getLeftBrackets() + nicknameModel.getName() + nicknameModel.getRightBrackets(), nicknameModel.getFontStyle());

        holder.getBinding().textView.setText(str);
        holder.itemView.setOnClickListener(view -> onItemClick(NicknameListAdapter.this, holder, view)
        );
    }

    private static void onItemClick(NicknameListAdapter adapter, NicknameListViewHolder nicknameListViewHolder, View v) {
        // The text is read from the view, so the listener receives the styled string including the
        // brackets.
        adapter.styleListener.onTextSelected(adapter.headerName, nicknameListViewHolder.getBinding().textView.getText().toString());
    }

    @Override
    public int getItemCount() {
        return nicknames.size();
    }

    public static final class NicknameListViewHolder extends RecyclerView.ViewHolder {
        private final ItemBinding binding;

        public NicknameListViewHolder(ItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        public final ItemBinding getBinding() {
            return this.binding;
        }
    }
}

/*
 * Lists nickname models, each shown as its left brackets, a space, the name transliterated with
 * the model's own font style, a space, and its right brackets. Tapping a row passes the displayed
 * text to a SaveClickListener's onClickToSave. The whole list can be swapped through setNicknames,
 * which refreshes all rows.
 */
package nicknames.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;

import app.utils.AppConstants;
import app.utils.AppUtilsKt;

import com.quaroria.autonickname.datalayers.models.NicknamesModel;

import app.interfaces.SaveClickListener;

import java.util.ArrayList;

public final class NicknameAdapter extends RecyclerView.Adapter<NicknameAdapter.NicknameViewHolder> {

    private final Context context;
    /**
     * Not final so setNicknames can replace it; getItemCount and every bind read whichever list is
     * current.
     */
    private ArrayList<NicknamesModel> nicknames;
    private final SaveClickListener clickListener;

    public NicknameAdapter(Context context, ArrayList<NicknamesModel> lstNicknames, SaveClickListener clickListener) {
        this.context = context;
        this.nicknames = lstNicknames;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public NicknameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(context));
        return new NicknameViewHolder(binding);
    }

    // It is invoked by the layout manager to replace the contents of the views
    // this replace the content of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull NicknameViewHolder holder, int position) {
        // Positions greater than the list size are mapped to the first item; all other positions
        // are used as given.
        int pos = position > nicknames.size() ? 0 : position;
        NicknamesModel nicknamesModel = nicknames.get(pos);

        holder.getBinding().textView.setSelected(true);
        // The styled name is stored in the shared static holder in AppConstants and read back
        // below, so after binding that holder contains the styled name of the last row bound.
        AppConstants.setStyledName(AppUtilsKt.transliterate(nicknamesModel.getName(), nicknamesModel.getFontStyle()));

        // For example, brackets "[" and "]" around a styled name give "[ name ]", with single
        // spaces on both sides.
        holder.getBinding().textView.setText(nicknamesModel.getLeftBrackets() + " "
                + AppConstants.getStyledName() + " "
                + nicknamesModel.getRightBrackets());
        holder.itemView.setOnClickListener(view -> onItemClick(NicknameAdapter.this, holder, view));
    }

    private static void onItemClick(NicknameAdapter adapter, NicknameViewHolder nicknameViewHolder, View v) {
        String text = nicknameViewHolder.getBinding().textView.getText().toString();
        // The value passed on includes the brackets and spaces, since it is taken from the view's
        // text.
        adapter.clickListener.onClickToSave(text);
    }

    @Override
    public int getItemCount() {
        return nicknames.size();
    }

    public final void setNicknames(ArrayList<NicknamesModel> lstNicknames) {
        this.nicknames = lstNicknames;
        // Every row may differ in the new list, so the whole data set is refreshed.
        notifyDataSetChanged();
    }

    public static final class NicknameViewHolder extends RecyclerView.ViewHolder {
        private final ItemBinding binding;

        public NicknameViewHolder(ItemBinding bind) {
            super(bind.getRoot());
            this.binding = bind;
        }

        public final ItemBinding getBinding() {
            return this.binding;
        }
    }
}

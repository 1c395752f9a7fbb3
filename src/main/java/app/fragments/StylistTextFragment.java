/*
 * Builds a RecyclerView list of styled-text rows for StylistTextActivity, using a FontStyleAdapter
 * that gets the string-array rows, the current name and a Callback. onCreate does all the setup:
 * it inflates ListBinding, creates the GridLayoutManager at two columns and builds the adapter.
 * onCreateView only hands back the root that was already inflated. onStart and toggleSpanCount
 * both send the current column count to the activity's toggle icon and refresh every row, while
 * updateName passes a new name to the adapter.
 */
package app.fragments;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ListBinding;

import com.common.module.view.CustomRecyclerView;
import com.quaroria.autonickname.activities.StylistTextActivity;
import com.module.R;

import java.util.ArrayList;

import nicknames.ui.FontStyleAdapter;
import app.interfaces.Callback;

/**
 * Shows styled-text rows in a grid that switches between one and two columns.
 * Companion.newInstance sets every field directly before the fragment is attached, and keeps the
 * list, header and name in the arguments, from which onCreate takes them back, with the host
 * activity as activity and callback, when the system rebuilds the fragment.
 */
public final class StylistTextFragment extends Fragment {
    /**
     * The Companion constructor is private, so this field is the only way to reach
     * Companion.newInstance.
     */
    public static final Companion Companion = new Companion();
    private StylistTextActivity activity;
    private ListBinding binding;
    private GridLayoutManager layoutManager;
    private ArrayList<String[]> list = new ArrayList<>();
    private String header;
    private FontStyleAdapter adapter;
    private Callback passInterface;
    private String edtName;

    // Keeps the activity's layout icon in sync with the current span count.
    private void updateSpanState() {
        // A span count of one sets the icon to false. Any other count, or a layout manager that
        // doesn't exist yet, sets it to true.
        if (layoutManager != null && layoutManager.getSpanCount() == 1) {
            if (activity != null) {
                activity.updateGridToggleIcon(false);
            }
        } else {
            if (activity != null) {
                activity.updateGridToggleIcon(true);
            }
        }

        if (adapter != null) {
            // Marks every row from position 0 as changed so they are rebound after a column
            // change. With no adapter this does nothing.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    private void initialize() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        ContextWrapper context = this.activity;
        // Starts at two columns on the activity's base context, or on null when no activity is
        // set.
        this.layoutManager = new GridLayoutManager(context != null ? context.getBaseContext() : null, 2);
        StylistTextActivity stylistTextActivity = this.activity;
        FontStyleAdapter fontStyleAdapter = null;
        // The adapter is built only when activity, callback and name are all set. Otherwise it
        // stays null and the RecyclerView is given a null adapter.
        if (stylistTextActivity != null && passInterface != null && edtName != null) {
            fontStyleAdapter = new FontStyleAdapter(stylistTextActivity, list, edtName, passInterface);
        }
        this.adapter = fontStyleAdapter;

        ListBinding listBinding = this.binding;
        CustomRecyclerView customRecyclerView = listBinding != null ? listBinding.recyclerView : null;
        if (customRecyclerView != null) {
            customRecyclerView.setLayoutManager(this.layoutManager);
            // The empty view, its message and its drawable all come from this binding and are set
            // before the adapter is attached.
            customRecyclerView.setEmptyView(listBinding.llEmptyViewMain);
            customRecyclerView.setEmptyData("No Data Found", R.drawable.ic_empty_box, true);
            customRecyclerView.setAdapter(this.adapter);
        }
    }


    /**
     * Before onCreate, or when no adapter was built, this call does nothing.
     */
    public final void updateName(String edtName) {
        FontStyleAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setMainName(edtName);
        }
    }

    // Switches between a single-column list and a two-column grid.
    public final void toggleSpanCount() {
        // From one column it goes to two and sets the icon to true. From any other count it drops
        // to one and sets the icon to false, so repeated calls alternate between 2 and 1.
        if (layoutManager != null && layoutManager.getSpanCount() == 1) {
            layoutManager.setSpanCount(2);

            if (activity != null) {
                activity.updateGridToggleIcon(true);
            }
        } else {
            if (layoutManager != null) layoutManager.setSpanCount(1);

            if (activity != null) {
                activity.updateGridToggleIcon(false);
            }
        }

        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    public final void setActivity(StylistTextActivity stylistTextActivity) {
        this.activity = stylistTextActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host must be a StylistTextActivity, or the cast throws. requireArguments also throws
        // if no arguments were set.
        if (this.activity == null) {
            this.activity = (StylistTextActivity) requireActivity();
            this.passInterface = this.activity;
            this.list = (ArrayList<String[]>) requireArguments().getSerializable("list");
            this.header = requireArguments().getString("header");
            this.edtName = requireArguments().getString("edtName");
        }
        // Inflating here, before onCreateView, lets initialize() attach the layout manager and
        // adapter to the RecyclerView.
        this.binding = ListBinding.inflate(getLayoutInflater());
        initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ListBinding listBinding = this.binding;
        return listBinding != null ? listBinding.getRoot() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the activity's icon again shows this fragment's column count.
        updateSpanState();
    }

    public static StylistTextFragment newInstance(ArrayList<String[]> arrayList, StylistTextActivity app, String headerName, Callback callback, String edtName) {
        return Companion.newInstance(arrayList, app, headerName, callback, edtName);
    }

    public static final class Companion {

        private Companion() {
        }

        public final StylistTextFragment newInstance(ArrayList<String[]> arrayList, StylistTextActivity app, String headerName, Callback callback, String edtName) {
            StylistTextFragment fragment = new StylistTextFragment();
            Bundle args = new Bundle();
            args.putSerializable("list", arrayList);
            args.putString("header", headerName);
            args.putString("edtName", edtName);
            // Only the list, header and name go into the arguments. The callback passed here is
            // kept only in the field.
            fragment.list = arrayList;
            fragment.setActivity(app);
            fragment.header = headerName;
            fragment.passInterface = callback;
            fragment.edtName = edtName;
            fragment.setArguments(args);
            return fragment;
        }
    }
}

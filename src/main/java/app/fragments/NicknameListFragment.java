package app.fragments;

import android.os.Bundle;

import com.quaroria.autonickname.activities.AutoGenerateActivity;
import com.quaroria.autonickname.datalayers.models.NicknamesModel;

import java.util.ArrayList;

import app.interfaces.SaveClickListener;
import nicknames.ui.NicknameAdapter;

/**
 * One tab of generated nicknames. create sets the fields directly and keeps the list in the
 * arguments, from which onCreate takes it back, with the host activity as activity and listener,
 * when the system rebuilds the fragment.
 */
public final class NicknameListFragment extends GridListFragment<NicknameAdapter> {
    private AutoGenerateActivity activity;
    private ArrayList<NicknamesModel> nicknames = new ArrayList<>();
    private SaveClickListener listener;

    public static NicknameListFragment create(ArrayList<NicknamesModel> list, AutoGenerateActivity activity, SaveClickListener listener) {
        NicknameListFragment fragment = new NicknameListFragment();
        fragment.nicknames = list;
        fragment.activity = activity;
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        if (activity == null) {
            activity = (AutoGenerateActivity) requireActivity();
            listener = activity;
            nicknames = (ArrayList<NicknamesModel>) requireArguments().getSerializable("list");
        }
        super.onCreate(bundle);
    }

    @Override
    NicknameAdapter createAdapter() {
        return new NicknameAdapter(activity, nicknames, listener);
    }

    @Override
    void showGridIcon(boolean grid) {
        activity.setGridIcon(grid);
    }

    /** Redraws the rows it holds; the activity's regenerated lists arrive through updateData. */
    public void clearData() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void updateData(ArrayList<NicknamesModel> list) {
        nicknames = list;
        if (adapter != null) adapter.setNicknames(list);
    }

    public void toggleGridLayout() {
        flipSpanCount();
    }
}

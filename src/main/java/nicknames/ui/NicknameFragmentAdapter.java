/*
 * Supplies a ViewPager2 with pages taken from a prepared fragment list. The page count is the list
 * size, and each position returns the fragment already stored at that index rather than building a
 * new one.
 */
package nicknames.ui;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class NicknameFragmentAdapter extends FragmentStateAdapter {
    private final Activity activity;
    private ArrayList<Fragment> fragments;

    public NicknameFragmentAdapter(@NonNull FragmentManager fragmentManager,
                                   @NonNull Lifecycle lifecycle,
                                   @NonNull Activity context,
                                   ArrayList<Fragment> lstFrags) {
        super(fragmentManager, lifecycle);
        activity = context;
        fragments = lstFrags;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Nothing is created here: the same fragment object is returned each time this position is
        // requested.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}

/*
 * Feeds ViewPager2 with pages taken from a caller-held list of screens; only the list reference is
 * stored, so the page count and the pages follow the list's current contents.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import branoro.de.wearsync.home.fragment.LibraryFragment;

public final class LibraryPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<LibraryFragment.ViewPagerScreen> fragmentList;

    public LibraryPagerAdapter(FragmentActivity fragmentActivity, ArrayList<LibraryFragment.ViewPagerScreen> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = fragmentList.get(position).getFragment();
        // Throws as soon as a screen returns no fragment, so every listed screen must supply one
        // before the pager asks for its position.
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}

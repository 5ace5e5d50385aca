/*
 * Feeds a FragmentPagerAdapter from a caller-supplied fragment list: the page count is the list
 * size, and page i returns the fragment at index i. The list reference is stored as given.
 */
package app.news.adapter.list;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

package app.news.adapter.list;

import a.j.a.g_2;
import a.j.a.j_2;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentListAdapter extends j_2 {
    public List<Fragment> fragments;

    /**
     * Keeps the caller's list without copying, so later changes to that list show up in this
     * adapter.
     */
    public FragmentListAdapter(g_2 fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int a() {
        // The page count always equals the number of fragments passed in.
        return fragments.size();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }
}

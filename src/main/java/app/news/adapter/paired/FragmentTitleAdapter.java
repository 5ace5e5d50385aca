package app.news.adapter.paired;

import a.j.a.g_2;
import a.j.a.j_2;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentTitleAdapter extends j_2 {
    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentTitleAdapter(g_2 fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int a() {
        // The count comes from titles, so fragments must be at least as long as titles, matched by
        // index.
        return titles.size();
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }
}

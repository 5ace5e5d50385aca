package app.news.adapter.titled;

import a.j.a.g_2;
import a.j.a.j_2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jf.commonres.source.CommonArr;

import java.util.List;

public class TitledFragmentAdapter extends j_2 {

    public List<Fragment> fragments;


    /**
     * The context argument is never stored or read.
     */
    public TitledFragmentAdapter(Context context, g_2 fm, List<Fragment> mFragmentList) {
        super(fm);
        this.fragments = mFragmentList;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        // Titles come from a shared array indexed by position, so that array needs at least as
        // many entries as there are fragments.
        return CommonArr.AH_TAB_LAYOUT_TITLES[position];
    }
}

/*
 * Pager adapter whose page count and pages come from a fragment list, while the tab labels come
 * from the shared CommonArr.AH_TAB_LAYOUT_TITLES array at the same index.
 */
package app.news.adapter.titled;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jf.commonres.source.CommonArr;

import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;


    public TitledFragmentAdapter(Context context, FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm);
        this.fragments = mFragmentList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Requires the array to have at least getCount() entries; any titles beyond that count are
        // never shown.
        return CommonArr.AH_TAB_LAYOUT_TITLES[position];
    }
}

/*
 * Backs a tabbed pager with a fragment list and a title array, and builds a custom view for each
 * tab. The page count and tab labels come from the array while getItem reads the list, so the list
 * needs at least titles.length entries. createTabView inflates the tab layout from the stored
 * context and fills it in for one position.
 */
package app.news.adapter.titled;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jf.gxb.R;

import java.util.List;

public class TabHeadAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public String[] titles;

    public Context context;

    public TabHeadAdapter(List<Fragment> fragments, String[] titles,
                          FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View createTabView(int position){
        View mTabView = LayoutInflater.from(context).inflate(R.layout.jf_make_money_tab_head, null);
        TextView mTvTitle = mTabView.findViewById(R.id.tv_title);
        ImageView mIvTag = mTabView.findViewById(R.id.iv_tag);
        mTvTitle.setText(titles[position]);
        // Only the second tab (position 1) shows the tag image; every other tab hides it and gives
        // up its space.
        mIvTag.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        return mTabView;
    }
}

package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its pages in a plain list, in display order.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
        // Starts empty, so getCount returns 0 until fragments are added; getItem throws for an index outside
        // the list.
        fragments  = new ArrayList<>();
    }
    @Override//创建childview
    public Fragment getItem(int position) {
        return  fragments.get(position);
    }
    @Override//tab的数量
    public int getCount() {
        return fragments.size();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}

package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its pages in a plain list, in display order.
 */
public class FragmentTabAdapter extends androidx.fragment.app.v_2 {
    public List<Fragment> fragments;
    public FragmentTabAdapter(androidx.fragment.app.q_2 fm) {
        super(fm);
        // Starts empty, so c returns 0 until fragments are added; k throws for an index outside
        // the list.
        fragments  = new ArrayList<>();
    }
    @Override//创建childview
    public Fragment k(int position) {
        return  fragments.get(position);
    }
    @Override//tab的数量
    public int c() {
        return fragments.size();
    }
    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

}

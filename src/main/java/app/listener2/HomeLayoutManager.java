package app.listener2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvovik.douyin_android.fragment.HomeFragment;

public class HomeLayoutManager extends LinearLayoutManager {

    public HomeLayoutManager(HomeFragment fragment, Context context) {
        // Vertical and not reversed. The fragment argument is never used.
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}

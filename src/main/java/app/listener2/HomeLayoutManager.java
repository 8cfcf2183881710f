package app.listener2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvovik.douyin_android.fragment.HomeFragment;

public class HomeLayoutManager extends LinearLayoutManager {

    public HomeLayoutManager(HomeFragment fragment, Context context) {
        // Vertical and not reversed. The fragment and context arguments are never used.
        super(LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean q() {
        return false;
    }

}

package app.listener2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvovik.douyin_android.fragment.HomeFragment;

public class HomeLinearLayoutManager extends LinearLayoutManager {

    public HomeLinearLayoutManager(HomeFragment fragment, Context context) {
        // Vertical and not reversed. Neither the fragment nor the context is used.
        super(LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean q() {
        return false;
    }
}

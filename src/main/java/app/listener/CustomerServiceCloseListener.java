/*
 * Click handler that closes the customer service screen by finishing the activity it was built
 * with.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.CustomerServiceActivity;

public class CustomerServiceCloseListener implements View.OnClickListener {

    private final CustomerServiceActivity activity;

    public CustomerServiceCloseListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

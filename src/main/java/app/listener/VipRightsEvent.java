/*
 * A BaseEvent whose constructor passes message, what and extra to BaseEvent unchanged.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.VipRightsActivity;

import app.event.BaseEvent;

public class VipRightsEvent extends BaseEvent {
    public VipRightsEvent(VipRightsActivity activity,String message, int what, int extra) {
        super(message, what, extra);
    }
}

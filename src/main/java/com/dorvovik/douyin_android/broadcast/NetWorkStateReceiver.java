/*
 * Turns each connectivity broadcast into an app-wide event: it walks every network the
 * ConnectivityManager reports, joins a short text for each one that is connected, and posts the
 * result on the default EventBus. An empty result posts "msg_network_disconnected" and also shows
 * a disconnected toast; otherwise "msg_network_connected" carries the joined text to subscribers.
 */
package com.dorvovik.douyin_android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;


import com.dorvovik.douyin_android.R;

import app.util.AppUtils;

import event.MessageEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 网络监听广播接收者
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = manager.getAllNetworks();
        NetworkInfo networkInfo;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < networks.length; i++) {
            networkInfo = manager.getNetworkInfo(networks[i]);
            // A network counts only when its info is non-null and both isConnected() and the
            // CONNECTED state agree; networks that are connecting or going away add nothing.
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                sb.append(networkInfo.getTypeName() + " connect is "
                        + networkInfo.isConnected());
            }
        }
        // No connected network leaves the builder empty; one Wi-Fi link, for example, yields "WIFI
        // connect is true", which takes the connected branch.
        if("".equals(sb.toString())){
            //网络断开
            EventBus.getDefault().post(new MessageEvent("msg_network_disconnected", sb.toString()));
            //断网提示
            AppUtils.showToastView(context, context.getResources().getString(R.string.hint_network_disconnected));
        } else {
            //网络连接
            EventBus.getDefault().post(new MessageEvent("msg_network_connected", sb.toString()));
        }
    }
}

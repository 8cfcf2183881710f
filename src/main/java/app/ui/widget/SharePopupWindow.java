/*
 * Bottom popup that offers sharing to a WeChat chat or to the timeline, plus cancel. The
 * constructor inflates the layout, hides the timeline option for friend invites, routes every
 * option to onClick and creates the WeChat API handle. show dims the host window and dismiss
 * restores it, so context must be an Activity. A share option calls shareToWeChat, which builds a
 * webpage message whose link, title and description depend on shareType and scene, sends it, and
 * then the popup dismisses.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorvovik.douyin_android.R;

import java.io.ByteArrayOutputStream;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    public Context context;//当前 activity
    public String shareType;//分享类型

    public View contentView;

    /**
     * Sets the alpha of the whole activity window. An alpha of exactly 1 clears FLAG_DIM_BEHIND;
     * any other value, such as the 0.5 from show, sets it.
     */
    public static void setWindowAlpha(Activity ctx, float alpha) {

        WindowManager.LayoutParams params = ctx.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            ctx.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ctx.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ctx.getWindow().setAttributes(params);

    }

    /**
     * Overwritten on each shareToWeChat call. For an unrecognised shareType it keeps its previous
     * value, which is null before the first share.
     */
    public String description;//内容
    public String inviteCode;//邀请码

    public SharePopupWindow(Context context, String shareType, String inviteCode) {
        this.context = context;
        this.shareType = shareType;//分享类型
        this.inviteCode = inviteCode;//邀请码

        contentView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        LinearLayout llWechatSession = (LinearLayout) contentView.findViewById(R.id.ll_wechat_session);
        LinearLayout llWechatTimeline = (LinearLayout) contentView.findViewById(R.id.ll_wechat_timeline);

        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        // Any other shareType leaves the timeline option at whatever visibility the layout gives
        // it.
        if (shareType.equals("SETTINGSHARE")) {//个人设置 分享内容不同
            llWechatTimeline.setVisibility(View.VISIBLE);
        } else if (shareType.equals("FRIENDSHARE")) {//好友邀请
            llWechatTimeline.setVisibility(View.GONE);

        }

        llWechatSession.setOnClickListener(this);
        llWechatTimeline.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


        // Kept in wxApi and used by every later sendReq. The third argument turns on the SDK's
        // signature check.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        this.setContentView(contentView);
        this.setContentView(contentView);
        // Spans the full width at content height. It is focusable so it takes key input such as
        // back.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pop_animation);
        this.setBackgroundDrawable(null);
    }

    public void show() {
        Activity activity = (Activity) context;
        // The dim is applied before the isShowing check, so calling show again only re-applies the
        // dim.
        SharePopupWindow.setWindowAlpha(activity, 0.5f);//阴影
        if (!this.isShowing()) {
            this.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//底部显示
        }
    }

    @Override
    public void dismiss() {

        // Every option ends here, including both shares after the request is sent, and alpha goes
        // back to 1, which clears the dim.
        super.dismiss();
        Activity activity = (Activity) context;
        setWindowAlpha(activity, 1f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //微信好友
            case R.id.ll_wechat_session:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                dismiss();
                break;
            //微信朋友圈
            case R.id.ll_wechat_timeline:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                dismiss();
                break;

            case R.id.tv_cancel://取消
                dismiss();
                break;

        }

    }

    /**
     * 微信分享
     *
     * @param scene WXSceneTimeline/WXSceneSession
     */
    public final void shareToWeChat(int scene) {//微信 Scene聊天界面 Timeline朋友圈

        // The message wraps this webpage object, so the URL set below travels with msg.
        WXWebpageObject webpage = new WXWebpageObject();

        //消息内容
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // Stays share_to_friend for a chat share. It becomes share_to_timeline for a settings
        // share to the timeline, and empty for an unrecognised scene or shareType.
        String transaction = "share_to_friend";
        String title = "";
        if (shareType.equals("SETTINGSHARE")) {//个人设置分享
            webpage.webpageUrl = "https://mobile.example/download";//下载地址

            //描述----------------
            if (scene == SendMessageToWX.Req.WXSceneSession) {//朋友
                title = "我发现一个很好用的直播短视频电商数据平台，推荐给你！";
                description = "达人数据、直播数据、电商商品、小店数据尽在数据宝盒";
            } else if (scene == SendMessageToWX.Req.WXSceneTimeline) {//朋友圈
                title = "达人数据、直播数据、电商商品、小店数据尽在数据宝盒";
                description = "达人数据、直播数据、电商商品、小店数据尽在数据宝盒";
                transaction = "share_to_timeline";
            } else {
                transaction = "";
            }

        } else if (shareType.equals("FRIENDSHARE")) {//好友分享 邀请码

            // inviteCode is appended as the query value. Both scenes get the same title and
            // description.
            webpage.webpageUrl = "https://test-mobile.example/invitation?invitecode=" + inviteCode;

            description = "点击链接注册成功可免费领取会员";
            title = "免费领取会员";

        } else {
            // For an unknown type no URL is set and title stays empty.
            transaction = "";
        }

        msg.title = title;
        msg.description = description;

        // The launcher icon is encoded as PNG, so the quality value 100 has no effect. The bitmap
        // is recycled once only the bytes are needed.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        thumb.recycle();
        byte[] thumbData = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the bytes were already copied into
            // thumbData.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg.thumbData = thumbData;//设置微信缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // scene decides whether WeChat delivers the message to a chat or to the timeline.
        req.scene = scene;
        wxApi.sendReq(req);
    }


    /**
     * Set once in the constructor and used by shareToWeChat.
     */
    public IWXAPI wxApi;//注册微信api
}

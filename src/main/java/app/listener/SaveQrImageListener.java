/*
 * On confirm, writes the captured bitmap as a JPEG at quality 60 into a zsjx_img folder on
 * external storage, named by the current time in milliseconds. It then shows the folder path and
 * broadcasts a media scan of the new file so gallery apps can list it. Write failures are only
 * printed.
 */
package app.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.dorvovik.douyin_android.activity.CustomerServiceActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppUtils;

public class SaveQrImageListener implements DialogInterface.OnClickListener {

    private final CustomerServiceActivity activity;
    private final Bitmap bitmap;

    public SaveQrImageListener(CustomerServiceActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Context context = activity.getApplicationContext();
        Bitmap mBitmap = bitmap;
        // 保存图片
        String localPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "zsjx_img";
        File file = new File(localPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // Naming each file by System.currentTimeMillis stops saves made at different moments from
        // overwriting one another.
        String fileName = System.currentTimeMillis() + ".jpg";
        File dest = new File(file, fileName);
        try {
            FileOutputStream out = new FileOutputStream(dest);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            // The stream is flushed and closed before the scan broadcast, so the file is complete
            // when the media scanner reads it.
            out.flush();
            out.close();
            // 保存图片后发送广播通知更新数据库
            AppUtils.showToastView(context, "图片已保存至：" + localPath);
            Uri uri = Uri.fromFile(dest);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

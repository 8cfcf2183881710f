package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.dorvovik.douyin_android.activity.CustomerServiceActivity;

import binarize.PixelBinarizer;
import commons.BinaryImage;
import decoder.QrReader;
import qrcode.PixelSource;
import qrcode.QrChecksumException;
import qrcode.QrFormatException;
import qrcode.QrNotFoundException;

/**
 * Long-press on the QR image: tries to decode it, then offers to save the bitmap.
 */
public class QrCodeLongClickListener implements View.OnLongClickListener {

    private final CustomerServiceActivity activity;

    public QrCodeLongClickListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Requires iv_qrcode to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        final Bitmap bitmap = ((BitmapDrawable) activity.iv_qrcode.getDrawable()).getBitmap();
        // 图片源是 Bitmap，而不是路径
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, with a row stride equal to the width. A 300×300 image gives
        // 90,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 把我们像素点转成 像素源 RGB Source
        PixelSource source = new PixelSource(width, height, pixels);

        BinaryImage binaryBitmap = new BinaryImage(new PixelBinarizer(source));
        QrReader reader = new QrReader();
        try {
            // Decode failures are only logged. The save dialog below is shown either way.
            reader.decode(binaryBitmap);
        } catch (QrNotFoundException e) {
            e.printStackTrace();
        } catch (QrChecksumException e) {
            e.printStackTrace();
        } catch (QrFormatException e) {
            e.printStackTrace();
        }

        // 弹出弹框保存图片
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 设置标题
        AlertController.AlertParams mAlert = builder.P;
        mAlert.mTitle = "保存图片";
        // 点击除弹出的Dialog之外的区域时，Dialog不消失
        mAlert.mCancelable = false;
        // 设置确定按钮
        mAlert.mPositiveButtonText = "确定";
        mAlert.mPositiveButtonListener = new SaveQrImageListener(activity, bitmap); // "确定"按钮指定监听
        // 设置取消按钮
        mAlert.mNegativeButtonText = "取消";
        mAlert.mNegativeButtonListener = new DialogDismissListener(activity); // "取消"按钮指定监听
        // 显示
        builder.create().show();
        // Returning false leaves the long click unconsumed.
        return false;
    }
}

/*
 * On a long press of the activity's iv_qrcode image, copies the image's pixels into a ZXing
 * luminance source and runs a QR decode on them. It then opens a dialog that cannot be cancelled
 * by tapping outside it. The confirm button saves the same bitmap through SaveQrImageListener, and
 * the cancel button only dismisses the dialog. Decode exceptions are printed and do not stop the
 * dialog from opening.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorvovik.douyin_android.activity.CustomerServiceActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QrCodeLongClickListener implements View.OnLongClickListener {

    private final CustomerServiceActivity activity;

    public QrCodeLongClickListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast requires the ImageView to hold a BitmapDrawable, because any other drawable
        // type throws ClassCastException.
        final Bitmap bitmap = ((BitmapDrawable) activity.iv_qrcode.getDrawable()).getBitmap();
        // 图片源是 Bitmap，而不是路径
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array holds one int per pixel: a 300x300 image needs 90,000 entries, filled row by
        // row with a stride equal to width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 把我们像素点转成 像素源 RGB Source
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        // HybridBinarizer turns the luminance values into black and white before the reader
        // searches them for a QR pattern.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            reader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        // 弹出弹框保存图片
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 设置标题
        builder.setTitle("保存图片");
        // 点击除弹出的Dialog之外的区域时，Dialog不消失
        builder.setCancelable(false);
        // 设置确定按钮
        builder.setPositiveButton("确定", new SaveQrImageListener(activity, bitmap)); // "确定"按钮指定监听
        // 设置取消按钮
        builder.setNegativeButton("取消", new DialogDismissListener(activity)); // "取消"按钮指定监听
        // 显示
        builder.create().show();
        // Returning false reports the long click as not consumed.
        return false;
    }
}

/*
 * Draws the view's text with a horizontal two-color gradient across the measured width, centering
 * it by the text's measured bounds. super.onDraw is not called, so the single drawText call here
 * is all that is drawn.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 渐变色字体
 */
public class GradientColorTextView extends AppCompatTextView {


    /**
     * Holds the TextView's own paint, so the gradient shader set in onDraw stays on that paint.
     */
    public Paint paint;
    public int viewWidth = 0;
    public Rect textBounds = new Rect();

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        viewWidth = getMeasuredWidth();
        paint = this.getPaint();
        String text = this.getText().toString();
        // Fills textBounds with the tight box around the glyphs, which the centering below uses.
        paint.getTextBounds( text, 0, text.length(), textBounds );
        // 设置渐变色
        LinearGradient mLinearGradient = new LinearGradient(0, 0, viewWidth, 0,
                new int[]{0xFFFDCDA5, 0xFFFEEEE0}, null,
                Shader.TileMode.REPEAT);
        paint.setShader(mLinearGradient);
        // The halves are computed with int division before widening; a width of 201 with text 100
        // wide gives 100 - 50 = 50.
        float temp = getMeasuredWidth()/2 - textBounds.width()/2;
        // The baseline sits half the text height below the center; a height of 60 with text 20
        // high gives 30 + 10 = 40.
        float y = getMeasuredHeight() / 2 + textBounds.height() / 2;
        canvas.drawText(text,temp,y,paint);
    }
}

/*
 * An AppCompatEditText whose three constructors pass straight to the superclass and whose
 * onSelectionChanged override only calls the superclass, so it behaves like a plain
 * AppCompatEditText.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {
  public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public LastInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LastInputEditText(Context context) {
    super(context);
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
  }
}

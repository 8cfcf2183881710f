/*
 * Animates three bar images as a live indicator by starting each bar's own animation resource in
 * turn. The layout is inflated into this LinearLayout, and ButterKnife binds iv1–iv3.
 * restartAnimations then clears any running animations and posts three starter runnables 100, 400
 * and 700 ms later, so the bars move out of step. Attaching to or detaching from the window calls
 * restartAnimations.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovik.douyin_android.R;

/**
 * 正在直播的柱状图动态效果
 */
public class LivingView extends LinearLayout {

  @BindView(R.id.iv1)
  ImageView iv1;
  @BindView(R.id.iv2)
  ImageView iv2;
  @BindView(R.id.iv3)
  ImageView iv3;

  public LivingView(Context context) {
    this(context, null);
  }

  public LivingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LivingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle, 0);
    View contentView = LayoutInflater.from(context).inflate(R.layout.layout_living, this);
    // Inflating with this as the root returns this view, so both arguments are the same view; the
    // generated binding fills iv1–iv3 from it.
    ButterKnife.bind(contentView, this);
  }

  /**
   * Kept as fields so the same runnable instances are posted on every restart.
   */
  private Anim1Starter anim1Task = new Anim1Starter();
  private Anim2Starter anim2Task = new Anim2Starter();
  private Anim3Starter anim3Task = new Anim3Starter();

  public void restartAnimations() {
    iv1.clearAnimation();
    iv2.clearAnimation();
    iv3.clearAnimation();

    // The delays add up: 100 ms for the first bar, then 300 ms more for each following bar, giving
    // 100, 400 and 700 ms.
    postDelayed(anim1Task, 100);
    postDelayed(anim2Task, 100 + 300);
    postDelayed(anim3Task, 100 + 300 + 300);
  }


  /**
   * 启动第一根线
   */
  class Anim1Starter implements Runnable {

    @Override
    public void run() {
      Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_living_1);
      iv1.startAnimation(anim);

    }
  }
  /**
   * 启动第二根线
   */
  class Anim2Starter implements Runnable {
    @Override
    public void run() {
      Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_living_2);
      iv2.startAnimation(anim);
    }
  }
  /**
   * 启动第三根线
   */
  class Anim3Starter implements Runnable {
    @Override
    public void run() {
      Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_living_3);
      iv3.startAnimation(anim);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    restartAnimations();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    restartAnimations();
  }
}

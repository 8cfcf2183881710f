/*
 * Wraps an inflated search layout with an input field and a search icon, and turns three user
 * actions into calls on one SearchListener: tapping the icon, releasing Enter in the field, and
 * emptying a field that held text. The constructor inflates and binds the child views before
 * registering this view as their key, click and text listener. beforeTextChanged records the old
 * length in lastLength, which onTextChanged reads to tell a cleared field from one that was
 * already empty. setSearchListener must be called before any of these actions, since the callbacks
 * call the listener directly.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovik.douyin_android.R;

/**
 * 自定义搜索框
 */
public class CustomSearchView extends LinearLayout implements TextWatcher, View.OnClickListener, View.OnKeyListener {

    // 搜索输入框
    @BindView(R.id.et_search)
    public LastInputEditText etSearch;
    // 搜索按钮
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    // 搜索布局
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    public SearchListener listener;
    public Context context;
    // 文本变化前的长度
    public int lastLength = 0;


    public CustomSearchView(Context context) {
        this(context, null);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        // Passing this as root attaches layout_search as children of this view and returns this
        // view, so the bind below finds et_search, iv_search and ll_search among those children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search, this);
        ButterKnife.bind(view, this);

        // Listeners are registered only after binding, because etSearch and ivSearch are null
        // until bind has run.
        etSearch.setOnKeyListener(this);
        ivSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(this);

    }

    // 隐藏软键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open, using the field's window
        // token to name the window.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 将搜索焦点移动至最后
     */
    public void moveCursorToEnd() {
        // Puts the caret after the last character; for text "abc" the selection becomes 3.
        etSearch.setSelection(etSearch.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Stores the length before the edit, so deleting the last character of "a" leaves
        // lastLength at 1 when onTextChanged sees an empty field.
        lastLength = s.length();
    }

    // 获取输入框文本内容
    public String getTextStr() {
        // Leading and trailing whitespace is dropped, so "  cat " is returned as "cat".
        return etSearch.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            listener.onSearch();
            hideKeyboard();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP triggers, so one Enter press searches once rather than on both down and
        // up; returning true consumes that event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            listener.onSearch();
            hideKeyboard();
            return true;
        }
        return false;
    }

    // 文本变化时
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon switches to its selected look as soon as any text is present.
        if (s.length() > 0) {
            ivSearch.setImageDrawable(context.getDrawable(R.drawable.search_select));
        } else { // 内容为空
            ivSearch.setImageDrawable(context.getDrawable(R.drawable.search));
            // 如果删除输入框里的数据至最后一个后自动触发请求
            if (lastLength > 0) {
                listener.onSearch();
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 设置输入框提示语
     */
    public void setHint(String str) {
        etSearch.setHint(str);
    }

    /**
     * @param listener 搜索点击事件
     */
    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    // 设置输入框文本内容
    public void setTextStr(String str) {
        etSearch.setText(str);
    }

    public interface SearchListener {
        void onSearch();
    }

}

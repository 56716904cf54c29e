/*
 * Draws a vertical index strip of "#" and A–Z, giving each letter an equal slice of the view's
 * height, and turns touches into letter selections. A down or move into a new slice records it in
 * choose, notifies the listener, shows the letter in the optional TextView and redraws that letter
 * in white. Lifting the finger clears choose, hides the TextView and redraws. All touches are
 * handled in dispatchTouchEvent, and every event is consumed.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelsalin.jywl.R;

public class Sliderbar extends View {


    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};

    private OnLetterChangedListener onLetterChangedListener;

    /**
     * This is the index of the highlighted letter, or -1 when none is highlighted. onDraw reads it
     * and dispatchTouchEvent writes it.
     */
    private int choose = -1;// 选中

    private Paint paint = new Paint();

    private TextView mTextDialog;

    /**
     * 为SideBar设置显示字母的TextView
     */
    public void setTextDialog(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public Sliderbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Sliderbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Sliderbar(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division: a height of 540 with 27 letters gives 20 px per slice, and any
        // remainder is left blank at the bottom.
        int singleHeight = height / letters.length;// 获取每一个字母的高度

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(R.color.tFF6A00));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // Text size scales with width, so a strip 32 px wide gets 15 px text.
            paint.setTextSize(width * 150.0f / 320.0f);
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.white));
                paint.setFakeBoldText(true);
            }
            // width / 2 is integer division, done before the float subtraction that centres the
            // glyph.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of slice i, so with 20 px slices, i = 2 draws at y =
            // 60.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // The reset drops the chosen letter's white colour and fake bold, so the next letter
            // starts from defaults.
            paint.reset();// 重置画笔
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = choose;
        // Maps y to a slice by proportion: y 250 in a 540 px view gives (int)(0.463 × 27) = 12,
        // which is letters[12], "L". A y below the view's bottom gives 27 or more, which the
        // bounds check rejects.
        final int touchedIndex = (int) (y / getHeight() * letters.length);// 点击y坐标所占总高度的比例*letters数组的长度就等于点击letters中的个数.

        switch (action) {
            case MotionEvent.ACTION_UP:
                // Resetting choose to -1 makes the next down on the same letter count as a change.
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }

                return true;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.TRANSPARENT);
                // Acts only when the slice differs from the current one, so moving within one
                // letter notifies the listener once.
                if (oldChoose != touchedIndex && touchedIndex >= 0 && touchedIndex < letters.length) {
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterSelected(letters[touchedIndex]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[touchedIndex]);
                        mTextDialog.setVisibility(View.VISIBLE);

                    }

                    // The choice is stored before the redraw so that onDraw paints the new letter
                    // white.
                    choose = touchedIndex;
                    invalidate();
                }

                break;
        }
        return true;
    }

    /**
     * 向外公开的方法
     */
    public void setOnTouchLitterChangedListener(
            OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    /**
     * 接口
     */
    public interface OnLetterChangedListener {
        void onLetterSelected(String s);
    }
}

/*
 * Vertical index bar that divides its height evenly among sectionLetters. It draws one label per
 * row in the theme colour. Touches map to a row by their y position. When the row changes, the bar
 * notifies the listener, shows the touched label in the optional letterHint view and bolds that
 * row. Lifting or cancelling the touch clears the selection, makes the background transparent and
 * hides the hint.
 */
package com.fenmedex.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenmedex.uehome.R;

public class SideBar extends View {
    /**
     * There are 27 entries: a leading non-letter section followed by A–Z. Both touch mapping and
     * drawing divide by this length.
     */
    public static String[] sectionLetters = new String[]{
            "热门", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    public int primaryColor;

    /**
     * A value of −1 means no row is selected.
     */
    public int selectedIndex = -1;
    public OnTouchingLetterChangedListener touchingLetterListener;
    public final Paint paint = new Paint();

    public TextView letterHint;

    public SideBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        primaryColor = context.getResources().getColor(R.color.theme_color_primary);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();

        int currentSelectedIndex = this.selectedIndex;
        OnTouchingLetterChangedListener listener = this.touchingLetterListener;
        // This maps y proportionally to a row. For example, with height 540, y=100 gives
        // 100/540×27 = 5, which is "E". A slightly negative y truncates to 0, and a y at or below
        // the bottom gives 27, which the range check rejects.
        int index = (int) (y / (float) this.getHeight() * (float) sectionLetters.length);
        if1:
        {
            if2:
            {
                // Action 1 is MotionEvent.ACTION_UP. Releasing or cancelling clears the selection
                // and hides the hint, and every other action selects a row.
                if (action != 1 && action != MotionEvent.ACTION_CANCEL) {
                    // Moving within the same row does not re-notify the listener or redraw.
                    if (currentSelectedIndex == index) {
                        break if2;
                    }

                    if (index < 0 || index >= sectionLetters.length) {
                        break if2;
                    }

                    if (listener != null) {
                        listener.onTouchingLetterChanged(sectionLetters[index]);
                    }

                    if (this.letterHint != null) {
                        this.letterHint.setText(sectionLetters[index]);
                        this.letterHint.setVisibility(View.VISIBLE);
                    }

                    this.selectedIndex = index;
                    this.invalidate();
                    break if2;
                }

                setBackgroundDrawable(new ColorDrawable(0));
                this.selectedIndex = -1;
                this.invalidate();
                if (this.letterHint != null) {
                    this.letterHint.setVisibility(View.INVISIBLE);
                }
                break if1;
            }
        }
        // Every event is consumed, so the bar keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.getHeight();
        int width = this.getWidth();
        // Integer division can leave unused pixels at the bottom. Height 550 gives 20 px rows, so
        // 10 px are left over.
        int singleHeight = height / sectionLetters.length;

        for (int i = 0; i < sectionLetters.length; ++i) {
            this.paint.setColor(this.primaryColor);
            this.paint.setTypeface(Typeface.DEFAULT);
            this.paint.setAntiAlias(true);
            // The size is 14sp, converted with the system display metrics rather than the view's
            // context.
            this.paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    Resources.getSystem().getDisplayMetrics()));
            if (i == this.selectedIndex) {
                this.paint.setColor(this.primaryColor);
                this.paint.setFakeBoldText(true);
            }

            float x = width / 2 - this.paint.measureText(sectionLetters[i]) / 2.0F;
            // The baseline sits at the bottom edge of row i, which is singleHeight × (i+1).
            canvas.drawText(sectionLetters[i], x, (float) singleHeight * (float) i + (float) singleHeight, this.paint);
            // The paint is reset so that the selected row's fake bold does not carry over to later
            // rows.
            this.paint.reset();
        }

    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.touchingLetterListener = listener;
    }

    public void setTextView(TextView letterHint) {
        this.letterHint = letterHint;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}

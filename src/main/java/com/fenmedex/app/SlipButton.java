/*
 * Draws a slide toggle from an off background, an on background and a thumb bitmap, with a label
 * on each background. onTouch records the finger position and sets checked once the finger passes
 * half the width; onDraw reads touchX, touching, checked and animating to pick the background and
 * place the thumb. On release, if a listener is set and the state differs from the last reported
 * one, the new state goes to the device as a set RPC through the smart config activity that
 * listener holds.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.api.request.SmartCfgParams;
import app.net.JsonRpcClient;
import com.fenmedex.uehome.R;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;

import org.json.JSONObject;

public class SlipButton extends View implements View.OnTouchListener {
    /**
     * Each SlipButton instance keeps its own live state, which setCheck also sets.
     */
    public boolean checked;
    public Bitmap bitmapOn;
    public Bitmap bitmapOff;
    /**
     * Furthest thumb x, the background width minus the thumb width; a 120-pixel background and
     * 50-pixel thumb give 70.
     */
    public float maxSlide = 0;
    /**
     * Last finger x in view coordinates; it starts at 0, so until a touch arrives onDraw draws the
     * off background first.
     */
    public float touchX;
    public boolean touching = false;
    /**
     * The state last sent or set by setCheck; a release sends only when checked differs from it.
     */
    public boolean isChecked = false;
    public OnCheckChangeListener listener = null;

    public Bitmap thumbBitmap; //滑块
    /**
     * Set by setCheck(true) and cleared by the next onDraw, so the on state is drawn for one frame
     * regardless of touchX.
     */
    public boolean animating;

    public Paint paint;
    public String textOn = "";
    public Rect textOnBounds;
    public String textOff = "";
    public Rect textOffBounds;

    /**
     * 自定义属性调用构造函数
     *
     * @param attrs 自定义属性
     */
    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index: 0 the on drawable, 1 the thumb, 2 the off drawable, 3 and
        // 4 the on and off labels; missing drawables fall back to the bundled defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlipButton);
        int onResId = ta.getResourceId(0,
                R.drawable.slip_button_on);
        int offResId = ta.getResourceId(2,
                R.drawable.slip_button_off);
        int sliderResId = ta.getResourceId(1,
                R.drawable.slipbutton);
        bitmapOn = BitmapFactory.decodeResource(getResources(), onResId);
        bitmapOff = BitmapFactory.decodeResource(getResources(), offResId);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), sliderResId);
        // getString returns null for an absent attribute, so both label attributes must be set
        // before the text bounds are measured below.
        this.textOn = ta.getString(3);
        this.textOff = ta.getString(4);  //获得自定义的文本参数
        ta.recycle();

        maxSlide = bitmapOff.getWidth() - thumbBitmap.getWidth();

        //设置触摸事件
        setOnTouchListener(this);
        //设置画笔
        this.paint = new Paint();
        //设置文本颜色
        this.paint.setColor(Color.WHITE);
        //给画笔设置样式
        this.paint.setStyle(Paint.Style.FILL);
        //把画笔设置成无锯齿形
        this.paint.setAntiAlias(true);
        //设置文本大小文本大小
        this.paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                Resources.getSystem().getDisplayMetrics()));
        textOnBounds = new Rect();
        textOffBounds = new Rect();
        //利用画笔测量文本大小
        this.paint.getTextBounds(this.textOn, 0, this.textOn.length(), textOnBounds);
        this.paint.getTextBounds(this.textOff, 0, this.textOff.length(), textOffBounds);
    }

    //测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = bitmapOn.getHeight();
        int width = bitmapOn.getWidth();
        setMeasuredDimension(width, height);
    }

    //绘制
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = 0;

        //背景图，横移白色滑块
        Matrix matrix = new Matrix();
        // Integer division sets the threshold, so a 121-pixel background splits at 60: touchX
        // below 60 draws off, 60 or more draws on.
        if (touchX < bitmapOn.getWidth() / 2) {
            int offset = thumbBitmap.getWidth() / 2;
            // The off label is centred right of the thumb: with a 120-pixel background, 50-pixel
            // thumb and 30-pixel text, x is 60 + 25 - 15 = 70, while the on label below uses 60 -
            // 25 - 15 = 20, left of the thumb.
            canvas.drawBitmap(this.bitmapOff, matrix, this.paint);
            //绘制文本
            canvas.drawText(this.textOff, this.bitmapOff.getWidth() / 2 + thumbBitmap.getWidth() / 2 - this.textOffBounds.width() / 2, this.bitmapOff.getHeight() / 2 + this.textOffBounds.height() / 2, this.paint);
        } else {
            int offset = thumbBitmap.getWidth() / 2;
            canvas.drawBitmap(this.bitmapOn, matrix, this.paint);
            //绘制文本
            canvas.drawText(this.textOn, bitmapOn.getWidth() / 2 - thumbBitmap.getWidth() / 2 - this.textOnBounds.width() / 2, this.bitmapOn.getHeight() / 2 + this.textOnBounds.height() / 2, this.paint);
        }

        // While touching, the thumb is centred on the finger; past the right edge it is placed at
        // width minus half a thumb, which the final clamp pulls back to maxSlide.
        if (touching) {
            if (touchX >= bitmapOn.getWidth()) {
                x = bitmapOn.getWidth() - thumbBitmap.getWidth() / 2;
            } else if (touchX < 0) {
                x = 0;
            } else {
                x = touchX - thumbBitmap.getWidth() / 2;
            }
        } else {
            // Once released, checked alone decides: the on background and label are drawn again
            // over whatever touchX chose, and the thumb goes to maxSlide.
            if (checked) {
                x = maxSlide;
                canvas.drawBitmap(this.bitmapOn, matrix, this.paint);
                //绘制文本
                canvas.drawText(this.textOn, bitmapOn.getWidth() / 2 - thumbBitmap.getWidth() / 2 - this.textOnBounds.width() / 2, this.bitmapOn.getHeight() / 2 + this.textOnBounds.height() / 2, this.paint);
            } else {
                x = 0;
            }
        }

        if (animating) {
            canvas.drawBitmap(this.bitmapOn, matrix, this.paint);
            //绘制背景文本
            canvas.drawText(this.textOn, bitmapOn.getWidth() / 2 - thumbBitmap.getWidth() / 2 - this.textOnBounds.width() / 2, this.bitmapOn.getHeight() / 2 + this.textOnBounds.height() / 2, this.paint);
            //绘制滑块,设置滑块的横坐标，表示值
            x = maxSlide;
            animating = !animating;
        }

        //限制滑块的横坐标范围
        if (x < 0) {
            x = 0;
        } else if (x > bitmapOn.getWidth() - thumbBitmap.getWidth()) {
            x = bitmapOn.getWidth() - thumbBitmap.getWidth();
        }

        //绘制滑块
        canvas.drawBitmap(thumbBitmap, x, 0, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the bitmap returns false, so the gesture is not taken and no
                // redraw happens.
                if (event.getX() > bitmapOn.getWidth()
                        || event.getY() > bitmapOn.getHeight()) {
                    return false;
                }
                touching = true;
                touchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("David", "event.getX = " + event.getX());
                Log.d("David", "event.getY = " + event.getY());
                // 滑块跟随触点，越过一半即视为打开
                touchX = event.getX();
                if (touchX >= bitmapOn.getWidth() / 2) {
                    checked = true;
                } else {
                    checked = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                //当手松开的时候，按钮自动滚到一边
                // 按钮状态变化时把新状态发送给设备
                if (listener != null && isChecked != checked) {
                    // The listener must be a SmartConfigSlipListener, because the cast below
                    // fails otherwise. isChecked is updated before the request is sent.
                    isChecked = checked;
                    SmartConfigSlipListener checkListener = (SmartConfigSlipListener) listener;
                    ActivityDeviceThermostatNewSmartConfig activity = checkListener.config;
                    String deviceId = activity.deviceSn;
                    String configKey = activity.devicePassword;
                    int[] configArray = ActivityDeviceThermostatNewSmartConfig.extractIds(activity);
                    int configIndex = checkListener.config.workMode;
                    // The RPC params combine the activity's password, its workMode as the index,
                    // its extracted id array and the new state.
                    JSONObject params = new JSONObject(new SmartCfgParams(configKey, configIndex, configArray, checked));
                    // The set call goes to the activity's deviceSn and passes through its
                    // bindUntilDestroy converter; success goes to
                    // ResponseConsumer2.SMART_CONFIG_RESULT and errors to a TaskResultConsumer
                    // holding the listener.
                    Single request = JsonRpcClient.defaultClient.callRpcWithJson(deviceId, "set", params);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) checkListener.config.bindUntilDestroy()).apply(request))
                            .subscribe(ResponseConsumer2.SMART_CONFIG_RESULT, new TaskResultConsumer(checkListener));
                }
                break;
        }

        invalidate();
        return true;
    }

    /**
     * Also sets isChecked, so a later release sends only if the finger ends on the other side;
     * nothing is sent from here.
     */
    public void setCheck(boolean isChecked) {
        this.isChecked = isChecked;
        this.animating = isChecked;
        this.checked = isChecked;
        invalidate();
    }

    public void setTextOff(String textOff) {
        this.textOff = textOff;
        this.paint.getTextBounds(this.textOff, 0, this.textOff.length(), textOffBounds);
        invalidate();
    }

    public void setTextOn(String textOn) {
        this.textOn = textOn;
        this.paint.getTextBounds(this.textOn, 0, this.textOn.length(), textOnBounds);
        invalidate();
    }

    /**
     * 监听接口
     */
    public interface OnCheckChangeListener {
    }

}

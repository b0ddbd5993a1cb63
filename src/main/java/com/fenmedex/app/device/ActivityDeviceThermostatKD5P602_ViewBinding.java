/*
 * Connects the thermostat control screen's views to its activity. The constructor finds each view
 * by layout id in the source view, casts it to the type the activity field expects, and assigns it
 * to that field. Five of these views also get click listeners: the power, lock, dehum and mode
 * buttons and the alarm message layout. Each listener calls the activity's matching handler, and
 * those five views are also kept in this object's fields. unbind clears all the activity's view
 * fields and then removes the five listeners. It may run only once; a second call throws.
 */
package com.fenmedex.app.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import bindutils.ClickHandler;
import bindutils.ViewBindUtils;

public class ActivityDeviceThermostatKD5P602_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ActivityDeviceThermostatKD5P602 target;

  /**
   * This and the following view fields are kept only so unbind can remove their click listeners
   * after the activity's own fields are cleared.
   */
  public View buttonPower;

  public View buttonLock;

  public View buttonDehum;

  public View buttonMode;

  public View layoutAlarmMsg;

  public ActivityDeviceThermostatKD5P602_ViewBinding(ActivityDeviceThermostatKD5P602 target,
      View source) {
    this.target = target;

    View view;
    // Views that only fill a field are found and cast in one nested call. Each lookup passes the
    // layout id and a description naming the field it fills.
    target.mTextCurrentTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_current_temp, "field 'mTextCurrentTemp'"), R.id.text_current_temp, "field 'mTextCurrentTemp'", TextView.class);
    target.mImageHeat = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_heat, "field 'mImageHeat'"), R.id.image_heat, "field 'mImageHeat'", ImageView.class);
    target.mTextTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_target_temp, "field 'mTextTargetTemp'"), R.id.text_target_temp, "field 'mTextTargetTemp'", TextView.class);
    target.mTextCurSmartConfig = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_cur_smart_config, "field 'mTextCurSmartConfig'"), R.id.text_cur_smart_config, "field 'mTextCurSmartConfig'", TextView.class);
    // The reduce button, like the add button below, gets no click listener from this binding; it
    // is only assigned to the activity field.
    target.mButtonReduce = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.button_reduce, "field 'mButtonReduce'"), R.id.button_reduce, "field 'mButtonReduce'", ImageButton.class);
    // For a view that is both a field and a click target, one lookup serves both uses. The same
    // View is cast for the activity field, stored here, and given the listener, so the description
    // names both the field and the method.
    view = ViewBindUtils.findRequiredView(source, R.id.button_power, "field 'mButtonPower' and method 'onButtonPowerClicked'");
    target.mButtonPower = ViewBindUtils.castView(view, R.id.button_power, "field 'mButtonPower'", ImageButton.class);
    buttonPower = view;
    // The listener calls the captured constructor parameter, so clearing the target field does not
    // disable it; unbind has to remove the listener itself.
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onButtonPowerClicked();
      }
    });
    target.mButtonAdd = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.button_add, "field 'mButtonAdd'"), R.id.button_add, "field 'mButtonAdd'", ImageButton.class);
    view = ViewBindUtils.findRequiredView(source, R.id.button_lock, "field 'mButtonLock' and method 'onButtonLockClicked'");
    target.mButtonLock = ViewBindUtils.castView(view, R.id.button_lock, "field 'mButtonLock'", ImageButton.class);
    buttonLock = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onButtonLockClicked();
      }
    });
    view = ViewBindUtils.findRequiredView(source, R.id.button_dehum, "field 'mButtonDehum' and method 'onButtonDehumClicked'");
    target.mButtonDehum = ViewBindUtils.castView(view, R.id.button_dehum, "field 'mButtonDehum'", ImageButton.class);
    buttonDehum = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onButtonDehumClicked();
      }
    });
    view = ViewBindUtils.findRequiredView(source, R.id.button_mode, "field 'mButtonMode' and method 'onButtonModeClicked'");
    target.mButtonMode = ViewBindUtils.castView(view, R.id.button_mode, "field 'mButtonMode'", ImageButton.class);
    buttonMode = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onButtonModeClicked();
      }
    });
    // From here the lookups are field-only, apart from the alarm message layout, which is a
    // clickable LinearLayout.
    target.mTextFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_floor_temp, "field 'mTextFloorTemp'"), R.id.text_floor_temp, "field 'mTextFloorTemp'", TextView.class);
    target.mImageDehum = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_dehum, "field 'mImageDehum'"), R.id.image_dehum, "field 'mImageDehum'", ImageView.class);
    target.mTextRealTimePower = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_real_time_power, "field 'mTextRealTimePower'"), R.id.text_real_time_power, "field 'mTextRealTimePower'", TextView.class);
    target.mImageFgpStatus = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_fgp_status, "field 'mImageFgpStatus'"), R.id.image_fgp_status, "field 'mImageFgpStatus'", ImageView.class);
    target.mLayoutFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layout_floor_temp, "field 'mLayoutFloorTemp'"), R.id.layout_floor_temp, "field 'mLayoutFloorTemp'", LinearLayout.class);
    target.mTextMsg = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_msg, "field 'mTextMsg'"), R.id.text_msg, "field 'mTextMsg'", TextView.class);
    // The clickable view here is a LinearLayout rather than a button; the same lookup is cast for
    // mLayoutAlarmMsg and given the click listener.
    view = ViewBindUtils.findRequiredView(source, R.id.layout_alarm_msg, "field 'mLayoutAlarmMsg' and method 'onLayoutAlarmMsgClicked'");
    target.mLayoutAlarmMsg = ViewBindUtils.castView(view, R.id.layout_alarm_msg, "field 'mLayoutAlarmMsg'", LinearLayout.class);
    layoutAlarmMsg = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onLayoutAlarmMsgClicked();
      }
    });
    target.mLayoutTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layout_target_temp, "field 'mLayoutTargetTemp'"), R.id.layout_target_temp, "field 'mLayoutTargetTemp'", LinearLayout.class);
    target.mLayoutRate = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layout_rate, "field 'mLayoutRate'"), R.id.layout_rate, "field 'mLayoutRate'", LinearLayout.class);
    target.mTextFloorTempTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_floor_temp_tips, "field 'mTextFloorTempTips'"), R.id.text_floor_temp_tips, "field 'mTextFloorTempTips'", TextView.class);
    target.mTextRateOfWorkTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_rate_of_work_tips, "field 'mTextRateOfWorkTips'"), R.id.text_rate_of_work_tips, "field 'mTextRateOfWorkTips'", TextView.class);
    target.mTextTargetTempTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.text_target_temp_tips, "field 'mTextTargetTempTips'"), R.id.text_target_temp_tips, "field 'mTextTargetTempTips'", TextView.class);
    target.mImageLock = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_lock, "field 'mImageLock'"), R.id.image_lock, "field 'mImageLock'", ImageView.class);
    target.mImageMode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.image_mode, "field 'mImageMode'"), R.id.image_mode, "field 'mImageMode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first; any second call sees null and throws
    // instead of clearing the fields twice.
    ActivityDeviceThermostatKD5P602 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 24 activity fields set in the constructor is cleared here. A view added to the
    // constructor needs a matching line in this list, or the activity keeps a reference to it
    // after unbind.
    target.mTextCurrentTemp = null;
    target.mImageHeat = null;
    target.mTextTargetTemp = null;
    target.mTextCurSmartConfig = null;
    target.mButtonReduce = null;
    target.mButtonPower = null;
    target.mButtonAdd = null;
    target.mButtonLock = null;
    target.mButtonDehum = null;
    target.mButtonMode = null;
    target.mTextFloorTemp = null;
    target.mImageDehum = null;
    target.mTextRealTimePower = null;
    target.mImageFgpStatus = null;
    target.mLayoutFloorTemp = null;
    target.mTextMsg = null;
    target.mLayoutAlarmMsg = null;
    target.mLayoutTargetTemp = null;
    target.mLayoutRate = null;
    target.mTextFloorTempTips = null;
    target.mTextRateOfWorkTips = null;
    target.mTextTargetTempTips = null;
    target.mImageLock = null;
    target.mImageMode = null;

    // The listeners are removed through the views stored in this object, because the activity's
    // matching fields were already set to null above.
    buttonPower.setOnClickListener(null);
    buttonPower = null;
    buttonLock.setOnClickListener(null);
    buttonLock = null;
    buttonDehum.setOnClickListener(null);
    buttonDehum = null;
    buttonMode.setOnClickListener(null);
    buttonMode = null;
    layoutAlarmMsg.setOnClickListener(null);
    layoutAlarmMsg = null;
  }
}

/*
 * Turns parameter values into display text for the KD05P0631 parameter screen, and a code given at
 * construction picks the rule. Code 0 shows hours, with 0 meaning off. Code 1 shows minutes, code
 * 2 gives fixed power-off labels, and code 4 uses the temperature resource. Code 3, code 5 and any
 * other code show 1 as off and other values in Celsius. run() hides the loading indicator that
 * ThermostatConsumer code 7 shows.
 */
package app.device.thermostat;

import android.app.Activity;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;
import com.fenmedex.uehome.R;

import java.util.Locale;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps parameter values to their display text; run() hides the loading indicator.
 */
public final class ThermostatValueMapper implements Action, Function {
 public final int which;
 public final ActivityDeviceThermostatKD05P0631Param activity;

 public ThermostatValueMapper(
        ActivityDeviceThermostatKD05P0631Param obj,
        int i)

{
  this.which = i;
  this.activity = obj;
 }

 @Override
 public Object apply(Object obj)
 {

  switch (which) {
   case 0:
    {
     Activity thermostat = this.activity;
     Integer integer = (Integer) obj;
     // 0 gives the close text, and a value such as 3 gives 3 joined with the hour text.
     return integer.intValue() == 0 ? thermostat.getString(R.string.text_close)
             : thermostat.getString(R.string.text_transform_int_string_null, integer,
             thermostat.getString(R.string.text_hour2));
    }

   case 1:
    {
     Activity thermostat = this.activity;
     Integer integer = (Integer) obj;
     return thermostat.getString(R.string.text_transform_int_string_null, integer,
             thermostat.getString(R.string.text_minutes));
    }

   case 2:
    {
     int intValue = (Integer) obj;
     // The same three-way split as ThermostatFormatter code 0: 2 and 1 get their own labels, and
     // anything else gets the third.
     return intValue == 2 ? "断电开机"
             : intValue == 1 ? "断电关机" : "断电记忆";
    }

   case 4:
    {
     Activity thermostat = this.activity;
     Integer integer = (Integer) obj;
     return thermostat.getString(R.string.text_transform_int_temperature, integer);
    }

   // Code 3 has no case of its own and lands here along with 5; 1 is treated as off.
   default:
    {
     Activity thermostat = this.activity;
     Integer integer = (Integer) obj;
     if (integer.intValue() == 1) {
      return thermostat.getString(R.string.text_close);
     }
     String s4 = "%d℃";
     String s5 = String.format(Locale.getDefault(), s4, integer);
     return s5;
    }

  }
 }


 @Override
 public void run ()

 {

  // Runs as an Action, for example when a request completes, to undo showLoading.
  this.activity.hideLoading();
 }

}

/*
 * Rx consumers keyed by an int kind, exposed as shared static instances so callers can pass them
 * straight to subscribe. accept switches on the kind: some kinds print a stack trace, some log
 * through Logger, and the rest do nothing. Several constants share a kind, so they behave
 * identically although they are separate objects. Each kind fixes the value type it expects, and
 * passing another type throws ClassCastException at the cast.
 */
package com.fenmedex.app;

import com.orhanobut.logger.Logger;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

// Shared result and error consumers; kinds with an empty case only consume the value.
public final class ResponseConsumer2 implements Consumer {

/**
 * Kind 0 expects a Throwable and prints its stack trace; kinds 23, 25 and 28 do the same.
 */
public static final ResponseConsumer2 PRINT_STACK_TRACE = new ResponseConsumer2(0);
public static final ResponseConsumer2 ALARM_PHONE_CREATE_ERROR = new ResponseConsumer2(1);
public static final ResponseConsumer2 AC_SMART_CONFIG_MENU_RESULT = new ResponseConsumer2(2);
public static final ResponseConsumer2 AC_SMART_CONFIG_REQUEST_RESULT = new ResponseConsumer2(3);
public static final ResponseConsumer2 SMART_CONFIG_JSON_2 = new ResponseConsumer2(4);
public static final ResponseConsumer2 KP5C1_CHOOSE_MODEL_MENU_RESULT = new ResponseConsumer2(5);
public static final ResponseConsumer2 KP5C1_MODEL_JSON = new ResponseConsumer2(6);
public static final ResponseConsumer2 KP5C1_MODEL_JSON_2 = new ResponseConsumer2(7);
public static final ResponseConsumer2 KP5C1_REMOTE_JSON = new ResponseConsumer2(8);
public static final ResponseConsumer2 TV_OR_STB_CHANNEL_MENU_RESULT = new ResponseConsumer2(9);
public static final ResponseConsumer2 GROUP_THERMOSTAT_ADAPTER_RESULT = new ResponseConsumer2(10);
public static final ResponseConsumer2 GROUP_KD5P1_JSON_2 = new ResponseConsumer2(11);
public static final ResponseConsumer2 KD5P2V3_SMART_CONFIG_LOG_ERROR = new ResponseConsumer2(12);
public static final ResponseConsumer2 KD5P2_JSON = new ResponseConsumer2(13);
public static final ResponseConsumer2 KD5P2_JSON_2 = new ResponseConsumer2(14);
public static final ResponseConsumer2 KD5P2V3_SET_TIME_ERROR = new ResponseConsumer2(15);
public static final ResponseConsumer2 THERMOSTAT_SMART_CONFIG_MENU_RESULT = new ResponseConsumer2(16);
public static final ResponseConsumer2 SMART_CONFIG_RESULT = new ResponseConsumer2(17);
public static final ResponseConsumer2 NEW_SMART_CONFIG_JSON = new ResponseConsumer2(18);
public static final ResponseConsumer2 DOOR_SET_TIMER_ERROR = new ResponseConsumer2(19);
public static final ResponseConsumer2 LOG_REGISTER_LANGUAGE_RESULT = new ResponseConsumer2(20);
public static final ResponseConsumer2 LOG_REGISTER_LANGUAGE_ERROR = new ResponseConsumer2(21);
public static final ResponseConsumer2 DEVICE_VERSION_CHECK_RESULT = new ResponseConsumer2(22);
public static final ResponseConsumer2 PRINT_DEVICE_ERROR = new ResponseConsumer2(23);
public static final ResponseConsumer2 DEVICE_POLL_MENU_RESULT = new ResponseConsumer2(24);
public static final ResponseConsumer2 PRINT_POLL_ERROR = new ResponseConsumer2(25);
public static final ResponseConsumer2 PEAK_VALLEY_SWITCH_RESULT = new ResponseConsumer2(26);
public static final ResponseConsumer2 THERMOSTAT_TIME_JSON = new ResponseConsumer2(27);
public static final ResponseConsumer2 PRINT_TIME_LIST_ERROR = new ResponseConsumer2(28);
/**
 * Kind 29 has no case of its own, so it reaches default and does nothing.
 */
public static final ResponseConsumer2 KP01C5610_LOCAL_SUB_DEVICE_RESULT = new ResponseConsumer2(29);
/** The home screen's registration with the message service: the reply and the error are logged (kinds 20 and 21). */
public static final ResponseConsumer2 SERVER_REGISTER_JSON = new ResponseConsumer2(20);
public static final ResponseConsumer2 SERVER_REGISTER_ERROR = new ResponseConsumer2(21);
/** The reply to setting a TV channel; it is only consumed. */
public static final ResponseConsumer2 KP5C1_TV_JSON = new ResponseConsumer2(30);

/**
 * Set once in the constructor; it alone decides what accept does for this instance.
 */
public final int kind;

public ResponseConsumer2(int kind) {
    this.kind = kind;
}

@Override
public final void accept(Object value) {
   // Any kind without a case, such as 29 or 30, falls to default and returns without touching the
   // value.
   switch(this.kind) {
   case 0:
       ((Throwable)value).printStackTrace();
       return;
   case 1:
       return;
   case 2:
       return;
   case 3:
       return;
   case 4:
       return;
   case 5:
       return;
   case 6:
       return;
   case 7:
       return;
   case 8:
       return;
   case 9:
       return;
   case 10:
       return;
   case 11:
       return;
   case 12:
       // Kind 12 builds the message by string concatenation, so it takes a value of any type, and
       // a null value is logged as the word null.
       Logger.i("onFailure error=" + value);
       return;
   case 13:
       return;
   case 14:
       return;
   case 15:
       return;
   case 16:
       return;
   case 17:
       return;
   case 18:
       return;
   case 19:
       return;
   case 20:
       // Kind 20 requires a JSONObject; its toString fills the %s in Logger's format string.
       Logger.d("\u81ea\u6709\u670d\u52a1\u7aef\u6ce8\u518c\u8bed\u8a00\uff1a%s ", ((JSONObject)value).toString());
       return;
   case 21:
       // Kind 21 logs the same format string but expects a Throwable and uses its toString.
       Logger.d("\u81ea\u6709\u670d\u52a1\u7aef\u6ce8\u518c\u8bed\u8a00\uff1a%s ", ((Throwable)value).toString());
       return;
   case 22:
       return;
   case 23:
       ((Throwable)value).printStackTrace();
       return;
   case 24:
       return;
   case 25:
       ((Throwable)value).printStackTrace();
       return;
   case 26:
       return;
   case 27:
       return;
   case 28:
       ((Throwable)value).printStackTrace();
       return;
   default:
       return;
   }

}
}

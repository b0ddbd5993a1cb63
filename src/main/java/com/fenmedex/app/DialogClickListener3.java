/*
 * One dialog click listener serves thirteen actions across several screens, and each constructor
 * fixes the kind from its target and argument types; onClick casts both back for that kind. Kinds
 * 1, 2 and 4 start a request wired the same way: a doOnSubscribe callback, a doFinally action, an
 * AutoDispose binding to the screen, then separate success and error consumers. Kinds 5, 7, 8 and
 * 11 read a start and an end number picker and reject start above end with a snackbar. Kinds 6, 9
 * and 10 read year and month from a date picker into a fragment subject, and kinds 0, 3 and 12 act
 * on a list entry or launcher.
 */
package com.fenmedex.app;

import android.content.DialogInterface;
import android.util.Pair;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.api.request.SmsPinApi;
import app.api.request.SnUserParams;
import app.binding2.DualPickerBinding;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.uehome.R;
import app.device.DeviceCenterFragment;
import app.device.DeviceCenterMenuListener;
import app.device.DeviceListConsumer;
import app.device.ElectricityBarChartFragment;
import app.device.ElectricityFeesFragment;
import app.device.TimerBarChartFragment;
import app.device.YearBarChartFragment2;
import app.dialog.SnackbarHelper;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import permission.PermissionHelper;
import app.error.SettingsPrefs;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {

    /**
     * Set only by the constructors, so its value always matches the types that onClick casts
     * target and argument to.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogClickListener3(ActivityAppSettingsGuide target, String argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(ActivityAppSmsInputPhonePage target, String argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(ActivityAppSmsPhoneCode target, String argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * onClick uses the tapped index which to look up this list, so it must hold the dialog's items
     * in the order they are shown.
     */
    public DialogClickListener3(LoginActivity target, ArrayList<String> argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(DeviceCenterFragment target, DeviceEntry argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(ElectricityBarChartFragment target, DualPickerBinding argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(ElectricityBarChartFragment target, com.fenmedex.uehome.databinding.DialogDatePickerBinding argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(YearBarChartFragment2 target, DualPickerBinding argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(ElectricityFeesFragment target, DualPickerBinding argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(ElectricityFeesFragment target, com.fenmedex.uehome.databinding.DialogDatePickerBinding argument) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(TimerBarChartFragment target, com.fenmedex.uehome.databinding.DialogDatePickerBinding argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(TimerBarChartFragment target, DualPickerBinding argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public DialogClickListener3(PermissionHelper target, String argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ActivityAppSettingsGuide t = (ActivityAppSettingsGuide) target;
                String entry = (String) argument;

                // indexOf gives -1 for a name not in the sorted list; the list then keeps its
                // current check and scroll, but the dialog still closes.
                int ix = t.areaManager.getSortedNames().indexOf(entry);
                if (ix >= 0) {
                    ((ListView) t.binding.listView).setItemChecked(ix, true);
                    ((ListView) t.binding.listView).setSelection(ix);
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                ActivityAppSmsInputPhonePage t = (ActivityAppSmsInputPhonePage) target;
                String phone = (String) argument;

                // The doOnSubscribe consumer runs when the request is subscribed, before any
                // result arrives.
                Single request = SmsPinApi.sendPinSms(phone, false).doOnSubscribe(new SmsPageResultConsumer(t, 0));

                ActionDispatcher dispatcher = new ActionDispatcher(t);
                // doFinally runs the dispatcher once after success, error or disposal, so it runs
                // on every outcome.
                Single hintedRequest = request.doFinally(dispatcher);

                // The converter from bindUntilDestroy disposes the subscription at the lifecycle
                // point it is bound to, which also fires the doFinally action.
                SingleSubscribeProxy call = (SingleSubscribeProxy) ((AutoDisposeConverter) t.bindUntilDestroy()).apply(hintedRequest);
                // Success goes to consumer kind 1 and errors to kind 2 of the same class.
                call.subscribe(new SmsPageResultConsumer(t, 1), new SmsPageResultConsumer(t, 2));
                break;
            }
            case 2: {
                ActivityAppSmsPhoneCode t = (ActivityAppSmsPhoneCode) target;
                String phone = (String) argument;

                // Same chain as kind 1, but with true as the second argument and the phone-code
                // screen's callbacks 3, 4 and 5 and runnable kind 1.
                Single request = SmsPinApi.sendPinSms(phone, true).doOnSubscribe(new SmsPhoneCodeCallback(t, 3));

                SmsPhoneCodeRunnable dispatcher = new SmsPhoneCodeRunnable(t, 1);
                Single hintedRequest = request.doFinally(dispatcher);

                SingleSubscribeProxy call = (SingleSubscribeProxy) ((AutoDisposeConverter) t.bindUntilDestroy()).apply(hintedRequest);
                call.subscribe(new SmsPhoneCodeCallback(t, 4), new SmsPhoneCodeCallback(t, 5));
                break;
            }
            case 3: {
                LoginActivity t = (LoginActivity) target;
                ArrayList<String> items = (ArrayList<String>) argument;

                // which is the tapped item index; the item text is mapped to a country code, which
                // is stored as the server setting, and an index outside the list throws.
                SettingsPrefs.setServer(t.optionsHolder.getCountryCode(items.get(which)));
                dialog.dismiss();
                break;
            }
            case 4: {
                DeviceCenterFragment t = (DeviceCenterFragment) target;
                DeviceEntry device = (DeviceEntry) argument;

                JSONObject body = new JSONObject(new SnUserParams(device.name));

                // Calls "device_unbind" on the "db_agent2" service through the default client,
                // sending the device name.
                Single request = JsonRpcClient.defaultClient.callRpcWithJson("db_agent2", "device_unbind", body).doOnSubscribe(new DeviceListConsumer(t, 12));

                DeviceCenterMenuListener dispatcher = new DeviceCenterMenuListener(t, 7);
                Single hintedRequest = request.doFinally(dispatcher);

                SingleSubscribeProxy call = (SingleSubscribeProxy) ((AutoDisposeConverter) t.bindUntilDestroy()).apply(hintedRequest);
                // Success goes to ResponseConsumer with the device, and errors go to
                // DeviceListConsumer kind 13.
                call.subscribe(new ResponseConsumer(t, device), new DeviceListConsumer(t, 13));
                break;
            }
            case 5: {
                ElectricityBarChartFragment t = (ElectricityBarChartFragment) target;
                DualPickerBinding binding = (DualPickerBinding) argument;

                int min = ((NumberPicker) binding.startPicker).getValue();
                int max = ((NumberPicker) binding.endPicker).getValue();

                // Equal values pass: start 2020 and end 2020 is accepted, while 2021 and 2020
                // shows the snackbar and leaves the subject unchanged.
                if (min > max) {
                    SnackbarHelper.showInActivity(t.requireActivity(), t.getString(R.string.text_start_time_can_not_greater_end_time));
                } else {
                    t.rangeSelection.setValue(Pair.create(min, max));
                }
                break;
            }
            case 6: {
                ElectricityBarChartFragment t = (ElectricityBarChartFragment) target;
                com.fenmedex.uehome.databinding.DialogDatePickerBinding binding = (com.fenmedex.uehome.databinding.DialogDatePickerBinding) argument;

                int year = ((DatePicker) binding.datePicker).getYear();
                // DatePicker months are zero-based, so March arrives as 2 and is pushed unchanged.
                int monthOfYear = ((DatePicker) binding.datePicker).getMonth();

                t.monthYearSelection.setValue(Pair.create(year, monthOfYear));

                break;
            }
            case 7: {
                YearBarChartFragment2 t = (YearBarChartFragment2) target;
                DualPickerBinding binding = (DualPickerBinding) argument;

                int min = ((NumberPicker) binding.startPicker).getValue();
                int max = ((NumberPicker) binding.endPicker).getValue();

                if (min > max) {
                    SnackbarHelper.showInActivity(t.requireActivity(), t.getString(R.string.text_start_time_can_not_greater_end_time));
                    // This kind applies the range itself rather than through a subject, so this
                    // early break skips the calendar update, the labels and the reload.
                    break;
                }

                // Only the YEAR field changes; the other fields of both calendars keep their
                // values and so also shape the requested span.
                t.startCalendar.set(Calendar.YEAR, min);
                t.endCalendar.set(Calendar.YEAR, max);
                ((TextView) t.binding.quaternaryView).setText(String.valueOf(t.startCalendar.get(Calendar.YEAR)));
                ((TextView) t.binding.tertiaryView).setText(String.valueOf(t.endCalendar.get(Calendar.YEAR)));
                // Milliseconds become seconds by integer division, which truncates; for example,
                // 1700000000999 becomes 1700000000.
                t.loadYearStats(t.startCalendar.getTimeInMillis() / 1000, t.endCalendar.getTimeInMillis() / 1000);

                break;
            }
            case 8: {
                ElectricityFeesFragment t = (ElectricityFeesFragment) target;
                DualPickerBinding binding = (DualPickerBinding) argument;

                int min = ((NumberPicker) binding.startPicker).getValue();
                int max = ((NumberPicker) binding.endPicker).getValue();

                if (min > max) {
                    SnackbarHelper.showInActivity(t.requireActivity(), t.getString(R.string.text_start_time_can_not_greater_end_time));
                } else {
                    // Same check as kind 5; the accepted pair goes to this fragment's year range
                    // subject.
                    t.yearRangeSubject.setValue(Pair.create(min, max));
                }
                break;
            }
            case 9: {
                ElectricityFeesFragment t = (ElectricityFeesFragment) target;
                com.fenmedex.uehome.databinding.DialogDatePickerBinding binding = (com.fenmedex.uehome.databinding.DialogDatePickerBinding) argument;

                int year = ((DatePicker) binding.datePicker).getYear();
                int monthOfYear = ((DatePicker) binding.datePicker).getMonth();

                // Same month reading as kind 6, pushed to this fragment's month subject.
                t.monthRangeSubject.setValue(Pair.create(year, monthOfYear));
                break;
            }
            case 10: {
                TimerBarChartFragment t = (TimerBarChartFragment) target;
                com.fenmedex.uehome.databinding.DialogDatePickerBinding binding = (com.fenmedex.uehome.databinding.DialogDatePickerBinding) argument;

                int year = ((DatePicker) binding.datePicker).getYear();
                int monthOfYear = ((DatePicker) binding.datePicker).getMonth();

                // Same month reading as kind 6, pushed to this fragment's month subject.
                t.monthSubject.setValue(Pair.create(year, monthOfYear));
                break;
            }
            case 11: {
                TimerBarChartFragment t = (TimerBarChartFragment) target;
                DualPickerBinding binding = (DualPickerBinding) argument;

                int min = ((NumberPicker) binding.startPicker).getValue();
                int max = ((NumberPicker) binding.endPicker).getValue();

                if (min > max) {
                    SnackbarHelper.showInActivity(t.requireActivity(), t.getString(R.string.text_start_time_can_not_greater_end_time));
                } else {
                    // Same check as kind 5, for the timer chart.
                    t.yearRangeSubject.setValue(Pair.create(min, max));
                }
                break;
            }
            case 12: {
                PermissionHelper t = (PermissionHelper) target;
                String appId = (String) argument;

                // Hands the argument to the helper's launcher, with null as the second argument.
                t.launcher.launch(appId, null);
                break;
            }
        }
    }
}

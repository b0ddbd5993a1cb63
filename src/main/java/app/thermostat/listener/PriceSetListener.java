/*
 * Handles the two buttons of the single electricity-price screen, with the branch chosen by the
 * action code given at construction. Action 0 opens a bottom popup with start and end month/day
 * pickers, seeded from the activity's four date fields, and hands the choice to
 * PickerConfirmListener. Any other code validates the date range and both prices, then sends them
 * to the device. The four date fields use -1 for unset. The saved array has the same order and
 * units that PriceResultConsumer action 0 reads back.
 */
package app.thermostat.listener;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.api.request.DeviceConfParams;
import app.dialog.SnackbarHelper;
import app.net.JsonRpcClient;
import com.fenmedex.app.PickerConfirmListener;
import com.fenmedex.app.PopupDismissListener2;
import com.fenmedex.app.DismissHandler;
import com.fenmedex.app.device.ActivityElectricityPriceSingleSet;
import com.fenmedex.uehome.R;
import util.ActivityHelper;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PriceSetListener implements View.OnClickListener {
    public final int action;
    public final ActivityElectricityPriceSingleSet activity;

    public PriceSetListener(final ActivityElectricityPriceSingleSet activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final ActivityElectricityPriceSingleSet activity = this.activity;
                final View view = View.inflate(activity, R.layout.view_popupwindow_price_set_date, null);
                final Button cancelButton = (Button) view.findViewById(R.id.buttonCancel);
                final Button completeButton = (Button) view.findViewById(R.id.buttonComplete);
                final DatePicker startPicker = (DatePicker) view.findViewById(R.id.datePickerStart);
                final DatePicker endPicker = (DatePicker) view.findViewById(R.id.datePickerEnd);
                // Only month and day are picked, the year column is hidden
                startPicker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android")).setVisibility(View.GONE);
                endPicker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android")).setVisibility(View.GONE);
                // All four fields at -1 mean no range has been chosen, so the pickers start at the
                // whole year, January 1 to December 31. DatePicker months count from 0, which is
                // why the month is 0 and 11 here and has 1 subtracted below. The year is fixed
                // because its column is hidden.
                if (activity.priceIndex == -1 && activity.otherPrice2Index == -1 && activity.otherPrice1Index == -1 && activity.dateIndex == -1) {
                    startPicker.updateDate(2019, 0, 1);
                    endPicker.updateDate(2019, 11, 31);
                } else {
                    startPicker.updateDate(2019, activity.priceIndex - 1, activity.otherPrice1Index);
                    endPicker.updateDate(2019, activity.otherPrice2Index - 1, activity.dateIndex);
                }
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the last argument
                // makes the popup focusable.
                final PopupWindow popupWindow = new PopupWindow(view, -1, -2, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
                popupWindow.setOnDismissListener((PopupWindow.OnDismissListener) new DismissHandler(activity));
                // The activity is dimmed to half opacity while the popup shows. Gravity 80 is
                // Gravity.BOTTOM, so the popup sits at the bottom of the window that holds the
                // price field.
                ActivityHelper.setBackgroundAlpha(activity, 0.5f);
                popupWindow.showAtLocation((EditText) activity.binding.editPrice, 80, 0, 0);
                cancelButton.setOnClickListener((View.OnClickListener) new PopupDismissListener2(popupWindow, 18));
                completeButton.setOnClickListener((View.OnClickListener) new PickerConfirmListener(activity, startPicker, endPicker, popupWindow));
                return;
            }
            default: {
                final ActivityElectricityPriceSingleSet activity2 = this.activity;
                // Saving needs all four date fields. If any of them is still -1, a snackbar asks
                // for the date and nothing is sent.
                if (activity2.priceIndex == -1 || activity2.otherPrice1Index == -1 || activity2.otherPrice2Index == -1 || activity2.dateIndex == -1) {
                    SnackbarHelper.showInActivity(activity2, activity2.getString(R.string.text_date_no_config));
                    return;
                }
                final String priceText = ((EditText) activity2.binding.editPrice).getText().toString().trim();
                if (TextUtils.isEmpty(priceText)) {
                    ((EditText) activity2.binding.editPrice).requestFocus();
                    ((EditText) activity2.binding.editPrice).setError(activity2.getString(R.string.text_price_no_set));
                    return;
                }
                final String otherPriceText = ((EditText) activity2.binding.editOtherPrice).getText().toString().trim();
                // A range covering the whole year needs no other-time price
                final boolean wholeYear = activity2.priceIndex == 1 && activity2.otherPrice1Index == 1 && activity2.otherPrice2Index == 12 && activity2.dateIndex == 31;
                // Outside the whole-year case, an empty other-time price stops the save and sets
                // an error on that field.
                if (!wholeYear && TextUtils.isEmpty(otherPriceText)) {
                    ((EditText) activity2.binding.editOtherPrice).requestFocus();
                    ((EditText) activity2.binding.editOtherPrice).setError(activity2.getString(R.string.text_other_time_price_no_set));
                    return;
                }
                final JSONArray jsonArray = new JSONArray();
                // Calendar.getInstance starts from the current moment, and only MONTH (field 2,
                // counted from 0) and DAY_OF_MONTH (field 5) are set. The timestamps therefore
                // keep the current year and time of day, so a start of 3 and 15 becomes March 15
                // of this year.
                final Calendar startCalendar = Calendar.getInstance();
                startCalendar.set(2, activity2.priceIndex - 1);
                startCalendar.set(5, activity2.otherPrice1Index);
                final Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(2, activity2.otherPrice2Index - 1);
                endCalendar.set(5, activity2.dateIndex);
                // Prices are sent in hundredths
                final int priceCents = new BigDecimal(priceText).multiply(new BigDecimal(100)).intValue();
                // BigDecimal keeps the decimal text exact, so "1.25" becomes 125 with no float
                // rounding, and intValue drops any further fraction. In the whole-year case the
                // other price is sent as 0.
                int otherPriceCents = 0;
                if (!wholeYear) {
                    otherPriceCents = new BigDecimal(otherPriceText).multiply(new BigDecimal(100)).intValue();
                }
                // The array order is start seconds, end seconds, price, other price.
                jsonArray.put(startCalendar.getTimeInMillis() / 1000L);
                jsonArray.put(endCalendar.getTimeInMillis() / 1000L);
                jsonArray.put(priceCents);
                jsonArray.put(otherPriceCents);
                final JSONObject legacyParams = new JSONObject();
                // A JSONException here is only printed, and the request is still sent with
                // whatever keys were already put.
                try {
                    legacyParams.put("normal_p", jsonArray);
                    legacyParams.put("dev_addr", activity2.getIntent().getStringExtra("address"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The parameters go to RPC method "xy_E_price_set" of "device_E_price", together
                // with the device's name and remark. The subscription is bound to the activity's
                // destroy through AutoDispose. Success finishes the activity through
                // PriceResultConsumer action 4, and an error shows a snackbar through action 5.
                final Single deviceRequest = JsonRpcClient.defaultClient.callRpcWithJson("device_E_price", "xy_E_price_set", new JSONObject(new DeviceConfParams(activity2.device.name, activity2.device.remark, legacyParams)));
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activity2.bindUntilDestroy()).apply(deviceRequest)).subscribe(new PriceResultConsumer(activity2, 4), new PriceResultConsumer(activity2, 5));
                return;
            }
        }
    }
}

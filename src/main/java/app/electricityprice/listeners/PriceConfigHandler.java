/*
 * Handles every RxJava callback of the electricity price config screen in one Consumer, and the
 * kind fixed at construction chooses the branch. Kind 0 unpacks a loaded configuration array into
 * the activity's date range, its four period lists, both adapters and the six price fields. Kinds
 * 2 to 7 each clean up typing in one of those six price fields. Kind 8 closes the screen once a
 * JSON reply arrives, and kind 1 or any other kind shows the error's message in a snackbar. All
 * state lives on the activity, which this class writes directly, so the activity's lists, adapters
 * and binding must exist before a kind 0 result is delivered.
 */
package app.electricityprice.listeners;

import android.app.Activity;

import com.fenmedex.app.activity.ActivityElectricityPriceConfig;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

public final class PriceConfigHandler implements Consumer {
    /**
     * Selects the branch in accept: values 0 to 8 have their own cases, and any other value falls
     * into the error snackbar branch.
     */
    public final int kind;
    /**
     * Screen whose fields and views every branch reads or writes; kind 8 uses it only as a plain
     * Activity so it can be finished.
     */
    public final ActivityElectricityPriceConfig activity;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig = this.activity;
                JSONObject jSONObject = (JSONObject) obj;
                // Array layout read below: slots 0 and 1 are timestamps in seconds, 2 to 10 are
                // nine packed period words, 11 to 13 are the valley, flat and peak prices, and 14
                // to 22 and 23 to 25 hold the same for the other set. If the "fgp_p" key is
                // missing, optJSONArray gives null and the next line throws.
                JSONArray optJSONArray = jSONObject.optJSONArray("fgp_p");
                long optLong = optJSONArray.optLong(0);
                long optLong2 = optJSONArray.optLong(1);
                // When both timestamps are 0, the activity keeps whatever date range it already
                // had. One nonzero stamp is enough to overwrite all four date fields.
                if (optLong != 0 || optLong2 != 0) {
                    Calendar instance = Calendar.getInstance();
                    // Stamps are in seconds and are scaled to milliseconds; the date is then read
                    // in the device's default time zone.
                    instance.setTimeInMillis(optLong * 1000);
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTimeInMillis(optLong2 * 1000);
                    // Calendar months count from 0, hence the +1: a stamp in March gives 3.
                    activityElectricityPriceConfig.startMonth = instance.get(Calendar.MONTH) + 1;
                    activityElectricityPriceConfig.startDay = instance.get(Calendar.DATE);
                    activityElectricityPriceConfig.endMonth = instance2.get(Calendar.MONTH) + 1;
                    int endDay = instance2.get(Calendar.DATE);
                    activityElectricityPriceConfig.endDay = endDay;
                    // Only exactly 1 January to 31 December counts as the whole year; 1 January to
                    // 30 December does not.
                    activityElectricityPriceConfig.wholeYear = activityElectricityPriceConfig.startMonth == 1 && activityElectricityPriceConfig.startDay == 1 && activityElectricityPriceConfig.endMonth == 12 && endDay == 31;
                    activityElectricityPriceConfig.refreshDateRange();
                }
                // Each word packs a type in its low byte and two more bytes at bits 8 and 16, and
                // a word is kept only when those two bytes differ. Example: 0x120603 has type 3
                // and bytes 0x06 and 0x12, so it joins peakTimes, while 0x060603 is skipped. Type
                // 1 goes to the valley list, and any other type, 2 included, is not stored.
                for (int i = 0; i < 9; i++) {
                    int optInt = optJSONArray.optInt(i + 2);
                    int type = optInt & 255;
                    if (((optInt >> 8) & 255) != ((optInt >> 16) & 255)) {
                        if (type == 1) {
                            // The lists are appended to, not cleared, so a second kind 0 result
                            // adds to entries already present.
                            activityElectricityPriceConfig.valleyTimes.add(Integer.valueOf(optInt));
                        } else if (type == 3) {
                            activityElectricityPriceConfig.peakTimes.add(Integer.valueOf(optInt));
                        }
                    }
                }
                // Same decoding for the second period set, read from slots 14 to 22.
                for (int i = 0; i < 9; i++) {
                    int optInt2 = optJSONArray.optInt(i + 14);
                    int type = optInt2 & 255;
                    if (((optInt2 >> 8) & 255) != ((optInt2 >> 16) & 255)) {
                        if (type == 1) {
                            activityElectricityPriceConfig.otherValleyTimes.add(Integer.valueOf(optInt2));
                        } else if (type == 3) {
                            activityElectricityPriceConfig.otherPeakTimes.add(Integer.valueOf(optInt2));
                        }
                    }
                }
                // Both adapters start out showing the peak lists; the valley lists are filled here
                // but not shown.
                activityElectricityPriceConfig.timeAdapter.setNewData(activityElectricityPriceConfig.peakTimes);
                activityElectricityPriceConfig.otherTimeAdapter.setNewData(activityElectricityPriceConfig.otherPeakTimes);
                // Slot 11 is the valley price, 12 is flat and 13 is peak, matching the fields set
                // below.
                int optInt3 = optJSONArray.optInt(11);
                int optInt4 = optJSONArray.optInt(12);
                int optInt5 = optJSONArray.optInt(13);
                // Prices are whole hundredths, so 125 shows as 1.25, always with a '.' mark.
                activityElectricityPriceConfig.binding.editPeakPrice.setText(String.format(Locale.ROOT, "%.2f", Float.valueOf(((float) optInt5) * 0.01f)));
                activityElectricityPriceConfig.binding.editFlatPrice.setText(String.format(Locale.ROOT, "%.2f", Float.valueOf(((float) optInt4) * 0.01f)));
                activityElectricityPriceConfig.binding.editValleyPrice.setText(String.format(Locale.ROOT, "%.2f", Float.valueOf(((float) optInt3) * 0.01f)));
                // Other-set prices come in the same valley, flat, peak order from slots 23 to 25,
                // so 250 in slot 25 shows as 2.50 in the other peak field.
                int optInt6 = optJSONArray.optInt(23);
                int optInt7 = optJSONArray.optInt(24);
                int optInt8 = optJSONArray.optInt(25);
                activityElectricityPriceConfig.binding.editPeakPriceOther.setText(String.format(Locale.ROOT, "%.2f", Float.valueOf(((float) optInt8) * 0.01f)));
                activityElectricityPriceConfig.binding.editFlatPriceOther.setText(String.format(Locale.ROOT, "%.2f", Float.valueOf(((float) optInt7) * 0.01f)));
                activityElectricityPriceConfig.binding.editValleyPriceOther.setText(String.format(Locale.ROOT, "%.2f", Float.valueOf(((float) optInt6) * 0.01f)));
                return;
            }
            // Error path: shows the failure text without touching any field or list.
            case 1: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig2 = this.activity;
                Throwable th = (Throwable) obj;
                SnackbarHelper.showInActivity(activityElectricityPriceConfig2, th.getLocalizedMessage());
                return;
            }
            // Filter for the peak price field, run on each edit. Three rules apply in turn to the
            // trimmed text: a leading '.' becomes "0.", a leading 0 followed by anything but '.'
            // is cut back to "0", and more than two digits after the '.' are cut to two. Each
            // setText emits another change event, so the filter runs again on the corrected text,
            // which passes every check.
            case 2: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig3 = this.activity;
                TextViewTextChangeEvent textChangeEvent2 = (TextViewTextChangeEvent) obj;
                String trim = textChangeEvent2.getText().toString().trim();
                // Example: ".5" is replaced by "0." with the cursor after the dot. The later
                // checks still test the old local text and change nothing more.
                if (trim.startsWith(".")) {
                    activityElectricityPriceConfig3.binding.editPeakPrice.setText("0.");
                    activityElectricityPriceConfig3.binding.editPeakPrice.setSelection(2);
                }
                // Example: "05" becomes "0" with the cursor at 1, while "0.5" is left alone
                // because its second character is the dot.
                if (trim.startsWith("0") && trim.length() > 1 && !trim.substring(1, 2).equals(".")) {
                    activityElectricityPriceConfig3.binding.editPeakPrice.setText(trim.subSequence(0, 1));
                    activityElectricityPriceConfig3.binding.editPeakPrice.setSelection(1);
                }
                // The number of digits after the dot is length minus 1 minus the dot index. For
                // "1.234" that is (5 - 1) - 1 = 3 > 2, so the text is cut at 1 + 3 = 4 to "1.23"
                // and the cursor goes to the end.
                if (trim.contains(".") && (trim.length() - 1) - trim.indexOf(".") > 2) {
                    CharSequence subSequence = trim.subSequence(0, trim.indexOf(".") + 3);
                    activityElectricityPriceConfig3.binding.editPeakPrice.setText(subSequence);
                    activityElectricityPriceConfig3.binding.editPeakPrice.setSelection(subSequence.length());
                    return;
                }
                return;
            }
            // Same three rules as the peak filter, applied to the flat price field.
            case 3: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig4 = this.activity;
                TextViewTextChangeEvent textChangeEvent22 = (TextViewTextChangeEvent) obj;
                String trim2 = textChangeEvent22.getText().toString().trim();
                if (trim2.startsWith(".")) {
                    activityElectricityPriceConfig4.binding.editFlatPrice.setText("0.");
                    activityElectricityPriceConfig4.binding.editFlatPrice.setSelection(2);
                }
                if (trim2.startsWith("0") && trim2.length() > 1 && !trim2.substring(1, 2).equals(".")) {
                    activityElectricityPriceConfig4.binding.editFlatPrice.setText(trim2.subSequence(0, 1));
                    activityElectricityPriceConfig4.binding.editFlatPrice.setSelection(1);
                }
                if (trim2.contains(".") && (trim2.length() - 1) - trim2.indexOf(".") > 2) {
                    CharSequence subSequence2 = trim2.subSequence(0, trim2.indexOf(".") + 3);
                    activityElectricityPriceConfig4.binding.editFlatPrice.setText(subSequence2);
                    activityElectricityPriceConfig4.binding.editFlatPrice.setSelection(subSequence2.length());
                    return;
                }
                return;
            }
            // Same three rules, applied to the valley price field.
            case 4: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig5 = this.activity;
                TextViewTextChangeEvent textChangeEvent23 = (TextViewTextChangeEvent) obj;
                String trim3 = textChangeEvent23.getText().toString().trim();
                if (trim3.startsWith(".")) {
                    activityElectricityPriceConfig5.binding.editValleyPrice.setText("0.");
                    activityElectricityPriceConfig5.binding.editValleyPrice.setSelection(2);
                }
                if (trim3.startsWith("0") && trim3.length() > 1 && !trim3.substring(1, 2).equals(".")) {
                    activityElectricityPriceConfig5.binding.editValleyPrice.setText(trim3.subSequence(0, 1));
                    activityElectricityPriceConfig5.binding.editValleyPrice.setSelection(1);
                }
                if (trim3.contains(".") && (trim3.length() - 1) - trim3.indexOf(".") > 2) {
                    CharSequence subSequence3 = trim3.subSequence(0, trim3.indexOf(".") + 3);
                    activityElectricityPriceConfig5.binding.editValleyPrice.setText(subSequence3);
                    activityElectricityPriceConfig5.binding.editValleyPrice.setSelection(subSequence3.length());
                    return;
                }
                return;
            }
            // Same three rules, applied to the other set's peak price field.
            case 5: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig6 = this.activity;
                TextViewTextChangeEvent textChangeEvent24 = (TextViewTextChangeEvent) obj;
                String trim4 = textChangeEvent24.getText().toString().trim();
                if (trim4.startsWith(".")) {
                    activityElectricityPriceConfig6.binding.editPeakPriceOther.setText("0.");
                    activityElectricityPriceConfig6.binding.editPeakPriceOther.setSelection(2);
                }
                if (trim4.startsWith("0") && trim4.length() > 1 && !trim4.substring(1, 2).equals(".")) {
                    activityElectricityPriceConfig6.binding.editPeakPriceOther.setText(trim4.subSequence(0, 1));
                    activityElectricityPriceConfig6.binding.editPeakPriceOther.setSelection(1);
                }
                if (trim4.contains(".") && (trim4.length() - 1) - trim4.indexOf(".") > 2) {
                    CharSequence subSequence4 = trim4.subSequence(0, trim4.indexOf(".") + 3);
                    activityElectricityPriceConfig6.binding.editPeakPriceOther.setText(subSequence4);
                    activityElectricityPriceConfig6.binding.editPeakPriceOther.setSelection(subSequence4.length());
                    return;
                }
                return;
            }
            // Same three rules, applied to the other set's flat price field.
            case 6: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig7 = this.activity;
                TextViewTextChangeEvent textChangeEvent25 = (TextViewTextChangeEvent) obj;
                String trim5 = textChangeEvent25.getText().toString().trim();
                if (trim5.startsWith(".")) {
                    activityElectricityPriceConfig7.binding.editFlatPriceOther.setText("0.");
                    activityElectricityPriceConfig7.binding.editFlatPriceOther.setSelection(2);
                }
                if (trim5.startsWith("0") && trim5.length() > 1 && !trim5.substring(1, 2).equals(".")) {
                    activityElectricityPriceConfig7.binding.editFlatPriceOther.setText(trim5.subSequence(0, 1));
                    activityElectricityPriceConfig7.binding.editFlatPriceOther.setSelection(1);
                }
                if (trim5.contains(".") && (trim5.length() - 1) - trim5.indexOf(".") > 2) {
                    CharSequence subSequence5 = trim5.subSequence(0, trim5.indexOf(".") + 3);
                    activityElectricityPriceConfig7.binding.editFlatPriceOther.setText(subSequence5);
                    activityElectricityPriceConfig7.binding.editFlatPriceOther.setSelection(subSequence5.length());
                    return;
                }
                return;
            }
            // Same three rules, applied to the other set's valley price field.
            case 7: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig8 = this.activity;
                TextViewTextChangeEvent textChangeEvent26 = (TextViewTextChangeEvent) obj;
                String trim6 = textChangeEvent26.getText().toString().trim();
                if (trim6.startsWith(".")) {
                    activityElectricityPriceConfig8.binding.editValleyPriceOther.setText("0.");
                    activityElectricityPriceConfig8.binding.editValleyPriceOther.setSelection(2);
                }
                if (trim6.startsWith("0") && trim6.length() > 1 && !trim6.substring(1, 2).equals(".")) {
                    activityElectricityPriceConfig8.binding.editValleyPriceOther.setText(trim6.subSequence(0, 1));
                    activityElectricityPriceConfig8.binding.editValleyPriceOther.setSelection(1);
                }
                if (trim6.contains(".") && (trim6.length() - 1) - trim6.indexOf(".") > 2) {
                    CharSequence subSequence6 = trim6.subSequence(0, trim6.indexOf(".") + 3);
                    activityElectricityPriceConfig8.binding.editValleyPriceOther.setText(subSequence6);
                    activityElectricityPriceConfig8.binding.editValleyPriceOther.setSelection(subSequence6.length());
                    return;
                }
                return;
            }
            // The JSON reply is cast but not read; receiving it is enough to close the screen.
            case 8: {
                Activity activity2 = this.activity;
                JSONObject jSONObject2 = (JSONObject) obj;
                activity2.finish();
                return;
            }
            // Kind 1 and every kind without its own case end up here; obj must be a Throwable, or
            // the cast fails.
            default: {
                ActivityElectricityPriceConfig activityElectricityPriceConfig9 = this.activity;
                Throwable th2 = (Throwable) obj;
                SnackbarHelper.showInActivity(activityElectricityPriceConfig9, th2.getLocalizedMessage());
                return;
            }
        }
    }

    /**
     * Only stores the kind and the screen; the switch has a single default branch, so every kind
     * takes the same path.
     */
    public PriceConfigHandler(ActivityElectricityPriceConfig activityElectricityPriceConfig, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.activity = activityElectricityPriceConfig;
                return;
        }
    }
}

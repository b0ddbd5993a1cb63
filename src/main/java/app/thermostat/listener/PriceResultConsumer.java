/*
 * Applies the results and edits of the single electricity-price screen to its activity, with the
 * branch fixed by the action code given at construction. Action 0 reads a stored "normal_p" array
 * of start seconds, end seconds, price and other price, and fills the date label and both price
 * fields. Actions 2 and 3 keep the two price fields in a two-decimal form as their text changes.
 * Action 4 closes the screen, and actions 1, 5 and any other code show the error's message in a
 * snackbar. PriceSetListener subscribes its save request with actions 4 and 5, and every action
 * reads and writes the same activity fields and binding.
 */
package app.thermostat.listener;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import com.fenmedex.app.device.ActivityElectricityPriceSingleSet;
import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PriceResultConsumer implements Consumer {

    /**
     * Fixed per instance, so each consumer serves one role in accept.
     */
    public final int action;
    public final ActivityElectricityPriceSingleSet activity;

    public PriceResultConsumer(final ActivityElectricityPriceSingleSet activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        switch (action) {
            case 0: {
                final ActivityElectricityPriceSingleSet activity = this.activity;
                final JSONObject jsonObject = (JSONObject) o;
                final JSONArray prices = jsonObject.optJSONArray("normal_p");
                // Timestamps are in seconds and come in the same array order that PriceSetListener
                // builds when saving; missing entries read as 0.
                final long startSeconds = prices.optLong(0);
                final long endSeconds = prices.optLong(1);
                // Prices are in hundredths: a stored 125 is shown below as "1.25". Locale.ROOT
                // keeps the separator a dot whatever the device language.
                final int price = prices.optInt(2);
                final int otherPrice = prices.optInt(3);
                // When both timestamps are 0 no range is stored, so the date fields and label keep
                // their previous values and only the two prices are written.
                if (startSeconds != 0L || endSeconds != 0L) {
                    final Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTimeInMillis(startSeconds * 1000L);
                    final Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTimeInMillis(endSeconds * 1000L);
                    // Calendar field 2 is MONTH, counted from 0, so 1 is added to get 1 to 12, and
                    // field 5 is DAY_OF_MONTH. The start month and day go to priceIndex and
                    // otherPrice1Index, and the end month and day go to otherPrice2Index and
                    // dateIndex, the fields PriceSetListener reads when saving. The conversion
                    // uses the device's default time zone.
                    activity.priceIndex = startCalendar.get(2) + 1;
                    activity.otherPrice1Index = startCalendar.get(5);
                    activity.otherPrice2Index = endCalendar.get(2) + 1;
                    activity.dateIndex = endCalendar.get(5);
                    // A range covering the whole year disables the other-time price
                    if (activity.priceIndex == 1 && activity.otherPrice1Index == 1 && activity.otherPrice2Index == 12 && activity.dateIndex == 31) {
                        ((TextView) activity.binding.textDate).setText(activity.getString(R.string.text_year));
                        ((TextView) activity.binding.textOtherPriceLabel).setEnabled(false);
                        ((TextView) activity.binding.textOtherPriceUnit).setEnabled(false);
                        ((EditText) activity.binding.editOtherPrice).setEnabled(false);
                    } else {
                        final TextView textView = (TextView) activity.binding.textDate;
                        final String format = "%s%d~%s%d";
                        final Locale locale = Locale.getDefault();
                        final Object[] args = new Object[4];
                        // Month names are indexed from 0, so month 3 picks entry 2. A range of
                        // 3/15 to 9/30 shows the third month's name, 15, a tilde, the ninth
                        // month's name and 30.
                        args[0] = activity.getResources().getStringArray(R.array.array_month_long)[activity.priceIndex - 1];
                        args[1] = activity.otherPrice1Index;
                        args[2] = activity.getResources().getStringArray(R.array.array_month_long)[activity.otherPrice2Index - 1];
                        args[3] = activity.dateIndex;
                        textView.setText((CharSequence) String.format(locale, format, args));
                        ((TextView) activity.binding.textOtherPriceLabel).setEnabled(true);
                        ((TextView) activity.binding.textOtherPriceUnit).setEnabled(true);
                        ((EditText) activity.binding.editOtherPrice).setEnabled(true);
                    }
                }
                ((EditText) activity.binding.editPrice).setText((CharSequence) String.format(Locale.ROOT, "%.2f", price * 0.01f));
                ((EditText) activity.binding.editOtherPrice).setText((CharSequence) String.format(Locale.ROOT, "%.2f", otherPrice * 0.01f));
                return;
            }
            case 1: {
                final ActivityElectricityPriceSingleSet activity2 = this.activity;
                final Throwable t = (Throwable) o;
                // Shows the failure's localized message; action 5 and any unknown code do the same
                // in the default branch.
                SnackbarHelper.showInActivity(activity2, t.getLocalizedMessage());
                return;
            }
            case 2: {
                final ActivityElectricityPriceSingleSet activity3 = this.activity;
                final TextViewTextChangeEvent textChangeEvent2 = (TextViewTextChangeEvent) o;
                // Keeps the input a valid price with at most two decimals
                final String input = textChangeEvent2.getText().toString().trim();
                // Text starting with a dot, such as ".5", is replaced by "0." with the cursor
                // after it, so the typed digit after the dot is dropped.
                if (input.startsWith(".")) {
                    ((EditText) activity3.binding.editPrice).setText((CharSequence) "0.");
                    ((EditText) activity3.binding.editPrice).setSelection(2);
                }
                // A leading zero followed by anything but a dot, such as "05", is cut back to "0",
                // so a whole price never starts with 0.
                if (input.startsWith("0") && input.length() > 1 && !input.substring(1, 2).equals(".")) {
                    ((EditText) activity3.binding.editPrice).setText(input.subSequence(0, 1));
                    ((EditText) activity3.binding.editPrice).setSelection(1);
                }
                // More than two digits after the dot are cut off. For "1.234" the dot is at index
                // 1, and 5 - 1 - 1 = 3 exceeds 2, so the text becomes its first 4 characters,
                // "1.23", with the cursor at the end.
                if (input.contains(".") && input.length() - 1 - input.indexOf(".") > 2) {
                    final CharSequence subSequence = input.subSequence(0, input.indexOf(".") + 3);
                    ((EditText) activity3.binding.editPrice).setText(subSequence);
                    ((EditText) activity3.binding.editPrice).setSelection(subSequence.length());
                    return;
                }
                return;
            }
            case 3: {
                final ActivityElectricityPriceSingleSet activity4 = this.activity;
                final TextViewTextChangeEvent textChangeEvent3 = (TextViewTextChangeEvent) o;
                // Applies the same three rules as action 2, but to the other-time price field.
                final String input2 = textChangeEvent3.getText().toString().trim();
                if (input2.startsWith(".")) {
                    ((EditText) activity4.binding.editOtherPrice).setText((CharSequence) "0.");
                    ((EditText) activity4.binding.editOtherPrice).setSelection(2);
                }
                if (input2.startsWith("0") && input2.length() > 1 && !input2.substring(1, 2).equals(".")) {
                    ((EditText) activity4.binding.editOtherPrice).setText(input2.subSequence(0, 1));
                    ((EditText) activity4.binding.editOtherPrice).setSelection(1);
                }
                if (input2.contains(".") && input2.length() - 1 - input2.indexOf(".") > 2) {
                    final CharSequence subSequence2 = input2.subSequence(0, input2.indexOf(".") + 3);
                    ((EditText) activity4.binding.editOtherPrice).setText(subSequence2);
                    ((EditText) activity4.binding.editOtherPrice).setSelection(subSequence2.length());
                    return;
                }
                return;
            }
            case 4: {
                final Activity activity5 = this.activity;
                // Success callback of the save request in PriceSetListener, which closes the price
                // screen.
                activity5.finish();
                return;
            }
            default:
                final ActivityElectricityPriceSingleSet activity6 = this.activity;
                final Throwable t2 = (Throwable) o;
                SnackbarHelper.showInActivity(activity6, t2.getLocalizedMessage());
        }
    }
}

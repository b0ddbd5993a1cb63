package app.device;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.m_2;

import com.fenmedex.app.DialogClickListener3;
import com.fenmedex.app.PickerFormatter;
import com.fenmedex.uehome.R;

import helper.ActivityHelper;

import databinding.DualPickerBinding;

import java.util.Calendar;

/**
 * Shared click listener for two buttons. Mode 0 opens the view-type chooser; any other mode opens
 * the date chooser that matches the current view type.
 */
public final class PickerDialogListener implements View.OnClickListener {

    public final ElectricityFeesFragment owner;
    public final int mode;

    public PickerDialogListener(ElectricityFeesFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                final ElectricityFeesFragment owner = this.owner;
                final int defaultMode = ElectricityFeesFragment.DEFAULT_MODE;
                final ElectricityFeesFragment fragment = owner;
                // Range 0..2 matches the view types below: 0 is the month picker, 1 the year
                // picker, and any other value the start/end year pair.
                NumberPicker picker = new NumberPicker(fragment.W());
                picker.setMinValue(0);
                picker.setMaxValue(2);
                // The cast unboxes into setValue(int), so a null current view type throws here.
                picker.setValue((Integer) fragment.viewTypeSubject.q());
                picker.setFormatter(new PickerFormatter(fragment));
                picker.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                // Keeps the number field from taking focus and opening the keyboard, so the value
                // changes only by scrolling.
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                ActivityHelper.stylePicker(picker);
                LinearLayout autoMargin = new LinearLayout(fragment.W());
                autoMargin.setGravity(Gravity.CENTER);
                autoMargin.addView(picker);
                b_2.a_2 builder = new b_2.a_2(fragment.W());
                builder.a.d = "选择视图类型";
                builder.a.r = autoMargin;
                builder.a.m = false;
                builder.c(android.R.string.cancel, null);
                // The OK listener gets this picker instance and 0. The year branch passes 1
                // instead.
                builder.f(android.R.string.ok, new ElectricityPickerDialogListener(fragment, picker, 0));
                builder.j();
                return;
            }
            default: {
                final ElectricityFeesFragment owner = this.owner;
                final int viewType = (Integer) owner.viewTypeSubject.q();
                if (viewType == 0) {
                    final m_2 datePickerBinding = m_2.s(LayoutInflater.from(owner.j()));
                    final Calendar currentDate = Calendar.getInstance();
                    final Calendar minDate = Calendar.getInstance();
                    // Selectable dates run from ten years before now up to now.
                    minDate.add(Calendar.YEAR, -10);
                    ((DatePicker) datePickerBinding.c).setMaxDate(currentDate.getTimeInMillis());
                    ((DatePicker) datePickerBinding.c).setMinDate(minDate.getTimeInMillis());

                    // Hide the day column so that only month and year are picked
                    try {
                        // If the framework has no "day" id, getIdentifier returns 0 and
                        // findViewById can return null. The catch then leaves the day column
                        // visible instead of crashing the dialog.
                        int dayPickerId = Resources.getSystem().getIdentifier("day", "id", "android");
                        ((DatePicker) datePickerBinding.c).findViewById(dayPickerId).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ((DatePicker) datePickerBinding.c).setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

                    b_2.a_2 builder = new b_2.a_2(owner.W());
                    String titleText = owner.t(R.string.button_select_date);
                    builder.a.d = titleText;
                    builder.a.r = datePickerBinding.n();
                    builder.a.m = false;
                    builder.c(android.R.string.cancel, null);
                    builder.f(android.R.string.ok, new DialogClickListener3(owner, datePickerBinding));
                    builder.j();
                } else if (viewType == 1) {
                    final NumberPicker yearPicker = new NumberPicker(owner.W());
                    yearPicker.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));

                    // Bounded by owner.startYear..owner.endYear, preselecting the year stored in
                    // yearSubject.
                    owner.setupPicker(yearPicker, owner.startYear, owner.endYear, (Integer) owner.yearSubject.q());

                    LinearLayout autoMargin = new LinearLayout(owner.W());
                    autoMargin.setGravity(Gravity.CENTER);
                    autoMargin.addView(yearPicker);

                    b_2.a_2 builder = new b_2.a_2(owner.W());
                    String titleText = owner.t(R.string.button_select_date);
                    builder.a.d = titleText;
                    builder.a.r = autoMargin;
                    builder.a.m = false;
                    builder.c(android.R.string.cancel, null);
                    builder.f(android.R.string.ok, new ElectricityPickerDialogListener(owner, yearPicker, 1));
                    builder.j();
                } else {
                    // Range mode uses two pickers over the same year bounds. They start at the
                    // full span: first year on the left, last year on the right.
                    final DualPickerBinding pickerBinding = DualPickerBinding.inflate(LayoutInflater.from(owner.W()));

                    owner.setupPicker((NumberPicker) pickerBinding.startPicker, owner.startYear, owner.endYear, owner.startYear);
                    owner.setupPicker((NumberPicker) pickerBinding.endPicker, owner.startYear, owner.endYear, owner.endYear);

                    b_2.a_2 builder = new b_2.a_2(owner.W());
                    String titleText = owner.t(R.string.button_select_date);
                    builder.a.d = titleText;
                    builder.a.r = pickerBinding.getRoot();
                    builder.a.m = false;
                    builder.c(android.R.string.cancel, null);
                    builder.f(android.R.string.ok, new DialogClickListener3(owner, pickerBinding));
                    builder.j();
                }
                return;
            }
        }
    }
}

package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * Static helpers the screens share: dimming the window behind a popup, hiding the keyboard and
 * preparing NumberPickers.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Sets the alpha of the activity's window: 0.5 dims the screen behind a popup, 1.0 restores it.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Hides the soft keyboard from whatever view of the activity has focus (or its decor view).
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Finishes the activity (the host of a fragment whose work is done).
     */
    public static void finish(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Clears the input filters of the picker's text field, so the text of a formatter set on the
     * picker shows from the first draw and not only after scrolling.
     */
    public static void setupPicker(NumberPicker picker) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mInputText");
            field.setAccessible(true);
            EditText inputText = (EditText) field.get(picker);
            inputText.setFilters(new InputFilter[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints the picker's selection dividers in the given colour.
     */
    public static void setNumberPickerColor(NumberPicker picker, int color) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(color));
            picker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a state value on a button whose background is a level list (lock on/off, fan speed).
     */
    public static void setButton(Button button, int level) {
        Drawable background = button.getBackground();
        if (background != null) {
            background.setLevel(level);
        }
    }
}

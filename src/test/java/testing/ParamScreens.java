package testing;

import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The steps by which a control screen hands its settings to a parameter screen and gets them back. */
public final class ParamScreens {
    private ParamScreens() {
    }

    /**
     * Waits as {@link Screens#waitFor} does, but lets the main looper's clock run a frame (16 ms) at a time, so
     * screens are laid out between replies as on a device.
     */
    public static void waitWithFrames(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the device's status in the stand-in (read back as the list reads it) meets the condition. */
    public static void waitForDevice(String session, String sn, String what,
            java.util.function.Predicate<org.json.JSONObject> condition) throws InterruptedException {
        Screens.waitFor(what, () -> {
            try {
                return condition.test(DeviceList.status(session, sn));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A tap on the toolbar item of the screen (its options menu). */
    public static void menu(Activity screen, int itemId) {
        screen.onOptionsItemSelected(new RoboMenuItem(itemId));
        idle();
    }

    /** The dialog shown last (menu sheets, picker dialogs). */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog;
    }

    /** Turns the number picker of the dialog showing to the position and presses its OK button. */
    public static void pick(int position) {
        Dialog dialog = dialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        picker.setValue(position);
        positive(dialog);
    }

    /** The popup window shown last (the bottom pickers of some parameter screens). */
    public static android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(Screens.app()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup is showing");
        }
        return popup;
    }

    /** Turns the number picker of the popup showing to the value and presses the popup's view of the id. */
    public static void pickInPopup(int value, int okId) {
        View content = popup().getContentView();
        find(content, NumberPicker.class).setValue(value);
        content.findViewById(okId).performClick();
        idle();
    }

    /** Turns the number picker of the dialog showing to the value and presses the dialog's view of the id. */
    public static void pickInDialog(int value, int okId) {
        Dialog dialog = dialog();
        find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(value);
        dialog.findViewById(okId).performClick();
        idle();
    }

    /** Presses the positive button of an alert dialog (framework or appcompat). */
    public static void positive(Dialog dialog) {
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    /** Creates, starts and resumes the screen the intent names, keeping the control of its lifecycle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> control(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Opens the screen the caller started as a device does: the caller is paused and stopped under it. */
    public static <T extends Activity> T cover(ActivityController<?> caller, Intent started) throws Exception {
        caller.pause().stop();
        return Screens.open(started);
    }

    /** The finished screen's result reaches the caller as on a device: restart, start, the result, resume. */
    public static void returnResult(ActivityController<?> caller, Intent started, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        caller.restart();
        shadowOf(caller.get()).receiveResult(started, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        caller.resume();
        idle();
    }

    /** The first view of the type within the view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

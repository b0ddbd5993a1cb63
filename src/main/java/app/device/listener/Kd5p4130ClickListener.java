/*
 * Handles taps on the single thermostat screen's controls. Each branch first reads the activity's
 * sysLockState. If FunctionLockHelper reports that the lock blocks that control, the branch shows
 * the lock message in a snackbar and sends nothing. Otherwise it either sends one JSON command
 * through sendCommand with the click sound, or opens a bottom-sheet dialog whose buttons get
 * Kd5p4130PopupClickListener instances with fixed kind codes. Those codes must match the cases in
 * that class. The power branch checks isFullyLocked, and every other branch checks
 * isLockedWithSwitch.
 */
package app.device.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.binding2.FanLevelBinding;
import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;
import app.error.FunctionLockHelper;
import androidx.viewbinding.ViewBindings;

public final class Kd5p4130ClickListener implements View.OnClickListener {
    /**
     * Chooses the control: 0 and 2 step the set temperature down and up, 1 is power, 3 opens the
     * fan-level sheet, 4 opens the mode sheet, and any other value toggles the key lock.
     */
    public final int kind;
    public final ActivityKD5P4130 activity;

    public Kd5p4130ClickListener(ActivityKD5P4130 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Looks up a child view of the popup layout, failing when the layout lacks it
    private static View requireChildView(View root, int id) {
        // The message uses the id's resource name. A layout that lacks one of the ids used below
        // therefore fails with an exception naming that id as soon as the mode sheet is built.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.kind;
        switch (i) {

            case 0: {
                ActivityKD5P4130 activity = this.activity;

                Integer state = activity.sysLockState.getValue();
                boolean switchBlocked = FunctionLockHelper.isLockedWithSwitch(state);
                if (switchBlocked) {

                    String msg = FunctionLockHelper.getLockMessage(
                            activity,
                            activity.sysLockState.getValue()
                    );
                    SnackbarHelper.showInActivity(activity, msg);

                } else {
                    int curTemp = activity.fanSpeed.getValue();
                    // The new set temperature is one below the value read from fanSpeed, so a read
                    // of 24 sends temp_set 23. No bound is applied in this branch.
                    ObjectNode payload = JsonUtils.newObjectNode()
                            .put("temp_set", curTemp - 1);
                    activity.sendCommand(payload, activity.clickSoundId);
                }
                break;
            }

            case 1: {
                ActivityKD5P4130 activity = this.activity;

                Integer state = activity.sysLockState.getValue();
                boolean fullBlocked = FunctionLockHelper.isFullyLocked(state);
                // Power is gated by isFullyLocked instead of isLockedWithSwitch, so the lock
                // states that block it are decided by that helper alone.
                if (fullBlocked) {

                    String msg = FunctionLockHelper.getLockMessage(
                            activity,
                            activity.sysLockState.getValue()
                    );
                    SnackbarHelper.showInActivity(activity, msg);

                } else {

                    boolean currentPower = activity.power.getValue();
                    // k_close is sent equal to the current power value, not its negation, so power
                    // true sends k_close true. The group screen does the same, because it sends
                    // the negation of the button's new state.
                    ObjectNode payload = JsonUtils.newObjectNode()
                            .put("k_close", currentPower);
                    activity.sendCommand(payload, activity.clickSoundId);
                }
                break;
            }

            case 2: {
                ActivityKD5P4130 activity = this.activity;

                Integer state = activity.sysLockState.getValue();
                boolean switchBlocked = FunctionLockHelper.isLockedWithSwitch(state);
                if (switchBlocked) {

                    String msg = FunctionLockHelper.getLockMessage(
                            activity,
                            activity.sysLockState.getValue()
                    );
                    SnackbarHelper.showInActivity(activity, msg);

                } else {
                    int curTemp = activity.fanSpeed.getValue();
                    ObjectNode payload = JsonUtils.newObjectNode()
                            .put("temp_set", curTemp + 1);
                    activity.sendCommand(payload, activity.clickSoundId);
                }
                break;
            }

            case 3: {
                ActivityKD5P4130 activity = this.activity;

                Integer state = activity.sysLockState.getValue();
                boolean switchBlocked = FunctionLockHelper.isLockedWithSwitch(state);
                if (switchBlocked) {

                    String msg = FunctionLockHelper.getLockMessage(
                            activity,
                            activity.sysLockState.getValue()
                    );
                    SnackbarHelper.showInActivity(activity, msg);

                } else {

                    // The sheet is built fresh on each click, and its listeners are attached after
                    // show().
                    FanLevelBinding menu = FanLevelBinding.inflate(LayoutInflater.from(activity));

                    BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                    dialog.setContentView(menu.getRoot());
                    dialog.show();

                    // statusValue is read as the current fan level. Levels 0 to 3 select auto,
                    // one, two and three. Any other value leaves every button unselected.
                    int currentLevel = (Integer) activity.statusValue.getValue();

                    menu.buttonAuto.setSelected(currentLevel == 0);
                    menu.buttonLevelOne.setSelected(currentLevel == 1);
                    menu.buttonLevelTwo.setSelected(currentLevel == 2);
                    menu.buttonLevelThree.setSelected(currentLevel == 3);

                    // 通风模式时, 自动档禁用
                    if (activity.tempSet.getValue() == ActivityKD5P4130.ThermostatMode.AC_AERATION.code) {
                        menu.buttonAuto.setEnabled(false);
                    }

                    // Popup kinds 8 to 11 send fan_speed 0 to 3, matching the selection indices
                    // above. Each of these listeners also dismisses this dialog.
                    menu.buttonAuto.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 8));
                    menu.buttonLevelOne.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 9));
                    menu.buttonLevelTwo.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 10));
                    menu.buttonLevelThree.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 11));
                }
                break;
            }

            case 4: {
                ActivityKD5P4130 activity = this.activity;

                Integer state = activity.sysLockState.getValue();
                boolean switchBlocked = FunctionLockHelper.isLockedWithSwitch(state);
                if (switchBlocked) {

                    String msg = FunctionLockHelper.getLockMessage(
                            activity,
                            activity.sysLockState.getValue()
                    );
                    SnackbarHelper.showInActivity(activity, msg);

                } else {

                    // The view is inflated with no parent and later cast to LinearLayout when set
                    // on the dialog, so the layout's root must be a LinearLayout.
                    View popupView = LayoutInflater.from(activity)
                            .inflate(R.layout.view_popupwindow_thermostat_kd5p8_set_mode, null, false);

                    Button buttonAeration = (Button) requireChildView(popupView, R.id.buttonAcAeration);
                    Button buttonCool = (Button) requireChildView(popupView, R.id.buttonAcCool);
                    Button buttonHeat = (Button) requireChildView(popupView, R.id.buttonAcHeat);
                    Button buttonAllHeat = (Button) requireChildView(popupView, R.id.buttonAllHeat);
                    // These lookups are kept only so that a missing id fails fast. Their results
                    // are discarded, so these views get no listener here.
                    requireChildView(popupView, R.id.buttonComfortable);
                    requireChildView(popupView, R.id.buttonEnergySave);
                    Button buttonFloorHeat = (Button) requireChildView(popupView, R.id.buttonFloorHeat);
                    requireChildView(popupView, R.id.buttonLeaveHome);
                    requireChildView(popupView, R.id.buttonShortCutSleep);

                    ConstraintLayout fastMode = (ConstraintLayout) requireChildView(popupView, R.id.layout_fast_mode);
                    requireChildView(popupView, R.id.textSeasonMode);

                    BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                    dialog.setContentView((LinearLayout) popupView);
                    dialog.show();

                    fastMode.setVisibility(View.GONE);

                    // tempSet is read as the current mode: 0 heat, 1 cool, 2 aeration, 3 floor
                    // heat, 4 all heat. These match the mode values sent by popup kinds 3 to 7.
                    int mode = activity.tempSet.getValue();

                    buttonHeat.setSelected(mode == 0);
                    buttonCool.setSelected(mode == 1);
                    buttonAeration.setSelected(mode == 2);
                    buttonFloorHeat.setSelected(mode == 3);
                    buttonAllHeat.setSelected(mode == 4);

                    // Kind 5 (aeration) differs from the others: it sends its command directly and
                    // may add a fan_speed field.
                    buttonHeat.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 3));
                    buttonCool.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 4));
                    buttonAeration.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 5));
                    buttonFloorHeat.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 6));
                    buttonAllHeat.setOnClickListener(new Kd5p4130PopupClickListener(activity, dialog, 7));
                }
                break;
            }

            default: {
                ActivityKD5P4130 activity = this.activity;

                Integer state = activity.sysLockState.getValue();
                boolean switchBlocked = FunctionLockHelper.isLockedWithSwitch(state);
                if (switchBlocked) {

                    String msg = FunctionLockHelper.getLockMessage(
                            activity,
                            activity.sysLockState.getValue()
                    );
                    SnackbarHelper.showInActivity(activity, msg);

                } else {

                    // Toggles the key lock, so a current true sends is_key_lock false.
                    boolean curLock = activity.keyLock.getValue();
                    ObjectNode payload = JsonUtils.newObjectNode()
                            .put("is_key_lock", !curLock);

                    activity.sendCommand(payload, activity.clickSoundId);
                }
                break;
            }
        }
    }
}

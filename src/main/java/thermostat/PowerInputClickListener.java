/*
 * Handles two clicks on the real-time power screen. Mode 0 opens a bottom-sheet menu: its first
 * and third items switch the screen between automatic and manual power via PowerModeClickListener,
 * and its second item gets a DismissClickListener for the same sheet. Any other mode opens an
 * alert dialog for typing a power value. That dialog's positive button goes to ModeSelectListener
 * together with the input binding and the dialog. The input's text edits go to
 * ErrorHandlingConsumer.TRIM_LEADING_ZERO until the activity is destroyed.
 */
package thermostat;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmedex.app.ModeSelectListener;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032RealTimePower;
import com.fenmedex.uehome.R;

import layout.DialogPowerInputBinding;
import app.binding2.PopupMenuBinding;
import app.thermostat.listener.DismissClickListener;
import app.dialog.BottomSheetColorDialog;
import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;
import com.jakewharton.rxbinding4.widget.RxTextView;
import io.reactivex.rxjava3.core.Observable;

public final class PowerInputClickListener implements View.OnClickListener {

    public final int mode;
    public final ActivityDeviceThermostatKD05P6032RealTimePower owner;

    public PowerInputClickListener(ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower, int i) {
        this.mode = i;
        this.owner = activityDeviceThermostatKD05P6032RealTimePower;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower = this.owner;
                PopupMenuBinding menuBinding = PopupMenuBinding.inflatePowerMode(LayoutInflater.from(activityDeviceThermostatKD05P6032RealTimePower));
                BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(activityDeviceThermostatKD05P6032RealTimePower);
                bottomSheetColorDialog.setContentView(menuBinding.getRoot());
                // The sheet is shown before its item listeners are attached; that is fine because
                // taps are delivered later on the main thread, by which time the listeners are
                // set.
                bottomSheetColorDialog.show();
                menuBinding.firstItemText.setOnClickListener(new PowerModeClickListener(activityDeviceThermostatKD05P6032RealTimePower, bottomSheetColorDialog, 0));
                menuBinding.thirdItemText.setOnClickListener(new PowerModeClickListener(activityDeviceThermostatKD05P6032RealTimePower, bottomSheetColorDialog, 1));
                // The 23 passed here belongs to DismissClickListener's own numbering, not to the
                // modes of this class.
                menuBinding.secondItemText.setOnClickListener(new DismissClickListener(bottomSheetColorDialog, 23));
                return;
            default:
                ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower2 = this.owner;
                DialogPowerInputBinding inputBinding = DialogPowerInputBinding.inflate(LayoutInflater.from(activityDeviceThermostatKD05P6032RealTimePower2));
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activityDeviceThermostatKD05P6032RealTimePower2);
                String string = activityDeviceThermostatKD05P6032RealTimePower2.getString(R.string.text_manual_enter);
                builder.setTitle(string);
                builder.setMessage(activityDeviceThermostatKD05P6032RealTimePower2.getString(R.string.text_manual_enter_power));
                builder.setView((ConstraintLayout) inputBinding.root);
                builder.setNegativeButton(17039360, null);
                builder.setPositiveButton(17039370, null);
                // getButton returns a button only once the dialog has been shown, so the listener
                // below must be attached after show.
                androidx.appcompat.app.AlertDialog dialog = builder.show();
                // Replacing the button's own click listener, rather than passing one to
                // setPositiveButton, bypasses AlertDialog's automatic dismiss on click, so
                // ModeSelectListener decides when the dialog closes.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ModeSelectListener(activityDeviceThermostatKD05P6032RealTimePower2, inputBinding, dialog));
                // afterTextChangeEvents emits the current text on subscribe and again after each
                // edit, and each event goes through the leading-zero trimmer.
                Observable textChanges = RxTextView.afterTextChangeEvents((EditText) inputBinding.editText);
                ((ObservableSubscribeProxy) ((AutoDisposeConverter) activityDeviceThermostatKD05P6032RealTimePower2.bindUntilDestroy()).apply(textChanges)).subscribe(ErrorHandlingConsumer.TRIM_LEADING_ZERO);
                return;
        }
    }
}

package thermostat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmedex.app.DialogClickListener2;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032RealTimePower;
import com.fenmedex.uehome.R;

import binding.DualPickerBinding;
import app.binding2.PopupMenuBinding;
import app.thermostat.listener.DismissClickListener;
import app.dialog.BottomSheetColorDialog;

/**
 * Click handler for the real-time power screen. Mode 0 opens the source menu, and any other mode
 * opens the manual power entry dialog.
 */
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
                PopupMenuBinding menuBinding = PopupMenuBinding.inflate(LayoutInflater.from(activityDeviceThermostatKD05P6032RealTimePower));
                BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(activityDeviceThermostatKD05P6032RealTimePower);
                bottomSheetColorDialog.setContentView(menuBinding.getRoot());
                bottomSheetColorDialog.show();
                // The first item selects automatic and the third selects manual. The second item
                // only dismisses the sheet.
                menuBinding.firstItemText.setOnClickListener(new PowerModeClickListener(activityDeviceThermostatKD05P6032RealTimePower, bottomSheetColorDialog, 0));
                menuBinding.thirdItemText.setOnClickListener(new PowerModeClickListener(activityDeviceThermostatKD05P6032RealTimePower, bottomSheetColorDialog, 1));
                menuBinding.secondItemText.setOnClickListener(new DismissClickListener(bottomSheetColorDialog, 23));
                return;
            default:
                ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower2 = this.owner;
                DualPickerBinding inputBinding = DualPickerBinding.inflate(LayoutInflater.from(activityDeviceThermostatKD05P6032RealTimePower2));
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activityDeviceThermostatKD05P6032RealTimePower2);
                String string = activityDeviceThermostatKD05P6032RealTimePower2.getString(R.string.text_manual_enter);
                AlertController.b_2 params = builder.a;
                params.d = string;
                params.f = activityDeviceThermostatKD05P6032RealTimePower2.getString(R.string.text_manual_enter_power);
                builder.a.r = (ConstraintLayout) inputBinding.root;
                builder.c(17039360, null);
                builder.f(17039370, null);
                androidx.appcompat.app.b_2 dialog = builder.j();
                // This listener is attached to the built dialog's button after the builder calls
                // above. It receives the input binding and the dialog.
                dialog.c(-1).setOnClickListener(new DialogClickListener2(activityDeviceThermostatKD05P6032RealTimePower2, inputBinding, dialog));
                y7.a_2 textChanges = g4.a_2.a((EditText) inputBinding.input);
                ((j1.l_2) ((j1.d_2) activityDeviceThermostatKD05P6032RealTimePower2.bindUntilDestroy()).b(textChanges)).g(ErrorHandlingConsumer.TRIM_LEADING_ZERO);
                return;
        }
    }
}

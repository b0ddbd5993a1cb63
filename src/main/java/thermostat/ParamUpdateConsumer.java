/*
 * Applies the results of the thermostat parameter activity's streams to that activity, one
 * behavior per integer mode. Depending on the mode, it writes a formatted String into one of the
 * binding's value texts, shows loading, finishes the activity, shows an error snackbar, or unpacks
 * the device's bg_cfg array into the activity's observable parameter values. Mode 2 also builds
 * the freezeTemp value and routes its emissions through ThermostatTextAction mode 4 into another
 * instance of this class in mode 9. As a result, each new freezeTemp value redraws firstValueText,
 * until the activity is destroyed.
 */
package thermostat;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032Param;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;
import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;

public final class ParamUpdateConsumer implements Consumer<Object> {

    /**
     * Picks the case in accept; mode 3 and any mode above 10 or below 0 share the snackbar
     * behavior.
     */
    public final int mode;
    public final ActivityDeviceThermostatKD05P6032Param owner;

    public ParamUpdateConsumer(ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param, int i) {
        this.mode = i;
        this.owner = activityDeviceThermostatKD05P6032Param;
    }

    @Override // b9.e_2
    public final void accept(Object obj) {
        switch (this.mode) {
            // Modes 0 and 4 to 9 each write a String into one value text, so the stream feeding
            // them must already be mapped to text.
            case 0:
                this.owner.binding.fourthValueText.setText((String) obj);
                return;
            case 1:
                ((BaseActivity) this.owner).showLoading();
                return;
            case 2:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param = this.owner;
                // path returns a missing node rather than null when bg_cfg is absent, and such a
                // node is not an ArrayNode, so this cast then throws; on success the array is kept
                // on the activity as bgConfig.
                activityDeviceThermostatKD05P6032Param.bgConfig = (ArrayNode) ((JsonNode) obj).path("bg_cfg");
                // Indexes 0 to 5 feed the six existing observable values in fixed order. An index
                // past the array's end yields a missing node whose asInt is 0, so a four-element
                // bg_cfg sets tolerance and triggerProtectTime to 0.
                activityDeviceThermostatKD05P6032Param.antifreezeTemp.setValue(activityDeviceThermostatKD05P6032Param.bgConfig.path(0).asInt());
                activityDeviceThermostatKD05P6032Param.correctionTemp.setValue(activityDeviceThermostatKD05P6032Param.bgConfig.path(1).asInt());
                activityDeviceThermostatKD05P6032Param.protectTemp.setValue(activityDeviceThermostatKD05P6032Param.bgConfig.path(2).asInt());
                activityDeviceThermostatKD05P6032Param.protectTime.setValue(activityDeviceThermostatKD05P6032Param.bgConfig.path(3).asInt());
                activityDeviceThermostatKD05P6032Param.tolerance.setValue(activityDeviceThermostatKD05P6032Param.bgConfig.path(4).asInt());
                activityDeviceThermostatKD05P6032Param.triggerProtectTime.setValue(activityDeviceThermostatKD05P6032Param.bgConfig.path(5).asInt());
                // Index 6 is not pushed into an existing value: a fresh ObservableValue replaces
                // freezeTemp, so later writes through freezeTemp reach only the new instance and
                // the subscription made below.
                Integer asInt = activityDeviceThermostatKD05P6032Param.bgConfig.path(6).asInt();
                androidx.appcompat.widget.ObservableValue tempValue = new androidx.appcompat.widget.ObservableValue(asInt);
                activityDeviceThermostatKD05P6032Param.freezeTemp = tempValue;
                Observable valueChanges = tempValue.asObservable();
                // Mode 4 falls to ThermostatTextAction's default case: 1 renders as the close text
                // and any other value as a string such as "5℃".
                ThermostatTextAction thermostatTextAction = new ThermostatTextAction(activityDeviceThermostatKD05P6032Param, 4);
                Observable transform = valueChanges.map(thermostatTextAction);
                ParamUpdateConsumer paramUpdateConsumer = new ParamUpdateConsumer(activityDeviceThermostatKD05P6032Param, 9);
                ((ObservableSubscribeProxy) ((AutoDisposeConverter) activityDeviceThermostatKD05P6032Param.bindUntilDestroy()).apply(transform)).subscribe(paramUpdateConsumer);
                return;
            case 3:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param2 = this.owner;
                // Mode 3 and the default do the same thing: a snackbar in this activity shows the
                // throwable's localized message.
                SnackbarHelper.showInActivity(activityDeviceThermostatKD05P6032Param2, ((Throwable) obj).getLocalizedMessage());
                return;
            case 4:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param3 = this.owner;
                activityDeviceThermostatKD05P6032Param3.binding.secondValueText.setText((String) obj);
                return;
            case 5:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param4 = this.owner;
                activityDeviceThermostatKD05P6032Param4.binding.seventhValueText.setText((String) obj);
                return;
            case 6:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param5 = this.owner;
                activityDeviceThermostatKD05P6032Param5.binding.fifthValueText.setText((String) obj);
                return;
            case 7:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param6 = this.owner;
                activityDeviceThermostatKD05P6032Param6.binding.thirdValueText.setText((String) obj);
                return;
            case 8:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param7 = this.owner;
                activityDeviceThermostatKD05P6032Param7.binding.sixthValueText.setText((String) obj);
                return;
            case 9:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param8 = this.owner;
                activityDeviceThermostatKD05P6032Param8.binding.firstValueText.setText((String) obj);
                return;
            case 10:
                ((Activity) this.owner).finish();
                return;
            default:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param9 = this.owner;
                SnackbarHelper.showInActivity(activityDeviceThermostatKD05P6032Param9, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}

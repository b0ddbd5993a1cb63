/*
 * Serves ActivityKD05P6101Param in two roles. As an Rx Function it turns an Integer power-off
 * setting into one of three fixed labels, matching ParamPickerFormatter kind 0. As an Action it
 * tells the owner that a request has finished.
 */
package e7;

import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101Param;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

public final class ParamPowerOffAction implements Action, Function {

    public final ActivityKD05P6101Param owner;

    public ParamPowerOffAction(ActivityKD05P6101Param owner, int i) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object obj) {
        ActivityKD05P6101Param owner = this.owner;
        int intValue = ((Integer) obj).intValue();
        int i = ActivityKD05P6101Param.DEFAULT_VALUE;
        Objects.requireNonNull(owner);
        return intValue == 2 ? "断电开机" : intValue == 1 ? "断电关机" : "断电记忆";
    }

    @Override
    public void run() {
        this.owner.onRequestFinished();
    }
}

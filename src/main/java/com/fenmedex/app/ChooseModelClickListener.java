/*
 * Steps the activity's selected model backward or forward through its model list and shows it,
 * closes the screen, or sends one of two JSON-RPC calls to "ir_mgr" built from the selected model,
 * brand and device. One instance is made per button, and the action number fixed at construction
 * picks the branch on each click. The selection lives in the activity's selectedIndex and
 * selectedModel fields, which both step branches update together with the text view.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.TextView;

import app.api.request.IrModeParams;
import app.api.request.IrSnParams;
import app.choose.DeviceEntry;

import org.json.JSONObject;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

/**
 * Click listener for the air conditioner model chooser; {@code action} selects the handler.
 */
public final class ChooseModelClickListener implements View.OnClickListener {

    public final ActivityDeviceAirConditionerSocketKP5C1ChooseModel activity;
    /**
     * Branch selector: 0 previous, 1 next, 2 close, 3 set the IR library, and any other value
     * sends code data.
     */
    public final int action;

    public ChooseModelClickListener(ActivityDeviceAirConditionerSocketKP5C1ChooseModel activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: { // previous model
                ActivityDeviceAirConditionerSocketKP5C1ChooseModel act = activity;
                int sub = act.selectedIndex - 1;
                // Clamps at the first model: with selectedIndex 0, sub is -1 and the index stays
                // 0.
                int index = Math.max(sub, 0);
                act.selectedIndex = index;
                act.selectedModel = act.models.get(index);
                ((TextView) act.binding.textModel).setText(act.selectedModel);
            }
            break;

            case 1: { // next model
                ActivityDeviceAirConditionerSocketKP5C1ChooseModel act = activity;
                // Clamps at the last model: with five models and selectedIndex 4, the index stays
                // 4.
                int index = act.selectedIndex + 1 < (act.models.size()) ? act.selectedIndex + 1 : act.models.size() - 1;
                act.selectedIndex = index;
                act.selectedModel = act.models.get(index);
                ((TextView) act.binding.textModel).setText(act.selectedModel);
            }
            break;

            case 2: { // close
                activity.finish();
            }
            break;

            case 3: { // apply the selected IR library
                ActivityDeviceAirConditionerSocketKP5C1ChooseModel act = activity;
                IrSnParams params = new IrSnParams(act.selectedModel, act.brand, act.device.name);
                // Success and error both go to LearnCodeSubscriber, with modes 0 and 1, and the
                // subscription is disposed when the activity is destroyed.
                Single request = app.net.JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr", "set_AC_ir_lib", new JSONObject(params));
                ((SingleSubscribeProxy) ((AutoDisposeConverter) act.bindUntilDestroy()).apply(request))
                        .subscribe(new LearnCodeSubscriber(act, 0), new LearnCodeSubscriber(act, 1));
            }
            break;

            default: { // send the selected model's code data
                ActivityDeviceAirConditionerSocketKP5C1ChooseModel act = activity;
                // Re-reads the model from the current index rather than trusting selectedModel, so
                // both fields agree before the request is built.
                act.selectedModel = (String) act.models.get(act.selectedIndex);
                DeviceEntry dev = act.device;
                IrModeParams params = new IrModeParams(1, dev.name, dev.remark, 24, act.brand, act.selectedModel);
                Single req = app.net.JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr", "ir_code_data_set", new JSONObject(params));
                ((SingleSubscribeProxy) ((AutoDisposeConverter) act.bindUntilDestroy()).apply(req))
                        .subscribe(ResponseConsumer2.KP5C1_MODEL_JSON, new LearnCodeSubscriber(act, 2));
            }
            break;
        }
    }
}

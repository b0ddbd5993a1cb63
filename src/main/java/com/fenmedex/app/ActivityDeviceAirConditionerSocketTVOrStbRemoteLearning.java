/*
 * Shows the IR brand and model set for a device, and sends a newly chosen pair to the ir_mgr RPC
 * service. onCreate reads device, brand and model from the launching intent and fills the generic
 * binding slots, which the casts use as: primaryView the button, tertiaryView the brand text,
 * secondaryView the model text and quaternaryView the status text. Button taps go to
 * ClickDispatchListener. When request 36 returns RESULT_OK, its brand, model and controlType
 * extras (the same keys the brand chooser sets) pick between set_STB_ir_lib and set_TV_ir_lib.
 * Both calls are sent with model, brand and the device name.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.binding2.DialogTimePickerBinding;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import app.api.request.XhPpSnParams;
import app.api.request.XhPpSnUserParams;
import viewbinding.ViewFinder;

import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning extends BaseActivity {
    public static final int NONE = 0;
    public DialogTimePickerBinding binding;
    /**
     * onCreate reads brand and model into locals, so these fields stay null until a result for
     * request 36 arrives.
     */
    public String brand;
    /**
     * Read from the device extra. Its name goes into both set requests, so a result can only be
     * handled once onCreate has set it.
     */
    public DeviceEntry device;
    public String model;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; other results and request codes are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 36:
                    if (data != null) {
                        this.brand = data.getStringExtra("brand");
                        this.model = data.getStringExtra("model");
                        // Only the exact string "stb" takes the set-top-box path; anything else,
                        // null included, sends the TV request.
                        if ("stb".equals(data.getStringExtra("controlType"))) {
                            // Uses XhPpSnUserParams where the TV path uses XhPpSnParams. The
                            // callbacks get codes 3, 4 and 5, ActionRunnable gets 1, and the
                            // return keeps the TV request from also being sent.
                            JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr",
                                    "set_STB_ir_lib",
                                    new JSONObject(new XhPpSnUserParams(model, brand, device.name))
                            ).doOnSubscribe(new RemoteLearningCallback(this, 3)).doFinally(new ActionRunnable(this, 1)).to(bindUntilDestroy())
                                    .subscribe(new RemoteLearningCallback(this, 4), new RemoteLearningCallback(this, 5));
                            return;
                        }
                        // TV path, with callback codes 0, 1 and 2 and ActionRunnable 0.
                        JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr",
                                "set_TV_ir_lib",
                                new JSONObject(new XhPpSnParams(model, brand, device.name))
                        ).doOnSubscribe(new RemoteLearningCallback(this, 0)).doFinally(new ActionRunnable(this, 0)).to(bindUntilDestroy())
                                .subscribe(new RemoteLearningCallback(this, 1), new RemoteLearningCallback(this, 2));
                        return;
                    }
                    // A RESULT_OK for request 36 without data does nothing.
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_tv_or_stb_remote_learning, null, false);
        // missingId is updated before each required lookup, so the exception below names the first
        // absent view.
        int missingId = R.id.buttonChoseBrand;
        Button buttonChoseBrand = (Button) ViewFinder.findChildViewById(view, R.id.buttonChoseBrand);
        if (buttonChoseBrand != null) {
            missingId = R.id.textBrand;
            TextView textBrand = (TextView) ViewFinder.findChildViewById(view, R.id.textBrand);
            if (textBrand != null) {
                missingId = R.id.textLearning;
                TextView textLearning = (TextView) ViewFinder.findChildViewById(view, R.id.textLearning);
                if (textLearning != null) {
                    missingId = R.id.textModel;
                    TextView textModel = (TextView) ViewFinder.findChildViewById(view, R.id.textModel);
                    if (textModel != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new DialogTimePickerBinding((LinearLayout) view, buttonChoseBrand, textBrand, textLearning, textModel, toolbar);
                            setContentView(binding.getRootLayout());
                            ((Button) binding.primaryView).setOnClickListener(new ClickDispatchListener(this));

                            Intent intent = getIntent();
                            device = (DeviceEntry) intent.getParcelableExtra("device");
                            String brand = intent.getStringExtra("brand");
                            String model = intent.getStringExtra("model");
                            // Both extras empty means no brand is set yet, so the screen prompts
                            // for one. If only one is empty, the else branch shows the pair as
                            // given, with the re-select label.
                            if (brand.equals("") && model.equals("")) {
                                ((TextView) binding.quaternaryView).setText(R.string.text_device_not_set_brand);
                                ((Button) binding.primaryView).setText(R.string.text_choose_the_brand);
                                ((TextView) binding.tertiaryView).setText(R.string.text_please_chose_brand);
                            } else {
                                ((TextView) binding.tertiaryView).setText(brand);
                                ((TextView) binding.secondaryView).setText(model);
                                ((TextView) binding.quaternaryView).setText(R.string.text_islearning_mode);
                                ((Button) binding.primaryView).setText(R.string.text_reelect_brand);
                            }
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

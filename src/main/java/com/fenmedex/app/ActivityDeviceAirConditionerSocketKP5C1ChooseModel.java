/*
 * Shows one model name at a time from the list passed on by the brand step, with controls to step
 * through the models and to confirm or quit. onCreate binds seven views and throws for the first
 * one that is missing. Taps on previous, next, quit, match-success and the card go to
 * ChooseModelClickListener with codes 0 to 4. It reads the brand, the models and the device from
 * the intent and, when models is non-empty, selects and shows the first model. selectedIndex and
 * selectedModel hold the current choice.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import app.base.BaseActivity;
import app.choose.DeviceEntry;
import viewbinding.ViewFinder;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

public class ActivityDeviceAirConditionerSocketKP5C1ChooseModel extends BaseActivity {

    public ArrayList<String> models;
    public String selectedModel;
    /**
     * -1 means nothing is selected. It stays -1 when the model list is empty.
     */
    public int selectedIndex = -1;
    public DeviceEntry device;
    public String brand;
    public com.fenmedex.uehome.databinding.ActivityDeviceAirConditionerSocketKp5c1ChooseModelBinding binding;
    public static final int DEFAULT_SELECTION = 0;//初始选择的索引

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_kp5c1_choose_model, null, false);
        // missingId tracks the view being looked up, so the exception at the end names the first
        // required view that is absent.
        int missingId = R.id.buttonMatchSuccess;
        Button buttonMatchSuccess = (Button) ViewFinder.findChildViewById(view, R.id.buttonMatchSuccess);
        if (buttonMatchSuccess != null) {
            missingId = R.id.buttonQuit;
            Button buttonQuit = (Button) ViewFinder.findChildViewById(view, R.id.buttonQuit);
            if (buttonQuit != null) {
                missingId = R.id.cardView;
                CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.cardView);
                if (cardView != null) {
                    missingId = R.id.imageNext;
                    ImageView imageNext = (ImageView) ViewFinder.findChildViewById(view, R.id.imageNext);
                    if (imageNext != null) {
                        missingId = R.id.imagePrevious;
                        ImageView imagePrevious = (ImageView) ViewFinder.findChildViewById(view, R.id.imagePrevious);
                        if (imagePrevious != null) {
                            missingId = R.id.text_model;
                            TextView textModel = (TextView) ViewFinder.findChildViewById(view, R.id.text_model);
                            if (textModel != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new com.fenmedex.uehome.databinding.ActivityDeviceAirConditionerSocketKp5c1ChooseModelBinding((LinearLayout) view,
                                            buttonMatchSuccess, buttonQuit, cardView, imageNext, imagePrevious,
                                            textModel, toolbar);
                                    setContentView(binding.getRoot());
                                    ((ImageView)binding.imagePrevious).setOnClickListener(new ChooseModelClickListener(this,0));
                                    ((ImageView)binding.imageNext).setOnClickListener(new ChooseModelClickListener(this,1));
                                    ((Button)binding.buttonQuit).setOnClickListener(new ChooseModelClickListener(this,2));
                                    ((Button)binding.buttonMatchSuccess).setOnClickListener(new ChooseModelClickListener(this,3));
                                    ((CardView)binding.cardView).setOnClickListener(new ChooseModelClickListener(this,4));

                                    // The extras hold the brand name, the model list under the key
                                    // model, and the device.
                                    Intent intent = getIntent();
                                    brand = intent.getStringExtra("brand");
                                    models = intent.getStringArrayListExtra("model");
                                    device = intent.getParcelableExtra("device");
                                    // With an empty list, selectedIndex stays -1, selectedModel
                                    // stays null and the text keeps its layout value.
                                    if (models.size() > 0) {
                                        selectedIndex=DEFAULT_SELECTION;
                                        selectedModel = models.get(DEFAULT_SELECTION);
                                        ((TextView)binding.textModel).setText(selectedModel);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

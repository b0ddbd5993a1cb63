/*
 * Edits a device's electricity price settings. onCreate looks up the required views and fails with
 * the missing view's ID if any is absent, builds a VariantPanelBinding, and wires two click
 * handlers and two text-change streams. It then loads the device's current energy price through
 * DeviceApi. The PriceSetListener and PriceResultConsumer instances each receive this activity and
 * a case number, so their work runs against this activity's fields. Every stream is tied to
 * bindUntilDestroy.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.request.DeviceApi;
import app.base.BaseActivity;
import app.choose.DeviceEntry;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.binding2.VariantPanelBinding;

import rxview.RxViews;

import app.thermostat.listener.PriceResultConsumer;
import app.thermostat.listener.PriceSetListener;

public class ActivityElectricityPriceSingleSet extends BaseActivity {

    public static final int MODE_DEFAULT = 0;

    public VariantPanelBinding binding;

    /**
     * Selection indices for the price, the two other prices and the date, each -1 until something
     * sets it.
     */
    public int priceIndex = -1;
    public int otherPrice1Index = -1;
    public int otherPrice2Index = -1;
    public int dateIndex = -1;

    /**
     * The device being configured, read from the "device" extra; its name is the key for the price
     * request.
     */
    public DeviceEntry device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated unattached; it becomes the content view only once all eight required views are
        // found.
        View view = LayoutInflater.from(this)
            .inflate(R.layout.activity_electricity_price_config_single_set, null, false);
        // missingId always holds the ID being looked up, so a null result ends the nesting and the
        // message below names that view.
        int missingId = R.id.buttonSave;
        Button buttonSave = (Button) ViewFinder.findChildViewById(view, R.id.buttonSave);
        if (buttonSave != null) {
            missingId = R.id.editOtherPrice;
            EditText editOtherPrice = (EditText) ViewFinder.findChildViewById(view, R.id.editOtherPrice);
            if (editOtherPrice != null) {
                missingId = R.id.editPrice;
                EditText editPrice = (EditText) ViewFinder.findChildViewById(view, R.id.editPrice);
                if (editPrice != null) {
                    missingId = R.id.layoutDate;
                    LinearLayout layoutDate = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutDate);
                    if (layoutDate != null) {
                        missingId = R.id.textDate;
                        TextView textDate = (TextView) ViewFinder.findChildViewById(view, R.id.textDate);
                        if (textDate != null) {
                            missingId = R.id.textOther1;
                            TextView textOther1 = (TextView) ViewFinder.findChildViewById(view, R.id.textOther1);
                            if (textOther1 != null) {
                                missingId = R.id.textOther2;
                                TextView textOther2 = (TextView) ViewFinder.findChildViewById(view, R.id.textOther2);
                                if (textOther2 != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The binding's root is the inflated LinearLayout. The
                                        // click listeners are PriceSetListener cases 0 and 1, and
                                        // the text-change subscribers are PriceResultConsumer
                                        // cases 2 and 3.
                                        setContentView((binding = new VariantPanelBinding((LinearLayout) view, buttonSave,
                                            editOtherPrice, editPrice, layoutDate, textDate, textOther1, textOther2,
                                            toolbar)).getRoot());

                                        ((LinearLayout) binding.bottomPanel).setOnClickListener(new PriceSetListener(this, 0));
                                        ((Button) binding.leftButton).setOnClickListener(new PriceSetListener(this, 1));
                                        // Each text change in the two EditText fields is sent to
                                        // its own consumer case, with the subscription ended by
                                        // bindUntilDestroy.
                                        RxViews.textChangeEvents((EditText) binding.titleText)
                                            .to(bindUntilDestroy())
                                            .subscribe(new PriceResultConsumer(this, 2));
                                        RxViews.textChangeEvents((EditText) binding.topPanel)
                                            .to(bindUntilDestroy())
                                            .subscribe(new PriceResultConsumer(this, 3));

                                        Intent intent = getIntent();
                                        // The launching Intent must carry a "device" parcelable,
                                        // because device.name is read on the next step with no
                                        // null check.
                                        device = intent.getParcelableExtra("device");
                                        // The request result goes to PriceResultConsumer case 0
                                        // and any error to case 1. Both are tied to
                                        // bindUntilDestroy, and this request runs after the text
                                        // watchers are in place.
                                        DeviceApi.getEnergyPrice(device.name)
                                            .to(bindUntilDestroy())
                                            .subscribe(new PriceResultConsumer(this, 0),
                                                new PriceResultConsumer(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a required view was not found; the resource name of missingId is put
        // into the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds nothing to the base class's onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

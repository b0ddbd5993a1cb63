package com.fenmedex.app;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmedex.app.device.ActivityDeviceChangeSSID;
import app.device.CancelAccountFragment;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

/**
 * Routes a soft-keyboard editor action to one of ten screens; the type of the constructor's target
 * fixes the action id that later picks the cast and the response. Most screens treat
 * IME_ACTION_DONE, and some also the R.id.login action id, as a submit: they call a submit method
 * or click the screen's button. The TV station list instead filters its stations on
 * IME_ACTION_SEARCH. The method returns true only when it acted, so unmatched actions are left to
 * Android's default editor handling.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    /**
     * Held as Object so one field serves every target type; onEditorAction casts it back according
     * to this.actionId.
     */
    public final Object target;
    /**
     * Ids 0 to 8 follow the constructor order; id 9, CancelAccountFragment, is reached only
     * through the switch default.
     */
    public final int actionId;

    public EditorActionHandler(ActivityAppChangePasswd target) {
        this.actionId = 0;
        this.target = target;
    }

    public EditorActionHandler(ActivityAppDeviceAdd target) {
        this.actionId = 1;
        this.target = target;
    }

    public EditorActionHandler(ActivityAppLoginPhone target) {
        this.actionId = 2;
        this.target = target;
    }

    public EditorActionHandler(ActivityAppRegister target) {
        this.actionId = 3;
        this.target = target;
    }

    public EditorActionHandler(ActivityAppResetPasswd target) {
        this.actionId = 4;
        this.target = target;
    }

    public EditorActionHandler(ActivityAppSmsInputCodePage target) {
        this.actionId = 5;
        this.target = target;
    }

    public EditorActionHandler(ActivityAppSmsPhoneCode target) {
        this.actionId = 6;
        this.target = target;
    }

    public EditorActionHandler(ActivityDeviceAirConditionerSocketTVStationList target) {
        this.actionId = 7;
        this.target = target;
    }

    public EditorActionHandler(ActivityDeviceChangeSSID target) {
        this.actionId = 8;
        this.target = target;
    }

    public EditorActionHandler(CancelAccountFragment target) {
        this.actionId = 9;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (this.actionId) {
            case 0 -> {
                ActivityAppChangePasswd activity = (ActivityAppChangePasswd) this.target;
                int id = actionId;
                // Accepts either R.id.login, compared as an IME action id, or the standard Done
                // key.
                if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                    activity.submitPasswordChange();
                    handled = true;
                }
            }
            case 1 -> {
                ActivityAppDeviceAdd activity = (ActivityAppDeviceAdd) this.target;
                int id = actionId;
                if (id == EditorInfo.IME_ACTION_DONE) {
                    // Calling callOnClick reuses the add button's own click handler, so the Done
                    // key and a tap take the same path.
                    activity.findViewById(R.id.button_add).callOnClick();
                    handled = true;
                }
            }
            case 2 -> {
                ActivityAppLoginPhone activity = (ActivityAppLoginPhone) this.target;
                int id = actionId;
                if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                    activity.signIn();
                    handled = true;
                }
            }
            case 3 -> {
                ActivityAppRegister activity = (ActivityAppRegister) this.target;
                int id = actionId;
                if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                    activity.attemptRegister();
                    handled = true;
                }
            }
            case 4 -> {
                ActivityAppResetPasswd activity = (ActivityAppResetPasswd) this.target;
                int id = actionId;
                if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                    activity.submit();
                    handled = true;
                }
            }
            case 5 -> {
                ActivityAppSmsInputCodePage activity = (ActivityAppSmsInputCodePage) this.target;
                int id = actionId;
                // Clicking the binding's leftButton through callOnClick runs its listener just as
                // a tap would.
                if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                    ((Button) activity.binding.leftButton).callOnClick();
                    handled = true;
                }
            }
            case 6 -> {
                ActivityAppSmsPhoneCode activity = (ActivityAppSmsPhoneCode) this.target;
                int id = actionId;
                if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                    ((Button) activity.binding.buttonGetCode).callOnClick();
                    handled = true;
                }
            }
            case 7 -> {
                ActivityDeviceAirConditionerSocketTVStationList activity = (ActivityDeviceAirConditionerSocketTVStationList) this.target;
                int id = actionId;
                // Only the search key is handled here; Done and every other action return false.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    String query = ((EditText) activity.binding.editSearch).getText().toString().trim();
                    // An empty or whitespace-only query reloads the full list. Otherwise the
                    // adapter's items are replaced with the filtered list and the adapter is
                    // notified so the ListView redraws.
                    if (TextUtils.isEmpty(query)) {
                        activity.refreshList();
                    } else {
                        ArrayList<ActivityDeviceAirConditionerSocketTVStationList.StationItem> filtered = activity.filterStations(query);
                        activity.adapter.items = filtered;
                        activity.adapter.notifyDataSetChanged();
                    }
                    // Search counts as handled for both empty and non-empty queries.
                    handled = true;
                }

            }
            case 8 -> {
                ActivityDeviceChangeSSID activity = (ActivityDeviceChangeSSID) this.target;
                int id = actionId;
                if (id == EditorInfo.IME_ACTION_DONE) {
                    activity.submitSsidChange();
                    handled = true;
                }
            }
            // Any action id not matched above is the account cancellation fragment; given the
            // constructors, that can only be 9.
            default -> {
                CancelAccountFragment fragment = (CancelAccountFragment) this.target;
                int id = actionId;
                if (id == EditorInfo.IME_ACTION_DONE) {
                    fragment.verifyAndCancel();
                    handled = true;
                }
            }
        }
        // False means the keyboard action was not consumed, and Android then applies its default
        // handling.
        return handled;
    }
}

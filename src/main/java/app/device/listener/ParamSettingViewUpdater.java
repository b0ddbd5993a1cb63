/*
 * Consumes values emitted for the parameter-setting screen, selected by kind. Kinds 1–6 write an
 * Integer into the activity's settings JSON under fixed keys, which is the object later returned
 * to the caller as the "data" extra. The remaining kinds put a String into one of the screen's
 * text views. The emitted object must match the cast used by its kind, or accept throws
 * ClassCastException.
 */
package app.device.listener;

import android.widget.TextView;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;

import io.reactivex.rxjava3.functions.Consumer;

public final class ParamSettingViewUpdater implements Consumer {
    public final ActivityKD5P4130ParamSetting activity;
    /**
     * Target selector: 0 and 7–10 are text views, 1–6 are JSON keys, and any other value sets
     * hintText.
     */
    public final int kind;

    public ParamSettingViewUpdater(ActivityKD5P4130ParamSetting activity, int kind) {
        this.kind = kind;
        // The switch has only a default label, so the activity is assigned for every kind.
        switch (kind) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override // functions.ResultConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                ((TextView) setting.binding.valueText).setText((String) obj);
                return;
            }
            case 1: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                // put replaces any earlier value under "adj", so the JSON always holds the latest
                // emission per key.
                setting.settings.put("adj", (Integer) obj);
                return;
            }
            case 2: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                setting.settings.put("tolr", (Integer) obj);
                return;
            }
            case 3: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                setting.settings.put("antif", (Integer) obj);
                return;
            }
            case 4: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                setting.settings.put("heat_top", (Integer) obj);
                return;
            }
            case 5: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                setting.settings.put("cool_bot", (Integer) obj);
                return;
            }
            case 6: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                // Last JSON-writing kind; after this, every kind updates a TextView instead of the
                // settings object.
                setting.settings.put("fan_delay_t", (Integer) obj);
                return;
            }
            case 7: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                ((TextView) setting.binding.summaryText).setText((String) obj);
                return;
            }
            case 8: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                ((TextView) setting.binding.stateText).setText((String) obj);
                return;
            }
            case 9: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                ((TextView) setting.binding.infoText).setText((String) obj);
                return;
            }
            case 10: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                ((TextView) setting.binding.detailText).setText((String) obj);
                return;
            }
            default: {
                // Reached for kind 11 and any unlisted kind.
                ActivityKD5P4130ParamSetting setting = this.activity;
                ((TextView) setting.binding.hintText).setText((String) obj);
                return;
            }
        }
    }
}

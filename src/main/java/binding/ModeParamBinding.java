package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the mode parameter screens of the KD05P0631 and KD5P602 thermostats, which share one
 * set of views.
 */
public final class ModeParamBinding {

    /**
     * Which of the layouts built this binding, as its caller numbered them.
     */
    public final int type;
    public final LinearLayout root;
    public final LinearLayout layoutAntifreeze;
    public final LinearLayout layoutDehum;
    public final LinearLayout layoutEnergySave;
    public final LinearLayout layoutTempComfortable;
    public final LinearLayout layoutTempGoOut;
    public final TextView textAntifreeze;
    public final TextView textDehum;
    public final TextView textTempComfortable;
    public final TextView textTempEnergySave;
    public final TextView textTempGoOut;
    public final TextView textTempSmart;
    public final MaterialToolbar toolbar;
    /**
     * The texts under the names ModeParamConsumer writes: the KD05P0631 screen hands it the
     * antifreeze temperature as textHumTime and the dehumidification hours as textAntifreezeTemp.
     */
    public final TextView textHumTime;
    public final TextView textAntifreezeTemp;

    public ModeParamBinding(LinearLayout root, LinearLayout layoutAntifreeze, LinearLayout layoutDehum, LinearLayout layoutEnergySave, LinearLayout layoutTempComfortable, LinearLayout layoutTempGoOut, TextView textAntifreeze, TextView textDehum, TextView textTempComfortable, TextView textTempEnergySave, TextView textTempGoOut, TextView textTempSmart, MaterialToolbar toolbar, int type) {
        this.type = type;
        this.textHumTime = textAntifreeze;
        this.textAntifreezeTemp = textDehum;
        this.root = root;
        this.layoutAntifreeze = layoutAntifreeze;
        this.layoutDehum = layoutDehum;
        this.layoutEnergySave = layoutEnergySave;
        this.layoutTempComfortable = layoutTempComfortable;
        this.layoutTempGoOut = layoutTempGoOut;
        this.textAntifreeze = textAntifreeze;
        this.textDehum = textDehum;
        this.textTempComfortable = textTempComfortable;
        this.textTempEnergySave = textTempEnergySave;
        this.textTempGoOut = textTempGoOut;
        this.textTempSmart = textTempSmart;
        this.toolbar = toolbar;
    }
}

/*
 * Handles a button of a dialog shown by ActivityAppAlarmMsg by closing that activity with result
 * code -1 and an intent whose "h_s" extra is 0. Kind 0 first clears and applies the activity's
 * preferences editor; every other kind closes without touching stored values.
 */
package com.fenmedex.app;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Objects;

public final class AlarmClearClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActivityAppAlarmMsg owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Kind 0 clears the editor before apply, so apply commits the wipe; setResult must run
        // before finish so the caller receives the intent.
        switch (this.kind) {
            case 0:
                ActivityAppAlarmMsg activityAppAlarmMsg = (ActivityAppAlarmMsg) this.owner;
                activityAppAlarmMsg.prefsEditor.clear();
                activityAppAlarmMsg.prefsEditor.apply();
                Intent intent = new Intent();
                intent.putExtra("h_s", 0);
                activityAppAlarmMsg.setResult(-1, intent);
                activityAppAlarmMsg.finish();
                return;
            default:
                break;
        }
        ActivityAppAlarmMsg activityAppAlarmMsg2 = (ActivityAppAlarmMsg) this.owner;
        int n2 = ActivityAppAlarmMsg.REQUEST_CODE;
        Objects.requireNonNull(activityAppAlarmMsg2);
        Intent intent2 = new Intent();
        intent2.putExtra("h_s", 0);
        activityAppAlarmMsg2.setResult(-1, intent2);
        activityAppAlarmMsg2.finish();
    }

    public AlarmClearClickListener(ActivityAppAlarmMsg activityAppAlarmMsg, int n) {
        this.kind = n;
        this.owner = activityAppAlarmMsg;
    }
}

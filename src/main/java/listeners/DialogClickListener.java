package listeners;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.ActivityAddDeviceGroupList;

import app.base.GroupControlActivity;
import app.dialog.BottomSheetColorDialog;

/**
 * The main item of a group screen's settings sheet: opens the group's device list for editing and
 * closes the sheet. caseId tells which group screen made the listener; all of them act the same.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final GroupControlActivity activity;
    public final BottomSheetColorDialog dialog;

    public DialogClickListener(GroupControlActivity activity, BottomSheetColorDialog dialog, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The group's device type and id go under "devType" and "groupId", as for the other
        // group screens.
        Intent intent = new Intent();
        intent.setClass(activity, ActivityAddDeviceGroupList.class);
        intent.putExtra("devType", activity.group.option.typeId);
        intent.putExtra("groupId", activity.group.index);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}

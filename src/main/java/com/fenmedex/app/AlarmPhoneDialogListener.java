/*
 * Sends one alarm phone entry to the device when the dialog's button is clicked. It reads the
 * number and two checkboxes from the activity and passes the JSON to the activity's
 * sendCommandJson.
 */
package com.fenmedex.app;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmPhoneDialogListener implements DialogInterface.OnClickListener {

    public final ActivityAlarmPhone activity;

    public AlarmPhoneDialogListener(ActivityAlarmPhone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JSONObject params = new JSONObject();
        try {
            if (activity.flag) {
                // The current row count becomes the new slot index, so with three saved numbers
                // the entry goes to slot 3. The check below allows only slots 0 to 5.
                int index = activity.adapter.getItemCount();
                String phoneNumber = activity.phoneInput.getText().toString().trim();
                int row1 = activity.checkBox1.isChecked() ? 1 : 0;
                boolean row2 = activity.checkBox2.isChecked();

                if (activity.adapter.getItemCount() < 6) {
                    params.put("p_w", activity.device.remark);
                    params.put("sim_info_index", index);
                    params.put("sim_num", phoneNumber);
                    // Box 2 adds 2 and box 1 adds 1: both checked gives 3, only box 2 gives 2, and
                    // neither gives 0.
                    params.put("sim_type", (row2 ? 2 : 0) + row1);
                    activity.sendCommandJson(params);
                } else {
                    ToastUtils.showShort("最多只能设置6个");
                }
            } else {
                ToastUtils.showShort("请输入正确手机号！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

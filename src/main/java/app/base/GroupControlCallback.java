/*
 * RxJava consumer for the two group_conf calls of GroupControlActivity, with its role fixed by
 * kind. Kind 0 is a successful write, 1 a failed write, 2 a read result, and any other kind a
 * failed read. Both failure roles show the error's message in a snackbar, and a successful write
 * triggers a fresh read.
 */
package app.base;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.utils.JsonUtils;

import java.util.Objects;

import app.dialog.SnackbarHelper;
import com.orhanobut.logger.Logger;
import app.crash.CrashReporter;
import io.reactivex.rxjava3.functions.Consumer;

public final class GroupControlCallback implements Consumer {
    public final int kind;
    public final GroupControlActivity owner;

    public GroupControlCallback(GroupControlActivity groupControlActivity, int kind) {
        this.kind = kind;
        this.owner = groupControlActivity;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                GroupControlActivity groupControlActivity = this.owner;
                Throwable throwable = (Throwable) object;
                Objects.requireNonNull(groupControlActivity);
                SnackbarHelper.showInActivity(groupControlActivity, throwable.getLocalizedMessage());
                return;
            }
            case 2: {
                GroupControlActivity groupControlActivity = this.owner;
                JsonNode node = (JsonNode) object;
                Objects.requireNonNull(groupControlActivity);
                // An empty reply is only logged; the hooks and the info field are left untouched.
                if (node.size() == 0) {
                    Logger.d("数据为空");
                } else {
                    // A throwing hook is logged, shown and reported but does not stop the info
                    // update below; if onStatusReceived throws, onInfoReceived is skipped.
                    try {
                        groupControlActivity.onStatusReceived(node);
                        groupControlActivity.onInfoReceived(JsonUtils.toJSONObject(node));
                    } catch (java.lang.Exception exception) {
                        Logger.e("Error:refreshStatus");
                        SnackbarHelper.showInActivity(groupControlActivity, exception.getLocalizedMessage());
                        exception.printStackTrace();
                        CrashReporter.report(exception);
                    }
                    // info is replaced only after both hooks have run, so the hooks still see the
                    // previous value in the activity's info field.
                    if (node.has("info")) {
                        JsonNode infoNode = node.path("info");
                        if (infoNode != null) {
                            groupControlActivity.info = JsonUtils.toJSONObject(infoNode);
                        }
                    }
                }
                return;
            }
            case 1: {
                GroupControlActivity groupControlActivity = this.owner;
                Throwable throwable = (Throwable) object;
                Objects.requireNonNull(groupControlActivity);
                SnackbarHelper.showInActivity(groupControlActivity, throwable.getLocalizedMessage());
                return;
            }
            case 0: {
                GroupControlActivity groupControlActivity = this.owner;
                JsonNode node = (JsonNode) object;
                // The write's reply body is not read; the fresh fetch replaces the state.
                groupControlActivity.fetchControlInfo();
                return;
            }
        }
    }
}

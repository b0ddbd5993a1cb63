/*
 * Runnable that sets DeviceActivity2's transport mode: kind 0 switches to local, and any other
 * kind switches back to network. Both reset seqNumber, so UDP replies are judged against a fresh
 * counter. The network switch also pushes into pollSubject to force an immediate cloud poll while
 * polling is active.
 */
package app.base;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ModeSwitchTask2 implements Runnable {

    public final int kind;
    public final DeviceActivity2 activity;

    @Override
    public final void run() {
        int i = kind;

        if (i == 0) {
            DeviceActivity2 activity = this.activity;
            Logger.i("%s 切换到本地模式", activity.device.name);
            activity.localMode = true;
            // With seqNumber at 0, a reply carrying any non-negative seq passes the stale check in
            // handleResponse.
            activity.seqNumber = 0L;
            return;
        }
        DeviceActivity2 activity = this.activity;
        Logger.i("%s 切换到网络模式", activity.device.name);
        activity.localMode = false;
        activity.seqNumber = 0L;
        PublishSubject<Long> subjectOpt = activity.pollSubject;
        if (subjectOpt != null) {
            subjectOpt.onNext(Long.valueOf(1L));
        }
    }

    public ModeSwitchTask2(DeviceActivity2 activity, int val) {
        this.activity = activity;
        this.kind = val;
    }
}

/*
 * Handles the steps of choosing an air-conditioner model, and type selects which step runs. Type 0
 * requests the IR limit for the selected model and brand, then builds and shows a non-cancelable
 * dialog and starts a polling stream whose end is handled by LearnCodeCompleteRunnable. Type 6
 * stores the returned function data for the device in shared preferences. The other types show a
 * Throwable's localized message in a snackbar.
 */
package com.fenmedex.app;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.uehome.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.action.ActionDispatcher;
import app.api.request.AcIrLimitApi;
import com.orhanobut.logger.Logger;
import app.dialog.SnackbarHelper;
import stream.StreamHandlers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;

public final class LearnCodeSubscriber implements Consumer {
    /**
     * The object given to accept must match the type: a JSONObject for 6, a Throwable for 1 to 5
     * and the default, while 0 ignores it.
     */
    public final int type;
    public final ActivityDeviceAirConditionerSocketKP5C1ChooseModel activity;

    public LearnCodeSubscriber(ActivityDeviceAirConditionerSocketKP5C1ChooseModel params, int type) {
        this.type = type;
        this.activity = params;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0:
                Single getAcIrLimit = AcIrLimitApi.getAcIrLimit(activity.selectedModel,activity.brand);
                // The request is bound to the activity lifecycle, so it is disposed when the
                // activity ends; types 6 and 7 of this class receive its result and its error.
                SingleSubscribeProxy getAcIrLimitSuccessChain = (SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindLifecycle()).apply(getAcIrLimit);
                getAcIrLimitSuccessChain.subscribe(new LearnCodeSubscriber(activity,6),new LearnCodeSubscriber(activity,7));
                View dialogView = View.inflate(activity, R.layout.view_dialog_air_conditioner_socket_learn_code, null);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.imageView);
                TextView textMsg = (TextView) dialogView.findViewById(R.id.textMsg);
                Button completeButton = (Button) dialogView.findViewById(R.id.buttonComplete);
                // The message and the complete button start disabled and are enabled only in
                // LearnCodeCompleteRunnable.
                textMsg.setEnabled(false);
                completeButton.setEnabled(false);
                imageView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.scan_image));
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                // Back presses and outside touches cannot close the dialog.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                completeButton.setOnClickListener(new DialogButtonClickListener(activity,dialog));
                // Ticks first after 1 ms and then every 4000 ms; switchMapMaybe maps each tick
                // through ActionDispatcher and drops a still-pending earlier one when a new tick
                // arrives.
                Observable taskGetLearn = Observable.interval(1L, 4000L, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(new TaskResultConsumer(dialog))
                        .switchMapMaybe(new ActionDispatcher(activity));
                Observable iot = taskGetLearn.onErrorResumeNext(StreamHandlers.OBSERVABLE_HANDLER);
                // Runs on completion, on error and on disposal alike, so the dialog is switched to
                // its finished state however polling stops.
                Observable iot2 = iot.doFinally(new LearnCodeCompleteRunnable(activity,dialog,imageView,textMsg,completeButton));
                ObservableSubscribeProxy getLearn = (ObservableSubscribeProxy) ((AutoDisposeConverter) activity.bindLifecycle()).apply(iot2);
                // Emitted items go to the shared KP5C1_MODEL_JSON_2 consumer and errors go to type
                // 3.
                getLearn.subscribe(ResponseConsumer2.KP5C1_MODEL_JSON_2, new LearnCodeSubscriber(activity,3));
                dialog.show();
                break;
            case 1:
                Throwable t = (Throwable) o;
                SnackbarHelper.showInActivity(activity, t.getLocalizedMessage());
                break;
            case 2:
                Throwable searchFailThrowable = (Throwable) o;
                SnackbarHelper.showInActivity(activity, searchFailThrowable.getLocalizedMessage());
                break;
            case 3:
                Throwable t3 = (Throwable) o;
                SnackbarHelper.showInActivity(activity, t3.getLocalizedMessage());
                break;
            case 4:
                Throwable t4 = (Throwable) o;
                SnackbarHelper.showInActivity(activity, t4.getLocalizedMessage());
                break;
            case 5:
                Throwable t5 = (Throwable) o;
                SnackbarHelper.showInActivity(activity, t5.getLocalizedMessage());
                break;
            case 6:
                JSONObject functionObject = (JSONObject) o;
                // Mode 0 is MODE_PRIVATE. The entry is keyed by device name and written only when
                // the stored text differs, so a repeated identical result causes no write and the
                // first result for a device is always stored.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("RemoteControl", 0);
                if (!Objects.equals(sharedPreferences.getString(activity.device.name, ""), functionObject.toString())) {
                    Logger.d("getDeviceFunction:" + functionObject.toString());
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(activity.device.name, functionObject.toString());
                    editor.apply();
                }
                break;
            // Also covers type 7, the error path of the IR limit request.
            default:
                Throwable t7 = (Throwable) o;
                SnackbarHelper.showInActivity(activity, t7.getLocalizedMessage());
                break;
        }
    }
}

/*
 * Runs the infrared remote-learning screen for an air-conditioner socket, driven by the device
 * status objects delivered to onStatusChanged. Each status supplies the learning state (ir_study),
 * the current brand and model, and an optional list of candidate matches (ir_result). These update
 * the page and, while it is open, the learning dialog. Writes to the device go through
 * setStudyStatus. While the dialog is open, a status of 0 makes it request 1, and closing the
 * dialog while the status is 1 sends 0. Candidates fill learnResults, which the inner adapter
 * shows. A tapped row becomes the selection that the OK button sends to the ir_mgr service.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.uehome.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.action.ActionDispatcher;
import app.api.request.AcIrLimitApi;
import app.api.request.DeviceApi;
import app.api.request.IrSnParams;
import app.base.DevicePollActivity;
import app.base.OnItemActionListener;
import com.fenmedex.uehome.databinding.ActivityDeviceAirConditionerSocketKp5c1RemoteLearningBinding;
import app.dialog.SnackbarHelper;
import app.net.JsonRpcClient;
import com.orhanobut.logger.Logger;

/**
 * Activity that acts as the click listener for its own buttons, the dismiss listener for the
 * learning dialog and the item listener for the adapter's rows.
 */
public class ActivityDeviceAirConditionerSocketKP5C1RemoteLearning extends DevicePollActivity implements View.OnClickListener, DialogInterface.OnDismissListener, OnItemActionListener {

    /**
     * Idle ir_study value, written after a reported failure once the dialog is closed, and when
     * the dialog closes during learning.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shared by reference with resultAdapter, so changes here show after notifyDataSetChanged. It
     * is filled at most once per learning round and emptied only by the relearn button.
     */
    public final ArrayList<LearnResult> learnResults = new ArrayList<>();
    public ActivityDeviceAirConditionerSocketKp5c1RemoteLearningBinding binding;
    public AlertDialog dialog;
    public String currentModel;
    public String currentBrand = "";
    public String selectedModel;
    public String selectedBrand;
    /**
     * Last ir_study value from the device. The dialog switch handles 0 (idle), 1 (learning), 2
     * (finished, with a single result or a candidate list) and 3 (failed).
     */
    public int studyStatus;
    // 学习结果数组
    public JSONArray resultArray;

    /**
     * Created in onCreate before any dialog is built, because showLearningDialog attaches this
     * same adapter to each new list view.
     */
    public LearnResultAdapter resultAdapter;

    /**
     * These dialog views are reassigned every time showLearningDialog inflates a fresh layout;
     * onStatusChanged touches them only while the dialog is showing.
     */
    public ImageView statusImage;
    public TextView statusText;
    public Button finishButton;
    public Button failButton;
    public ImageView learningAnimImage;
    public LinearLayout brandChooseLayout;
    public LinearLayout learningLayout;
    public RelativeLayout relativeButtonLayout;

    @Override
    public void onStatusChanged(JSONObject status) {
        Logger.d("learning_status:" + status.toString());
        studyStatus = status.optInt("ir_study");
        currentModel = status.optString("ir_lib_xh");
        currentBrand = status.optString("ir_lib_pp");
        binding.textBrand.setText(currentBrand);
        binding.textModel.setText(currentModel);
        resultArray = status.optJSONArray("ir_result");

        // Rows are built only when there are at least two candidates and the list is still empty,
        // so later polls repeating the same results add no duplicates. For example, an ir_result
        // of 3 entries adds rows 0 to 2, and the next poll sees size 3 and skips. A single result
        // is handled as a direct finish in case 2.
        if (resultArray != null && resultArray.length() > 1 && learnResults.size() == 0) {
            for (int i = 0; i < resultArray.length(); i++) {
                String resultBrand = resultArray.optJSONObject(i).optString("ir_lib_pp");
                String resultModel = resultArray.optJSONObject(i).optString("ir_lib_xh");
                String resultMatch = resultArray.optJSONObject(i).optString("match");
                // Because the list starts empty, inserting at index i is the same as appending in
                // order.
                learnResults.add(i, new LearnResult(resultBrand, resultModel, resultMatch));
            }
            resultAdapter.notifyDataSetChanged();
        }

        // A failure (3) resets the device to 0 on a poll that reports it, but only once the
        // learning dialog is closed. While the dialog is open the switch below sees 3 and keeps
        // showing the fail view.
        if (studyStatus == 3 && (dialog == null || !dialog.isShowing())) {
            setStudyStatus(DEFAULT_VALUE);
        }

        // Dialog updates happen only while the dialog is visible. The manual-entry link is
        // disabled here and re-enabled in onDismiss.
        if (dialog != null && dialog.isShowing()) {
            binding.textManual.setEnabled(false);
            switch (studyStatus) {
                case 0:
                    // The dialog is open but the device reports idle, so learning is requested.
                    // Every poll that still reports 0 sends the request again.
                    setStudyStatus(1);
                    break;
                case 1:
                    break;
                case 2:
                    // With two or more candidates, the dialog switches to the selection list.
                    // Otherwise the device's current brand and model count as the learned result,
                    // and the finish view is shown with only the finish button.
                    if (resultArray != null && resultArray.length() > 1) {
                        brandChooseLayout.setVisibility(View.VISIBLE);
                        learningLayout.setVisibility(View.INVISIBLE);
                    }else {
                        binding.linearChooseBrand.setVisibility(View.GONE);
                        binding.linearLearning.setVisibility(View.VISIBLE);
                        binding.textBrand.setText(currentBrand);
                        binding.textModel.setText(currentModel);
                        learningAnimImage.clearAnimation();
                        learningAnimImage.setVisibility(View.GONE);
                        statusText.setText(getResources().getString(R.string.text_remote_finish_learning));
                        statusText.setTextColor(getResources().getColor(R.color.theme_color_air_cleaner_telecontrol_learning));
                        relativeButtonLayout.setVisibility(View.VISIBLE);
                        failButton.setVisibility(View.GONE);
                        statusImage.setImageResource(R.drawable.air_conditioner_socket_kp5c1_dialog_finish_learning);
                    }
                    break;
                case 3:
                    // On failure, the spinner is stopped and only the fail button is left, which
                    // leads to manual brand selection.
                    learningAnimImage.clearAnimation();
                    learningAnimImage.setVisibility(View.GONE);
                    statusText.setText(getResources().getString(R.string.text_remote_fail_learning));
                    relativeButtonLayout.setVisibility(View.VISIBLE);
                    finishButton.setVisibility(View.GONE);
                    statusImage.setImageResource(R.drawable.air_conditioner_socket_kp5c1_dialog_fail_learning);
                    break;
                default:
            }
        }

    }

    /**
     * Asks AcIrLimitApi about the given model and brand, bound to the activity's lifetime. Both
     * result handlers are empty, so nothing on screen changes from the reply.
     */
    public final void submitLearnedCode(String model, String brand) {
        AcIrLimitApi.getAcIrLimit(model, brand)
                .to(bindUntilDestroy())
                .subscribe(x -> {
                }, t -> {
                });
    }

    /**
     * Sends {"ir_study": status} for this device through DeviceApi. The reply goes to
     * ResponseConsumer2.KP5C1_REMOTE_JSON, and the screen itself changes only on later status
     * updates.
     */
    public final void setStudyStatus(int status) {
        JSONObject data = new JSONObject();
        try {
            data.put("ir_study", status);
        } catch (JSONException e) {
            SnackbarHelper.showInActivity(this, e.getLocalizedMessage());
        }

        DeviceApi.setPasswordLegacy(device.name, device.remark, data)
                .to(bindUntilDestroy())
                .subscribe(ResponseConsumer2.KP5C1_REMOTE_JSON, t -> {
                });
    }

    /**
     * Builds and shows a new, non-cancelable dialog on each call, so it closes only through its
     * own buttons. It rebinds the dialog view fields and routes every button and the dismissal
     * back to this activity.
     */
    public final void showLearningDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_device_air_conditioner_socket_remote_learning_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        ImageView closeImageView = view.findViewById(R.id.imageClose);
        Button submitBtn = view.findViewById(R.id.buttonOk);
        statusImage = view.findViewById(R.id.imageIsLearning);
        statusText = view.findViewById(R.id.textIsLearning);
        finishButton = view.findViewById(R.id.buttonFinishLearning);
        failButton = view.findViewById(R.id.buttonFailLearning);
        relativeButtonLayout = view.findViewById(R.id.relativeButton);

        brandChooseLayout = view.findViewById(R.id.linearDialogChooseBrand);
        learningLayout = view.findViewById(R.id.linearDialogLearning);

        RecyclerView learningListView = view.findViewById(R.id.listViewLearning);

        learningAnimImage = view.findViewById(R.id.imageIsLearningAnim);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.air_conditioner_socket_kp5c1_anim);

        learningListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        learningListView.setItemAnimator(new DefaultItemAnimator());
        learningListView.setHasFixedSize(true);
        // The same adapter and list are reused by every dialog. Relearning clears the earlier
        // results and selection first.
        learningListView.setAdapter(resultAdapter);

        // The animation is attached to the spinner image. Case 2 with a single result and case 3
        // clear it and hide the image.
        learningAnimImage.setAnimation(animation);

        submitBtn.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        failButton.setOnClickListener(this);
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only the position is stored here. The adapter copies that row's brand and model into its
        // selection fields when the rebind reaches the row.
        resultAdapter.selectedPosition = position;
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonFinishLearning:
                // Submits the brand and model the device last reported, then closes the dialog.
                // onDismiss resets the device only if the status is still 1.
                submitLearnedCode(currentModel, currentBrand);
                dialog.dismiss();
                break;
            case R.id.buttonFailLearning:
                // The fail path opens manual brand selection for the same device and closes the
                // dialog.
                Intent jumpIntent = new Intent(ActivityDeviceAirConditionerSocketKP5C1RemoteLearning.this, ActivityDeviceAirConditionerSocketKP5C1ChooseBrand.class);
                jumpIntent.putExtra("device", device);
                startActivity(jumpIntent);
                dialog.dismiss();
                break;
            case R.id.textManual:
                Intent intent = new Intent(ActivityDeviceAirConditionerSocketKP5C1RemoteLearning.this, ActivityDeviceAirConditionerSocketKP5C1ChooseBrand.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.imageClose:
                dialog.dismiss();
                break;
            case R.id.buttonReLearning:
                // Clearing the list and selection lets the next status with candidates fill the
                // list again, because the empty-list check in onStatusChanged passes again.
                // Learning is then requested directly, without waiting for a poll that reports 0.
                learnResults.clear();
                resultAdapter.selectedPosition = -1;
                resultAdapter.selectedBrand = "";
                resultAdapter.selectedModel = "";
                resultAdapter.notifyDataSetChanged();
                showLearningDialog();
                setStudyStatus(1);
                break;
            case R.id.buttonOk:
                // Empty strings mean nothing has been picked, since the adapter starts with them
                // and relearn resets to them.
                if (resultAdapter.selectedBrand.equals("") || resultAdapter.selectedModel.equals("")) {
                    SnackbarHelper.showInActivity(this, getString(R.string.text_select_mode));
                } else {
                    JSONObject jsonObject = new JSONObject(new IrSnParams(resultAdapter.selectedModel, resultAdapter.selectedBrand, device.name));
                    // The set_AC_ir_lib call runs without blocking. The lines after it record the
                    // selection, submit it, update the page labels and close the dialog straight
                    // away, without waiting for the reply.
                    JsonRpcClient.defaultClient.callRpcWithJson("ir_mgr", "set_AC_ir_lib", jsonObject)
                            .doOnSubscribe(disposable -> {
                            })
                            .doFinally(new ActionDispatcher(this))
                            .to(bindUntilDestroy())
                            .subscribe(x -> {
                            }, t -> {
                            });
                    selectedModel = resultAdapter.selectedModel;
                    selectedBrand = resultAdapter.selectedBrand;
                    submitLearnedCode(selectedModel, selectedBrand);
                    binding.textBrand.setText(resultAdapter.selectedBrand);
                    binding.textModel.setText(resultAdapter.selectedModel);
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceAirConditionerSocketKp5c1RemoteLearningBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        resultAdapter = new LearnResultAdapter(this, learnResults);
        resultAdapter.clickListener = this;

        binding.textManual.setOnClickListener(this);
        binding.buttonReLearning.setOnClickListener(this);

        String intentBrand = getIntent().getStringExtra("brand");
        String intentModel = getIntent().getStringExtra("model");

        // If the launching intent gave a brand or a model, the learning section shows them. Only
        // when both are empty does the dialog open at once over the choose-brand section.
        if (!intentBrand.equals("") || !intentModel.equals("")) {
            binding.linearChooseBrand.setVisibility(View.GONE);
            binding.linearLearning.setVisibility(View.VISIBLE);

            binding.textBrand.setText(intentBrand);
            binding.textModel.setText(intentModel);
        } else {
            showLearningDialog();
            binding.linearChooseBrand.setVisibility(View.VISIBLE);
            binding.linearLearning.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        binding.textManual.setEnabled(true);
        if (studyStatus == 1) {
            setStudyStatus(DEFAULT_VALUE);
        }
    }

    /**
     * One candidate from ir_result. match stays as the raw string and is parsed when the row is
     * bound.
     */
    public class LearnResult {
        public final String brand;
        public final String model;
        public final String match;

        public LearnResult(String brand, String model, String match) {
            this.brand = brand;
            this.model = model;
            this.match = match;
        }
    }

    /**
     * Lists the candidates and tracks a single selection by position. Row taps reach the activity
     * through the position tag stored on each row view.
     */
    public class LearnResultAdapter extends RecyclerView.Adapter<LearnResultAdapter.LearnResult2ViewHolder> implements View.OnClickListener {

        public final Context context;
        public final ArrayList<LearnResult> items;
        public int selectedPosition = -1;
        public OnItemActionListener clickListener = null;
        public String selectedModel = "";
        public String selectedBrand = "";

        public LearnResultAdapter(Context context, ArrayList<LearnResult> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public LearnResult2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_device_choose_brand_item, parent, false);
            view.setOnClickListener(this);
            return new LearnResult2ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LearnResult2ViewHolder viewHolder, int position) {
            // The tag records which position this recycled view now shows, and onClick reads it
            // back.
            viewHolder.itemView.setTag(position);
            viewHolder.brandText.setText(items.get(position).brand);
            viewHolder.modelText.setText(items.get(position).model);
            // match must be an integer string. For example, "85" is passed as 85 to the percent
            // format resource.
            viewHolder.matchText.setText(context.getResources().getString(R.string.text_transform_int_percent, Integer.valueOf(items.get(position).match)));
            // The selected row is disabled so it ignores further taps, and binding it is what
            // copies its brand and model into the selection fields read by the OK button.
            if (selectedPosition == position) {
                viewHolder.chooseImage.setSelected(true);
                viewHolder.itemView.setEnabled(false);
                selectedBrand = items.get(position).brand;
                selectedModel = items.get(position).model;
            } else {
                viewHolder.chooseImage.setSelected(false);
                viewHolder.itemView.setEnabled(true);
            }
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (clickListener != null) {
                clickListener.onItemClick(v, (int) v.getTag());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class LearnResult2ViewHolder extends RecyclerView.ViewHolder {

            public final TextView brandText;
            public final TextView modelText;
            public final TextView matchText;
            public final ImageView chooseImage;

            /**
             * Looks up the brand, model, match and selection-marker views once per holder so
             * binding does not search the layout again.
             */
            public LearnResult2ViewHolder(View view) {
                super(view);
                brandText = view.findViewById(R.id.textBrand);
                modelText = view.findViewById(R.id.textModel);
                matchText = view.findViewById(R.id.textMatch);
                chooseImage = view.findViewById(R.id.imageChoose);
            }
        }
    }
}

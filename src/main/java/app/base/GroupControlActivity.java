/*
 * Base activity for controlling one device group taken from the intent. It reads the group's
 * control info from the server and writes changes back, playing a click sound and a haptic tap on
 * each write. fetchControlInfo sends control_info_get, and GroupControlCallback passes the reply
 * to the onStatusReceived and onInfoReceived hooks and stores its info object. sendControlInfo
 * sends control_info_set and fetches again once the write succeeds.
 */
package app.base;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import org.json.JSONObject;

import app.choose.TypedOption;
import app.error.SettingsPrefs;
import app.net.JsonRpcClient;

public abstract class GroupControlActivity extends BaseActivity {
    public SoundPool clickSound;
    public int clickSoundId;
    public TypedOption group;
    public JSONObject info = new JSONObject();
    public final Handler handler = new Handler();

    public GroupControlActivity() {
        JsonUtils.newObjectNode();
    }

    @Override
    public void onDestroy() {
        if (this.clickSound != null) {
            this.clickSound.release();
        }
        super.onDestroy();
    }

    public final void fetchControlInfo() {
        int groupId = this.group.index;
        // Kinds 2 and 3 of GroupControlCallback are the success and error handlers for this read.
        JsonRpcClient.defaultClient.callRpc("group_conf", "control_info_get", com.fenmedex.app.utils.JsonUtils.newObjectNode().put("group_id", groupId).put("user_id", UserAuthStore.InstanceHolder.instance.getUserId())).to(this.bindUntilDestroy()).subscribe(new GroupControlCallback(this, 2), new GroupControlCallback(this, 3));
    }

    public void onInfoReceived(JSONObject jSONObject) {

    }

    public void onStatusReceived(JsonNode jsonNode) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.group = (TypedOption)getIntent().getParcelableExtra("group");

        // Allows up to 10 simultaneous streams on the system audio stream; the click is loaded
        // once here and played in sendControlInfo.
        this.clickSound = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
        this.clickSoundId = this.clickSound.load(this, R.raw.click, 1);

        // The RESULT_OK result, carrying the launching intent, is set up front.
        setResult(Activity.RESULT_OK, getIntent());

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs before onResume, so a fresh start issues this read twice, once here
        // and once in onResume.
        this.fetchControlInfo();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        this.fetchControlInfo();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // Drops any posts still pending on the handler when the screen leaves the foreground.
        this.handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    public final void sendControlInfo(ObjectNode objectNode) {
        int clickSoundId = this.clickSoundId;
        if (SettingsPrefs.isSoundEnabled()) {
            // Plays the loaded click once, at full volume and normal rate, when the sound setting
            // is on.
            clickSound.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
        }
        if (SettingsPrefs.isVibrateEnabled()) {
            getWindow().getDecorView().performHapticFeedback(1, 3);
        }
        int groupId = group.index;
        // The body sent is group_id, user_id and the caller's node under info, e.g.
        // {"group_id":3,"user_id":…,"info":{"key":1}}.
        ObjectNode  objectNode1 = (ObjectNode) JsonUtils.newObjectNode().put("group_id", groupId).put("user_id", UserAuthStore.InstanceHolder.instance.getUserId()).set("info", objectNode);
        JsonRpcClient.defaultClient.callRpc("group_conf", "control_info_set", objectNode1).to(bindUntilDestroy()).subscribe(new GroupControlCallback(this, 0), new GroupControlCallback(this, 1));
    }

    public final void setControlInfo(JSONObject jSONObject) {
        sendControlInfo(JsonUtils.toObjectNode(jSONObject));
    }

    /**
     * Sends one setting of the group: {"key": value} under "info".
     */
    public final void modify(String key, Object value) {
        sendControlInfo((ObjectNode) JsonUtils.newObjectNode().set(key, JsonUtils.toJsonNode(value)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }
}

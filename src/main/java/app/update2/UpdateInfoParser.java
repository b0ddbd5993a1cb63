/*
 * Turns the update server's JSON text into the library's Update model, one field per key.
 */
package app.update2;

import org.json.JSONObject;

import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

public class UpdateInfoParser extends UpdateParser {

    @Override
    public Update parse(String appUpdateJsonString) throws Exception {
        // Malformed text throws here, while missing keys fall back to the opt defaults of empty
        // string, 0 or false; e.g. {"versionCode":12} gives code 12, not forced, not ignorable.
        JSONObject jsonObj = new JSONObject(appUpdateJsonString);
        Update updateInfo = new Update();
        updateInfo.setUpdateUrl(jsonObj.optString("url"));
        updateInfo.setVersionCode(jsonObj.optInt("versionCode"));
        updateInfo.setVersionName(jsonObj.optString("versionName"));
        updateInfo.setUpdateContent(jsonObj.optString("updateContent"));
        updateInfo.setForced(jsonObj.optBoolean("isForce"));
        updateInfo.setIgnore(jsonObj.optBoolean("isIgnorable"));
        updateInfo.setMd5(jsonObj.optString("md5"));
        return updateInfo;
    }
}

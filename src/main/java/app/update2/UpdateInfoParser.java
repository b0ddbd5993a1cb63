package app.update2;

import org.json.JSONObject;

import xa.r_2;

public class UpdateInfoParser extends r_2 {

    @Override
    public ab.b_2 a(String appUpdateJsonString) throws Exception {
        JSONObject jsonObj = new JSONObject(appUpdateJsonString);
        ab.b_2 updateInfo = new ab.b_2();
        updateInfo.d = (jsonObj.optString("url"));
        updateInfo.e = (jsonObj.optInt("versionCode"));
        updateInfo.f = (jsonObj.optString("versionName"));
        updateInfo.c = (jsonObj.optString("updateContent"));
        updateInfo.a = (jsonObj.optBoolean("isForce"));
        updateInfo.b = (jsonObj.optBoolean("isIgnorable"));
        updateInfo.g = (jsonObj.optString("md5"));
        return updateInfo;
    }
}

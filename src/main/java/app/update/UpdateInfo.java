/*
 * Plain data holder for update details; its fields are read and written directly, with no
 * validation.
 */
package app.update;

public class UpdateInfo {

    // 是否强制更新
    public boolean forced;

    // 更新内容
    public String updateContent;

    // 更新地址
    public String updateUrl;

    // 最新版本号
    public int versionCode;

    // 最新版本名称String
    public String versionName;

    public String extraInfo;

    public boolean ignore;

    @Override
    public String toString() {
        // extraInfo is left out of this text, so two objects that differ only in extraInfo print
        // the same.
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }
}

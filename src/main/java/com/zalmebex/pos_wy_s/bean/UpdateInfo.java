/*
 * Carries one app version record: version name, description, a checkUpgrade flag and the APK
 * download URL. The flag is a string, not a boolean, so compare it with "Y".equals(...), which
 * also treats a null flag as not forced.
 */
package com.zalmebex.pos_wy_s.bean;

/**
 * 应用版本信息（checkUpgrade 为 Y 时强制更新）
 */
public class UpdateInfo {
    private String version;
    private String description;
    private String checkUpgrade;
    private String apkurl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCheckUpgrade() {
        return checkUpgrade;
    }

    public void setCheckUpgrade(String checkUpgrade) {
        this.checkUpgrade = checkUpgrade;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }
}

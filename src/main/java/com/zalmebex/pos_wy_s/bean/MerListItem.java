/*
 * Mutable holder for a merchant's id, display name and logo URL; each field is null until its
 * setter runs. The logo URL can be passed to ToolUtil.getBitmapByURL, which gives null when the
 * download fails.
 */
package com.zalmebex.pos_wy_s.bean;

/**
 * 物业商户
 */
public class MerListItem {
    private String merId;
    private String merName;
    private String logoUrl;

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}

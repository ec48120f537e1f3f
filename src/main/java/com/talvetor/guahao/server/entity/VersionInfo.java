/*
 * Version code, version name and a url, read through getters only; no code here assigns them.
 */
package com.talvetor.guahao.server.entity;

public class VersionInfo {
    private int versionCode;
    private String versionName;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }
}

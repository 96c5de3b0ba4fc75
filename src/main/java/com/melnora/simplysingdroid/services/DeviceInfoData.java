/*
 * A plain holder of the device's identity strings, read and written through getters and setters;
 * BaseRequestBody takes it from DeviceInfoHolder, so each account request carries it.
 */
package com.melnora.simplysingdroid.services;

import androidx.annotation.Keep;

/** The device's identity as sent to the backend and kept in preferences. */
@Keep
public class DeviceInfoData {
    /**
     * Every field stays null until its setter is called, and null is what gets sent then.
     */
    private String deviceID;
    private String firstInstalledVersion;
    private String appsflyerID;
    private String installer;
    private String locale;

    public String getDeviceID() { return deviceID; }
    public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
    public String getFirstInstalledVersion() { return firstInstalledVersion; }
    public void setFirstInstalledVersion(String version) { this.firstInstalledVersion = version; }
    public String getAppsflyerID() { return appsflyerID; }
    public void setAppsflyerID(String appsflyerID) { this.appsflyerID = appsflyerID; }
    public String getInstaller() { return installer; }
    public void setInstaller(String installer) { this.installer = installer; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
}

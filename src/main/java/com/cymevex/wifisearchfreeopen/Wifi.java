package com.cymevex.wifisearchfreeopen;

/**
 * One network from a scan, as NetworkUtils and NetworkUtils2 build it and WifiAdapter shows it.
 * Frequency and level are kept as the decimal strings the scan gave.
 */
public class Wifi {
    private String sid;
    private String mac;
    private String securityType;
    private String frequency;
    private String level;

    public Wifi(String sid, String mac, String securityType, String frequency, String level) {
        this.sid = sid;
        this.mac = mac;
        this.securityType = securityType;
        this.frequency = frequency;
        this.level = level;
    }

    public String getSid() {
        return sid;
    }

    public String getMac() {
        return mac;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getLevel() {
        return level;
    }
}

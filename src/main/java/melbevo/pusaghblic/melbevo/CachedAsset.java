/*
 * Holds a cached file's type, path, size and time with Wi-Fi readings.
 */
package melbevo.pusaghblic.melbevo;

public class CachedAsset {
    public int type;
    public String path;
    public int size;
    public long timestamp;
    public String bssid;
    public String ssid;
    public int rssi;
}

/*
 * Plain mutable fields with no checks; whoever fills them owns their values.
 */
package model;

/**
 * The build the app runs as: its version code, a package and version-name tag, and its channel.
 */
public final class AppInfoBean {
    public int versionCode;
    public String appInfo;
    public String channel;
}

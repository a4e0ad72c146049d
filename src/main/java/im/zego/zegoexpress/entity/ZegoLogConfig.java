/*
 * The log path starts empty; the size starts at 5 * 1024 * 1024, that is 5242880.
 */
package im.zego.zegoexpress.entity;

public class ZegoLogConfig {
    public String logPath;
    public long logSize;

    public ZegoLogConfig() {
        this.logPath = "";
        this.logSize = 5 * 1024 * 1024;
    }
}

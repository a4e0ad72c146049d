/*
 * Engine settings holding a new log config and an empty, mutable advanced-settings map.
 */
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public ZegoLogConfig logConfig;
    public HashMap<String, String> advancedConfig;

    public ZegoEngineConfig() {
        this.logConfig = new ZegoLogConfig();
        this.advancedConfig = new HashMap<>();
    }
}

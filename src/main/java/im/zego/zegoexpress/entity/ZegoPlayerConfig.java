/*
 * Play settings in which only resourceMode gets a default, DEFAULT. The layer, CDN config and room
 * ID stay null, and these four fields are what startPlayingStreamJni takes after the canvas
 * values.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;

public class ZegoPlayerConfig {
    public ZegoPlayerVideoLayer videoLayer;
    public ZegoCDNConfig cdnConfig;
    public ZegoStreamResourceMode resourceMode;
    public String roomID;

    public ZegoPlayerConfig() {
        this.resourceMode = ZegoStreamResourceMode.DEFAULT;
    }
}

/*
 * Custom audio settings whose source type starts as CUSTOM rather than DEFAULT.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioSourceType;

public class ZegoCustomAudioConfig {
    public ZegoAudioSourceType sourceType;

    public ZegoCustomAudioConfig() {
        this.sourceType = ZegoAudioSourceType.CUSTOM;
    }
}

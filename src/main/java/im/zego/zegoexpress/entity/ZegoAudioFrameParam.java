/*
 * Format of an audio buffer given to the audio handlers, defaulting to 16000 Hz mono when built.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;

public class ZegoAudioFrameParam {
    public ZegoAudioSampleRate sampleRate;
    public ZegoAudioChannel channel;

    public ZegoAudioFrameParam() {
        this.sampleRate = ZegoAudioSampleRate.RATE_16K;
        this.channel = ZegoAudioChannel.MONO;
    }
}

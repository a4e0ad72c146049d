/*
 * Hooks for captured and playback audio frames, each given a buffer, its length and the frame
 * format.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import java.nio.ByteBuffer;

public interface IZegoAudioDataHandler {
    void onCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);

    void onPlaybackAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);
}

/*
 * One hook given an audio buffer, its length and format, called on the delivering thread.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import java.nio.ByteBuffer;

public interface IZegoAudioMixingHandler {
    void onAudioMixingCopyData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);
}

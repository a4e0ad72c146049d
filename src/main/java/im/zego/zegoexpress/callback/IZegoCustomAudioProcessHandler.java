/*
 * Hooks for captured and remote audio frames; ZegoExpressEngineJniAPI calls them on the delivering
 * thread without posting.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import java.nio.ByteBuffer;

public interface IZegoCustomAudioProcessHandler {
    void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);

    void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);
}

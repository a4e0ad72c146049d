/*
 * Receives each captured raw frame with its length, its format and strides in the param, a flip
 * mode and the publish channel, on the delivering thread.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import java.nio.ByteBuffer;

public interface IZegoCustomVideoRenderHandler {
    void onCapturedVideoFrameRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel);
}

/*
 * Describes one encoded frame, with fields in the order sendCustomVideoCaptureEncodedDataJni takes
 * them. Only format gets a default, AVCC; SEIData stays null and the numbers stay 0 until set.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import java.nio.ByteBuffer;

/**
 * Holds the encoded frame description.
 */
public class ZegoVideoEncodedFrameParam {
    public ZegoVideoEncodedFrameFormat format;
    public boolean isKeyFrame;
    public int width;
    public int height;
    public ByteBuffer SEIData;
    public int SEIDataLength;
    public int rotation;

    public ZegoVideoEncodedFrameParam() {
        this.format = ZegoVideoEncodedFrameFormat.AVCC;
    }
}

/*
 * Encoded frame layouts AVCC 0 and ANNEXB 1; ZegoVideoEncodedFrameParam defaults to AVCC.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoEncodedFrameFormat {
    AVCC(0),
    ANNEXB(1);

    private final int value;

    ZegoVideoEncodedFrameFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

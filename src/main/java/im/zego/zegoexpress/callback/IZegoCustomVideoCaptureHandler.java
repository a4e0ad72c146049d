/*
 * Start and stop notices, per publish channel, for custom video capture.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

public interface IZegoCustomVideoCaptureHandler {
    void onStart(ZegoPublishChannel channel);

    void onStop(ZegoPublishChannel channel);
}

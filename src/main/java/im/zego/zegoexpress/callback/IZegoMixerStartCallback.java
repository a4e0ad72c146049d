/*
 * Result of starting one mixer task, given as an error code.
 */
package im.zego.zegoexpress.callback;

public interface IZegoMixerStartCallback {
    void onMixerStartResult(int errorCode);
}

/*
 * Receives debug errors as an error code, a function name and info.
 */
package im.zego.zegoexpress.callback;

public interface IZegoEventHandler {
    void onDebugError(int errorCode, String funcName, String info);
}

/*
 * Declares the native entry points the engine layer calls, and the static methods native calls
 * back into. Natives take entity fields flattened into primitives and enum ints, or the entity
 * objects themselves. A later result is matched to its stored callback by a sequence number, a
 * channel int or a stream ID. The callback is taken out of a ZegoExpressEngineInternalImpl map
 * under its class lock and posted through mUIHandler. Media hooks run on the delivering thread,
 * and destroy completion uses its own main-looper Handler.
 */
package im.zego.zegoexpress.internal;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoNetworkProbeResultCallback;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoTestNetworkConnectivityCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoNetworkProbeConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoReverbEchoParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSEIConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;

import java.nio.ByteBuffer;
import java.util.HashMap;

import static im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl.*;

/**
 * The JNI boundary to the native engine library. The natives return an error code, a sequence
 * number for a result that comes later, or the value asked for. The native side calls the static
 * methods at the end with the results and with media for the handlers.
 */
public class ZegoExpressEngineJniAPI {

    /**
     * Takes the config object and also its log path, log size and advanced settings, the last as
     * one String rather than the HashMap that ZegoEngineConfig holds.
     */
    public static native void setEngineInitConfigToJni(ZegoEngineConfig config, String logPath, long logSize, String advancedConfig);

    /**
     * The same path and size pair as ZegoLogConfig, whose default size is 5242880.
     */
    public static native void setLogConfigToJni(String logPath, long logSize);

    /**
     * Scenario crosses as an int, for example 0 for GENERAL; the Application gives native an
     * Android context.
     */
    public static native int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Application application);

    /**
     * Teardown is asynchronous; its completion comes back through onDestroyCompletion.
     */
    public static native int engineUninitAsyncJni();

    public static native int setRoomModeJni(int mode);

    /**
     * Returns the value itself rather than an error code.
     */
    public static native String getVersionJni();

    /**
     * Language crosses as an int: ENGLISH 0, CHINESE 1.
     */
    public static native int setDebugVerboseJni(boolean enable, int language);

    public static native String callExperimentalAPIJni(String params);

    public static native int setDummyCaptureImagePathJni(String filePath, int channel);

    public static native int uploadLogJni();

    /**
     * Variadic, so extra arguments arrive boxed in an Object array; it returns a String, not a
     * code.
     */
    public static native String printDebugInfoJni(int level, int module, String name, int errorCode, Object... args);

    public static native int showDebugMessageBoxJni(int language, int errorCode, String name, String info);

    public static native int setPlatformLanguageJni(int platform);

    public static native int logNoticeJni(String log, String module);

    /**
     * Overloaded with the token form below; both take the user before the room ID, unlike
     * loginMultiRoomJni, which takes no user.
     */
    public static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config);

    public static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token);

    public static native int loginMultiRoomJni(String roomID, ZegoRoomConfig config);

    public static native int logoutAllRoomJni();

    public static native int logoutRoomJni(String roomID);

    /**
     * Takes the room to leave first, then the room to enter, then its config.
     */
    public static native int switchRoomJni(String fromRoomID, String toRoomID, ZegoRoomConfig config);

    public static native int renewTokenJni(String roomID, String token);

    public static native int setRoomExtraInfoJni(String roomID, String key, String value);

    /**
     * The channel is the publish channel int, MAIN 0 or AUX 1.
     */
    public static native int startPublishingStreamJni(String streamID, int channel);

    public static native int startPublishingStreamWithConfigJni(String streamID, int channel, ZegoPublisherConfig config);

    public static native int stopPublishingStreamJni(int channel);

    /**
     * Its later result is matched by sequence number in onPublisherSetStreamExtraInfoResult.
     */
    public static native int setStreamExtraInfoJni(String extraInfo, int channel);

    /**
     * The first three arguments match the three ZegoCanvas fields; the channel comes last.
     */
    public static native int startPreviewJni(Object view, int viewMode, int backgroundColor, int channel);

    public static native int stopPreviewJni(int channel);

    /**
     * The codec ID is passed apart from the config object.
     */
    public static native int setVideoConfigJni(ZegoVideoConfig config, int channel, int codecID);

    /**
     * Returns a ZegoVideoConfig object rather than an error code.
     */
    public static native ZegoVideoConfig getVideoConfigJni(int channel);

    /**
     * Takes the mirror mode as an int, where 0 is ONLY_PREVIEW_MIRROR, not NO_MIRROR.
     */
    public static native int ZegoVideoMirrorModeJni(int mirrorMode, int channel);

    /**
     * The orientation is an index from 0 to 3, not degrees.
     */
    public static native int setAppOrientationJni(int orientation, int channel);

    /**
     * Flattens ZegoAudioConfig. audioChannel is the ZegoAudioChannel value, for example 1 for
     * MONO, and the last int, channel, is the publish channel, so the two ints must not be
     * swapped.
     */
    public static native int setAudioConfigJni(int bitrate, int audioChannel, int codecID, int channel);

    public static native ZegoAudioConfig getAudioConfigJni(int channel);

    public static native int setPublishStreamEncryptionKeyJni(String key, int channel);

    /**
     * Its result is matched by the channel int in onPublisherTakeSnapshotResult, not by a sequence
     * number, so a map keyed that way holds at most one pending request per channel.
     */
    public static native int takePublishStreamSnapshotJni(int channel);

    public static native int mutePublishStreamAudioJni(boolean mute, int channel);

    public static native int mutePublishStreamVideoJni(boolean mute, int channel);

    public static native int enableTrafficControlJni(boolean enable, int property, int channel);

    public static native int setMinVideoBitrateForTrafficControlJni(int bitrate, int mode, int channel);

    public static native int setTrafficControlFocusOnJni(int mode, int channel);

    public static native int setCaptureVolumeJni(int volume);

    public static native int setAudioCaptureStereoModeJni(int mode);

    /**
     * Its result, and removePublishCdnUrlJni's, is matched by sequence number in
     * onPublisherUpdateCdnUrlResult.
     */
    public static native int addPublishCdnUrlJni(String streamID, String targetURL);

    public static native int removePublishCdnUrlJni(String streamID, String targetURL);

    public static native int enablePublishDirectToCDNJni(boolean enable, ZegoCDNConfig config, int channel);

    public static native int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible, int channel);

    public static native int setSEIConfigJni(ZegoSEIConfig config);

    /**
     * The SEI payload goes as a byte array, unlike the ByteBuffer frame natives.
     */
    public static native int sendSEIJni(byte[] data, int channel);

    public static native int enableHardwareEncoderJni(boolean enable);

    public static native int setCapturePipelineScaleModeJni(int mode);

    /**
     * Takes a canvas's three fields followed by ZegoPlayerConfig's four in declared order; the
     * example plays "stream1" with a null view.
     */
    public static native int startPlayingStreamJni(String streamID, Object view, int viewMode, int backgroundColor, ZegoCDNConfig cdnConfig, int videoLayer, int resourceMode, String roomID);

    public static native int stopPlayingStreamJni(String streamID);

    public static native int setPlayStreamDecryptionKeyJni(String streamID, String key);

    /**
     * Its result is matched by stream ID in onPlayerTakeSnapshotResult.
     */
    public static native int takePlayStreamSnapshotJni(String streamID);

    public static native int setPlayVolumeJni(String streamID, int volume);

    public static native int setAllPlayStreamVolume(int volume);

    public static native int setPlayStreamVideoLayerJni(String streamID, int videoLayer);

    public static native int setPlayStreamVideoTypeJni(String streamID, int streamType);

    /**
     * Takes a minimum and a maximum buffer interval for one stream.
     */
    public static native int setPlayStreamBufferIntervalRangeJni(String streamID, int minBufferInterval, int maxBufferInterval);

    public static native int setPlayStreamFocusOnJni(String streamID);

    public static native int mutePlayStreamAudioJni(String streamID, boolean mute);

    public static native int mutePlayStreamVideoJni(String streamID, boolean mute);

    public static native int muteAllPlayStreamAudioJni(boolean mute);

    public static native int muteAllPlayStreamVideoJni(boolean mute);

    public static native int enableHardwareDecoderJni(boolean enable);

    public static native int enableCheckPocJni(boolean enable);

    /**
     * Its later result is matched by sequence number in onMixerStartResult.
     */
    public static native int startMixerJni(ZegoMixerTask task);

    /**
     * Its later result is matched by sequence number in onMixerStopResult.
     */
    public static native int stopMixerJni(ZegoMixerTask task);

    /**
     * One native serves both starting and stopping, chosen by the boolean.
     */
    public static native int startOrStopAutoMixerJni(ZegoAutoMixerTask task, boolean start);

    /**
     * Its later result is matched by sequence number in onIMSendBroadcastMessageResult.
     */
    public static native int sendBroadcastMessageJni(String roomID, String message);

    /**
     * Its later result is matched by sequence number in onIMSendBarrageMessageResult.
     */
    public static native int sendBarrageMessageJni(String roomID, String message);

    /**
     * Sends one command to an array of users in a room; the result comes to
     * onIMSendCustomCommandResult.
     */
    public static native int sendCustomerMessageJni(String command, ZegoUser[] toUserList, String roomID);

    public static native int muteMicrophoneJni(boolean mute);

    /**
     * Returns the muted state itself rather than a code, as isSpeakerMutedJni does.
     */
    public static native boolean isMicrophoneMutedJni();

    public static native int muteSpeakerJni(boolean mute);

    public static native boolean isSpeakerMutedJni();

    public static native int enableAudioCaptureDeviceJni(boolean enable);

    /**
     * Returns a ZegoAudioRoute enum rather than an int.
     */
    public static native ZegoAudioRoute getAudioRouteTypeJni();

    public static native int setAudioRouteToSpeakerJni(boolean defaultToSpeaker);

    public static native int setBuiltInSpeakerOnJni(boolean enable);

    public static native int enableCameraJni(boolean enable, int channel);

    public static native int useFrontCameraJni(boolean enable, int channel);

    public static native int setCameraExposureCompensationJni(float value, int channel);

    public static native int setCameraZoomFactorJni(float factor, int channel);

    /**
     * Returns the maximum factor as a float rather than a code.
     */
    public static native float getCameraMaxZoomFactorJni(int channel);

    /**
     * Takes the two ZegoSoundLevelConfig fields, interval first.
     */
    public static native int startSoundLevelMonitorJni(int millisecond, boolean enableVAD);

    public static native int stopSoundLevelMonitorJni();

    public static native int startFrequencySpectrumMonitorJni(int millisecond);

    public static native int stopFrequencySpectrumMonitorJni();

    public static native int startPerformanceMonitorJni(int millisecond);

    public static native int stopPerformanceMonitorJni();

    public static native int enableHeadphoneMonitorJni(boolean enable);

    public static native int setHeadphoneMonitorVolumeJni(int volume);

    public static native int enableAECJni(boolean enable);

    public static native int enableHeadphoneAECJni(boolean enable);

    public static native int setAECModeJni(int mode);

    public static native int enableAGCJni(boolean enable);

    public static native int enableANSJni(boolean enable);

    public static native int enableTransientANSJni(boolean enable);

    public static native int setANSModeJni(int mode);

    public static native int enableAudioMixingJni(boolean enable);

    public static native int muteLocalAudioMixingJni(boolean mute);

    public static native int setAudioMixingVolumeJni(int volume);

    /**
     * A variant that also takes a type, such as a ZegoVolumeType value.
     */
    public static native int setAudioMixingVolumeJniWithType(int volume, int type);

    public static native int enableBeautifyJni(int feature, int channel);

    public static native int setBeautifyOptionJni(ZegoBeautifyOption option, int channel);

    /**
     * Sets the gain of one equalizer band, chosen by index.
     */
    public static native int setAudioEqualizerGainJni(int bandIndex, float bandGain);

    public static native int setVoiceChangerPresetJni(int preset);

    public static native int setVoiceChangerParamJni(float pitch);

    public static native int setReverbPresetJni(int preset);

    /**
     * The four floats follow ZegoReverbParam's field order.
     */
    public static native int setReverbParamJni(float damping, float dryWetRatio, float reverberance, float roomSize);

    /**
     * The ten arguments follow ZegoReverbAdvancedParam's field order, with wetOnly the only
     * boolean.
     */
    public static native int setReverbAdvancedParam(float roomSize, float reverberance, float damping, boolean wetOnly, float wetGain, float dryGain, float toneLow, float toneHigh, float preDelay, float stereoWidth);

    public static native int setReverbEchoParamJni(ZegoReverbEchoParam param);

    public static native int enableVirtualStereoJni(boolean enable, int angle);

    public static native int enablePlayStreamVirtualStereoJni(boolean enable, int angle, String streamID);

    /**
     * State changes come back through onCapturedDataRecordStateUpdate.
     */
    public static native int startRecordingCapturedDataJni(String filePath, int recordType, int channel);

    public static native int stopRecordingCapturedDataJni(int channel);

    /**
     * Its later result is matched by sequence number in onNetworkProbeResult.
     */
    public static native int startNetworkProbeJni(ZegoNetworkProbeConfig config);

    public static native int stopNetworkProbeJni();

    /**
     * Takes a config and an interval.
     */
    public static native int startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int interval);

    public static native int stopNetworkSpeedTest();

    /**
     * Its later result is matched by sequence number in onTestNetworkConnectivityResult.
     */
    public static native int testNetworkConnectivityJni();

    /**
     * Returns a ZegoNetworkTimeInfo object rather than a code.
     */
    public static native ZegoNetworkTimeInfo getNetworkTimeInfo();

    public static native int enableCustomVideoRenderJni(boolean enable, ZegoCustomVideoRenderConfig config);

    /**
     * Capture start and stop come back through onCustomVideoCaptureStart and
     * onCustomVideoCaptureStop.
     */
    public static native int enableCustomVideoCaptureJni(boolean enable, ZegoCustomVideoCaptureConfig config, int channel);

    /**
     * Raw frame arguments: buffer, length, format int, the four strides of ZegoVideoFrameParam,
     * width, height, a long time in milliseconds, then the channel, with rotation last.
     */
    public static native int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides, int width, int height, long referenceTimeMillisecond, int channel, int rotation);

    /**
     * This texture form takes its time as a double, while the raw frame and processed texture
     * natives take a long.
     */
    public static native int sendCustomVideoCaptureTextureDataJni(int textureID, int width, int height, double referenceTimeMillisecond, int channel);

    /**
     * Returns a SurfaceTexture for the channel rather than a code.
     */
    public static native SurfaceTexture getCustomVideoCaptureSurfaceTextureJni(int channel);

    /**
     * Follows ZegoVideoEncodedFrameParam's fields in order, then the time and the channel.
     */
    public static native int sendCustomVideoCaptureEncodedDataJni(ByteBuffer data, int dataLength, int format, boolean isKeyFrame, int width, int height, ByteBuffer SEIData, int SEIDataLength, int rotation, long referenceTimeMillisecond, int channel);

    public static native int setCustomVideoCaptureFillModeJni(int viewMode, int channel);

    public static native int setCustomVideoCaptureFlipModeJni(int flipMode, int channel);

    /**
     * Process start and stop come back through onCustomVideoProcessStart and
     * onCustomVideoProcessStop.
     */
    public static native int enableCustomVideoProcessingJni(boolean enable, ZegoCustomVideoProcessConfig config, int channel);

    public static native int sendCustomVideoProcessedTextureDataJni(int textureID, int width, int height, long referenceTimeMillisecond, int channel);

    public static native SurfaceTexture getCustomVideoProcessOutputSurfaceTextureJni(int width, int height, int channel);

    /**
     * samples, audioChannel and sampleRate match ZegoCustomAudioProcessConfig's three fields.
     */
    public static native int enableCustomAudioCaptureProcessingJni(boolean enable, int samples, int audioChannel, int sampleRate);

    public static native int enableCustomAudioRemoteProcessingJni(boolean enable, int samples, int audioChannel, int sampleRate);

    /**
     * A bitmask picks which callbacks are enabled.
     */
    public static native int enableAudioDataCallbackJni(boolean enable, int callbackBitMask, int sampleRate, int audioChannel);

    public static native int startAudioDataObserver(int observerBitMask, int sampleRate, int audioChannel);

    public static native int stopAudioDataObserver();

    public static native int enableCustomAudioIOJni(boolean enable, int sourceType, int channel);

    /**
     * AAC data also carries a config length and a long time in milliseconds.
     */
    public static native int sendCustomAudioCaptureAACDataJni(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, int sampleRate, int audioChannel, int channel);

    public static native int sendCustomAudioCapturePCMDataJni(ByteBuffer data, int dataLength, int sampleRate, int audioChannel, int channel);

    /**
     * The caller supplies the buffer and its length.
     */
    public static native int fetchCustomAudioRenderPCMDataJni(ByteBuffer data, int dataLength, int sampleRate, int audioChannel);

    /**
     * Returns a player index rather than a code.
     */
    public static native int createMediaPlayerJni();

    public static native int destroyMediaPlayerJni(int index);

    /**
     * Returns a player index; ZegoAudioEffectPlayerInternalImpl treats a negative one as no
     * player.
     */
    public static native int createAudioEffectPlayerJni();

    /**
     * Returns an error code, where 0 is logged at INFO.
     */
    public static native int destroyAudioEffectPlayerJni(int index);

    // region results and media from native

    // Takes the callback out of its map, under the class lock.
    private static <K, T> T take(HashMap<K, T> callbacks, K key) {
        // HashMap is not thread-safe on its own; removing under
        // ZegoExpressEngineInternalImpl.class makes the removal atomic with all other code that
        // holds that lock.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // remove both fetches and clears, so each key is delivered at most once. A second
            // result with seq 7 finds nothing, returns null, and post then drops it. An int key is
            // boxed, and Integer equality matches the stored key.
            return callbacks.remove(key);
        }
    }

    // Runs on the main thread; dropped when there is no engine, as onDebugError does.
    private static void post(Object callback, Runnable runnable) {
        // Read once into a local, so the null check and the post use the same Handler even if the
        // field changes in between.
        Handler handler = mUIHandler;
        // A null callback means no entry was pending for the key. With a null handler the callback
        // has already been removed by take, so it is not retried.
        if (callback != null && handler != null) {
            // The runnable captures the callback local, which the check above has shown to be
            // non-null.
            handler.post(runnable);
        }
    }

    public static void onDestroyCompletion() {
        final IZegoDestroyCompletionCallback callback;
        // Read and cleared under the class lock, so if native reports completion twice, only the
        // first call finds the callback.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            callback = iZegoDestroyCompletionCallback;
            iZegoDestroyCompletionCallback = null;
        }
        if (callback != null) {
            // Uses a new Handler on the main looper, not mUIHandler, so it does not depend on the
            // field that post checks.
            new Handler(Looper.getMainLooper()).post(() -> callback.onDestroyCompletion());
        }
    }

    public static void onUploadLogResult(int seq, int errorCode) {
        // take runs before post: for seq 7, entry 7 leaves the map even when post then drops the
        // result.
        IZegoUploadLogResultCallback callback = take(sUploadLogResultHandler, seq);
        post(callback, () -> callback.onUploadLogResult(errorCode));
    }

    public static void onRoomSetRoomExtraInfoResult(int seq, int errorCode) {
        IZegoRoomSetRoomExtraInfoCallback callback = take(sRoomSetExtraInfoHandler, seq);
        post(callback, () -> callback.onRoomSetRoomExtraInfoResult(errorCode));
    }

    public static void onPublisherSetStreamExtraInfoResult(int seq, int errorCode) {
        IZegoPublisherSetStreamExtraInfoCallback callback = take(sPublisherUpdateStreamExtraInfoHandler, seq);
        post(callback, () -> callback.onPublisherSetStreamExtraInfoResult(errorCode));
    }

    public static void onPublisherUpdateCdnUrlResult(int seq, int errorCode) {
        IZegoPublisherUpdateCdnUrlCallback callback = take(sPublisherUpdateCDNURLHandler, seq);
        post(callback, () -> callback.onPublisherUpdateCdnUrlResult(errorCode));
    }

    public static void onPublisherTakeSnapshotResult(int channel, int errorCode, Bitmap image) {
        // Keyed by the channel int, not a sequence number: a MAIN result takes entry 0.
        IZegoPublisherTakeSnapshotCallback callback = take(sPublisherTakeSnapshotResultHandler, channel);
        post(callback, () -> callback.onPublisherTakeSnapshotResult(errorCode, image));
    }

    public static void onPlayerTakeSnapshotResult(String streamID, int errorCode, Bitmap image) {
        // Keyed by stream ID: a result for "stream1" takes the entry stored under that string.
        IZegoPlayerTakeSnapshotCallback callback = take(sPlayerTakeSnapshotResultHandler, streamID);
        post(callback, () -> callback.onPlayerTakeSnapshotResult(errorCode, image));
    }

    public static void onMixerStartResult(int seq, int errorCode) {
        IZegoMixerStartCallback callback = take(sMixerStartResultHandler, seq);
        post(callback, () -> callback.onMixerStartResult(errorCode));
    }

    public static void onMixerStopResult(int seq, int errorCode) {
        IZegoMixerStopCallback callback = take(sMixerStopResultHandler, seq);
        post(callback, () -> callback.onMixerStopResult(errorCode));
    }

    public static void onIMSendBroadcastMessageResult(int seq, int errorCode) {
        // The result of a sendBroadcastMessageJni call, matched by the sequence number that call
        // returned.
        IZegoIMSendBroadcastMessageCallback callback = take(sIMSendBoradcastMssageHandler, seq);
        post(callback, () -> callback.onIMSendBroadcastMessageResult(errorCode));
    }

    public static void onIMSendBarrageMessageResult(int seq, int errorCode) {
        // The result of a sendBarrageMessageJni call, matched by the sequence number that call
        // returned.
        IZegoIMSendBarrageMessageCallback callback = take(sIMSendBarragetMssageHandler, seq);
        post(callback, () -> callback.onIMSendBarrageMessageResult(errorCode));
    }

    public static void onIMSendCustomCommandResult(int seq, int errorCode) {
        // The result of a sendCustomerMessageJni call, matched by the sequence number that call
        // returned.
        IZegoIMSendCustomCommandCallback callback = take(sIMSendCustomCommandHandler, seq);
        post(callback, () -> callback.onIMSendCustomCommandResult(errorCode));
    }

    public static void onNetworkProbeResult(int seq, int errorCode) {
        IZegoNetworkProbeResultCallback callback = take(sNetworkProbeResultHandler, seq);
        post(callback, () -> callback.onNetworkProbeResult(errorCode));
    }

    public static void onTestNetworkConnectivityResult(int seq, int errorCode) {
        IZegoTestNetworkConnectivityCallback callback = take(sTestNetworkConnectivityHandler, seq);
        post(callback, () -> callback.onTestNetworkConnectivityResult(errorCode));
    }

    // The media handlers below are called on the calling thread.

    public static void onCustomVideoCaptureStart(ZegoPublishChannel channel) {
        // The flag is written before onStart, so the handler already sees capture as on. It is set
        // even when no handler is registered, and the write happens outside the class lock.
        isCustomVideoCapturing = true;
        // Cast before the null check: null casts cleanly, but an object of another type throws
        // ClassCastException.
        IZegoCustomVideoCaptureHandler handler = (IZegoCustomVideoCaptureHandler) mCustomVideoCaptureHandler;
        if (handler != null) {
            handler.onStart(channel);
        }
    }

    public static void onCustomVideoCaptureStop(ZegoPublishChannel channel) {
        // Cleared before onStop, so the handler already sees capture as off.
        isCustomVideoCapturing = false;
        IZegoCustomVideoCaptureHandler handler = (IZegoCustomVideoCaptureHandler) mCustomVideoCaptureHandler;
        if (handler != null) {
            handler.onStop(channel);
        }
    }

    public static void onCustomVideoProcessStart(ZegoPublishChannel channel) {
        // Unlike capture, processing keeps no flag; it only forwards to the handler.
        IZegoCustomVideoProcessHandler handler = (IZegoCustomVideoProcessHandler) mCustomVideoProcessHandler;
        if (handler != null) {
            handler.onStart(channel);
        }
    }

    public static void onCustomVideoProcessStop(ZegoPublishChannel channel) {
        IZegoCustomVideoProcessHandler handler = (IZegoCustomVideoProcessHandler) mCustomVideoProcessHandler;
        if (handler != null) {
            handler.onStop(channel);
        }
    }

    public static void onCapturedVideoFrameRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
        // Read once into a local, so a concurrent clear cannot null it between the check and the
        // call.
        IZegoCustomVideoRenderHandler handler = (IZegoCustomVideoRenderHandler) mCustomVideoRenderHandler;
        if (handler != null) {
            handler.onCapturedVideoFrameRawData(data, dataLength, param, flipMode, channel);
        }
    }

    public static void onCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // The captured and playback hooks share one handler field, each reading it once.
        IZegoAudioDataHandler handler = iZegoAudioDataHandler;
        if (handler != null) {
            handler.onCapturedAudioData(data, dataLength, param);
        }
    }

    public static void onPlaybackAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        IZegoAudioDataHandler handler = iZegoAudioDataHandler;
        if (handler != null) {
            handler.onPlaybackAudioData(data, dataLength, param);
        }
    }

    public static void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // The captured and remote processing hooks share one handler field, each reading it once.
        IZegoCustomAudioProcessHandler handler = iZegoCustomAudioProcessHandler;
        if (handler != null) {
            handler.onProcessCapturedAudioData(data, dataLength, param);
        }
    }

    public static void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        IZegoCustomAudioProcessHandler handler = iZegoCustomAudioProcessHandler;
        if (handler != null) {
            handler.onProcessRemoteAudioData(data, dataLength, param);
        }
    }

    public static void onAudioMixingCopyData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // Read once; with no handler the buffer is left as native handed it over.
        IZegoAudioMixingHandler handler = iZegoAudioMixingHandler;
        if (handler != null) {
            handler.onAudioMixingCopyData(data, dataLength, param);
        }
    }

    public static void onCapturedDataRecordStateUpdate(ZegoDataRecordState state, int errorCode, ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        IZegoDataRecordEventHandler handler = iZegoDataRecordEventHandler;
        // Unlike the media hooks above, this goes through post, so it runs later on mUIHandler and
        // is dropped when either that handler or this one is null. The lambda holds the config
        // reference itself, so changes made to that object before it runs show in the callback.
        post(handler, () -> handler.onCapturedDataRecordStateUpdate(state, errorCode, config, channel));
    }

    // endregion
}

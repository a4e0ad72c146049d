/*
 * Declares an engine's public API as an abstract class whose instance methods are all abstract,
 * plus static entry points that pass their arguments unchanged to ZegoExpressEngineInternalImpl
 * and return whatever it returns. Callers can't instantiate the class, so they reach an instance
 * through createEngine or getEngine, and the internal class decides which subclass comes back.
 * Many operations come as an overload pair, one without and one with a trailing
 * ZegoPublishChannel, so a caller can aim at a specific channel. Play-side methods are keyed by a
 * stream ID string instead of a channel, and several members carry @Deprecated, which still
 * compiles but warns at call sites.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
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
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlFocusOnMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoVideoStreamType;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoNetworkProbeConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoReverbAdvancedParam;
import im.zego.zegoexpress.entity.ZegoReverbEchoParam;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSEIConfig;
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Being abstract, this type holds no state of its own. Each instance call acts on whatever the
 * concrete subclass keeps, and the receiver is the only engine handle a call needs.
 */
public abstract class ZegoExpressEngine {

    /**
     * Takes the same IZegoEventHandler type that createEngine takes as its last argument, so a
     * handler can be given at creation or supplied afterwards through this method.
     */
    public abstract void setEventHandler(IZegoEventHandler eventHandler);

    public abstract void uploadLog();

    /**
     * Only this overload reports an outcome. The no-argument uploadLog gives the caller no
     * completion signal through this API.
     */
    public abstract void uploadLog(IZegoUploadLogResultCallback callback);

    /**
     * Deprecated, so each call site raises a compiler warning. It is the only member here that
     * takes a ZegoLanguage.
     */
    @Deprecated
    public abstract void setDebugVerbose(boolean enable, ZegoLanguage language);

    /**
     * Both the request and the reply are plain strings, so the Java type system checks neither.
     * Caller and implementation must agree on the format themselves.
     */
    public abstract String callExperimentalAPI(String params);

    /**
     * Unlike most channel-aware methods, this one has no overload without the channel, so every
     * caller must name a ZegoPublishChannel.
     */
    public abstract void setDummyCaptureImagePath(String filePath, ZegoPublishChannel channel);

    public abstract void loginRoom(String roomID, ZegoUser user);

    /**
     * The only loginRoom form that accepts a ZegoRoomConfig. The two-argument form passes no
     * config at all.
     */
    public abstract void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config);

    /**
     * Deprecated, and unlike loginRoom it takes no ZegoUser, so the user identity can't travel
     * through this call.
     */
    @Deprecated
    public abstract void loginMultiRoom(String roomID, ZegoRoomConfig config);

    public abstract void logoutRoom();

    /**
     * The no-argument logoutRoom names no room, while this form names one by ID.
     */
    public abstract void logoutRoom(String roomID);

    public abstract void switchRoom(String fromRoomID, String toRoomID);

    /**
     * Same as the two-ID switchRoom but carries a ZegoRoomConfig for the destination. Both room
     * IDs are plain strings.
     */
    public abstract void switchRoom(String fromRoomID, String toRoomID, ZegoRoomConfig config);

    /**
     * Takes the room ID explicitly, so a token is always tied to one named room.
     */
    public abstract void renewToken(String roomID, String token);

    /**
     * The key and value are free strings. Success or failure comes back only through the callback,
     * never as a return value.
     */
    public abstract void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback);

    public abstract void startPublishingStream(String streamID);

    public abstract void startPublishingStream(String streamID, ZegoPublishChannel channel);

    /**
     * The only startPublishingStream form that takes a ZegoPublisherConfig. Here the channel comes
     * after the config, which matches the other channel overloads that put it last.
     */
    public abstract void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel);

    public abstract void stopPublishingStream();

    /**
     * Takes only the channel, with no stream ID. The stream started on that channel is the one
     * addressed.
     */
    public abstract void stopPublishingStream(ZegoPublishChannel channel);

    public abstract void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback);

    /**
     * The channel sits before the callback in this overload. In takePublishStreamSnapshot the
     * channel comes after the callback, so argument order differs between similar methods.
     */
    public abstract void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback callback);

    public abstract void startPreview(ZegoCanvas canvas);

    /**
     * Pairs with the stopPreview overloads. A preview started for a channel is stopped by passing
     * the same channel.
     */
    public abstract void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel);

    public abstract void stopPreview();

    public abstract void stopPreview(ZegoPublishChannel channel);

    public abstract void setVideoConfig(ZegoVideoConfig config);

    public abstract void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel);

    /**
     * A getter that returns a ZegoVideoConfig object rather than filling one the caller passes in.
     * The overload below reads a given channel.
     */
    public abstract ZegoVideoConfig getVideoConfig();

    public abstract ZegoVideoConfig getVideoConfig(ZegoPublishChannel channel);

    public abstract void setVideoMirrorMode(ZegoVideoMirrorMode mode);

    public abstract void setVideoMirrorMode(ZegoVideoMirrorMode mode, ZegoPublishChannel channel);

    public abstract void setAppOrientation(ZegoOrientation orientation);

    public abstract void setAppOrientation(ZegoOrientation orientation, ZegoPublishChannel channel);

    public abstract void setAudioConfig(ZegoAudioConfig config);

    public abstract void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel);

    public abstract ZegoAudioConfig getAudioConfig();

    /**
     * Mirrors getVideoConfig: one form takes no channel and one takes an explicit channel.
     */
    public abstract ZegoAudioConfig getAudioConfig(ZegoPublishChannel channel);

    /**
     * The key is passed as a String. Its encoding and required length are not checked at this
     * layer.
     */
    public abstract void setPublishStreamEncryptionKey(String key);

    public abstract void setPublishStreamEncryptionKey(String key, ZegoPublishChannel channel);

    public abstract void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback);

    /**
     * The channel is the last argument here, after the callback, unlike setStreamExtraInfo.
     */
    public abstract void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback, ZegoPublishChannel channel);

    public abstract void mutePublishStreamAudio(boolean mute);

    public abstract void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel);

    public abstract void mutePublishStreamVideo(boolean mute);

    public abstract void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel);

    /**
     * The properties value is a raw int, not an enum, so combinations are not type-checked here.
     */
    public abstract void enableTrafficControl(boolean enable, int properties);

    public abstract void enableTrafficControl(boolean enable, int properties, ZegoPublishChannel channel);

    public abstract void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode);

    /**
     * The bitrate is an int whose unit this layer leaves unstated. The mode enum is passed
     * alongside it.
     */
    public abstract void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode, ZegoPublishChannel channel);

    public abstract void setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode mode);

    public abstract void setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode mode, ZegoPublishChannel channel);

    /**
     * Has no channel overload, unlike most other publish-side settings.
     */
    public abstract void setCaptureVolume(int volume);

    public abstract void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode);

    /**
     * Add and remove share one callback type and both take an explicit stream ID, so CDN targets
     * are chosen by stream, not by channel.
     */
    public abstract void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback);

    public abstract void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback);

    public abstract void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config);

    public abstract void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config, ZegoPublishChannel channel);

    /**
     * The isPreviewVisible flag is set separately from the watermark object itself.
     */
    public abstract void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible);

    public abstract void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel);

    /**
     * Sets the config with no channel argument, while sendSEI below has both a plain and a
     * per-channel form.
     */
    public abstract void setSEIConfig(ZegoSEIConfig config);

    /**
     * Payload is a raw byte array, with no length parameter, so the whole array is the message.
     */
    public abstract void sendSEI(byte[] data);

    public abstract void sendSEI(byte[] data, ZegoPublishChannel channel);

    public abstract void enableHardwareEncoder(boolean enable);

    /**
     * Engine-wide scale mode with no channel overload.
     */
    public abstract void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode);

    public abstract void startPlayingStream(String streamID, ZegoCanvas canvas);

    /**
     * Adds a ZegoPlayerConfig to the two-argument form. Play calls are keyed by the stream ID
     * string, not by a ZegoPublishChannel.
     */
    public abstract void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config);

    public abstract void stopPlayingStream(String streamID);

    /**
     * The decryption key, like the publish encryption key, is a String paired here with a stream
     * ID.
     */
    public abstract void setPlayStreamDecryptionKey(String streamID, String decryptionKey);

    public abstract void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback callback);

    public abstract void setPlayVolume(String streamID, int volume);

    /**
     * Applies one volume across all played streams, where setPlayVolume targets a single stream
     * ID.
     */
    public abstract void setAllPlayStreamVolume(int volume);

    /**
     * Deprecated, with the same shape as setPlayStreamVideoType below: a stream ID followed by an
     * enum.
     */
    @Deprecated
    public abstract void setPlayStreamVideoLayer(String streamID, ZegoPlayerVideoLayer videoLayer);

    public abstract void setPlayStreamVideoType(String streamID, ZegoVideoStreamType streamType);

    /**
     * Takes two int bounds as separate parameters. Nothing in this signature enforces that the
     * minimum is not above the maximum.
     */
    public abstract void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval);

    public abstract void setPlayStreamFocusOn(String streamID);

    public abstract void mutePlayStreamAudio(String streamID, boolean mute);

    public abstract void mutePlayStreamVideo(String streamID, boolean mute);

    /**
     * Covers every played stream, like setAllPlayStreamVolume, and sits beside per-stream
     * mutePlayStreamAudio.
     */
    public abstract void muteAllPlayStreamAudio(boolean mute);

    public abstract void muteAllPlayStreamVideo(boolean mute);

    public abstract void enableHardwareDecoder(boolean enable);

    public abstract void enableCheckPoc(boolean enable);

    /**
     * Manual and auto mixer tasks share the same start and stop callback types. They differ only
     * in the task class passed.
     */
    public abstract void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback);

    public abstract void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback);

    public abstract void startAutoMixerTask(ZegoAutoMixerTask task, IZegoMixerStartCallback callback);

    /**
     * Stopping takes the task object, not an ID, so the caller must keep the task it started.
     */
    public abstract void stopAutoMixerTask(ZegoAutoMixerTask task, IZegoMixerStopCallback callback);

    public abstract void muteMicrophone(boolean mute);

    /**
     * Query paired with muteMicrophone. isSpeakerMuted below pairs with muteSpeaker the same way.
     */
    public abstract boolean isMicrophoneMuted();

    public abstract void muteSpeaker(boolean mute);

    public abstract boolean isSpeakerMuted();

    public abstract void enableAudioCaptureDevice(boolean enable);

    /**
     * Returns a ZegoAudioRoute enum, while the setter below takes only a boolean
     * default-to-speaker flag.
     */
    public abstract ZegoAudioRoute getAudioRouteType();

    public abstract void setAudioRouteToSpeaker(boolean defaultToSpeaker);

    public abstract void enableCamera(boolean enable);

    public abstract void enableCamera(boolean enable, ZegoPublishChannel channel);

    public abstract void useFrontCamera(boolean enable);

    public abstract void useFrontCamera(boolean enable, ZegoPublishChannel channel);

    public abstract void setCameraExposureCompensation(float value);

    public abstract void setCameraExposureCompensation(float value, ZegoPublishChannel channel);

    public abstract void setCameraZoomFactor(float factor);

    public abstract void setCameraZoomFactor(float factor, ZegoPublishChannel channel);

    /**
     * Returns a float factor that callers can use to bound the value they pass to
     * setCameraZoomFactor. The overload reads a given channel.
     */
    public abstract float getCameraMaxZoomFactor();

    public abstract float getCameraMaxZoomFactor(ZegoPublishChannel channel);

    public abstract void startSoundLevelMonitor();

    public abstract void startSoundLevelMonitor(int millisecond);

    /**
     * Three ways to start one monitor: defaults, an int interval in milliseconds, or a
     * ZegoSoundLevelConfig. One stopSoundLevelMonitor ends it in each case.
     */
    public abstract void startSoundLevelMonitor(ZegoSoundLevelConfig config);

    public abstract void stopSoundLevelMonitor();

    public abstract void startAudioSpectrumMonitor();

    /**
     * The interval is given in milliseconds, as the parameter name says. There is no config-object
     * form, unlike the sound level monitor.
     */
    public abstract void startAudioSpectrumMonitor(int millisecond);

    public abstract void stopAudioSpectrumMonitor();

    public abstract void enableHeadphoneMonitor(boolean enable);

    /**
     * Volume is an int, set apart from the enable flag above.
     */
    public abstract void setHeadphoneMonitorVolume(int volume);

    public abstract void enableAEC(boolean enable);

    public abstract void enableHeadphoneAEC(boolean enable);

    public abstract void setAECMode(ZegoAECMode mode);

    public abstract void enableAGC(boolean enable);

    public abstract void enableANS(boolean enable);

    public abstract void enableTransientANS(boolean enable);

    /**
     * Mode selector paired with the enableANS and enableTransientANS switches above.
     */
    public abstract void setANSMode(ZegoANSMode mode);

    public abstract void enableAudioMixing(boolean enable);

    /**
     * Handler for mixing is set separately from enableAudioMixing, so both calls are needed to
     * receive mixing callbacks.
     */
    public abstract void setAudioMixingHandler(IZegoAudioMixingHandler audioMixingHandler);

    public abstract void muteLocalAudioMixing(boolean mute);

    public abstract void setAudioMixingVolume(int volume);

    /**
     * Adds a ZegoVolumeType to choose which volume the int applies to. The one-argument form takes
     * no type.
     */
    public abstract void setAudioMixingVolume(int volume, ZegoVolumeType volumeType);

    /**
     * Takes a raw int feature, not an enum, so any combination check happens beyond this layer.
     */
    public abstract void enableBeautify(int feature);

    public abstract void enableBeautify(int feature, ZegoPublishChannel channel);

    public abstract void setBeautifyOption(ZegoBeautifyOption option);

    public abstract void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel);

    /**
     * Band is chosen by int index and gain by float. This signature sets no range for either.
     */
    public abstract void setAudioEqualizerGain(int bandIndex, float bandGain);

    public abstract void setVoiceChangerPreset(ZegoVoiceChangerPreset preset);

    public abstract void setVoiceChangerParam(ZegoVoiceChangerParam param);

    public abstract void setReverbPreset(ZegoReverbPreset preset);

    public abstract void setReverbAdvancedParam(ZegoReverbAdvancedParam param);

    /**
     * Presets, advanced parameters and echo parameters are three separate setters with their own
     * parameter types.
     */
    public abstract void setReverbEchoParam(ZegoReverbEchoParam param);

    public abstract void enableVirtualStereo(boolean enable, int angle);

    /**
     * Puts the stream ID last, while every other play-side method takes it first.
     */
    public abstract void enablePlayStreamVirtualStereo(boolean enable, int angle, String streamID);

    public abstract void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback);

    public abstract void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback);

    /**
     * Targets a list of ZegoUser objects in an ArrayList. Broadcast and barrage messages take no
     * recipient list.
     */
    public abstract void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback);

    /**
     * Returns a ZegoMediaPlayer that must later be handed back to destroyMediaPlayer. The audio
     * effect player below follows the same create and destroy pairing.
     */
    public abstract ZegoMediaPlayer createMediaPlayer();

    public abstract void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer);

    public abstract ZegoAudioEffectPlayer createAudioEffectPlayer();

    public abstract void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer);

    /**
     * Start and stop both require a channel, with no channel-less overload, so the same channel
     * must be passed to stop what was started.
     */
    public abstract void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel);

    public abstract void stopRecordingCapturedData(ZegoPublishChannel channel);

    public abstract void setDataRecordEventHandler(IZegoDataRecordEventHandler eventHandler);

    /**
     * Takes a millisecond interval. stopPerformanceMonitor takes nothing, so only one monitor is
     * addressed.
     */
    public abstract void startPerformanceMonitor(int millisecond);

    public abstract void stopPerformanceMonitor();

    /**
     * Results come through the callback given here, and stopNetworkProbe takes no arguments.
     */
    public abstract void startNetworkProbe(ZegoNetworkProbeConfig config, IZegoNetworkProbeResultCallback callback);

    public abstract void stopNetworkProbe();

    public abstract void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config);

    /**
     * Adds a millisecond interval to the config-only form.
     */
    public abstract void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int millisecond);

    public abstract void stopNetworkSpeedTest();

    /**
     * Returns a ZegoNetworkTimeInfo object synchronously rather than through a callback.
     */
    public abstract ZegoNetworkTimeInfo getNetworkTimeInfo();

    public abstract void enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config);

    public abstract void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler videoRenderHandler);

    /**
     * The overload below adds a channel. Its handler is set once through
     * setCustomVideoCaptureHandler, which takes no channel.
     */
    public abstract void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config);

    public abstract void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel);

    public abstract void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler videoCaptureHandler);

    /**
     * Passes a ByteBuffer together with an explicit dataLength, so the length used is the caller's
     * count, not the buffer's own bounds. The timestamp is a long.
     */
    public abstract void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond);

    public abstract void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel);

    /**
     * The reference time is a double here, while the raw, encoded and processed-texture sends take
     * a long.
     */
    public abstract void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond);

    public abstract void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond, ZegoPublishChannel channel);

    /**
     * Returns a SurfaceTexture for the caller to draw into, as an alternative to pushing raw,
     * texture or encoded frames.
     */
    public abstract SurfaceTexture getCustomVideoCaptureSurfaceTexture();

    public abstract SurfaceTexture getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel channel);

    public abstract void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond);

    /**
     * Encoded frames use ZegoVideoEncodedFrameParam instead of ZegoVideoFrameParam but keep the
     * same buffer, length and long timestamp shape.
     */
    public abstract void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel);

    public abstract void setCustomVideoCaptureFillMode(ZegoViewMode viewMode);

    public abstract void setCustomVideoCaptureFillMode(ZegoViewMode viewMode, ZegoPublishChannel channel);

    public abstract void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode flipMode);

    public abstract void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode flipMode, ZegoPublishChannel channel);

    public abstract void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config);

    public abstract void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel);

    public abstract void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler videoProcessHandler);

    /**
     * Unlike sendCustomVideoCaptureTextureData, the timestamp here is a long.
     */
    public abstract void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond);

    public abstract void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel);

    /**
     * The caller gives the width and height up front to get the output SurfaceTexture, whereas the
     * capture-side getter takes no size.
     */
    public abstract SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width, int height);

    public abstract SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width, int height, ZegoPublishChannel channel);

    public abstract void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config);

    /**
     * Capture-side and remote processing share the ZegoCustomAudioProcessConfig type and one
     * handler setter below.
     */
    public abstract void enableCustomAudioRemoteProcessing(boolean enable, ZegoCustomAudioProcessConfig config);

    public abstract void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler audioProcessHandler);

    /**
     * Deprecated. It has the same mask and ZegoAudioFrameParam as startAudioDataObserver but folds
     * start and stop into a boolean.
     */
    @Deprecated
    public abstract void enableAudioDataCallback(boolean enable, int callbackBitMask, ZegoAudioFrameParam param);

    /**
     * The mask is a raw int. stopAudioDataObserver takes no arguments.
     */
    public abstract void startAudioDataObserver(int callbackBitMask, ZegoAudioFrameParam param);

    public abstract void stopAudioDataObserver();

    public abstract void setAudioDataHandler(IZegoAudioDataHandler audioDataHandler);

    public abstract void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config);

    public abstract void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel);

    /**
     * AAC input carries a configLength in addition to dataLength, unlike the PCM sends below.
     */
    public abstract void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, ZegoAudioFrameParam param);

    public abstract void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, ZegoAudioFrameParam param, ZegoPublishChannel channel);

    public abstract void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);

    public abstract void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, ZegoPublishChannel channel);

    /**
     * Fetches into a caller-supplied ByteBuffer rather than sending, and has no channel overload.
     */
    public abstract void fetchCustomAudioRenderPCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);

    /**
     * Deprecated. setReverbPreset and the separate advanced and echo setters above cover reverb
     * settings.
     */
    @Deprecated
    public abstract void setReverbParam(ZegoReverbParam param);

    /**
     * Deprecated. It is a boolean speaker switch beside setAudioRouteToSpeaker.
     */
    @Deprecated
    public abstract void setBuiltInSpeakerOn(boolean enable);

    /**
     * Static, so it runs without an existing instance. All six arguments are forwarded in the same
     * order, and its result is the only shown way to get a new engine besides getEngine.
     */
    public static ZegoExpressEngine createEngine(
            long appID,
            String appSign,
            boolean isTestEnv,
            ZegoScenario scenario,
            Application application,
            IZegoEventHandler eventHandler
    ) {

        return ZegoExpressEngineInternalImpl.createEngine(
                appID, appSign, isTestEnv, scenario, application, eventHandler
        );
    }

    /**
     * Static and takes no engine. Completion is reported only through the callback.
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngineInternalImpl.destroyEngine(callback);
    }

    /**
     * Returns whatever the internal class holds. Whether that is null before createEngine or after
     * destroyEngine is decided there.
     */
    public static ZegoExpressEngine getEngine() {
        return ZegoExpressEngineInternalImpl.getEngine();
    }

    /**
     * Static like setLogConfig and setRoomMode, so these can be called with no engine instance in
     * hand.
     */
    public static void setEngineConfig(ZegoEngineConfig config) {
        ZegoExpressEngineInternalImpl.setEngineConfig(config);
    }

    public static void setLogConfig(ZegoLogConfig config) {
        ZegoExpressEngineInternalImpl.setLogConfig(config);
    }

    public static void setRoomMode(ZegoRoomMode mode) {
        ZegoExpressEngineInternalImpl.setRoomMode(mode);
    }

    /**
     * Static, so the version string can be read before any engine exists.
     */
    public static String getVersion() {
        return ZegoExpressEngineInternalImpl.getVersion();
    }

    /**
     * Static registration of an IZegoApiCalledEventHandler, separate from the per-engine
     * setEventHandler.
     */
    public static void setApiCalledCallback(IZegoApiCalledEventHandler eventHandler) {
        ZegoExpressEngineInternalImpl.setApiCalledCallback(eventHandler);
    }
}

package im.zego.zegoexpress.internal;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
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

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the native engine library (libZegoExpressEngine.so), which is a whole engine with
 * devices and servers behind it and is not part of this project: a Robolectric shadow of
 * ZegoExpressEngineJniAPI. It keeps only the state that a later call reads, answers with the
 * engine's error codes, delivers sequence results later on the main looper, and loops media back
 * through the way back of ZegoExpressEngineJniAPI. A native that it does not answer fails loudly.
 */
@Implements(value = ZegoExpressEngineJniAPI.class, callNativeMethodsByDefault = true)
public class ShadowZegoExpressEngineJniAPI {

    private static final int NO_ENGINE = 1000001;

    private interface WayBack {
        void result(int seq, int errorCode);
    }

    // The engine exists while the application is kept.
    private static Application application;
    private static boolean debugVerbose;
    private static int sequence;
    private static final HashSet<String> rooms = new HashSet<>();
    private static final HashMap<Integer, String> publishing = new HashMap<>();
    private static final HashSet<Integer> previewing = new HashSet<>();
    private static final HashMap<Integer, ZegoVideoConfig> videoConfigs = new HashMap<>();
    private static final HashMap<Integer, ZegoAudioConfig> audioConfigs = new HashMap<>();
    private static final HashSet<String> playing = new HashSet<>();
    private static final HashSet<String> mixerTasks = new HashSet<>();
    private static boolean microphoneMuted;
    private static boolean speakerMuted;
    private static boolean routeToSpeaker;
    private static final HashMap<Integer, ZegoVideoBufferType> customCapture = new HashMap<>();
    private static final HashSet<Integer> customProcessing = new HashSet<>();
    private static final HashMap<Integer, SurfaceTexture> surfaceTextures = new HashMap<>();
    private static final HashMap<Integer, ZegoVideoFlipMode> flipModes = new HashMap<>();
    private static boolean customRender;
    private static final HashSet<Integer> customAudioIO = new HashSet<>();
    private static boolean audioMixing;
    private static boolean captureProcessing;
    private static boolean remoteProcessing;
    private static int observerBitMask;
    private static final HashMap<Integer, ZegoDataRecordConfig> recordings = new HashMap<>();
    private static final boolean[] mediaPlayers = new boolean[4];
    private static final boolean[] audioEffectPlayers = new boolean[4];

    @Resetter
    public static void reset() {
        application = null;
        debugVerbose = false;
        microphoneMuted = speakerMuted = routeToSpeaker = false;
        customRender = audioMixing = captureProcessing = remoteProcessing = false;
        observerBitMask = 0;
        for (Map<?, ?> map : new Map<?, ?>[]{publishing, videoConfigs, audioConfigs, customCapture, surfaceTextures, flipModes, recordings}) {
            map.clear();
        }
        for (Set<?> set : new Set<?>[]{rooms, previewing, playing, mixerTasks, customProcessing, customAudioIO}) {
            set.clear();
        }
        Arrays.fill(mediaPlayers, false);
        Arrays.fill(audioEffectPlayers, false);
    }

    // The code of a call that needs an engine: NO_ENGINE without one, else its own.
    private static int engine(int errorCode) {
        return application == null ? NO_ENGINE : errorCode;
    }

    // A fresh sequence number; its result reaches the way back later, on the main looper.
    private static int sequence(WayBack wayBack, int errorCode) {
        int seq = ++sequence;
        int code = engine(errorCode);
        later(() -> wayBack.result(seq, code));
        return seq;
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // A blank image of the config's encode size, or none after an error.
    private static Bitmap snapshot(int errorCode, ZegoVideoConfig config) {
        return errorCode == 0 ? Bitmap.createBitmap(config.encodeWidth, config.encodeHeight, Bitmap.Config.ARGB_8888) : null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static ZegoPublishChannel channel(int channel) {
        return ZegoPublishChannel.values()[channel];
    }

    private static ZegoAudioFrameParam frameParam(int sampleRate, int audioChannel) {
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();
        for (ZegoAudioSampleRate rate : ZegoAudioSampleRate.values()) {
            if (rate.value() == sampleRate) {
                param.sampleRate = rate;
            }
        }
        param.channel = ZegoAudioChannel.values()[audioChannel];
        return param;
    }

    // region engine

    @Implementation
    protected static void setEngineInitConfigToJni(ZegoEngineConfig config, String logPath, long logSize, String advancedConfig) {
    }

    @Implementation
    protected static void setLogConfigToJni(String logPath, long logSize) {
    }

    // Checks the format of the app sign only; no key is made or checked.
    @Implementation
    protected static int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Application app) {
        if (appID == 0) {
            return 1001000;
        }
        if (appSign == null) {
            return 1001003;
        }
        if (appSign.length() != 64) {
            return 1001001;
        }
        if (!appSign.matches("[0-9a-fA-F]*")) {
            return 1001002;
        }
        application = app;
        return 0;
    }

    @Implementation
    protected static int engineUninitAsyncJni() {
        reset();
        later(ZegoExpressEngineJniAPI::onDestroyCompletion);
        return 0;
    }

    @Implementation
    protected static int setRoomModeJni(int mode) {
        return 0;
    }

    @Implementation
    protected static String getVersionJni() {
        // Returns a fixed version string, where the native engine reports the version of the SDK
        // build.
        return "0.0.0-stand-in";
    }

    @Implementation
    protected static int setDebugVerboseJni(boolean enable, int language) {
        debugVerbose = enable;
        return engine(0);
    }

    @Implementation
    protected static String callExperimentalAPIJni(String params) {
        // Ignores params and always answers an empty JSON object, where the native engine runs the
        // requested experimental call and returns its own result.
        return "{}";
    }

    @Implementation
    protected static int setDummyCaptureImagePathJni(String filePath, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int uploadLogJni() {
        return sequence(ZegoExpressEngineJniAPI::onUploadLogResult, 0);
    }

    @Implementation
    protected static String printDebugInfoJni(int level, int module, String name, int errorCode, Object... args) {
        String info = name + ": level " + level + ", error " + errorCode;
        if (debugVerbose) {
            Log.i("ZEGO", info);
        }
        return info;
    }

    @Implementation
    protected static int showDebugMessageBoxJni(int language, int errorCode, String name, String info) {
        ZegoExpressEngineInternalImpl.showToastMsg(info, application);
        return 0;
    }

    @Implementation
    protected static int setPlatformLanguageJni(int platform) {
        return 0;
    }

    @Implementation
    protected static int logNoticeJni(String log, String module) {
        return 0;
    }

    // endregion

    // region room

    private static int login(ZegoUser user, String roomID) {
        if (isEmpty(roomID)) {
            return engine(1002001);
        }
        if (user == null || isEmpty(user.userID)) {
            return engine(1002002);
        }
        if (application != null) {
            rooms.add(roomID);
        }
        return engine(0);
    }

    private static int inRoom(String roomID) {
        return engine(rooms.contains(roomID) ? 0 : 1002003);
    }

    @Implementation
    protected static int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config) {
        return login(user, roomID);
    }

    @Implementation
    protected static int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token) {
        return login(user, roomID);
    }

    @Implementation
    protected static int loginMultiRoomJni(String roomID, ZegoRoomConfig config) {
        if (isEmpty(roomID)) {
            return engine(1002001);
        }
        if (application != null) {
            rooms.add(roomID);
        }
        return engine(0);
    }

    @Implementation
    protected static int logoutAllRoomJni() {
        rooms.clear();
        return engine(0);
    }

    @Implementation
    protected static int logoutRoomJni(String roomID) {
        int errorCode = inRoom(roomID);
        rooms.remove(roomID);
        return errorCode;
    }

    @Implementation
    protected static int switchRoomJni(String fromRoomID, String toRoomID, ZegoRoomConfig config) {
        int errorCode = inRoom(fromRoomID);
        if (errorCode == 0) {
            rooms.remove(fromRoomID);
            errorCode = loginMultiRoomJni(toRoomID, config);
        }
        return errorCode;
    }

    @Implementation
    protected static int renewTokenJni(String roomID, String token) {
        return inRoom(roomID);
    }

    @Implementation
    protected static int setRoomExtraInfoJni(String roomID, String key, String value) {
        return sequence(ZegoExpressEngineJniAPI::onRoomSetRoomExtraInfoResult, inRoom(roomID));
    }

    // endregion

    // region publisher

    private static boolean active(int channel) {
        return previewing.contains(channel) || publishing.containsKey(channel);
    }

    // Tells the custom capture and processing handlers when a channel starts or stops capturing.
    private static void capture(int channel, boolean wasActive) {
        if (wasActive == active(channel)) {
            return;
        }
        if (customCapture.containsKey(channel)) {
            if (wasActive) {
                ZegoExpressEngineJniAPI.onCustomVideoCaptureStop(channel(channel));
            } else {
                ZegoExpressEngineJniAPI.onCustomVideoCaptureStart(channel(channel));
            }
        }
        if (customProcessing.contains(channel)) {
            if (wasActive) {
                ZegoExpressEngineJniAPI.onCustomVideoProcessStop(channel(channel));
            } else {
                ZegoExpressEngineJniAPI.onCustomVideoProcessStart(channel(channel));
            }
        }
    }

    private static int publish(String streamID, int channel, String roomID) {
        if (isEmpty(streamID)) {
            return engine(1003001);
        }
        if (rooms.isEmpty() || !isEmpty(roomID) && !rooms.contains(roomID)) {
            return engine(1003002);
        }
        boolean wasActive = active(channel);
        publishing.put(channel, streamID);
        capture(channel, wasActive);
        return 0;
    }

    @Implementation
    protected static int startPublishingStreamJni(String streamID, int channel) {
        return publish(streamID, channel, null);
    }

    @Implementation
    protected static int startPublishingStreamWithConfigJni(String streamID, int channel, ZegoPublisherConfig config) {
        return publish(streamID, channel, config == null ? null : config.roomID);
    }

    @Implementation
    protected static int stopPublishingStreamJni(int channel) {
        boolean wasActive = active(channel);
        publishing.remove(channel);
        capture(channel, wasActive);
        return engine(0);
    }

    @Implementation
    protected static int setStreamExtraInfoJni(String extraInfo, int channel) {
        return sequence(ZegoExpressEngineJniAPI::onPublisherSetStreamExtraInfoResult, publishing.containsKey(channel) ? 0 : 1003003);
    }

    @Implementation
    protected static int startPreviewJni(Object view, int viewMode, int backgroundColor, int channel) {
        if (application != null) {
            boolean wasActive = active(channel);
            previewing.add(channel);
            capture(channel, wasActive);
        }
        return engine(0);
    }

    @Implementation
    protected static int stopPreviewJni(int channel) {
        boolean wasActive = active(channel);
        previewing.remove(channel);
        capture(channel, wasActive);
        return engine(0);
    }

    @Implementation
    protected static int setVideoConfigJni(ZegoVideoConfig config, int channel, int codecID) {
        if (config == null) {
            return engine(1003005);
        }
        ZegoVideoConfig kept = new ZegoVideoConfig();
        kept.encodeWidth = config.encodeWidth;
        kept.encodeHeight = config.encodeHeight;
        kept.fps = config.fps;
        kept.bitrate = config.bitrate;
        kept.codecID = ZegoVideoCodecID.values()[codecID];
        if (application != null) {
            videoConfigs.put(channel, kept);
        }
        return engine(0);
    }

    @Implementation
    protected static ZegoVideoConfig getVideoConfigJni(int channel) {
        ZegoVideoConfig config = videoConfigs.get(channel);
        return config != null ? config : new ZegoVideoConfig();
    }

    @Implementation
    protected static int ZegoVideoMirrorModeJni(int mirrorMode, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setAppOrientationJni(int orientation, int channel) {
        return engine(0);
    }

    // A channel of -1 stands for no config, which is an error.
    @Implementation
    protected static int setAudioConfigJni(int bitrate, int audioChannel, int codecID, int channel) {
        if (channel < 0) {
            return engine(1003005);
        }
        ZegoAudioConfig config = new ZegoAudioConfig();
        config.bitrate = bitrate;
        config.channel = ZegoAudioChannel.values()[audioChannel];
        config.codecID = ZegoAudioCodecID.values()[codecID];
        if (application != null) {
            audioConfigs.put(channel, config);
        }
        return engine(0);
    }

    @Implementation
    protected static ZegoAudioConfig getAudioConfigJni(int channel) {
        ZegoAudioConfig config = audioConfigs.get(channel);
        return config != null ? config : new ZegoAudioConfig();
    }

    @Implementation
    protected static int setPublishStreamEncryptionKeyJni(String key, int channel) {
        return engine(0);
    }

    // A blank image of the channel's encode size, while it previews or publishes.
    @Implementation
    protected static int takePublishStreamSnapshotJni(int channel) {
        int errorCode = engine(active(channel) ? 0 : 1003004);
        Bitmap image = snapshot(errorCode, getVideoConfigJni(channel));
        later(() -> ZegoExpressEngineJniAPI.onPublisherTakeSnapshotResult(channel, errorCode, image));
        return errorCode;
    }

    @Implementation
    protected static int mutePublishStreamAudioJni(boolean mute, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int mutePublishStreamVideoJni(boolean mute, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int enableTrafficControlJni(boolean enable, int property, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setMinVideoBitrateForTrafficControlJni(int bitrate, int mode, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setTrafficControlFocusOnJni(int mode, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setCaptureVolumeJni(int volume) {
        return engine(0);
    }

    @Implementation
    protected static int setAudioCaptureStereoModeJni(int mode) {
        return engine(0);
    }

    @Implementation
    protected static int addPublishCdnUrlJni(String streamID, String targetURL) {
        return sequence(ZegoExpressEngineJniAPI::onPublisherUpdateCdnUrlResult, isEmpty(streamID) ? 1003001 : 0);
    }

    @Implementation
    protected static int removePublishCdnUrlJni(String streamID, String targetURL) {
        return sequence(ZegoExpressEngineJniAPI::onPublisherUpdateCdnUrlResult, isEmpty(streamID) ? 1003001 : 0);
    }

    @Implementation
    protected static int enablePublishDirectToCDNJni(boolean enable, ZegoCDNConfig config, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setSEIConfigJni(ZegoSEIConfig config) {
        return engine(0);
    }

    @Implementation
    protected static int sendSEIJni(byte[] data, int channel) {
        return engine(publishing.containsKey(channel) ? 0 : 1003003);
    }

    @Implementation
    protected static int enableHardwareEncoderJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static int setCapturePipelineScaleModeJni(int mode) {
        return engine(0);
    }

    // endregion

    // region player

    // A stream from a CDN URL needs no room; any other needs the given room, or any room.
    @Implementation
    protected static int startPlayingStreamJni(String streamID, Object view, int viewMode, int backgroundColor, ZegoCDNConfig cdnConfig, int videoLayer, int resourceMode, String roomID) {
        if (application == null) {
            return NO_ENGINE;
        }
        if (isEmpty(streamID)) {
            return 1004001;
        }
        boolean fromCDN = cdnConfig != null && !isEmpty(cdnConfig.url);
        if (!fromCDN && (rooms.isEmpty() || !isEmpty(roomID) && !rooms.contains(roomID))) {
            return 1004002;
        }
        playing.add(streamID);
        return 0;
    }

    @Implementation
    protected static int stopPlayingStreamJni(String streamID) {
        playing.remove(streamID);
        return engine(0);
    }

    @Implementation
    protected static int setPlayStreamDecryptionKeyJni(String streamID, String key) {
        return engine(0);
    }

    @Implementation
    protected static int takePlayStreamSnapshotJni(String streamID) {
        int errorCode = engine(playing.contains(streamID) ? 0 : 1004003);
        Bitmap image = snapshot(errorCode, new ZegoVideoConfig());
        later(() -> ZegoExpressEngineJniAPI.onPlayerTakeSnapshotResult(streamID, errorCode, image));
        return errorCode;
    }

    @Implementation
    protected static int setPlayVolumeJni(String streamID, int volume) {
        return engine(0);
    }

    @Implementation
    protected static int setAllPlayStreamVolume(int volume) {
        return engine(0);
    }

    @Implementation
    protected static int setPlayStreamVideoLayerJni(String streamID, int videoLayer) {
        return engine(0);
    }

    @Implementation
    protected static int setPlayStreamVideoTypeJni(String streamID, int streamType) {
        return engine(0);
    }

    @Implementation
    protected static int setPlayStreamBufferIntervalRangeJni(String streamID, int minBufferInterval, int maxBufferInterval) {
        return engine(0);
    }

    @Implementation
    protected static int setPlayStreamFocusOnJni(String streamID) {
        return engine(0);
    }

    @Implementation
    protected static int mutePlayStreamAudioJni(String streamID, boolean mute) {
        return engine(0);
    }

    @Implementation
    protected static int mutePlayStreamVideoJni(String streamID, boolean mute) {
        return engine(0);
    }

    @Implementation
    protected static int muteAllPlayStreamAudioJni(boolean mute) {
        return engine(0);
    }

    @Implementation
    protected static int muteAllPlayStreamVideoJni(boolean mute) {
        return engine(0);
    }

    @Implementation
    protected static int enableHardwareDecoderJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static int enableCheckPocJni(boolean enable) {
        return engine(0);
    }

    // endregion

    // region mixer and IM

    private static int mixer(String taskID, boolean start) {
        if (isEmpty(taskID)) {
            return 1005001;
        }
        if (application == null) {
            return NO_ENGINE;
        }
        if (start) {
            mixerTasks.add(taskID);
            return 0;
        }
        return mixerTasks.remove(taskID) ? 0 : 1005002;
    }

    @Implementation
    protected static int startMixerJni(ZegoMixerTask task) {
        return sequence(ZegoExpressEngineJniAPI::onMixerStartResult, mixer(task.taskID, true));
    }

    @Implementation
    protected static int stopMixerJni(ZegoMixerTask task) {
        return sequence(ZegoExpressEngineJniAPI::onMixerStopResult, mixer(task.taskID, false));
    }

    @Implementation
    protected static int startOrStopAutoMixerJni(ZegoAutoMixerTask task, boolean start) {
        int errorCode = inRoom(task.roomID);
        if (errorCode == 0) {
            errorCode = mixer(task.taskID, start);
        }
        if (start) {
            return sequence(ZegoExpressEngineJniAPI::onMixerStartResult, errorCode);
        }
        return sequence(ZegoExpressEngineJniAPI::onMixerStopResult, errorCode);
    }

    private static int message(String roomID, String message) {
        int errorCode = inRoom(roomID);
        return errorCode == 0 && isEmpty(message) ? 1009001 : errorCode;
    }

    @Implementation
    protected static int sendBroadcastMessageJni(String roomID, String message) {
        return sequence(ZegoExpressEngineJniAPI::onIMSendBroadcastMessageResult, message(roomID, message));
    }

    @Implementation
    protected static int sendBarrageMessageJni(String roomID, String message) {
        return sequence(ZegoExpressEngineJniAPI::onIMSendBarrageMessageResult, message(roomID, message));
    }

    @Implementation
    protected static int sendCustomerMessageJni(String command, ZegoUser[] toUserList, String roomID) {
        return sequence(ZegoExpressEngineJniAPI::onIMSendCustomCommandResult, message(roomID, command));
    }

    // endregion

    // region device and preprocessing

    @Implementation
    protected static int muteMicrophoneJni(boolean mute) {
        microphoneMuted = application != null && mute;
        return engine(0);
    }

    @Implementation
    protected static boolean isMicrophoneMutedJni() {
        return microphoneMuted;
    }

    @Implementation
    protected static int muteSpeakerJni(boolean mute) {
        speakerMuted = application != null && mute;
        return engine(0);
    }

    @Implementation
    protected static boolean isSpeakerMutedJni() {
        return speakerMuted;
    }

    @Implementation
    protected static int enableAudioCaptureDeviceJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static ZegoAudioRoute getAudioRouteTypeJni() {
        return routeToSpeaker ? ZegoAudioRoute.SPEAKER : ZegoAudioRoute.RECEIVER;
    }

    @Implementation
    protected static int setAudioRouteToSpeakerJni(boolean defaultToSpeaker) {
        routeToSpeaker = application != null && defaultToSpeaker;
        return engine(0);
    }

    @Implementation
    protected static int setBuiltInSpeakerOnJni(boolean enable) {
        return setAudioRouteToSpeakerJni(enable);
    }

    @Implementation
    protected static int enableCameraJni(boolean enable, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int useFrontCameraJni(boolean enable, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setCameraExposureCompensationJni(float value, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setCameraZoomFactorJni(float factor, int channel) {
        return engine(factor < 1 || factor > getCameraMaxZoomFactorJni(channel) ? 1006001 : 0);
    }

    @Implementation
    protected static float getCameraMaxZoomFactorJni(int channel) {
        // A fixed maximum of 4 for every channel, where the native engine reads it from the camera
        // in use.
        return 4.0f;
    }

    @Implementation
    protected static int startSoundLevelMonitorJni(int millisecond, boolean enableVAD) {
        return engine(0);
    }

    @Implementation
    protected static int stopSoundLevelMonitorJni() {
        return engine(0);
    }

    @Implementation
    protected static int startFrequencySpectrumMonitorJni(int millisecond) {
        return engine(0);
    }

    @Implementation
    protected static int stopFrequencySpectrumMonitorJni() {
        return engine(0);
    }

    @Implementation
    protected static int startPerformanceMonitorJni(int millisecond) {
        return engine(0);
    }

    @Implementation
    protected static int stopPerformanceMonitorJni() {
        return engine(0);
    }

    @Implementation
    protected static int enableHeadphoneMonitorJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static int setHeadphoneMonitorVolumeJni(int volume) {
        return engine(0);
    }

    @Implementation
    protected static int enableAECJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static int enableHeadphoneAECJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static int setAECModeJni(int mode) {
        return engine(0);
    }

    @Implementation
    protected static int enableAGCJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static int enableANSJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static int enableTransientANSJni(boolean enable) {
        return engine(0);
    }

    @Implementation
    protected static int setANSModeJni(int mode) {
        return engine(0);
    }

    @Implementation
    protected static int enableBeautifyJni(int feature, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setBeautifyOptionJni(ZegoBeautifyOption option, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setAudioEqualizerGainJni(int bandIndex, float bandGain) {
        return engine(0);
    }

    @Implementation
    protected static int setVoiceChangerPresetJni(int preset) {
        return engine(0);
    }

    @Implementation
    protected static int setVoiceChangerParamJni(float pitch) {
        return engine(0);
    }

    @Implementation
    protected static int setReverbPresetJni(int preset) {
        return engine(0);
    }

    @Implementation
    protected static int setReverbParamJni(float damping, float dryWetRatio, float reverberance, float roomSize) {
        return engine(0);
    }

    @Implementation
    protected static int setReverbAdvancedParam(float roomSize, float reverberance, float damping, boolean wetOnly, float wetGain, float dryGain, float toneLow, float toneHigh, float preDelay, float stereoWidth) {
        return engine(0);
    }

    @Implementation
    protected static int setReverbEchoParamJni(ZegoReverbEchoParam param) {
        return engine(0);
    }

    @Implementation
    protected static int enableVirtualStereoJni(boolean enable, int angle) {
        return engine(0);
    }

    @Implementation
    protected static int enablePlayStreamVirtualStereoJni(boolean enable, int angle, String streamID) {
        return engine(0);
    }

    // endregion

    // region recorder and utilities

    @Implementation
    protected static int startRecordingCapturedDataJni(String filePath, int recordType, int channel) {
        if (application == null) {
            return NO_ENGINE;
        }
        ZegoDataRecordConfig config = new ZegoDataRecordConfig();
        config.filePath = filePath;
        config.recordType = ZegoDataRecordType.values()[recordType];
        int errorCode = isEmpty(filePath) ? 1010001 : 0;
        if (errorCode == 0) {
            recordings.put(channel, config);
        }
        ZegoExpressEngineJniAPI.onCapturedDataRecordStateUpdate(errorCode == 0 ? ZegoDataRecordState.RECORDING : ZegoDataRecordState.IDLE, errorCode, config, channel(channel));
        return errorCode;
    }

    @Implementation
    protected static int stopRecordingCapturedDataJni(int channel) {
        ZegoDataRecordConfig config = recordings.remove(channel);
        if (config != null) {
            ZegoExpressEngineJniAPI.onCapturedDataRecordStateUpdate(ZegoDataRecordState.SUCCESS, 0, config, channel(channel));
        }
        return engine(0);
    }

    @Implementation
    protected static int startNetworkProbeJni(ZegoNetworkProbeConfig config) {
        // Ignores the config and probes no network. The result, posted to the main looper, is
        // success, or 1000001 without an engine.
        return sequence(ZegoExpressEngineJniAPI::onNetworkProbeResult, 0);
    }

    @Implementation
    protected static int stopNetworkProbeJni() {
        return engine(0);
    }

    @Implementation
    protected static int startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int interval) {
        return engine(0);
    }

    @Implementation
    protected static int stopNetworkSpeedTest() {
        return engine(0);
    }

    @Implementation
    protected static int testNetworkConnectivityJni() {
        return sequence(ZegoExpressEngineJniAPI::onTestNetworkConnectivityResult, 0);
    }

    @Implementation
    protected static ZegoNetworkTimeInfo getNetworkTimeInfo() {
        ZegoNetworkTimeInfo info = new ZegoNetworkTimeInfo();
        // Reads the local clock with no deviation, where the native engine gives a time
        // synchronised over the network.
        info.timestamp = System.currentTimeMillis();
        info.maxDeviation = 0;
        return info;
    }

    // endregion

    // region custom video

    @Implementation
    protected static int enableCustomVideoRenderJni(boolean enable, ZegoCustomVideoRenderConfig config) {
        customRender = application != null && enable;
        return engine(0);
    }

    @Implementation
    protected static int enableCustomVideoCaptureJni(boolean enable, ZegoCustomVideoCaptureConfig config, int channel) {
        if (enable && application != null) {
            customCapture.put(channel, (config != null ? config : new ZegoCustomVideoCaptureConfig()).bufferType);
        } else {
            customCapture.remove(channel);
            surfaceTextures.remove(channel);
        }
        return engine(0);
    }

    // Frames need custom capture enabled on the channel, started, and of the buffer type enabled.
    private static int captureFrame(int channel, ZegoVideoBufferType bufferType) {
        if (!customCapture.containsKey(channel)) {
            return engine(1011001);
        }
        if (!active(channel)) {
            return 1011002;
        }
        return customCapture.get(channel) == bufferType ? 0 : 1011003;
    }

    @Implementation
    protected static int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides, int width, int height, long referenceTimeMillisecond, int channel, int rotation) {
        int errorCode = captureFrame(channel, ZegoVideoBufferType.RAW_DATA);
        if (errorCode == 0 && customRender && previewing.contains(channel)) {
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            param.format = ZegoVideoFrameFormat.values()[format];
            param.strides = strides;
            param.width = width;
            param.height = height;
            param.rotation = rotation;
            ZegoVideoFlipMode flipMode = flipModes.get(channel);
            ZegoExpressEngineJniAPI.onCapturedVideoFrameRawData(data, dataLength, param, flipMode != null ? flipMode : ZegoVideoFlipMode.NONE, channel(channel));
        }
        return errorCode;
    }

    @Implementation
    protected static int sendCustomVideoCaptureTextureDataJni(int textureID, int width, int height, double referenceTimeMillisecond, int channel) {
        return captureFrame(channel, ZegoVideoBufferType.GL_TEXTURE_2D);
    }

    @Implementation
    protected static SurfaceTexture getCustomVideoCaptureSurfaceTextureJni(int channel) {
        if (customCapture.containsKey(channel) && !surfaceTextures.containsKey(channel)) {
            surfaceTextures.put(channel, new SurfaceTexture(0));
        }
        return surfaceTextures.get(channel);
    }

    @Implementation
    protected static int sendCustomVideoCaptureEncodedDataJni(ByteBuffer data, int dataLength, int format, boolean isKeyFrame, int width, int height, ByteBuffer SEIData, int SEIDataLength, int rotation, long referenceTimeMillisecond, int channel) {
        return captureFrame(channel, ZegoVideoBufferType.ENCODED_DATA);
    }

    @Implementation
    protected static int setCustomVideoCaptureFillModeJni(int viewMode, int channel) {
        return engine(0);
    }

    @Implementation
    protected static int setCustomVideoCaptureFlipModeJni(int flipMode, int channel) {
        if (application != null) {
            flipModes.put(channel, ZegoVideoFlipMode.values()[flipMode]);
        }
        return engine(0);
    }

    @Implementation
    protected static int enableCustomVideoProcessingJni(boolean enable, ZegoCustomVideoProcessConfig config, int channel) {
        if (enable && application != null) {
            customProcessing.add(channel);
        } else {
            customProcessing.remove(channel);
        }
        return engine(0);
    }

    @Implementation
    protected static int sendCustomVideoProcessedTextureDataJni(int textureID, int width, int height, long referenceTimeMillisecond, int channel) {
        if (!customProcessing.contains(channel)) {
            return engine(1011001);
        }
        return active(channel) ? 0 : 1011002;
    }

    @Implementation
    protected static SurfaceTexture getCustomVideoProcessOutputSurfaceTextureJni(int width, int height, int channel) {
        return customProcessing.contains(channel) ? new SurfaceTexture(0) : null;
    }

    // endregion

    // region custom audio

    @Implementation
    protected static int enableCustomAudioCaptureProcessingJni(boolean enable, int samples, int audioChannel, int sampleRate) {
        captureProcessing = application != null && enable;
        return engine(0);
    }

    @Implementation
    protected static int enableCustomAudioRemoteProcessingJni(boolean enable, int samples, int audioChannel, int sampleRate) {
        remoteProcessing = application != null && enable;
        return engine(0);
    }

    @Implementation
    protected static int enableAudioDataCallbackJni(boolean enable, int callbackBitMask, int sampleRate, int audioChannel) {
        return enable ? startAudioDataObserver(callbackBitMask, sampleRate, audioChannel) : stopAudioDataObserver();
    }

    @Implementation
    protected static int startAudioDataObserver(int bitMask, int sampleRate, int audioChannel) {
        observerBitMask = application != null ? bitMask : 0;
        return engine(0);
    }

    @Implementation
    protected static int stopAudioDataObserver() {
        observerBitMask = 0;
        return engine(0);
    }

    @Implementation
    protected static int enableAudioMixingJni(boolean enable) {
        audioMixing = application != null && enable;
        return engine(0);
    }

    @Implementation
    protected static int muteLocalAudioMixingJni(boolean mute) {
        return engine(0);
    }

    @Implementation
    protected static int setAudioMixingVolumeJni(int volume) {
        return engine(0);
    }

    @Implementation
    protected static int setAudioMixingVolumeJniWithType(int volume, int type) {
        return engine(0);
    }

    @Implementation
    protected static int enableCustomAudioIOJni(boolean enable, int sourceType, int channel) {
        if (enable && application != null) {
            customAudioIO.add(channel);
        } else {
            customAudioIO.remove(channel);
        }
        return engine(0);
    }

    @Implementation
    protected static int sendCustomAudioCaptureAACDataJni(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, int sampleRate, int audioChannel, int channel) {
        return engine(customAudioIO.contains(channel) ? 0 : 1012001);
    }

    // Captured PCM is mixed with the mixing data (16-bit samples added, clamped), then processed,
    // then observed.
    @Implementation
    protected static int sendCustomAudioCapturePCMDataJni(ByteBuffer data, int dataLength, int sampleRate, int audioChannel, int channel) {
        if (!customAudioIO.contains(channel)) {
            return engine(1012001);
        }
        ZegoAudioFrameParam param = frameParam(sampleRate, audioChannel);
        if (audioMixing) {
            ByteBuffer mixing = ByteBuffer.allocateDirect(dataLength).order(ByteOrder.LITTLE_ENDIAN);
            ZegoExpressEngineJniAPI.onAudioMixingCopyData(mixing, dataLength, param);
            ByteBuffer pcm = data.duplicate().order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i + 1 < dataLength; i += 2) {
                int sum = pcm.getShort(i) + mixing.getShort(i);
                pcm.putShort(i, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum)));
            }
        }
        if (captureProcessing) {
            ZegoExpressEngineJniAPI.onProcessCapturedAudioData(data, dataLength, param);
        }
        if ((observerBitMask & 1) != 0) {
            ZegoExpressEngineJniAPI.onCapturedAudioData(data, dataLength, param);
        }
        return 0;
    }

    // Rendered PCM is silence here, then processed, then observed.
    @Implementation
    protected static int fetchCustomAudioRenderPCMDataJni(ByteBuffer data, int dataLength, int sampleRate, int audioChannel) {
        if (application == null) {
            return NO_ENGINE;
        }
        for (int i = 0; i < dataLength; i++) {
            data.put(i, (byte) 0);
        }
        ZegoAudioFrameParam param = frameParam(sampleRate, audioChannel);
        if (remoteProcessing) {
            ZegoExpressEngineJniAPI.onProcessRemoteAudioData(data, dataLength, param);
        }
        if ((observerBitMask & 2) != 0) {
            ZegoExpressEngineJniAPI.onPlaybackAudioData(data, dataLength, param);
        }
        return 0;
    }

    // endregion

    // region players: four media players and four audio effect players, by index

    private static int create(boolean[] players) {
        for (int index = 0; application != null && index < players.length; index++) {
            if (!players[index]) {
                players[index] = true;
                return index;
            }
        }
        return -1;
    }

    @Implementation
    protected static int createMediaPlayerJni() {
        return create(mediaPlayers);
    }

    @Implementation
    protected static int destroyMediaPlayerJni(int index) {
        mediaPlayers[index] = false;
        return 0;
    }

    @Implementation
    protected static int createAudioEffectPlayerJni() {
        return create(audioEffectPlayers);
    }

    @Implementation
    protected static int destroyAudioEffectPlayerJni(int index) {
        audioEffectPlayers[index] = false;
        return 0;
    }

    // endregion
}

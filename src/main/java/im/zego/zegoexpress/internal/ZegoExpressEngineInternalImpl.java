/*
 * Forwards the public engine API to native code as one process-wide singleton. Most methods pass
 * their arguments to ZegoExpressEngineJniAPI and then report the returned error code through
 * printDebugInfo. createEngine sets the shared static state (main-thread Handler, Application,
 * test-environment flag, the engine itself) under the class lock, and setEventHandler works only
 * after that. destroyEngine clears the state through release and then starts asynchronous native
 * teardown. Operations whose results arrive later store their callback in a static map, keyed by
 * the sequence number the native call returns or by channel or stream ID. printDebugInfoEx turns
 * each native debug string into an API-called notification, an optional native message box in test
 * environments, and an onDebugError post to the main thread.
 */
package im.zego.zegoexpress.internal;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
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
import im.zego.zegoexpress.callback.IZegoTestNetworkConnectivityCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlFocusOnMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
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
import im.zego.zegoexpress.utils.ZegoDebugLevel;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends the abstract ZegoExpressEngine. createEngine builds the single instance and keeps it in
 * the static engine field. Nearly all state that the instance methods touch is static, so it is
 * shared process-wide rather than held per object. Overloads without a channel argument pass
 * ZegoPublishChannel.MAIN to the fuller form.
 */
public class ZegoExpressEngineInternalImpl extends ZegoExpressEngine {

    /**
     * Holds the singleton. It is volatile so that getEngine, which reads it without the lock, sees
     * the instance published at the end of createEngine and the null written by release. Every
     * write in this class happens while the class lock is held, in createEngine or in
     * destroyEngine through release.
     */
    private volatile static ZegoExpressEngine engine = null;

    /**
     * Holds the Application given to a successful createEngine; release sets it back to null.
     */
    private static Application context;
    /**
     * Copied from createEngine's isTestEnv and never reset by release. It starts true, so a
     * failing static call such as setRoomMode made before any engine exists can still pass the
     * test-environment check in printDebugInfoEx.
     */
    private static boolean mIsTestEnv = true;
    /**
     * Cleared only when the enable_toast_on_test_env advanced key holds exactly the string false.
     * Any other non-null value sets it back to true, and release never changes it.
     */
    private static boolean enableToastOnTestEnv = true;
    /**
     * When true, printDebugInfoEx forwards successful calls to onDebugError as well as failures.
     * It is set from the enable_debug_error_always advanced key by the same rule: any non-null
     * value except false turns it on.
     */
    private static boolean enableDebugErrorAlways = false;
    /**
     * Main-looper Handler that createEngine creates and release nulls. While it is null,
     * onDebugError and printDebugInfoEx drop debug-error reports, onApiCalledResult builds a
     * temporary main-looper Handler, and showToastMsg cannot post from a background thread.
     */
    public static Handler mUIHandler;
    /**
     * Language for the native message box and for createEngine's null-application exception.
     * setDebugVerbose changes it, and release resets it to ENGLISH.
     */
    private static ZegoLanguage language = ZegoLanguage.ENGLISH;
    /**
     * Records whether the native library is loaded. The static initializer and ensureSoLoaded
     * write it, and it is volatile so a load recorded on one thread is visible to callers on
     * others.
     */
    private static volatile boolean hasSoLoaded;

    /**
     * The single global event handler. setEventHandler will not replace a non-null handler with
     * another non-null one, so a caller must pass null first to swap handlers. onDebugError reads
     * it on the main thread, and release nulls it.
     */
    public static IZegoEventHandler eventHandler = null;
    /**
     * Receives every result that printDebugInfoEx reports with non-empty debug text, posted to the
     * main thread. release does not clear it, so it stays registered across destroyEngine and a
     * later createEngine.
     */
    public static IZegoApiCalledEventHandler apiCalledEventHandler = null;
    /**
     * This field and the maps after it hold pending callbacks, one map per kind of asynchronous
     * request. Entries are written under the class lock using the key the native call returned. A
     * second request that yields the same key replaces the earlier callback, and a null callback
     * is stored like any other. release clears every map.
     */
    public static HashMap<Integer, IZegoRoomSetRoomExtraInfoCallback> sRoomSetExtraInfoHandler = new HashMap<>();
    /**
     * Shared by addPublishCdnUrl and removePublishCdnUrl. Both kinds of request land in one map,
     * keyed only by the sequence number each native call returns.
     */
    public static HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback>();
    public static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback>();
    public static HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarragetMssageHandler = new HashMap<Integer, IZegoIMSendBarrageMessageCallback>();
    /**
     * Filled by both startMixerTask and startAutoMixerTask, so manual and automatic mixer starts
     * share one key space.
     */
    public static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<Integer, IZegoMixerStartCallback>();
    /**
     * Filled by both stopMixerTask and stopAutoMixerTask, mirroring the shared start map.
     */
    public static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<Integer, IZegoMixerStopCallback>();
    public static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBoradcastMssageHandler = new HashMap<>();
    public static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();
    /**
     * Keyed by publish channel value rather than a sequence number. Each channel has at most one
     * pending publish snapshot callback, and a repeated request on that channel overwrites it.
     */
    public static HashMap<Integer, IZegoPublisherTakeSnapshotCallback> sPublisherTakeSnapshotResultHandler = new HashMap<Integer, IZegoPublisherTakeSnapshotCallback>();
    /**
     * Keyed by stream ID. A second snapshot request for the same stream replaces the first
     * callback before its result arrives. Because HashMap accepts a null key, a null stream ID is
     * stored as well.
     */
    public static HashMap<String, IZegoPlayerTakeSnapshotCallback> sPlayerTakeSnapshotResultHandler = new HashMap<String, IZegoPlayerTakeSnapshotCallback>();
    public static HashMap<Integer, IZegoTestNetworkConnectivityCallback> sTestNetworkConnectivityHandler = new HashMap<>();
    public static HashMap<Integer, IZegoNetworkProbeResultCallback> sNetworkProbeResultHandler = new HashMap<>();
    private static final int MAX_EVENT_HANDLE_COUNT = 16;
    public static IZegoAudioMixingHandler iZegoAudioMixingHandler = null;
    public static IZegoAudioDataHandler iZegoAudioDataHandler = null;
    /**
     * The three custom video handlers are held as Object. Their setters store the typed handler
     * given to them, and release nulls all three.
     */
    public static Object mCustomVideoCaptureHandler = null;
    public static Object mCustomVideoRenderHandler = null;
    public static Object mCustomVideoProcessHandler = null;
    public static boolean isCustomVideoCapturing = false;
    public static IZegoDataRecordEventHandler iZegoDataRecordEventHandler = null;
    public static IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = null;
    /**
     * Set by destroyEngine just before native uninit starts. release does not clear it, so it
     * stays in place while the asynchronous teardown runs.
     */
    public static IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback = null;
    /**
     * Filled only by the uploadLog overload that takes a callback, keyed by the sequence number
     * that uploadLogJni returns.
     */
    public static HashMap<Integer, IZegoUploadLogResultCallback> sUploadLogResultHandler = new HashMap<>();
    /**
     * Holds the last config given to setEngineConfig, or a fresh default when that call received
     * null. setEngineConfig reads its advancedConfig and logConfig right after assigning it.
     */
    private static ZegoEngineConfig mEngineConfig;

    /**
     * Module IDs passed as the module argument of printDebugInfo and printDebugInfoEx. No constant
     * here has the value 13.
     */
    public static final class ZegoInnerModule {
        /**
         * 通用
         */
        public static final int COMMON = 0;
        /**
         * 引擎
         */
        public static final int ENGINE = 1;
        /**
         * 房间管理
         */
        public static final int ROOM = 2;
        /**
         * 推流
         */
        public static final int PUBLISHER = 3;
        /**
         * 拉流
         */
        public static final int PLAYER = 4;
        /**
         * 混流服务
         */
        public static final int MIXER = 5;
        /**
         * 设备
         */
        public static final int DEVICE = 6;
        /**
         * 音频预处理
         */
        public static final int PREPROCESS = 7;
        /**
         * 音视频播放器
         */
        public static final int MEDIAPLAYER = 8;
        /**
         * IM
         */
        public static final int IM = 9;
        /**
         * 录制器
         */
        public static final int RECODER = 10;
        /**
         * 自定义视频IO
         */
        public static final int CUSTOM_VIDEO_IO = 11;
        /**
         * 自定义音频IO
         */
        public static final int CUSTOM_AUDIO_IO = 12;
        /**
         * 内置音效播放器
         */
        public static final int AUDIO_EFFECT_PLAYER = 14;
        /**
         * 工具
         */
        public static final int UTILITIES = 15;
    }

    private static final int ZEGO_EXPRESS_MODULE_JNI = 12;
    private static final int RESERVE_SEGMENT = 1000000;
    private static final int ERRCODE_OFFSET = 1000;
    // 定义返回码
    /**
     * 成功
     */
    private static final int ZEGO_ERRCODE_SUCCESS = 0x0;
    /**
     * 引擎未创建
     */
    private static final int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = 1000001;

    /**
     * AppID 无效为 0
     */
    private static final int ZEGO_ERRCODE_ENGINE_APPID_ZERO = 1001000;
    /**
     * 签名长度无效
     */
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = 1001001;
    /**
     * 签名非法字符
     */
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = 1001002;
    /**
     * appsign为null
     */
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = 1001003;
    /**
     * eventhandler为null
     */
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = 1001027;
    /**
     * eventhandler个数超过限制
     */
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = 1001028;


    static {
        // Runs once, when the class is initialized, and tries the default library name. A link
        // failure is logged instead of thrown, so the class still loads with hasSoLoaded false and
        // ensureSoLoaded can try other paths later.
        try {
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            Log.e("ZEGO", "load ZegoExpressSDK native library failed", e);
            hasSoLoaded = false;
        }
    }

    // region init，create，destroy

    @Override
    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler) {
        // Stores the handler in a static field with no native call. release sets it back to null
        // during destroyEngine.
        iZegoCustomAudioProcessHandler = handler;
    }

    //load library
    static boolean ensureSoLoaded(Context context, String customizeSOPath) {


        // Returns true at once if a load has already succeeded. Otherwise a non-empty
        // customizeSOPath is tried first. If loading from that path throws, the method returns
        // false without trying the bundled file. If it simply returns false, control falls through
        // to the bundled attempt below.
        if (!hasSoLoaded) {
            // 如果为空就不要来进行判断。
            if (!TextUtils.isEmpty(customizeSOPath)) {
                try {
                    hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(customizeSOPath, context);
                } catch (UnsatisfiedLinkError e) {
                    Log.e("ZEGO", String.format("Load library %s failed", customizeSOPath), e);
                    return false;
                } catch (Exception e) {
                    Log.e("ZEGO", String.format("Load library %s failed", customizeSOPath), e);
                    return false;
                }
            }
        }

        // Fallback: loads the bundled libZegoExpressSDK.so through ZegoLibraryLoadUtil, using the
        // given context. Only a link error is caught here; any other exception propagates to the
        // caller.
        if (!hasSoLoaded) {
            try {
                hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", context);
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", "Load library libZegoExpressSDK.so failed", e);
                return false;
            }
        }
        // The result is whatever the last successful step recorded, so a true here means one of
        // the three load attempts succeeded at some point.
        return hasSoLoaded;
    }

    // 设置引擎配置
    public static void setEngineConfig(ZegoEngineConfig config) {
        // Reads the two advanced flags before keeping the config. A key that is present but mapped
        // to null leaves its flag unchanged. With a null config, both flags keep their earlier
        // values and a default ZegoEngineConfig is stored.
        if (config != null) {
            if (null != config.advancedConfig) {
                if (config.advancedConfig.containsKey("enable_toast_on_test_env")) {
                    String enableToastOnTestEnvStr = config.advancedConfig.get("enable_toast_on_test_env");
                    if (enableToastOnTestEnvStr != null) {
                        enableToastOnTestEnv = !enableToastOnTestEnvStr.equals("false");
                    }
                }

                if (config.advancedConfig.containsKey("enable_debug_error_always")) {
                    String enableDebugErrorAlwaysStr = config.advancedConfig.get("enable_debug_error_always");
                    if (enableDebugErrorAlwaysStr != null) {
                        enableDebugErrorAlways = !enableDebugErrorAlwaysStr.equals("false");
                    }
                }
            }

            mEngineConfig = config;
        } else {
            mEngineConfig = new ZegoEngineConfig();
        }

        // Flattens advancedConfig into key=value pairs, each ending in a semicolon, in the map's
        // iteration order. For example, entries a→1 and b→2 yield "a=1;b=2;" (or "b=2;a=1;").
        // String concatenation writes a null value as the text null.
        String advanceConfig = "";
        if (mEngineConfig.advancedConfig != null) {
            for (String key : mEngineConfig.advancedConfig.keySet()) {
                advanceConfig += key + "=" + mEngineConfig.advancedConfig.get(key) + ";";
            }
        }

        // Passes the whole config along with its log path, log size and flattened advanced string.
        // logConfig is dereferenced here without a null check.
        ZegoExpressEngineJniAPI.setEngineInitConfigToJni(mEngineConfig, mEngineConfig.logConfig.logPath, mEngineConfig.logConfig.logSize, advanceConfig);
    }

    public static void setLogConfig(ZegoLogConfig config) {
        // A null config is replaced by a default ZegoLogConfig, so native code receives the
        // default path and size. Nothing is logged through printDebugInfo.
        if (config == null) {
            config = new ZegoLogConfig();
        }

        ZegoExpressEngineJniAPI.setLogConfigToJni(config.logPath, config.logSize);
    }

    // 创建ExpressEngine,并返回引擎单例
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        //再次调用创建引擎接口，返回的都是同一个引擎

        synchronized (ZegoExpressEngineInternalImpl.class) {
            // Repeat calls return the existing engine and ignore every new argument, including
            // appID, scenario and eventHandler. They still log a success entry. Because the check
            // runs under the class lock, two threads cannot both create an engine.
            if (engine != null) {
                printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "createEngine", ZEGO_ERRCODE_SUCCESS);
                return engine;
            }

            int errorCode;
            // A null application always throws, in the language that setDebugVerbose last set
            // (ENGLISH again once an engine is destroyed). Both language cases throw.
            if (application == null) {
                switch (language) {
                    case ENGLISH:
                        throw new RuntimeException("Input application parameter abnormal");
                    case CHINESE:
                        throw new RuntimeException("输入application参数异常");
                }
            }
            // 初始化
            errorCode = ZegoExpressEngineJniAPI.engineInitJni(appID, appSign, isTestEnv, scenario.value(), application);

            printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "createEngine", errorCode);
            if (errorCode != 0) {
                return null;
            }
            // 初始化成功
            mUIHandler = new Handler(Looper.getMainLooper());
            context = application;
            mIsTestEnv = isTestEnv;
            // engine must be assigned before setEventHandler is called, because setEventHandler
            // records ENGINE_NOT_CREATED and stores nothing while engine is null.
            engine = new ZegoExpressEngineInternalImpl();

            if (eventHandler != null) {
                engine.setEventHandler(eventHandler);
            }

            return engine;
        }
    }

    // 设置房间模式
    public static void setRoomMode(ZegoRoomMode roomMode) {
        // Static, with no engine check in Java; whatever native code returns decides the logged
        // level. roomMode must be non-null.
        int errorCode = ZegoExpressEngineJniAPI.setRoomModeJni(roomMode.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setRoomMode", errorCode);
    }

    // 获取ExpressEngine引擎单例
    public static ZegoExpressEngine getEngine() {
        // Returns null before any createEngine succeeds and again after destroyEngine. Reads the
        // volatile field without taking the lock.
        return engine;
    }

    @Override
    public ZegoAudioConfig getAudioConfig() {
        return getAudioConfig(ZegoPublishChannel.MAIN);
    }

    @Override
    public ZegoAudioConfig getAudioConfig(ZegoPublishChannel publishChannel) {
        // Returns the native result directly. Nothing is logged and no null check is made, so
        // publishChannel must be non-null.
        return ZegoExpressEngineJniAPI.getAudioConfigJni(publishChannel.value());
    }

    @Override
    public ZegoAudioRoute getAudioRouteType() {
        return ZegoExpressEngineJniAPI.getAudioRouteTypeJni();
    }

    @Override
    public void setPublishStreamEncryptionKey(String key) {
        setPublishStreamEncryptionKey(key, ZegoPublishChannel.MAIN);
    }

    // 设置推流加密key
    @Override
    public void setPublishStreamEncryptionKey(String key, ZegoPublishChannel channel) {
        // The key and channel value go to native code unchanged; a null key reaches native code as
        // null.
        int errorCode = ZegoExpressEngineJniAPI.setPublishStreamEncryptionKeyJni(key, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishStreamEncryptionKey",
                errorCode);
    }

    // 主动拍摄截图
    @Override
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback publisherTakeSnapshotCallback) {
        takePublishStreamSnapshot(publisherTakeSnapshotCallback, ZegoPublishChannel.MAIN);
    }

    @Override
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback publisherTakeSnapshot, ZegoPublishChannel channel) {
        // The callback is stored before the native call, so a result delivered during or right
        // after takePublishStreamSnapshotJni already has an entry. The entry is keyed by channel,
        // so it replaces any earlier pending callback for that channel.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherTakeSnapshotResultHandler.put(channel.value(), publisherTakeSnapshot);
        }

        int errorCode = ZegoExpressEngineJniAPI.takePublishStreamSnapshotJni(channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "takePublishStreamSnapshot",
                errorCode);
    }

    // 静音或开启静音
    @Override
    public void mutePublishStreamAudio(boolean isMute) {
        mutePublishStreamAudio(isMute, ZegoPublishChannel.MAIN);
    }

    // 获取视频编码配置
    @Override
    public ZegoVideoConfig getVideoConfig(ZegoPublishChannel publishChannel) {
        // Returns the native config object as is; nothing is logged.
        return  ZegoExpressEngineJniAPI.getVideoConfigJni(publishChannel.value());
    }

    // 设置推流镜像模式
    @Override
    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {
        setVideoMirrorMode(mirrorMode, ZegoPublishChannel.MAIN);
    }

    // 销毁ExpressEngine
    public static void destroyEngine(IZegoDestroyCompletionCallback destroyCompletionCallback) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // With an engine, stores the completion callback, clears Java state through release,
            // then starts asynchronous native uninit. Without an engine, the callback, if any,
            // runs at once on the calling thread and success is logged. The whole sequence holds
            // the class lock, so it cannot interleave with createEngine.
            int errorCode = 0;
            if (engine != null) {
                iZegoDestroyCompletionCallback = destroyCompletionCallback;
                ((ZegoExpressEngineInternalImpl) engine).release();
                errorCode = ZegoExpressEngineJniAPI.engineUninitAsyncJni();
            } else if (destroyCompletionCallback != null) {
                destroyCompletionCallback.onDestroyCompletion();
            }
            // Logs straight through the native call rather than printDebugInfo, so no API-called
            // notification, message box or onDebugError follows. mUIHandler is already null at
            // this point whenever release has run.
            ZegoExpressEngineJniAPI.printDebugInfoJni(errorCode == 0 ? ZegoDebugLevel.INFO.value() : ZegoDebugLevel.ERROR.value(), ZegoInnerModule.ENGINE, "destroyEngine", errorCode);
        }
    }

    // 设置事件回调
    @Override
    public void setEventHandler(IZegoEventHandler zegoEventHandler) {
        // Stores the handler only when an engine exists and either no handler is set yet or the
        // new value is null; passing null clears the current handler. In the not-created case an
        // error code is set but nothing is logged. The duplicate case logs at ERROR level, which
        // can raise the test-environment message box.
        int errorCode = 0;
        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (engine == null) {
                errorCode = ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED;
            }else {
                if (null != eventHandler && null != zegoEventHandler) {
                    //不允许重复设置 EventHandler
                    errorCode = 1000008;
                    printDebugInfo(ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setEventHandler", errorCode);
                } else {
                    eventHandler = zegoEventHandler;
                }
            }
        }
    }

    // 设置api回调监听
    public static void setApiCalledCallback(IZegoApiCalledEventHandler callback) {
        // Static, so it can be set before createEngine. Neither release nor destroyEngine clears
        // it.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            apiCalledEventHandler = callback;
        }
    }

    private void release() {
        // Runs only from destroyEngine, which holds the class lock, so clearing the maps cannot
        // interleave with the synchronized puts in the request methods.
        eventHandler = null;

        if (sRoomSetExtraInfoHandler != null) {
            sRoomSetExtraInfoHandler.clear();
        }

        if (sPublisherUpdateCDNURLHandler != null) {
            sPublisherUpdateCDNURLHandler.clear();
        }

        if (sPublisherUpdateStreamExtraInfoHandler != null) {
            sPublisherUpdateStreamExtraInfoHandler.clear();
        }

        if (sMixerStartResultHandler != null) {
            sMixerStartResultHandler.clear();
        }

        if (sMixerStopResultHandler != null) {
            sMixerStopResultHandler.clear();
        }

        if (sIMSendBoradcastMssageHandler != null) {
            sIMSendBoradcastMssageHandler.clear();
        }

        if (sIMSendCustomCommandHandler != null) {
            sIMSendCustomCommandHandler.clear();
        }

        if (sIMSendBarragetMssageHandler != null) {
            sIMSendBarragetMssageHandler.clear();
        }

        if (sPublisherTakeSnapshotResultHandler != null) {
            sPublisherTakeSnapshotResultHandler.clear();
        }

        if (sPlayerTakeSnapshotResultHandler != null) {
            sPlayerTakeSnapshotResultHandler.clear();
        }

        if (sTestNetworkConnectivityHandler != null) {
            sTestNetworkConnectivityHandler.clear();
        }
        if (sNetworkProbeResultHandler != null) {
            sNetworkProbeResultHandler.clear();
        }

        if (sUploadLogResultHandler != null) {
            sUploadLogResultHandler.clear();
        }

        // Nulls every stored handler except apiCalledEventHandler and
        // iZegoDestroyCompletionCallback. mEngineConfig, mIsTestEnv and the two advanced flags are
        // not reset either, so they carry over into the next createEngine.
        iZegoAudioMixingHandler = null;
        iZegoAudioDataHandler = null;
        mCustomVideoRenderHandler = null;
        mCustomVideoCaptureHandler = null;
        mCustomVideoProcessHandler = null;
        iZegoDataRecordEventHandler = null;
        iZegoCustomAudioProcessHandler = null;

        context = null;
        // Clearing engine lets getEngine return null and lets a later createEngine build a new
        // instance. mUIHandler becoming null stops printDebugInfoEx from posting onDebugError
        // until a new engine exists.
        engine = null;
        mUIHandler = null;
        language = ZegoLanguage.ENGLISH;

        // Media players are torn down as part of engine destruction, after all Java-side callbacks
        // have been dropped.
        ZegoMediaPlayerInternalImpl.destroyAllMediaPlayer();
    }

    //版本号
    public static String getVersion() {
        // Static: returns the native version string without needing an engine in Java.
        return ZegoExpressEngineJniAPI.getVersionJni();
    }

    // 设置调式模式
    @Override
    public void setDebugVerbose(boolean enable, ZegoLanguage language) {
        // Both the native setting and the Java language field change before the success entry is
        // logged, so any message box raised afterwards uses the new language. language must be
        // non-null.
        ZegoExpressEngineJniAPI.setDebugVerboseJni(enable, language.value());
        ZegoExpressEngineInternalImpl.language = language;
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDebugVerbose", ZEGO_ERRCODE_SUCCESS);
    }

    @Override
    public String callExperimentalAPI(String params) {
        // Returns the native reply string unchanged. Nothing is logged, whatever the params
        // contain.
        return ZegoExpressEngineJniAPI.callExperimentalAPIJni(params);
    }

    @Override
    public void setDummyCaptureImagePath(String filePath, ZegoPublishChannel channel) {
        // The native call's result is not examined, so a success entry is always logged. channel
        // must be non-null.
        ZegoExpressEngineJniAPI.setDummyCaptureImagePathJni(filePath, channel.value());
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDummyCaptureImagePath", ZEGO_ERRCODE_SUCCESS);
    }

    @Override
    public void loginRoom(String roomID, ZegoUser user) {
        loginRoom(roomID, user, null);
    }

    //MARK: APIs
    // 上传 SDK 日志
    @Override
    public void uploadLog() {
        // Ignores the sequence number that uploadLogJni returns, so no callback can be matched to
        // this upload.
        ZegoExpressEngineJniAPI.uploadLogJni();
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", ZEGO_ERRCODE_SUCCESS);
    }

    // 上传 SDK 日志
    @Override
    public void uploadLog(IZegoUploadLogResultCallback callback) {
        // Stores the callback under the sequence number of this upload. The native call happens
        // before the put and the log entry always reports success.
        final int seq = ZegoExpressEngineJniAPI.uploadLogJni();
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sUploadLogResultHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", ZEGO_ERRCODE_SUCCESS);
    }

    @Override
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        // A null roomID becomes an empty string before the native call; the token overload below
        // does not do this. user and config are passed as given, including the null config from
        // the two-argument overload.
        if (roomID == null) {
            roomID = "";
        }
        int errorCode = ZegoExpressEngineJniAPI.loginRoomJni(user, roomID, config);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", errorCode);
    }

    @Override
    public void loginMultiRoom(String roomID, ZegoRoomConfig config) {
        // Applies the same null-to-empty roomID rule as loginRoom; config passes through
        // unchanged.
        if (roomID == null) {
            roomID = "";
        }
        int errorCode = ZegoExpressEngineJniAPI.loginMultiRoomJni(roomID, config);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginMultiRoom", errorCode);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, String token) {
        // Sends roomID as given, without the null-to-empty substitution of the other overloads.
        // This overload does not override the base class.
        int errorCode = ZegoExpressEngineJniAPI.loginRoomJni(user, roomID, config, token);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", errorCode);
    }

    @Override
    public void startPublishingStream(String streamID) {
        startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    //麦克风是否静音
    @Override
    public boolean isMicrophoneMuted() {
        // Returns the native state without logging anything.
        return ZegoExpressEngineJniAPI.isMicrophoneMutedJni();
    }

    //扬声器是否静音
    @Override
    public boolean isSpeakerMuted() {
        return ZegoExpressEngineJniAPI.isSpeakerMutedJni();
    }

    //启用/停用麦克风耳返
    @Override
    public void enableHeadphoneMonitor(boolean enable) {
        // Passes the flag to native code and logs under the DEVICE module.
        int errorCode = ZegoExpressEngineJniAPI.enableHeadphoneMonitorJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "enableHeadphoneMonitor", errorCode);
    }

    //设置音频数据回调
    @Override
    public void enableAudioDataCallback(boolean enable, int callbackBitMask, ZegoAudioFrameParam AudioFrameParam) {
        // A null frame param is replaced by a default ZegoAudioFrameParam. Only its sample-rate
        // and channel values reach native code, together with enable and the bitmask.
        if (AudioFrameParam == null) {
            AudioFrameParam = new ZegoAudioFrameParam();
        }
        int errorCode = ZegoExpressEngineJniAPI.enableAudioDataCallbackJni(enable, callbackBitMask, AudioFrameParam.sampleRate.value(), AudioFrameParam.channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "enableAudioDataCallback",
                errorCode);
    }

    @Override
    public void startAudioDataObserver(int observerBitMask, ZegoAudioFrameParam AudioFrameParam) {
        // Uses the same null-param default as enableAudioDataCallback, but passes no enable flag:
        // starting and stopping are separate native calls.
        if (AudioFrameParam == null) {
            AudioFrameParam = new ZegoAudioFrameParam();
        }

        int errorCode = ZegoExpressEngineJniAPI.startAudioDataObserver(observerBitMask, AudioFrameParam.sampleRate.value(), AudioFrameParam.channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "startAudioDataObserver",
                errorCode);
    }

    @Override
    public void stopAudioDataObserver() {
        int errorCode = ZegoExpressEngineJniAPI.stopAudioDataObserver();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "stopAudioDataObserver",
                errorCode);
    }

    //启用/停用虚拟立体声
    @Override
    public void enableVirtualStereo(boolean enable, int angle) {
        // The angle is forwarded unchecked; any range limit is up to native code.
        int errorCode = ZegoExpressEngineJniAPI.enableVirtualStereoJni(enable, angle);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enableVirtualStereo", errorCode);
    }

    //播放流虚拟立体声
    @Override
    public void enablePlayStreamVirtualStereo(boolean enable, int angle, String streamID) {
        // Same as enableVirtualStereo but scoped to one played stream; streamID is forwarded as
        // is.
        int errorCode = ZegoExpressEngineJniAPI.enablePlayStreamVirtualStereoJni(enable, angle, streamID);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enablePlayStreamVirtualStereo",
                errorCode);
    }

    @Override
    public void setAudioEqualizerGain(int bandIndex, float bandGain) {
        // bandIndex and bandGain are forwarded unchecked, so native code decides which indexes and
        // gains are valid.
        int errorCode = ZegoExpressEngineJniAPI.setAudioEqualizerGainJni(bandIndex, bandGain);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setAudioEqualizerGain",
                errorCode);
    }

    //设置预设变声
    @Override
    public void setVoiceChangerPreset(ZegoVoiceChangerPreset preset) {
        // preset must be non-null because its value is read before the native call.
        int errorCode = ZegoExpressEngineJniAPI.setVoiceChangerPresetJni(preset.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setVoiceChangerPreset", errorCode);
    }

    //设置参数型变声
    @Override
    public void setVoiceChangerParam(ZegoVoiceChangerParam param) {
        // Only pitch is forwarded. A null param skips native code entirely and logs the fixed code
        // 1007007 at ERROR level, which can show the test-environment message box.
        int errorCode = ZEGO_ERRCODE_SUCCESS;
        if (param != null) {
            errorCode = ZegoExpressEngineJniAPI.setVoiceChangerParamJni(param.pitch);
        } else {
            errorCode = 1007007;
        }

        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setVoiceChangerParam", errorCode);
    }

    //设置混响
    @Override
    public void setReverbPreset(ZegoReverbPreset preset) {
        int errorCode = ZegoExpressEngineJniAPI.setReverbPresetJni(preset.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbPreset", errorCode);
    }

    //设置混响参数
    @Override
    public void setReverbParam(ZegoReverbParam param) {
        int errorCode;
        if (param != null) {
            // The four fields are passed positionally as damping, dryWetRatio, reverberance,
            // roomSize. A null param logs the fixed code 1007006 without calling native code.
            errorCode = ZegoExpressEngineJniAPI.setReverbParamJni(param.damping, param.dryWetRatio, param.reverberance, param.roomSize);
        } else {
            errorCode = 1007006;
        }

        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbParam", errorCode);
    }

    //设置高级混响
    @Override
    public void setReverbAdvancedParam(ZegoReverbAdvancedParam param) {
        int errorCode;
        if (param != null) {
            // The ten fields are passed positionally, and the order must match the native
            // signature. A null param logs the same 1007006 code that setReverbParam uses.
            errorCode = ZegoExpressEngineJniAPI.setReverbAdvancedParam(param.roomSize, param.reverberance, param.damping,
                    param.wetOnly, param.wetGain, param.dryGain, param.toneLow, param.toneHigh, param.preDelay, param.stereoWidth);
        } else {
            errorCode = 1007006;
        }

        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbAdvancedParam", errorCode);
    }

    //设置混响回声参数
    @Override
    public void setReverbEchoParam(ZegoReverbEchoParam param) {
        int errorCode;
        if (param != null) {
            // Passes the whole object to native code. Null logs its own fixed code, 1007017.
            errorCode = ZegoExpressEngineJniAPI.setReverbEchoParamJni(param);
        } else {
            errorCode = 1007017;
        }

        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbEchoParam", errorCode);
    }

    //开启/关闭自定义视频采集功能
    @Override
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel) {
        // config is forwarded even when null. The call is logged under the ENGINE module, not
        // CUSTOM_VIDEO_IO.
        int errorCode = ZegoExpressEngineJniAPI.enableCustomVideoCaptureJni(enable, config, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoCapture",
                errorCode);
    }

    @Override
    public void enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config) {
        // Applies to the whole engine rather than a publish channel. A null config is forwarded as
        // is.
        int errorCode = ZegoExpressEngineJniAPI.enableCustomVideoRenderJni(enable, config);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoRender",
                errorCode);
    }

    //设置麦克风耳返音量
    @Override
    public void setHeadphoneMonitorVolume(int volume) {
        int errorCode = ZegoExpressEngineJniAPI.setHeadphoneMonitorVolumeJni(volume);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setHeadphoneMonitorVolume", errorCode);
    }

    //退出房间
    @Override
    public void logoutRoom() {
        // This overload logs out of every room through logoutAllRoomJni; the roomID overload below
        // leaves a single room.
        int errorCode = ZegoExpressEngineJniAPI.logoutAllRoomJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "logoutRoom", errorCode);
    }

    //退出房间
    @Override
    public void logoutRoom(String roomID) {
        int errorCode = ZegoExpressEngineJniAPI.logoutRoomJni(roomID);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "logoutRoom", errorCode);
    }

    /***
     * 切换房间
     */
    @Override
    public void switchRoom(String currentRoomID, String toRoomID) {
        switchRoom(currentRoomID, toRoomID, null);
    }

    @Override
    public void switchRoom(String currentRoomID, String toRoomID, ZegoRoomConfig config) {
        // The logged name, switchRoomJni, is what listeners receive in onApiCalledResult and
        // onDebugError, not switchRoom. A null config from the two-argument overload passes
        // through.
        int errorCode = ZegoExpressEngineJniAPI.switchRoomJni(currentRoomID, toRoomID, config);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "switchRoomJni", errorCode);
    }

    /***
     * 更新Token
     */
    @Override
    public void renewToken(String roomID, String token) {
        // Logged as renewTokenJni, so listeners see that name for this method.
        int errorCode = ZegoExpressEngineJniAPI.renewTokenJni(roomID, token);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "renewTokenJni", errorCode);
    }

    //房间附加信息
    @Override
    public void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback) {
        // Logs nothing. The outcome can be matched only through the callback stored under the
        // returned sequence number, and a null callback is stored too.
        final int seq = ZegoExpressEngineJniAPI.setRoomExtraInfoJni(roomID, key, value);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sRoomSetExtraInfoHandler.put(seq, callback);
        }
    }

    /***
     *设置推送流的视频是否镜像
     */
    @Override
    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode, ZegoPublishChannel channel) {
        int errorCode;
        // A null mode falls back to ONLY_PREVIEW_MIRROR, so native code always gets a valid mode
        // value. channel must be non-null.
        if (mirrorMode == null) {
            // 默认走这个值，避免Null
            errorCode = ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value(), channel.value());
        } else {
            errorCode = ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(mirrorMode.value(), channel.value());
        }
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoMirrorMode", errorCode);
    }

    /***
     * 设置设备采集和界面渲染的旋转角度
     */
    @Override
    public void setAppOrientation(ZegoOrientation orientation) {
        setAppOrientation(orientation, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setAppOrientation(ZegoOrientation rotation, ZegoPublishChannel channel) {
        int errorCode;
        // A null orientation is sent as ORIENTATION_0.
        if (rotation == null) {
            errorCode = ZegoExpressEngineJniAPI.setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value(), channel.value());
        } else {
            errorCode = ZegoExpressEngineJniAPI.setAppOrientationJni(rotation.value(), channel.value());
        }

        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAppOrientation", errorCode);
    }

    // 开启预览
    @Override
    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {

        int errorCode;
        // With no canvas, native code gets a null view, ASPECT_FILL and background colour 0. A
        // canvas with no viewMode also gets ASPECT_FILL, whereas startPlayingStream defaults to
        // ASPECT_FIT.
        if (canvas == null) {
            errorCode = ZegoExpressEngineJniAPI.startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0, channel.value());
        } else {
            if (canvas.viewMode == null) {
                errorCode = ZegoExpressEngineJniAPI.startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor, channel.value());
            } else {
                errorCode = ZegoExpressEngineJniAPI.startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor, channel.value());
            }
        }
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPreview", errorCode);
    }

    /**
     * Starts a preview with no view on the main channel. This overload does not override the base
     * class.
     */
    public void startPreview() {
        startPreview(null, ZegoPublishChannel.MAIN);
    }

    // 停止预览
    @Override
    public void stopPreview() {
        stopPreview(ZegoPublishChannel.MAIN);
    }

    @Override
    public void stopPreview(ZegoPublishChannel channel) {
        int errorCode = ZegoExpressEngineJniAPI.stopPreviewJni(channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPreview", errorCode);
    }

    // 设置视频编码配置（码率，编码，等）
    @Override
    public void setVideoConfig(ZegoVideoConfig config) {
        setVideoConfig(config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {
        int errorCode;
        // The codec defaults to DEFAULT when the config or its codecID is null. The config itself
        // is forwarded even when null, together with that codec value.
        ZegoVideoCodecID codecID = ZegoVideoCodecID.DEFAULT;
        if (config != null && config.codecID != null) {
            codecID = config.codecID;
        }
        errorCode = ZegoExpressEngineJniAPI.setVideoConfigJni(config, channel.value(), codecID.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoConfig",
                errorCode);
    }

    // 获取视频编码配置
    @Override
    public ZegoVideoConfig getVideoConfig() {
        return getVideoConfig(ZegoPublishChannel.MAIN);
    }

    @Override
    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        // Forwards the stream ID unchanged; the native code's return value sets the logged level.
        int errorCode = ZegoExpressEngineJniAPI.startPublishingStreamJni(streamID, channel.value());

        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPublishingStream",
                errorCode);
    }

    @Override
    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        // Logged as startPublishingStreamWithConfig; config may be null and is forwarded as is.
        int errorCode = ZegoExpressEngineJniAPI.startPublishingStreamWithConfigJni(streamID, channel.value(), config);

        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPublishingStreamWithConfig",
                errorCode);
    }

    @Override
    public void stopPublishingStream() {
        stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    @Override
    public void stopPublishingStream(ZegoPublishChannel channel) {
        int errorCode = ZegoExpressEngineJniAPI.stopPublishingStreamJni(channel.value());

        // Logged as stopPublishJni, so listeners see that name rather than stopPublishingStream.
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPublishJni",
                errorCode);
    }

    @Override
    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
        setStreamExtraInfo(extraInfo, ZegoPublishChannel.MAIN, callback);
    }

    //静音或开启静音
    @Override
    public void mutePublishStreamAudio(boolean isMute, ZegoPublishChannel channel) {
        int errorCode = ZegoExpressEngineJniAPI.mutePublishStreamAudioJni(isMute, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamAudio", errorCode);
    }

    //禁止或重启 推流视频部分
    @Override
    public void mutePublishStreamVideo(boolean isMute) {
        mutePublishStreamVideo(isMute, ZegoPublishChannel.MAIN);
    }

    @Override
    public void mutePublishStreamVideo(boolean isMute, ZegoPublishChannel channel) {
        int errorCode = ZegoExpressEngineJniAPI.mutePublishStreamVideoJni(isMute, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamVideo", errorCode);
    }

    // 更新额外信息
    @Override
    public void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback handler) {
        // Logs nothing. The callback is stored under the sequence number the native call returns.
        final int seq = ZegoExpressEngineJniAPI.setStreamExtraInfoJni(extraInfo, channel.value());
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(seq, handler);
        }
    }

    @Override
    public void startPreview(ZegoCanvas canvas) {
        startPreview(canvas, ZegoPublishChannel.MAIN);
    }

    //设置采集音量
    @Override
    public void setCaptureVolume(int volume) {
        // The volume is forwarded unchecked.
        int errorCode = ZegoExpressEngineJniAPI.setCaptureVolumeJni(volume);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCaptureVolume", errorCode);
    }

    //设置音频声道数
    @Override
    public void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode) {
        // mode must be non-null because its value is read before the call.
        int errorCode = ZegoExpressEngineJniAPI.setAudioCaptureStereoModeJni(mode.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioCaptureStereoMode", errorCode);
    }

    //设置音频码率，编码声道数
    @Override
    public void setAudioConfig(ZegoAudioConfig config) {
        setAudioConfig(config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel publishChannel) {
        int errorCode = ZEGO_ERRCODE_SUCCESS;
        // A non-null config needs non-null channel and codecID. A null config sends -1 for
        // bitrate, audio channel, codec and publish channel alike, so the publishChannel argument
        // plays no part in that case.
        if (config != null) {
            errorCode = ZegoExpressEngineJniAPI.setAudioConfigJni(config.bitrate, config.channel.value(), config.codecID.value(), publishChannel.value());
        } else {
            errorCode = ZegoExpressEngineJniAPI.setAudioConfigJni(-1, -1, -1, -1);
        }
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioConfig", errorCode);
    }

    //开启/关闭流量控制
    @Override
    public void enableTrafficControl(boolean enable, int property) {
        enableTrafficControl(enable, property, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enableTrafficControl(boolean enable, int property, ZegoPublishChannel channel) {
        // property is forwarded as a raw int.
        int errorCode = ZegoExpressEngineJniAPI.enableTrafficControlJni(enable, property, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTrafficControl", errorCode);
    }

    //设置流量控制的最低视频码率及其模式
    @Override
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        setMinVideoBitrateForTrafficControl(bitrate, mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode, ZegoPublishChannel channel) {
        // mode must be non-null.
        int errorCode = ZegoExpressEngineJniAPI.setMinVideoBitrateForTrafficControlJni(bitrate, mode.value(), channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setMinVideoBitrateForTrafficControl", errorCode);
    }

    //设置流量控制的关注模式
    @Override
    public void setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode mode) {
        setTrafficControlFocusOn(mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode mode, ZegoPublishChannel channel) {
        // Forwards the mode and channel values and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.setTrafficControlFocusOnJni(mode.value(), channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setTrafficControlFocusOn", errorCode);
    }

    //是否旁路推流到指定的CDN
    @Override
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig zegoCDNConfig, ZegoPublishChannel channel) {
        // Neither the result nor the call itself is logged here, and zegoCDNConfig may be null.
        ZegoExpressEngineJniAPI.enablePublishDirectToCDNJni(enable, zegoCDNConfig, channel.value());
    }

    //设置推流水印
    @Override
    public void setPublishWatermark(ZegoWatermark zegoWatermark, boolean isPreviewVisible) {
        setPublishWatermark(zegoWatermark, isPreviewVisible, ZegoPublishChannel.MAIN);
    }

    //添加推流CDN地址
    @Override
    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        // Stores the callback under the returned sequence number, in the map shared with
        // removePublishCdnUrl. Nothing is logged.
        final int seq = ZegoExpressEngineJniAPI.addPublishCdnUrlJni(streamID, targetURL);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateCDNURLHandler.put(seq, callback);
        }
    }

    //移除推流CDN地址
    @Override
    public void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        // Uses the same map as addPublishCdnUrl; which callback a later result matches depends
        // only on the sequence number.
        final int seq = ZegoExpressEngineJniAPI.removePublishCdnUrlJni(streamID, targetURL);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateCDNURLHandler.put(seq, callback);
        }
    }

    //是否旁路推流到指定的CDN
    @Override
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig zegoCDNConfig) {
        enablePublishDirectToCDN(enable, zegoCDNConfig, ZegoPublishChannel.MAIN);
    }

    //设置编码分辨率和采集分辨率的策略
    @Override
    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        // mode must be non-null.
        int errorCode = ZegoExpressEngineJniAPI.setCapturePipelineScaleModeJni(mode.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCapturePipelineScaleMode", errorCode);
    }

    //开始拉流
    @Override
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        // Passes a null config, so the defaults chosen in the three-argument overload apply.
        startPlayingStream(streamID, canvas, null);
    }

    @Override
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel) {
        // watermark is forwarded even when null.
        int errorCode = ZegoExpressEngineJniAPI.setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishWatermark", errorCode);
    }

    @Override
    public void setSEIConfig(ZegoSEIConfig config) {
        // config is forwarded even when null.
        int errorCode = ZegoExpressEngineJniAPI.setSEIConfigJni(config);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setSEIConfig", errorCode);
    }

    @Override
    public void sendSEI(byte[] data) {
        sendSEI(data, ZegoPublishChannel.MAIN);
    }

    //启用硬件编码
    @Override
    public void enableHardwareEncoder(boolean enable) {
        // Forwards the flag and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.enableHardwareEncoderJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableHardwareEncoder", errorCode);
    }

    //开始拉流
    @Override
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        int errorCode;

        // 99 is the value sent whenever the config or its videoLayer is null; a set layer sends
        // its own value instead.
        int videoLayer = 99;

        if (config != null && config.videoLayer != null) {
            videoLayer = config.videoLayer.value();
        }

        // A missing CDN config stays null and goes to native code as null.
        ZegoCDNConfig zegoCDNConfig = null;

        if (config != null && config.cdnConfig != null) {
            zegoCDNConfig = config.cdnConfig;
        }
        // A missing resource mode becomes DEFAULT.
        ZegoStreamResourceMode resourceMode = ZegoStreamResourceMode.DEFAULT;
        if (config != null && config.resourceMode != null) {
            resourceMode = config.resourceMode;
        }


        // With no canvas, native code gets a null view, mode 0 and background 0. Calling
        // startPlayingStream("s1") therefore sends ("s1", null, 0, 0, null, 99, DEFAULT, ""). The
        // room ID is empty only when config is null; a config with a null roomID passes null
        // through.
        if (canvas == null) {
            errorCode = ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, null, 0,
                    0, zegoCDNConfig, videoLayer, resourceMode.value(), config != null ? config.roomID : "");
        } else {
            // A canvas without a viewMode plays in ASPECT_FIT, while startPreview defaults to
            // ASPECT_FILL.
            errorCode = ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, canvas.view, canvas.viewMode == null ? ZegoViewMode.ASPECT_FIT.value() : canvas.viewMode.value(),
                    canvas.backgroundColor, zegoCDNConfig, videoLayer, resourceMode.value(),  config != null ? config.roomID : "");
        }

        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "startPlayingStream", errorCode);
    }

    /***
     * 开始拉流
     */
    public void startPlayingStream(String streamID) {
        // Plays without a view and with all config defaults. This overload does not override the
        // base class.
        startPlayingStream(streamID, null, null);
    }

    /**
     * Plays without a view; config defaults apply only to the fields that are null.
     */
    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
        startPlayingStream(streamID, null, config);
    }

    /***
     * 停止拉流
     */
    @Override
    public void stopPlayingStream(String streamID) {
        // Forwards the stream ID and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.stopPlayingStreamJni(streamID);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "stopPlayingStream", errorCode);
    }

    /***
     * 设置解密拉流key
     */
    @Override
    public void setPlayStreamDecryptionKey(String streamID, String key) {
        // The key is forwarded unchanged.
        int errorCode = ZegoExpressEngineJniAPI.setPlayStreamDecryptionKeyJni(streamID, key);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamDecryptionKey", errorCode);
    }

    //播放流截图
    @Override
    public void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback handler) {
        // As with publish snapshots, the callback is stored before the native request. Keying by
        // stream ID means a pending callback for the same stream is replaced.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPlayerTakeSnapshotResultHandler.put(streamID, handler);
        }
        int errorCode = ZegoExpressEngineJniAPI.takePlayStreamSnapshotJni(streamID);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "takePlayStreamSnapshot", errorCode);
    }

    //所有拉流的音量
    @Override
    public void setAllPlayStreamVolume(int volume) {
        // The volume is forwarded unchecked.
        int errorCode = ZegoExpressEngineJniAPI.setAllPlayStreamVolume(volume);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setAllPlayStreamVolume", errorCode);
    }

    //音频路由是否默认走扬声器
    @Override
    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        int errorCode = ZegoExpressEngineJniAPI.setAudioRouteToSpeakerJni(defaultToSpeaker);
        // Logged as setAudioRouteToSpeakerJni, so listeners see that name.
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setAudioRouteToSpeakerJni", errorCode);
    }

    /***
     * 设置单条拉流的音量
     */
    @Override
    public void setPlayVolume(String streamID, int volume) {
        // Applies to one stream; the volume is forwarded unchecked.
        int errorCode = ZegoExpressEngineJniAPI.setPlayVolumeJni(streamID, volume);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayVolume", errorCode);
    }

    /***
     * 设置拉流的大小流类型（主要用于拉流的大小切换）
     */
    @Override
    public void setPlayStreamVideoLayer(String streamID, ZegoPlayerVideoLayer layer) {
        // layer must be non-null.
        int errorCode = ZegoExpressEngineJniAPI.setPlayStreamVideoLayerJni(streamID, layer.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamVideoLayer", errorCode);
    }

    /***
     * 设置拉流的视频流类型
     */
    @Override
    public void setPlayStreamVideoType(String streamID, ZegoVideoStreamType streamType) {
        // streamType must be non-null.
        int errorCode = ZegoExpressEngineJniAPI.setPlayStreamVideoTypeJni(streamID, streamType.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamVideoType", errorCode);
    }

    /***
     * 设置播放器的缓存区间范围
     */
    @Override
    public void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
        // Both bounds are forwarded unchecked, so any ordering rule between them is left to native
        // code.
        int errorCode = ZegoExpressEngineJniAPI.setPlayStreamBufferIntervalRangeJni(streamID, minBufferInterval, maxBufferInterval);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamBufferIntervalRange", errorCode);
    }

    /***
     * 设置重点关注的拉流
     */
    @Override
    public void setPlayStreamFocusOn(String streamID) {
        // Forwards the stream ID and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.setPlayStreamFocusOnJni(streamID);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamFocusOn", errorCode);
    }

    /***
     * 停止或继续播放音频流
     */
    @Override
    public void mutePlayStreamAudio(String streamID, boolean isMute) {
        // Forwards the stream ID and flag and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.mutePlayStreamAudioJni(streamID, isMute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamAudio", errorCode);
    }

    /***
     * 停止或继续播放视频流
     */
    @Override
    public void mutePlayStreamVideo(String streamID, boolean isMute) {
        int errorCode = ZegoExpressEngineJniAPI.mutePlayStreamVideoJni(streamID, isMute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamVideo", errorCode);
    }

    /***
     * 停止或继续播放所有音频流
     */
    @Override
    public void muteAllPlayStreamAudio(boolean isMute) {
        // Applies to all played streams at once.
        int errorCode = ZegoExpressEngineJniAPI.muteAllPlayStreamAudioJni(isMute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "muteAllPlayStreamAudio", errorCode);
    }

    /***
     * 继续或停止播放所有视频流
     */
    @Override
    public void muteAllPlayStreamVideo(boolean isMute) {
        int errorCode = ZegoExpressEngineJniAPI.muteAllPlayStreamVideoJni(isMute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "muteAllPlayStreamVideo", errorCode);
    }

    /***
     * 启用硬件解码
     */
    @Override
    public void enableHardwareDecoder(boolean enable) {
        // Forwards the flag and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.enableHardwareDecoderJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "enableHardwareDecoder", errorCode);
    }

    @Override
    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback startResultCallback) {
        // The native return value is used only as the map key, never as an error code, so the log
        // entry always reports success.
        final int seq = ZegoExpressEngineJniAPI.startMixerJni(task);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStartResultHandler.put(seq, startResultCallback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startMixerTask", ZEGO_ERRCODE_SUCCESS);
    }

    @Override
    public void startAutoMixerTask(ZegoAutoMixerTask task, IZegoMixerStartCallback callback) {
        // Start and stop of an automatic mixer share one native entry point, chosen by the
        // boolean. The start result goes into the same map that startMixerTask uses.
        final int seq = ZegoExpressEngineJniAPI.startOrStopAutoMixerJni(task, true);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStartResultHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startAutoMixerTask", ZEGO_ERRCODE_SUCCESS);
    }

    @Override
    public void stopAutoMixerTask(ZegoAutoMixerTask task, IZegoMixerStopCallback callback) {
        // Same native entry point with false; the callback joins stopMixerTask's map.
        final int seq = ZegoExpressEngineJniAPI.startOrStopAutoMixerJni(task, false);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStopResultHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopAutoMixerTask", ZEGO_ERRCODE_SUCCESS);
    }

    @Override
    public void enableAudioMixing(boolean isEnable) {
        // Logged under the ENGINE module.
        int errorCode = ZegoExpressEngineJniAPI.enableAudioMixingJni(isEnable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableAudioMixing", errorCode);
    }

    @Override
    public void setAudioMixingHandler(IZegoAudioMixingHandler audioMixingHandler) {
        // Stores the handler with no native call; release nulls it.
        iZegoAudioMixingHandler = audioMixingHandler;
    }

    @Override
    public void muteLocalAudioMixing(boolean isMute) {
        int errorCode = ZegoExpressEngineJniAPI.muteLocalAudioMixingJni(isMute);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "muteLocalAudioMixing", errorCode);
    }

    @Override
    public void setAudioMixingVolume(int volume, ZegoVolumeType type) {
        // Calls a different native function from the one-argument overload, passing the volume
        // type value; type must be non-null.
        int errorCode = ZegoExpressEngineJniAPI.setAudioMixingVolumeJniWithType(volume, type.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setAudioMixingVolume", errorCode);
    }

    /***
     * 开启或关闭美颜功能
     */
    @Override
    public void enableBeautify(int featureBitmask) {
        // Applies the feature bitmask to the main channel.
        enableBeautify(featureBitmask, ZegoPublishChannel.MAIN);
    }

    // 设置打开混音时的伴奏音量
    @Override
    public void setAudioMixingVolume(int volume) {
        // Sets the volume without a type, through its own native function.
        int errorCode = ZegoExpressEngineJniAPI.setAudioMixingVolumeJni(volume);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setAudioMixingVolume", errorCode);
    }

    // 停止混流
    @Override
    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback mixerStopResultHandler) {
        // As with starting a mixer, the returned number is only a key, so the log entry is always
        // INFO with success.
        final int seq = ZegoExpressEngineJniAPI.stopMixerJni(task);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStopResultHandler.put(seq, mixerStopResultHandler);
        }

        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopMixerTask", ZEGO_ERRCODE_SUCCESS);
    }

    // 静音、取消静音
    @Override
    public void muteMicrophone(boolean enable) {
        // The flag is forwarded unchanged, and the call is logged under the PUBLISHER module.
        int errorCode = ZegoExpressEngineJniAPI.muteMicrophoneJni(enable);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteMicrophone", errorCode);
    }

    //扬声器是静音或开启静音
    @Override
    public void muteSpeaker(boolean enable) {
        int errorCode = ZegoExpressEngineJniAPI.muteSpeakerJni(enable);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteSpeaker", errorCode);
    }

    @Override
    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
        // Forwards the flag and channel value and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.enableCameraJni(enable, channel.value());
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCamera", errorCode);
    }

    // 前后置显示
    @Override
    public void useFrontCamera(boolean enable) {
        useFrontCamera(enable, ZegoPublishChannel.MAIN);
    }

    @Override
    public void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        // Forwards the flag and channel value and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.useFrontCameraJni(enable, channel.value());
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "useFrontCamera", errorCode);
    }

    @Override
    public void setCameraExposureCompensation(float exposureCompensation) {
        setCameraExposureCompensation(exposureCompensation, ZegoPublishChannel.MAIN);
    }

    // 设置摄像头曝光补偿
    @Override
    public void setCameraExposureCompensation(float exposureCompensation, ZegoPublishChannel channel) {
        // The value is forwarded unchecked; logged under DEVICE.
        int errorCode = ZegoExpressEngineJniAPI.setCameraExposureCompensationJni(exposureCompensation, channel.value());
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setCameraExposureCompensation", errorCode);
    }

    @Override
    public void setCameraZoomFactor(float factor) {
        setCameraZoomFactor(factor, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setCameraZoomFactor(float factor, ZegoPublishChannel channel) {
        // The factor is forwarded unchecked; logged under DEVICE.
        int errorCode = ZegoExpressEngineJniAPI.setCameraZoomFactorJni(factor, channel.value());
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setCameraZoomFactor", errorCode);
    }

    @Override
    public float getCameraMaxZoomFactor() {
        return getCameraMaxZoomFactor(ZegoPublishChannel.MAIN);
    }

    @Override
    public float getCameraMaxZoomFactor(ZegoPublishChannel channel) {
        // The success entry is logged before the native call, so it does not reflect the value
        // returned.
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.DEVICE, "getCameraMaxZoomFactor", ZEGO_ERRCODE_SUCCESS);
        return ZegoExpressEngineJniAPI.getCameraMaxZoomFactorJni(channel.value());
    }

    // 启动音量采集，获取声浪
    @Override
    public void startSoundLevelMonitor(int millisecond) {
        // Voice activity detection is off in this overload.
        final int errorCode = ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(millisecond, false);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", errorCode);
    }

    // 启动音量采集，获取声浪
    @Override
    public void startSoundLevelMonitor() {
        // Uses a fixed 100 ms interval with voice activity detection off.
        final int errorCode = ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(100, false);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", errorCode);
    }

    @Override
    public void startSoundLevelMonitor(ZegoSoundLevelConfig config) {
        // config must be non-null; its interval and VAD flag are both forwarded.
        final int errorCode = ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(config.millisecond, config.enableVAD);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", errorCode);
    }

    @Override
    public void stopSoundLevelMonitor() {
        // Stops the monitor and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.stopSoundLevelMonitorJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopSoundLevelMonitor", errorCode);
    }

    @Override
    public void startAudioSpectrumMonitor() {
        // Uses the same 100 ms default as startSoundLevelMonitor().
        startAudioSpectrumMonitor(100);
    }

    //启动频谱采集，获取频谱
    @Override
    public void startAudioSpectrumMonitor(int millisecond) {
        // Logged as startFrequencySpectrumMonitor, so listeners see that name.
        int errorCode = ZegoExpressEngineJniAPI.startFrequencySpectrumMonitorJni(millisecond);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startFrequencySpectrumMonitor", errorCode);
    }

    @Override
    public void stopAudioSpectrumMonitor() {
        // Logged as stopFrequencySpectrumMonitor, so listeners see that name.
        int errorCode = ZegoExpressEngineJniAPI.stopFrequencySpectrumMonitorJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopFrequencySpectrumMonitor", errorCode);
    }

    @Override
    public void startPerformanceMonitor(int millisecond) {
        // The interval is forwarded unchecked; logged under DEVICE.
        int errorCode = ZegoExpressEngineJniAPI.startPerformanceMonitorJni(millisecond);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "startPerformanceMonitor", errorCode);
    }

    @Override
    public void stopPerformanceMonitor() {
        int errorCode = ZegoExpressEngineJniAPI.stopPerformanceMonitorJni();
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "stopPerformanceMonitor", errorCode);
    }

    //启用/停用音频设备
    @Override
    public void enableAudioCaptureDevice(boolean enable) {
        int errorCode = ZegoExpressEngineJniAPI.enableAudioCaptureDeviceJni(enable);
        // Logged as enableCaptureDevice, so listeners see that name.
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCaptureDevice", errorCode);
    }

    // 开关回声消除
    @Override
    public void enableAEC(boolean enable) {
        int errorCode = ZegoExpressEngineJniAPI.enableAECJni(enable);
        // Logged under PUBLISHER, while enableHeadphoneAEC logs under PREPROCESS.
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAEC", errorCode);
    }

    // 耳机模式开关回声消除
    @Override
    public void enableHeadphoneAEC(boolean enable) {
        int errorCode = ZegoExpressEngineJniAPI.enableHeadphoneAECJni(enable);
        // Logged as enableAECWhenHeadsetDetected under the PREPROCESS module.
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enableAECWhenHeadsetDetected", errorCode);
    }

    // 设置回声消除模式
    @Override
    public void setAECMode(ZegoAECMode mode) {
        // mode must be non-null.
        int errorCode = ZegoExpressEngineJniAPI.setAECModeJni(mode.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAECMode", errorCode);
    }

    @Override
    public void enableCheckPoc(boolean enable) {
        // Forwards the flag and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.enableCheckPocJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCheckPoc", errorCode);
    }

    // 开关自动增益
    @Override
    public void enableAGC(boolean enable) {
        // Forwards the flag and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.enableAGCJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAGC", errorCode);
    }

    // 是否噪音抑制
    @Override
    public void enableANS(boolean enable) {
        // Forwards the flag and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.enableANSJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableANS", errorCode);
    }

    // 是否瞬态噪音抑制
    @Override
    public void enableTransientANS(boolean enable) {
        // Forwards the flag and logs the native code.
        int errorCode = ZegoExpressEngineJniAPI.enableTransientANSJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTransientANS", errorCode);
    }

    @Override
    public void setANSMode(ZegoANSMode mode) {
        // mode must be non-null; logged under PREPROCESS.
        int errorCode = ZegoExpressEngineJniAPI.setANSModeJni(mode.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setANSMode", errorCode);
    }

    /***
     * 开启或关闭美颜功能
     */
    @Override
    public void enableBeautify(int feature, ZegoPublishChannel channel) {
        // The feature bitmask is forwarded as a raw int.
        int errorCode = ZegoExpressEngineJniAPI.enableBeautifyJni(feature, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableBeautify", errorCode);
    }

    /***
     * 设置美颜参数
     */
    @Override
    public void setBeautifyOption(ZegoBeautifyOption option) {
        setBeautifyOption(option, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel) {
        // option is forwarded even when null.
        int errorCode = ZegoExpressEngineJniAPI.setBeautifyOptionJni(option, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setBeautifyOption", errorCode);
    }

    //发送SEI数据
    @Override
    public void sendSEI(byte[] data, ZegoPublishChannel channel) {
        // The byte array is forwarded unchanged.
        int errorCode = ZegoExpressEngineJniAPI.sendSEIJni(data, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "sendSEI", errorCode);
    }

    // 发送弹幕消息
    @Override
    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        // Logs nothing. The callback is stored under the returned sequence number.
        final int seq = ZegoExpressEngineJniAPI.sendBarrageMessageJni(roomID, message);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendBarragetMssageHandler.put(seq, callback);
        }
    }

    @Override
    public ZegoMediaPlayer createMediaPlayer() {
        // Delegates to the media player implementation, whose players destroyAllMediaPlayer
        // removes on engine destroy.
        return ZegoMediaPlayerInternalImpl.createMediaPlayer();
    }

    @Override
    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        // Delegates creation to the audio effect player implementation.
        return ZegoAudioEffectPlayerInternalImpl.createAudioEffectPlayer();
    }

    @Override
    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {
        // Delegates to the audio effect player implementation.
        ZegoAudioEffectPlayerInternalImpl.destroyAudioEffectPlayer(audioEffectPlayer);
    }

    @Override
    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        // Delegates to the media player implementation.
        ZegoMediaPlayerInternalImpl.destroyMediaPlayer(mediaPlayer);
    }

    @Override
    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        // Stores the handler with no native call; release nulls it.
        mCustomVideoRenderHandler = handler;
    }

    @Override
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig configuration) {
        enableCustomVideoCapture(enable, configuration, ZegoPublishChannel.MAIN);
    }


    @Override
    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        // Stores the handler with no native call; release nulls it.
        mCustomVideoCaptureHandler = handler;
    }

    @Override
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond) {
        sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    //开启/关闭自定义视频前处理
    @Override
    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config) {
        enableCustomVideoProcessing(enable, config, ZegoPublishChannel.MAIN);
    }

    //设置自定义视频前处理回调
    @Override
    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        // Stores the handler with no native call; release nulls it.
        mCustomVideoProcessHandler = handler;
    }

    //开启/关闭自定义视频前处理
    @Override
    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
        // config is forwarded even when null; logged under ENGINE.
        int errorCode = ZegoExpressEngineJniAPI.enableCustomVideoProcessingJni(enable, config, channel.value());
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoProcessing",
                errorCode);
    }

    //发送经过前处理后的视频纹理Id
    @Override
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
        sendCustomVideoProcessedTextureData(textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        int errorCode = ZegoExpressEngineJniAPI.sendCustomVideoProcessedTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());

        // Per-frame calls log only on failure and pass showToast false. A failing frame never
        // raises the native message box, but it still notifies the API-called listener and
        // onDebugError.
        if (errorCode != 0) {
            printDebugInfoEx(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoProcessedTextureData", errorCode, false);
        }
    }

    //获取自定义视频前处理输出的 SurfaceTexture
    @Override
    public SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width,int height) {
        return getCustomVideoProcessOutputSurfaceTexture(width,height, ZegoPublishChannel.MAIN);
    }

    //获取自定义视频前处理输出的 SurfaceTexture
    @Override
    public SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width,int height, ZegoPublishChannel channel){
        // A null channel falls back to MAIN here; most other channel overloads would throw
        // instead.
        return ZegoExpressEngineJniAPI.getCustomVideoProcessOutputSurfaceTextureJni(width,height, channel != null ? channel.value() : ZegoPublishChannel.MAIN.value());
    }

    /**
     * 发送广播消息
     */
    @Override
    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        final int seq = ZegoExpressEngineJniAPI.sendBroadcastMessageJni(roomID, message);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendBoradcastMssageHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendBroadcastMessage", ZEGO_ERRCODE_SUCCESS);
    }

    /***
     * 发送信令
     **/
    @Override
    public void sendCustomCommand(String roomID, String customCommand, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback sendCustomCommandCallback) {
        // A null list becomes an empty one. The list is then copied into an array of exactly its
        // size in list order; for example, two users yield a two-element ZegoUser[] holding the
        // same two users.
        if (toUserList == null) {
            toUserList = new ArrayList<ZegoUser>();
        }
        int size = toUserList.size();
        ZegoUser userList[] = new ZegoUser[size];
        toUserList.toArray(userList);
        // The returned sequence number keys the callback. The log entry always reports success,
        // whatever native code did.
        final int seq = ZegoExpressEngineJniAPI.sendCustomerMessageJni(customCommand, userList, roomID);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendCustomCommandHandler.put(seq, sendCustomCommandCallback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendCustomCommand", ZEGO_ERRCODE_SUCCESS);
    }

    /***
     * 推视频原始数据
     **/
    @Override
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        // param must be non-null; its format, strides, width, height and rotation are unpacked.
        // Rotation is passed after the channel value, in the order the native signature expects.
        int errorCode = ZegoExpressEngineJniAPI.sendCustomVideoCaptureRawDataJni(data, dataLength, param.format.value(), param.strides, param.width, param.height,
                referenceTimeMillisecond, channel.value(), param.rotation);

        // Same failure-only, no-message-box logging as the other per-frame sends.
        if (errorCode != 0) {
            printDebugInfoEx(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureRawData", errorCode, false);
        }
    }

    @Override
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond) {
        sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    //发送自定义视频采集已编码数据
    @Override
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam videoEncodedFrameParam, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        // The encoded-frame param must be non-null. Its format, key-frame flag, size, SEI bytes
        // and SEI length, and rotation are unpacked in front of the timestamp and channel.
        int errorCode = ZegoExpressEngineJniAPI.sendCustomVideoCaptureEncodedDataJni(data, dataLength, videoEncodedFrameParam.format.value(), videoEncodedFrameParam.isKeyFrame, videoEncodedFrameParam.width, videoEncodedFrameParam.height, videoEncodedFrameParam.SEIData, videoEncodedFrameParam.SEIDataLength, videoEncodedFrameParam.rotation, referenceTimeMillisecond, channel.value());

        // Same failure-only, no-message-box logging as the other per-frame sends.
        if (errorCode != 0) {
            printDebugInfoEx(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureEncodedData", errorCode, false);
        }
    }

    @Override
    public void setCustomVideoCaptureFillMode(ZegoViewMode viewMode) {
        setCustomVideoCaptureFillMode(viewMode, ZegoPublishChannel.MAIN);
    }

    //设置视频采集填充模式
    @Override
    public void setCustomVideoCaptureFillMode(ZegoViewMode viewMode, ZegoPublishChannel channel) {
        // viewMode must be non-null.
        int errorCode = ZegoExpressEngineJniAPI.setCustomVideoCaptureFillModeJni(viewMode.value(), channel.value());

        // Logs only on failure, but through printDebugInfo, so unlike the per-frame sends a
        // failure here can show the message box.
        if (errorCode != 0) {
            printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "setCustomVideoCaptureFillMode", errorCode);
        }
    }

    @Override
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode mode) {
        setCustomVideoCaptureFlipMode(mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode mode, ZegoPublishChannel channel) {
        // The native result is not checked and nothing is logged.
        ZegoExpressEngineJniAPI.setCustomVideoCaptureFlipModeJni(mode.value(), channel.value());
    }

    @Override
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond, ZegoPublishChannel channel) {
        // The timestamp is a double here, whereas the raw and encoded sends use a long.
        int errorCode = ZegoExpressEngineJniAPI.sendCustomVideoCaptureTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());

        // Same failure-only, no-message-box logging as the other per-frame sends.
        if (errorCode != 0) {
            printDebugInfoEx(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureTextureData", errorCode, false);
        }
    }

    //获取自定义视频采集的 SurfaceTexture
    @Override
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        // Always asks for the main channel's texture; nothing is logged.
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(ZegoPublishChannel.MAIN.value());
    }

    //获取自定义视频采集的 SurfaceTexture
    @Override
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel channel) {
        // channel must be non-null here, unlike the process-output variant.
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(channel.value());
    }

    //使用自定义采集时，向 SDK 发送已编码数据
    @Override
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam videoEncodedFrameParam, long referenceTimeMillisecond) {
        sendCustomVideoCaptureEncodedData(data, dataLength, videoEncodedFrameParam, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setBuiltInSpeakerOn(boolean enable) {
        // Forwards the flag and logs under DEVICE.
        int errorCode = ZegoExpressEngineJniAPI.setBuiltInSpeakerOnJni(enable);
        printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setBuiltInSpeakerOn", errorCode);
    }

    @Override
    public void enableCamera(boolean enable) {
        enableCamera(enable, ZegoPublishChannel.MAIN);
    }

    //打印debug日志
    public static void printDebugInfo(ZegoDebugLevel level, int module, String name, int errorCode, Object... args) {
        // Entry point for ordinary API logging: allows the test-environment message box and
        // forwards any extra arguments.
        printDebugInfoEx(level, module, name, errorCode, true, args);
    }

    //打印debug日志
    public static void printDebugInfoEx(ZegoDebugLevel level, int module, String name, int errorCode, boolean showToast, Object... args) {
        // The native logger returns the formatted text. An empty result stops the method, so
        // neither listener hears about the call and no message box appears.
        String debugInfo = ZegoExpressEngineJniAPI.printDebugInfoJni(level.value(), module, name, errorCode, args);

        if (debugInfo.equals("")) return;

        //将接口调用结果回调给业务层
        onApiCalledResult(errorCode, name, debugInfo);

        // The message box needs all four conditions: a non-zero code, a test environment, the
        // toast flag, and showToast true. For example, setReverbParam(null) logs 1007006 and shows
        // the box in the current language, while a failing per-frame send does not.
        if (errorCode != 0 && mIsTestEnv && enableToastOnTestEnv && showToast) {
            ZegoExpressEngineJniAPI.showDebugMessageBoxJni(language.value(), errorCode, name, debugInfo);
        }

        // A failure, or any call when enableDebugErrorAlways is set, goes to onDebugError. Before
        // createEngine or after destroy there is no handler, so the report is dropped.
        if (errorCode != 0 || enableDebugErrorAlways) {
            if (mUIHandler == null) {
                return;
            }
            onDebugError(errorCode, name, debugInfo);
        }
    }

    private static void onApiCalledResult(final int errorCode, final String funcName, final String info) {
        // Without an engine handler, a temporary main-looper Handler is used, so results logged
        // before createEngine or after destroy still reach apiCalledEventHandler. The field is
        // read again inside run, so the listener in place when the post runs is the one called.
        Handler handler = mUIHandler;
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                IZegoApiCalledEventHandler apiCalledEventHandler = ZegoExpressEngineInternalImpl.apiCalledEventHandler;
                if (apiCalledEventHandler != null) {
                    apiCalledEventHandler.onApiCalledResult(errorCode, funcName, info);
                }
            }
        });
    }

    /**
     * 设置音频数据回调
     */
    @Override
    public void setAudioDataHandler(IZegoAudioDataHandler audioDataHandler) {
        iZegoAudioDataHandler = audioDataHandler;
    }

    @Override
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config) {
        enableCustomAudioIO(enable, config, ZegoPublishChannel.MAIN);
    }

    public static void showToastMsg(final String text, final Context ctx) {
        // A null context does nothing. On the main thread the toast is shown at once; elsewhere it
        // is posted through mUIHandler. Any exception thrown while showing or posting is caught
        // and the toast is skipped.
        if (ctx != null) {
            try {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
                } else {
                    Handler handler = mUIHandler;
                    handler.post(new Runnable() {
                        public void run() {
                            Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    public static void onDebugError(final int errorCode, final String funcName, final String info) {
        // Unlike onApiCalledResult, there is no fallback handler: without an engine the report is
        // dropped. eventHandler is read inside run, so a handler cleared by release before the
        // post runs receives nothing.
        Handler handler = mUIHandler;
        if (handler == null)
            return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onDebugError(errorCode, funcName, info);
                }
            }
        });
    }

    //发送Capture模式的PCMAudioFrame数据
    @Override
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLen, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        // A null param becomes the default frame param, and a null channel becomes MAIN. Failures
        // are logged without the message box.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int ret = ZegoExpressEngineJniAPI.sendCustomAudioCapturePCMDataJni(data, dataLen, param.sampleRate.value(), param.channel.value(), channel == null ? ZegoPublishChannel.MAIN.value() : channel.value());
        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "sendCustomAudioCapturePCMData", ret, false);
        }
    }

    @Override
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLen, int configLen, long referenceTimeMillisecond, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        // Applies the same null defaults as the PCM send. dataLen and configLen are forwarded
        // separately, together with the timestamp.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int ret = ZegoExpressEngineJniAPI.sendCustomAudioCaptureAACDataJni(data, dataLen, configLen, referenceTimeMillisecond, param.sampleRate.value(), param.channel.value(), channel == null ? ZegoPublishChannel.MAIN.value() : channel.value());
        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "sendCustomAudioCaptureAACData", ret, false);
        }
    }

    //发送Capture模式的PCMAudioFrame数据
    @Override
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLen, ZegoAudioFrameParam param) {
        sendCustomAudioCapturePCMData(data, dataLen, param, ZegoPublishChannel.MAIN);
    }

    //获取Render（远端）模式的PCMAudioFrame数据
    @Override
    public void fetchCustomAudioRenderPCMData(ByteBuffer data, int dataLen, ZegoAudioFrameParam param) {
        // Applies the same null-param default; there is no channel argument. Failures are logged
        // without the message box.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int ret = ZegoExpressEngineJniAPI.fetchCustomAudioRenderPCMDataJni(data, dataLen, param.sampleRate.value(), param.channel.value());
        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "fetchCustomAudioRenderPCMData", ret, false);
        }
    }

    //启用自定义音频IO
    @Override
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel) {
        // A null config becomes a default ZegoCustomAudioConfig and a null channel becomes MAIN,
        // so only the enable flag, source type and channel reach native code.
        if (config == null) {
            config = new ZegoCustomAudioConfig();
        }
        int ret = ZegoExpressEngineJniAPI.enableCustomAudioIOJni(enable, config.sourceType.value(), channel != null ? channel.value() : ZegoPublishChannel.MAIN.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "enableCustomAudioIO", ret);
    }

    @Override
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLen, int configLen, long referenceTimeMillisecond, ZegoAudioFrameParam param) {
        sendCustomAudioCaptureAACData(data, dataLen, configLen, referenceTimeMillisecond, param, ZegoPublishChannel.MAIN);
    }

    @Override
    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        // A null config is replaced. A missing recordType is written back into the caller's config
        // object as DEFAULT, so the caller can see that change afterwards.
        if (config == null) {
            config = new ZegoDataRecordConfig();
        }
        if (config.recordType == null) {
            config.recordType = ZegoDataRecordType.DEFAULT;
        }
        int ret = ZegoExpressEngineJniAPI.startRecordingCapturedDataJni(config.filePath, config.recordType.value(), channel != null ? channel.value() : ZegoPublishChannel.MAIN.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.RECODER, "startRecordingCapturedData", ret);
    }

    @Override
    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
        // A null channel falls back to MAIN.
        int ret = ZegoExpressEngineJniAPI.stopRecordingCapturedDataJni(channel != null ? channel.value() : ZegoPublishChannel.MAIN.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.RECODER, "stopRecordingCapturedData", ret);
    }

    @Override
    public void setDataRecordEventHandler(IZegoDataRecordEventHandler eventHandler) {
        // Stores the handler with no native call; release nulls it.
        iZegoDataRecordEventHandler = eventHandler;
    }

    /***
     * 启用捕获后音频数据处理
     */
    @Override
    public void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        // With a null config, samples, channel and sample rate all go to native code as 0. The
        // native result is neither checked nor logged.
        int samples = 0;
        int channel = 0;
        int samepleRate = 0;
        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            samepleRate = config.sampleRate.value();
        }
        ZegoExpressEngineJniAPI.enableCustomAudioCaptureProcessingJni(enable, samples, channel, samepleRate);
    }

    @Override
    public void enableCustomAudioRemoteProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        // Mirrors enableCustomAudioCaptureProcessing for remote audio, with the same all-zero
        // values for a null config and no logging.
        int samples = 0;
        int channel = 0;
        int samepleRate = 0;
        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            samepleRate = config.sampleRate.value();
        }
        ZegoExpressEngineJniAPI.enableCustomAudioRemoteProcessingJni(enable, samples, channel, samepleRate);
    }

    private static void setPlatformLanguage(int platform) {
        // Passes the platform code to native code with no logging.
        ZegoExpressEngineJniAPI.setPlatformLanguageJni(platform);
    }

    private static void logNotice(String log, String module) {
        // Passes the text and module name to the native logger with no Java-side reporting.
        ZegoExpressEngineJniAPI.logNoticeJni(log, module);
    }

    public void testNetworkConnectivity(IZegoTestNetworkConnectivityCallback callback) {
        // Not an override. The returned sequence number keys the callback, and the log entry
        // always reports success.
        final int seq = ZegoExpressEngineJniAPI.testNetworkConnectivityJni();

        synchronized (ZegoExpressEngineInternalImpl.class) {
            sTestNetworkConnectivityHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.UTILITIES, "testNetworkConnectivity", ZEGO_ERRCODE_SUCCESS);
    }

    @Override
    public void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config) {
        // Uses a default interval of 3000.
        startNetworkSpeedTest(config, 3000);
    }

    @Override
    public void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int interval) {
        // config and interval are forwarded unchecked; the native code's result sets the logged
        // level.
        final int result = ZegoExpressEngineJniAPI.startNetworkSpeedTest(config, interval);
        printDebugInfo(result == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.UTILITIES, "startNetworkSpeedTest", result);
    }

    @Override
    public void stopNetworkSpeedTest() {
        final int result = ZegoExpressEngineJniAPI.stopNetworkSpeedTest();
        printDebugInfo(result == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.UTILITIES, "stopNetworkSpeedTest", result);
    }

    @Override
    public ZegoNetworkTimeInfo getNetworkTimeInfo() {
        // Returns the native object directly; nothing is logged.
        return ZegoExpressEngineJniAPI.getNetworkTimeInfo();
    }

    @Override
    public void startNetworkProbe(ZegoNetworkProbeConfig config, IZegoNetworkProbeResultCallback callback) {
        // The callback is stored under the returned sequence number, and success is logged
        // whatever native code did.
        final int seq = ZegoExpressEngineJniAPI.startNetworkProbeJni(config);

        synchronized (ZegoExpressEngineInternalImpl.class) {
            sNetworkProbeResultHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.UTILITIES, "startNetworkProbe", ZEGO_ERRCODE_SUCCESS);
    }

    @Override
    public void stopNetworkProbe() {
        // Unlike starting a probe, stopping logs the real native result.
        final int result = ZegoExpressEngineJniAPI.stopNetworkProbeJni();

        printDebugInfo(result == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.UTILITIES, "stopNetworkProbe", result);
    }
}

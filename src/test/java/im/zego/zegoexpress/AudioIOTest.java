/*
 * Drives the engine's custom audio capture, render, mixing, processing and recording paths.
 * Handlers append strings to events, and the inherited reports list is compared as "name code"
 * entries. Each test issues its calls in order and runs idle() before asserting, so that queued
 * callbacks have been delivered.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class AudioIOTest extends EngineTestBase {

    /**
     * Filled by the handlers in delivery order, so each test asserts both which callbacks fired
     * and their order.
     */
    private final List<String> events = new ArrayList<>();

    private void setHandlers() {
        engine.setAudioDataHandler(new IZegoAudioDataHandler() {
            public void onCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                // Records the first two little-endian samples and the frame's sample rate.
                events.add("captured " + data.getShort(0) + " " + data.getShort(2) + " " + param.sampleRate);
            }

            public void onPlaybackAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                events.add("playback " + data.get(0) + " " + param.sampleRate);
            }
        });
        engine.setCustomAudioProcessHandler(new IZegoCustomAudioProcessHandler() {
            public void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                events.add("process captured " + data.getShort(0));
            }

            public void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                events.add("process remote " + dataLength);
            }
        });
        // The mixing handler writes 1000 into both samples; the expected captured frame shows this
        // being added to the captured audio with saturation.
        engine.setAudioMixingHandler((data, dataLength, param) -> data.putShort(0, (short) 1000).putShort(2, (short) 1000));
    }

    /**
     * Absolute puts leave the position at 0, so the whole 4-byte frame of two 16-bit samples is
     * readable.
     */
    private static ByteBuffer pcm(int first, int second) {
        return ByteBuffer.allocateDirect(4).order(ByteOrder.LITTLE_ENDIAN).putShort(0, (short) first).putShort(2, (short) second);
    }

    @Test
    public void capturedPcmIsMixedProcessedAndObserved() {
        setHandlers();
        // Sent before enableCustomAudioIO, this is expected to report 1012001 and reach no
        // handler.
        engine.sendCustomAudioCapturePCMData(pcm(1, 2), 4, null);
        engine.enableCustomAudioIO(true, null);
        engine.enableAudioMixing(true);
        engine.enableCustomAudioCaptureProcessing(true, null);
        engine.startAudioDataObserver(1, null);
        // Trace: 32000 + 1000 = 33000 saturates to 32767 and -5 + 1000 = 995, so processing sees
        // 32767 first and the observer then sees 32767 and 995.
        engine.sendCustomAudioCapturePCMData(pcm(32000, -5), 4, null, null);
        // Neither AAC send reaches a handler, and reports hold a single AAC entry with 1012001.
        engine.sendCustomAudioCaptureAACData(pcm(0, 0), 4, 2, 0, null);
        engine.sendCustomAudioCaptureAACData(pcm(0, 0), 4, 2, 0, null, ZegoPublishChannel.AUX);
        // With the observer stopped and mixing off, the next frame reaches only the processing
        // handler, unchanged as 7.
        engine.stopAudioDataObserver();
        engine.enableAudioMixing(false);
        engine.sendCustomAudioCapturePCMData(pcm(7, 7), 4, new ZegoAudioFrameParam());
        idle();
        assertEquals(Arrays.asList("process captured 32767", "captured 32767 995 RATE_16K", "process captured 7"), events);
        assertEquals(Arrays.asList("sendCustomAudioCapturePCMData 1012001", "enableCustomAudioIO 0", "enableAudioMixing 0",
                "startAudioDataObserver 0", "sendCustomAudioCaptureAACData 1012001", "stopAudioDataObserver 0", "enableAudioMixing 0"), reports);
    }

    @Test
    public void renderFetchIsSilenceProcessedAndObserved() {
        setHandlers();
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();
        param.sampleRate = ZegoAudioSampleRate.RATE_48K;
        engine.enableCustomAudioRemoteProcessing(true, null);
        // The callback is enabled with mask 2 and a 48K param, and the playback event carries that
        // RATE_48K.
        engine.enableAudioDataCallback(true, 2, param);
        // The fetch overwrites the buffer with silence, so playback sees 0 instead of 9, while
        // remote processing sees the length 4.
        engine.fetchCustomAudioRenderPCMData(pcm(9, 9), 4, param);
        engine.enableAudioDataCallback(false, 2, null);
        engine.enableCustomAudioRemoteProcessing(false, null);
        // After both features are disabled, this fetch produces no event.
        engine.fetchCustomAudioRenderPCMData(pcm(9, 9), 4, null);
        idle();
        assertEquals(Arrays.asList("process remote 4", "playback 0 RATE_48K"), events);
        assertEquals(Arrays.asList("enableAudioDataCallback 0", "enableAudioDataCallback 0"), reports);
    }

    @Test
    public void recordingStatesReachTheHandler() {
        engine.setDataRecordEventHandler((state, errorCode, config, channel) -> events.add(state + " " + errorCode + " " + config.recordType + " " + channel));
        // The null config and null channel reach the handler as recordType DEFAULT and channel
        // MAIN, with state IDLE and error 1010001.
        engine.startRecordingCapturedData(null, null);
        ZegoDataRecordConfig config = new ZegoDataRecordConfig();
        config.filePath = "/tmp/record.mp4";
        // A null recordType is also reported as DEFAULT.
        config.recordType = null;
        engine.startRecordingCapturedData(config, ZegoPublishChannel.AUX);
        engine.stopRecordingCapturedData(ZegoPublishChannel.AUX);
        idle();
        assertEquals(Arrays.asList("IDLE 1010001 DEFAULT MAIN", "RECORDING 0 DEFAULT AUX", "SUCCESS 0 DEFAULT AUX"), events);
    }

    @Test
    public void destroyEngineClearsTheMediaHandlers() {
        setHandlers();
        engine.setDataRecordEventHandler((state, errorCode, config, channel) -> events.add("record"));
        // Destroying the engine drops every media handler set above, so the recreated engine's
        // audio and recording calls must add no events.
        ZegoExpressEngine.destroyEngine(null);
        engine = create(false);
        engine.enableCustomAudioIO(true, null);
        engine.enableAudioMixing(true);
        engine.enableCustomAudioCaptureProcessing(true, null);
        engine.enableCustomAudioRemoteProcessing(true, null);
        engine.startAudioDataObserver(3, null);
        engine.sendCustomAudioCapturePCMData(pcm(1, 1), 4, null);
        engine.fetchCustomAudioRenderPCMData(pcm(1, 1), 4, null);
        engine.startRecordingCapturedData(null, null);
        idle();
        assertEquals(new ArrayList<String>(), events);
    }
}

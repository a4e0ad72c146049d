/*
 * Checks custom video capture, render and processing through their handlers. Start and stop events
 * follow whether a channel is previewing or publishing. Frames are accepted only when the feature
 * is enabled, the channel is active and the buffer type matches, and rendered frames carry the
 * flip mode that was set. Some send calls leave no report when they succeed, so the expected lists
 * hold only the calls that report.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class VideoIOTest extends EngineTestBase {

    private final List<String> events = new ArrayList<>();
    /**
     * Twelve bytes hold one 4 by 2 I420 frame: 8 luma bytes plus 2 bytes for each chroma plane.
     */
    private final ByteBuffer frame = ByteBuffer.allocateDirect(12);

    /**
     * Records each start and stop of capture and processing with its channel, in the order the
     * shadow calls them.
     */
    private void setHandlers() {
        engine.setCustomVideoCaptureHandler(new IZegoCustomVideoCaptureHandler() {
            public void onStart(ZegoPublishChannel channel) {
                events.add("capture start " + channel);
            }

            public void onStop(ZegoPublishChannel channel) {
                events.add("capture stop " + channel);
            }
        });
        engine.setCustomVideoProcessHandler(new IZegoCustomVideoProcessHandler() {
            public void onStart(ZegoPublishChannel channel) {
                events.add("process start " + channel);
            }

            public void onStop(ZegoPublishChannel channel) {
                events.add("process stop " + channel);
            }
        });
    }

    @Test
    public void customCaptureStartsWithPreviewOrPublishingAndTakesFrames() {
        setHandlers();
        ZegoVideoFrameParam param = new ZegoVideoFrameParam();
        // Custom capture is not yet enabled, so this gives 1011001.
        engine.sendCustomVideoCaptureRawData(frame, 12, param, 0);
        engine.enableCustomVideoCapture(true, null);
        // Capture is enabled but the channel is neither previewing nor publishing, so this gives
        // 1011002.
        engine.sendCustomVideoCaptureRawData(frame, 12, param, 0);
        engine.startPreview(null);
        // Starting the preview made main active, which fired capture start MAIN.
        assertTrue(ZegoExpressEngineInternalImpl.isCustomVideoCapturing);
        engine.loginRoom("r1", new ZegoUser("user"));
        engine.startPublishingStream("s1");
        // Publishing keeps main active after the preview stops, so no stop event fires here and
        // raw frames are still accepted.
        engine.stopPreview();
        engine.sendCustomVideoCaptureRawData(frame, 12, param, 0);
        // Texture data does not match the buffer type that was enabled, so it is refused with
        // 1011003.
        engine.sendCustomVideoCaptureTextureData(1, 4, 2, 0.0);
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.ASPECT_FILL);
        // The preview is already off, so stopping publishing ends main's activity and fires
        // capture stop MAIN.
        engine.stopPublishingStream();
        assertFalse(ZegoExpressEngineInternalImpl.isCustomVideoCapturing);

        ZegoCustomVideoCaptureConfig encoded = new ZegoCustomVideoCaptureConfig();
        encoded.bufferType = ZegoVideoBufferType.ENCODED_DATA;
        engine.enableCustomVideoCapture(true, encoded, ZegoPublishChannel.AUX);
        engine.startPreview(null, ZegoPublishChannel.AUX);
        engine.sendCustomVideoCaptureEncodedData(frame, 12, new ZegoVideoEncodedFrameParam(), 0, ZegoPublishChannel.AUX);
        // The surface texture is made on first request while capture is enabled on aux, and
        // disabling capture removes it.
        assertNotNull(engine.getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel.AUX));
        engine.enableCustomVideoCapture(false, null, ZegoPublishChannel.AUX);
        assertNull(engine.getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel.AUX));
        idle();
        // No capture stop AUX appears because capture was disabled on aux while it was still
        // previewing. Processing was never enabled, so there are no process events.
        assertEquals(Arrays.asList("capture start MAIN", "capture stop MAIN", "capture start AUX"), events);
        assertEquals(Arrays.asList("sendCustomVideoCaptureRawData 1011001", "enableCustomVideoCapture 0", "sendCustomVideoCaptureRawData 1011002",
                "startPreview 0", "loginRoom 0", "startPublishingStream 0", "stopPreview 0", "sendCustomVideoCaptureTextureData 1011003",
                "stopPublishJni 0", "enableCustomVideoCapture 0", "startPreview 0", "enableCustomVideoCapture 0"), reports);
    }

    @Test
    public void customRenderGetsSentFramesWithTheFlipMode() {
        List<ZegoVideoFrameParam> params = new ArrayList<>();
        // The handler gets frames only while custom render is on and the channel is previewing.
        // The shadow passes them on at once, so the asserts below need no idle.
        engine.setCustomVideoRenderHandler((data, dataLength, param, flipMode, channel) -> {
            params.add(param);
            events.add(dataLength + " " + flipMode + " " + channel);
        });
        engine.enableCustomVideoRender(true, new ZegoCustomVideoRenderConfig());
        engine.enableCustomVideoCapture(true, new ZegoCustomVideoCaptureConfig());
        engine.startPreview(null);
        engine.setCustomVideoCaptureFlipMode(ZegoVideoFlipMode.X);
        ZegoVideoFrameParam param = new ZegoVideoFrameParam();
        param.format = ZegoVideoFrameFormat.I420;
        param.width = 4;
        param.height = 2;
        engine.sendCustomVideoCaptureRawData(frame, 12, param, 0);
        assertEquals(Arrays.asList("12 X MAIN"), events);
        assertEquals(ZegoVideoFrameFormat.I420, params.get(0).format);
        assertEquals(4, params.get(0).width);
    }

    @Test
    public void customProcessingStartsWithPreviewAndTakesTextures() {
        setHandlers();
        // Processing is enabled before the preview starts, so the first texture gives 1011002 and
        // the one after the preview is accepted without a report.
        engine.enableCustomVideoProcessing(true, new ZegoCustomVideoProcessConfig());
        engine.sendCustomVideoProcessedTextureData(1, 4, 2, 0);
        engine.startPreview(null);
        engine.sendCustomVideoProcessedTextureData(1, 4, 2, 0);
        // An output surface is handed out only while processing is enabled on the channel.
        assertNotNull(engine.getCustomVideoProcessOutputSurfaceTexture(4, 2, null));
        engine.stopPreview();
        idle();
        // Custom capture is not enabled here, so only processing events appear.
        assertEquals(Arrays.asList("process start MAIN", "process stop MAIN"), events);
        assertEquals(Arrays.asList("enableCustomVideoProcessing 0", "sendCustomVideoProcessedTextureData 1011002", "startPreview 0", "stopPreview 0"), reports);
    }
}

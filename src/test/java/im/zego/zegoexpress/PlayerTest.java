/*
 * Plays streams with and without a canvas, a player config and a CDN config, and takes snapshots
 * of played and unplayed streams. It also checks that each player setting leaves one report, in
 * call order.
 */
package im.zego.zegoexpress;

import android.graphics.Bitmap;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoVideoStreamType;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class PlayerTest extends EngineTestBase {

    @Test
    public void streamsPlayWithAndWithoutCanvasAndConfig() {
        ZegoPlayerConfig cdn = new ZegoPlayerConfig();
        cdn.cdnConfig = new ZegoCDNConfig();
        cdn.cdnConfig.url = "rtmp://localhost/live/s0";
        // No room is joined yet, so s1 fails with 1004002, while s0 on the next line plays because
        // a CDN URL frees a stream from needing a room.
        engine.startPlayingStream("s1", null);
        ((ZegoExpressEngineInternalImpl) engine).startPlayingStream("s0", cdn);
        engine.loginRoom("r1", new ZegoUser("user"));
        ZegoCanvas canvas = new ZegoCanvas(null);
        // A canvas with neither a view nor a view mode still plays, and the report is 0.
        canvas.viewMode = null;
        engine.startPlayingStream("s1", canvas);
        ZegoPlayerConfig elsewhere = new ZegoPlayerConfig();
        elsewhere.roomID = "r2";
        // Room r2 was never joined, so this gives 1004002. The empty stream ID after it gives
        // 1004001, which the shadow checks before any room.
        engine.startPlayingStream("s2", new ZegoCanvas(null), elsewhere);
        ((ZegoExpressEngineInternalImpl) engine).startPlayingStream("");
        engine.stopPlayingStream("s1");
        idle();
        assertEquals(Arrays.asList("startPlayingStream 1004002", "startPlayingStream 0", "loginRoom 0", "startPlayingStream 0",
                "startPlayingStream 1004002", "startPlayingStream 1004001", "stopPlayingStream 0"), reports);
    }

    @Test
    public void snapshotOfAPlayedStreamOnly() {
        List<Bitmap> images = new ArrayList<>();
        engine.loginRoom("r1", new ZegoUser("user"));
        ((ZegoExpressEngineInternalImpl) engine).startPlayingStream("s1");
        // Only s1 is played, so s1's callback gets a blank image and s2's gets null with 1004003;
        // images keeps the order in which the main looper delivers them.
        engine.takePlayStreamSnapshot("s1", (errorCode, image) -> images.add(image));
        engine.takePlayStreamSnapshot("s2", (errorCode, image) -> images.add(image));
        idle();
        assertNotNull(images.get(0));
        assertNull(images.get(1));
        assertEquals(Arrays.asList("loginRoom 0", "startPlayingStream 0", "takePlayStreamSnapshot 0", "takePlayStreamSnapshot 1004003"), reports);
    }

    @Test
    public void playerSettingsReportEachCall() {
        // In the shadow each of these settings needs only an engine, so all thirteen report 0, in
        // the order called.
        engine.setPlayVolume("s1", 50);
        engine.setAllPlayStreamVolume(50);
        engine.setPlayStreamVideoLayer("s1", ZegoPlayerVideoLayer.BASE);
        engine.setPlayStreamVideoType("s1", ZegoVideoStreamType.SMALL);
        engine.setPlayStreamBufferIntervalRange("s1", 100, 2000);
        engine.setPlayStreamFocusOn("s1");
        engine.mutePlayStreamAudio("s1", true);
        engine.mutePlayStreamVideo("s1", true);
        engine.muteAllPlayStreamAudio(true);
        engine.muteAllPlayStreamVideo(true);
        engine.setPlayStreamDecryptionKey("s1", "key");
        engine.enableHardwareDecoder(true);
        engine.enableCheckPoc(true);
        idle();
        assertEquals(Arrays.asList("setPlayVolume 0", "setAllPlayStreamVolume 0", "setPlayStreamVideoLayer 0", "setPlayStreamVideoType 0",
                "setPlayStreamBufferIntervalRange 0", "setPlayStreamFocusOn 0", "mutePlayStreamAudio 0", "mutePlayStreamVideo 0",
                "muteAllPlayStreamAudio 0", "muteAllPlayStreamVideo 0", "setPlayStreamDecryptionKey 0", "enableHardwareDecoder 0", "enableCheckPoc 0"), reports);
    }
}

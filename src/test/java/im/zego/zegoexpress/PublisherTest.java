/*
 * Drives publishing on the main and aux channels, snapshots, per-channel audio and video configs
 * and publisher settings, then checks the codes in reports and the callback outcomes in results.
 * The codes follow the shadow's rules: a stream needs a joined room, a snapshot needs a preview or
 * publishing, and extra info and SEI need a stream published on that channel.
 */
package im.zego.zegoexpress;

import android.graphics.Bitmap;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoTrafficControlFocusOnMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoWatermark;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PublisherTest extends EngineTestBase {

    /**
     * Callback outcomes, each labelled by its call, so that order and codes can be compared as one
     * list.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void publishingKeepsStreamsPerChannel() {
        // No room is joined yet, so this fails with 1003002.
        engine.startPublishingStream("s1");
        engine.loginRoom("r1", new ZegoUser("user"));
        // The empty stream ID is checked before the room, so this gives 1003001.
        engine.startPublishingStream("", ZegoPublishChannel.AUX);
        ZegoPublisherConfig config = new ZegoPublisherConfig();
        config.roomID = "r2";
        // The config names r2, which was never joined, so this gives 1003002, reported under the
        // name startPublishingStreamWithConfig.
        engine.startPublishingStream("s2", config, ZegoPublishChannel.AUX);
        engine.startPublishingStream("s1");
        engine.setStreamExtraInfo("extra", errorCode -> results.add("main " + errorCode));
        // Aux never started publishing, so its extra info result is 1003003, while main, now
        // publishing s1, gets 0.
        engine.setStreamExtraInfo("extra", ZegoPublishChannel.AUX, errorCode -> results.add("aux " + errorCode));
        engine.sendSEI(new byte[]{1});
        engine.sendSEI(new byte[]{1}, ZegoPublishChannel.AUX);
        // For CDN URL changes the shadow checks only that the stream ID is not empty, so both
        // calls give 0.
        engine.addPublishCdnUrl("s1", "rtmp://localhost/live", errorCode -> results.add("add " + errorCode));
        engine.removePublishCdnUrl("s1", "rtmp://localhost/live", errorCode -> results.add("remove " + errorCode));
        engine.stopPublishingStream();
        // After the stop, main publishes nothing, so SEI fails with 1003003; the stop itself is
        // reported as stopPublishJni.
        engine.sendSEI(new byte[]{1});
        idle();
        // setStreamExtraInfo and the CDN URL calls leave no entry in reports; their outcomes are
        // in results.
        assertEquals(Arrays.asList("startPublishingStream 1003002", "loginRoom 0", "startPublishingStream 1003001",
                "startPublishingStreamWithConfig 1003002", "startPublishingStream 0", "sendSEI 0", "sendSEI 1003003",
                "stopPublishJni 0", "sendSEI 1003003"), reports);
        assertEquals(Arrays.asList("main 0", "aux 1003003", "add 0", "remove 0"), results);
    }

    @Test
    public void snapshotNeedsPreviewAndHasTheEncodeSize() {
        List<Bitmap> images = new ArrayList<>();
        // Neither a preview nor publishing is active, so the result is 1003004.
        engine.takePublishStreamSnapshot((errorCode, image) -> results.add("before preview " + errorCode));
        idle();
        ZegoVideoConfig config = new ZegoVideoConfig();
        config.encodeWidth = 720;
        config.encodeHeight = 1280;
        engine.setVideoConfig(config);
        engine.startPreview(null);
        engine.takePublishStreamSnapshot((errorCode, image) -> images.add(image));
        // Stopping the preview before idle does not spoil the snapshot: the shadow makes the image
        // when called and only posts its delivery.
        engine.stopPreview();
        idle();
        assertEquals(Arrays.asList("before preview 1003004"), results);
        // The image takes the encode size from the channel's kept video config, 720 by 1280.
        assertEquals(720, images.get(0).getWidth());
        assertEquals(1280, images.get(0).getHeight());
        assertEquals(Arrays.asList("takePublishStreamSnapshot 1003004", "setVideoConfig 0", "startPreview 0",
                "takePublishStreamSnapshot 0", "stopPreview 0"), reports);
    }

    @Test
    public void videoAndAudioConfigsRoundTripPerChannel() {
        ZegoVideoConfig video = new ZegoVideoConfig();
        video.encodeWidth = 540;
        video.fps = 30;
        video.bitrate = 1200;
        video.codecID = null;
        engine.setVideoConfig(video, ZegoPublishChannel.AUX);
        // A null config gives 1003005 and leaves main unset, so getVideoConfig below returns a new
        // config with width 360.
        engine.setVideoConfig(null);
        ZegoVideoConfig kept = engine.getVideoConfig(ZegoPublishChannel.AUX);
        // encodeHeight was never set, so 640 is the value the new ZegoVideoConfig started with,
        // copied by the shadow along with the others.
        assertEquals(Arrays.asList(540, 640, 30, 1200), Arrays.asList(kept.encodeWidth, kept.encodeHeight, kept.fps, kept.bitrate));
        assertEquals(ZegoVideoCodecID.DEFAULT, kept.codecID);
        assertEquals(360, engine.getVideoConfig().encodeWidth);

        ZegoAudioConfig audio = new ZegoAudioConfig();
        audio.bitrate = 64;
        audio.channel = ZegoAudioChannel.STEREO;
        audio.codecID = ZegoAudioCodecID.LOW;
        engine.setAudioConfig(audio);
        // A null audio config gives 1003005 and leaves aux unset, so its bitrate is the default
        // 48.
        engine.setAudioConfig(null, ZegoPublishChannel.AUX);
        ZegoAudioConfig keptAudio = engine.getAudioConfig();
        assertEquals(Arrays.asList(64, ZegoAudioChannel.STEREO, ZegoAudioCodecID.LOW), Arrays.asList(keptAudio.bitrate, keptAudio.channel, keptAudio.codecID));
        assertEquals(48, engine.getAudioConfig(ZegoPublishChannel.AUX).bitrate);

        // A null mirror mode and a null orientation still report 0.
        engine.setVideoMirrorMode(null);
        engine.setAppOrientation(null);
        idle();
        assertEquals(Arrays.asList("setVideoConfig 0", "setVideoConfig 1003005", "setAudioConfig 0", "setAudioConfig 1003005",
                "setVideoMirrorMode 0", "setAppOrientation 0"), reports);
    }

    @Test
    public void publisherSettingsReportEachCall() {
        engine.mutePublishStreamAudio(true);
        engine.mutePublishStreamVideo(true, ZegoPublishChannel.AUX);
        engine.enableTrafficControl(true, 3);
        engine.setMinVideoBitrateForTrafficControl(100, ZegoTrafficControlMinVideoBitrateMode.NO_VIDEO);
        engine.setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode.REMOTE);
        engine.setPublishWatermark(new ZegoWatermark(), true);
        // Direct-to-CDN leaves no entry in the expected reports; every other setting reports 0, in
        // call order.
        engine.enablePublishDirectToCDN(true, new ZegoCDNConfig());
        engine.setPublishStreamEncryptionKey("key");
        engine.setCaptureVolume(80);
        engine.enableHardwareEncoder(true);
        idle();
        assertEquals(Arrays.asList("mutePublishStreamAudio 0", "mutePublishStreamVideo 0", "enableTrafficControl 0",
                "setMinVideoBitrateForTrafficControl 0", "setTrafficControlFocusOn 0", "setPublishWatermark 0",
                "setPublishStreamEncryptionKey 0", "setCaptureVolume 0", "enableHardwareEncoder 0"), reports);
    }

    @Test
    public void callsWithoutAnEngineAnswerNoEngineAndDropResults() {
        // With the engine gone the shadow answers 1000001 and the extra info callback never runs,
        // so results stays empty; only the last report is checked.
        ZegoExpressEngine.destroyEngine(null);
        engine.startPreview(null);
        engine.setStreamExtraInfo("extra", errorCode -> results.add("extra " + errorCode));
        idle();
        assertEquals("startPreview 1000001", reports.get(reports.size() - 1));
        assertTrue(results.isEmpty());
    }
}

/*
 * Checks device, camera and audio-effect calls. Mute state and audio route are read straight back
 * from getters; the other calls are checked through the "name code" entries in reports after
 * idle(). Some entries carry names other than the Java method: startAudioSpectrumMonitor is
 * reported as startFrequencySpectrumMonitor, enableAudioCaptureDevice as enableCaptureDevice, and
 * enableHeadphoneAEC as enableAECWhenHeadsetDetected.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeviceTest extends EngineTestBase {

    @Test
    public void muteAndAudioRouteReadBack() {
        engine.muteMicrophone(true);
        engine.muteSpeaker(true);
        assertTrue(engine.isMicrophoneMuted());
        assertTrue(engine.isSpeakerMuted());
        engine.muteSpeaker(false);
        assertFalse(engine.isSpeakerMuted());
        // Without any speaker request, the route starts as RECEIVER.
        assertEquals(ZegoAudioRoute.RECEIVER, engine.getAudioRouteType());
        engine.setAudioRouteToSpeaker(true);
        assertEquals(ZegoAudioRoute.SPEAKER, engine.getAudioRouteType());
        // Turning the built-in speaker off undoes setAudioRouteToSpeaker(true) and brings the
        // route back to RECEIVER.
        engine.setBuiltInSpeakerOn(false);
        assertEquals(ZegoAudioRoute.RECEIVER, engine.getAudioRouteType());
    }

    @Test
    public void cameraZoomStaysInRange() {
        // The reported maximum is accepted, while 0.5 on AUX and 4.5 on the main channel are both
        // expected to be refused with 1006001; the getter reports an entry as well.
        engine.setCameraZoomFactor(engine.getCameraMaxZoomFactor());
        engine.setCameraZoomFactor(0.5f, ZegoPublishChannel.AUX);
        engine.setCameraZoomFactor(4.5f);
        idle();
        assertEquals(Arrays.asList("getCameraMaxZoomFactor 0", "setCameraZoomFactor 0", "setCameraZoomFactor 1006001",
                "setCameraZoomFactor 1006001"), reports);
    }

    @Test
    public void preprocessingSettersReportNullParams() {
        // Each null param reports its own code: 1007007 for the voice changer, 1007006 for both
        // reverb setters and 1007017 for echo.
        engine.setVoiceChangerParam(null);
        engine.setReverbParam(null);
        engine.setReverbAdvancedParam(null);
        engine.setReverbEchoParam(null);
        // A default-constructed reverb param is accepted with 0.
        engine.setReverbParam(new ZegoReverbParam());
        idle();
        assertEquals(Arrays.asList("setVoiceChangerParam 1007007", "setReverbParam 1007006", "setReverbAdvancedParam 1007006",
                "setReverbEchoParam 1007017", "setReverbParam 0"), reports);
        // Only the four failures reach debugErrors, in the same order as in reports.
        assertEquals(reports.subList(0, 4), debugErrors);
    }

    @Test
    public void cameraMonitorsAndEffectsReportEachCall() {
        engine.enableCamera(false);
        engine.useFrontCamera(false);
        engine.setCameraExposureCompensation(0.5f);
        engine.startSoundLevelMonitor();
        // Both startSoundLevelMonitor overloads report under the same name.
        engine.startSoundLevelMonitor(new ZegoSoundLevelConfig());
        engine.stopSoundLevelMonitor();
        engine.startAudioSpectrumMonitor();
        engine.stopAudioSpectrumMonitor();
        engine.startPerformanceMonitor(2000);
        engine.stopPerformanceMonitor();
        engine.enableHeadphoneMonitor(true);
        engine.enableAudioCaptureDevice(true);
        engine.enableHeadphoneAEC(true);
        engine.setANSMode(ZegoANSMode.SOFT);
        engine.setVoiceChangerPreset(ZegoVoiceChangerPreset.MEN_TO_WOMEN);
        engine.setReverbPreset(ZegoReverbPreset.LARGE_ROOM);
        engine.enableBeautify(1);
        engine.setAudioMixingVolume(50, ZegoVolumeType.LOCAL);
        idle();
        assertEquals(Arrays.asList("enableCamera 0", "useFrontCamera 0", "setCameraExposureCompensation 0", "startSoundLevelMonitor 0",
                "startSoundLevelMonitor 0", "stopSoundLevelMonitor 0", "startFrequencySpectrumMonitor 0", "stopFrequencySpectrumMonitor 0",
                "startPerformanceMonitor 0", "stopPerformanceMonitor 0", "enableHeadphoneMonitor 0", "enableCaptureDevice 0",
                "enableAECWhenHeadsetDetected 0", "setANSMode 0", "setVoiceChangerPreset 0", "setReverbPreset 0", "enableBeautify 0",
                "setAudioMixingVolume 0"), reports);
    }
}

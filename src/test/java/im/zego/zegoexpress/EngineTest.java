/*
 * Covers the engine's lifecycle and its reporting paths: one shared instance, init errors,
 * deferred destroy completion, the API-called callback, a single event handler, config flags and
 * verbose output. Calls are checked through the inherited reports and debugErrors lists after
 * idle(), and through Robolectric's shadow toasts and logs. Destroying and recreating the engine
 * inside a test shows which state survives a destroy.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class EngineTest extends EngineTestBase {

    @Test
    public void createEngineReturnsOneEngineAndReportsInitErrors() {
        assertNotNull(engine);
        // Creating again while an engine exists returns the same instance, and only one
        // createEngine entry is reported.
        assertSame(engine, create(false));
        assertSame(engine, ZegoExpressEngine.getEngine());
        assertEquals(Arrays.asList("createEngine 0"), reports);

        ZegoExpressEngine.destroyEngine(null);
        reports.clear();
        // appID 0 is refused with 1001000 and a non-hex sign with 1001001; both return null and
        // leave getEngine null.
        assertNull(ZegoExpressEngine.createEngine(0, APP_SIGN, false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), null));
        assertNull(ZegoExpressEngine.createEngine(1, "not hex", false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), null));
        assertNull(ZegoExpressEngine.getEngine());
        idle();
        // These init errors appear in reports only after idle().
        assertEquals(Arrays.asList("createEngine 1001000", "createEngine 1001001"), reports);
        try {
            // A null application throws instead of returning null.
            ZegoExpressEngine.createEngine(1, APP_SIGN, false, ZegoScenario.GENERAL, null, null);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Input application parameter abnormal", e.getMessage());
        }
    }

    @Test
    public void destroyEngineCompletesAndClearsHandlersAndPendingCallbacks() {
        List<String> done = new ArrayList<>();
        engine.uploadLog(errorCode -> done.add("upload " + errorCode));
        // The engine and eventHandler are cleared at once, but the completion runs only after
        // idle(), and the pending upload callback never fires.
        ZegoExpressEngine.destroyEngine(() -> done.add("destroyed"));
        assertNull(ZegoExpressEngine.getEngine());
        assertNull(ZegoExpressEngineInternalImpl.eventHandler);
        assertTrue(done.isEmpty());
        idle();
        assertEquals(Arrays.asList("destroyed"), done);

        // With no engine the completion comes at once, and the version needs no engine.
        ZegoExpressEngine.destroyEngine(() -> done.add("again"));
        assertEquals(Arrays.asList("destroyed", "again"), done);
        assertEquals("0.0.0-stand-in", ZegoExpressEngine.getVersion());
    }

    @Test
    public void apiCalledHandlerGetsEachCallUntilCleared() {
        engine.enableAEC(true);
        engine.muteSpeaker(true);
        ZegoExpressEngine.setRoomMode(ZegoRoomMode.MULTI_ROOM);
        idle();
        assertEquals(Arrays.asList("enableAEC 0", "muteSpeaker 0", "setRoomMode 0"), reports);
        // Clearing the callback stops reporting, so the later enableAEC leaves the count at 3.
        ZegoExpressEngine.setApiCalledCallback(null);
        engine.enableAEC(false);
        idle();
        assertEquals(3, reports.size());
    }

    @Test
    public void secondEventHandlerIsRefused() {
        List<String> second = new ArrayList<>();
        // A second handler is refused with 1000008, and the refusal is also a debug error.
        engine.setEventHandler((errorCode, funcName, info) -> second.add(funcName));
        idle();
        assertEquals(Arrays.asList("setEventHandler 1000008"), reports);
        assertEquals(Arrays.asList("setEventHandler 1000008"), debugErrors);

        // Setting null frees the slot, so the next handler is accepted and receives the loginRoom
        // event even with a null room ID.
        engine.setEventHandler(null);
        engine.setEventHandler((errorCode, funcName, info) -> second.add(funcName));
        engine.loginRoom(null, new ZegoUser("user"));
        idle();
        assertEquals(Arrays.asList("loginRoom"), second);
    }

    @Test
    public void engineConfigFlagsChangeWhatIsShownAndReported() {
        // Null engine and log configs are accepted, and a successful call adds no debug error by
        // default.
        ZegoExpressEngine.setEngineConfig(null);
        ZegoExpressEngine.setLogConfig(null);
        engine.enableAGC(true);
        idle();
        assertTrue(debugErrors.isEmpty());

        ZegoEngineConfig config = new ZegoEngineConfig();
        // enable_debug_error_always puts even the successful enableAGC into debugErrors, and
        // enable_toast_on_test_env false suppresses the toast for the test-environment engine.
        config.advancedConfig.put("enable_debug_error_always", "true");
        config.advancedConfig.put("enable_toast_on_test_env", "false");
        ZegoExpressEngine.setEngineConfig(config);
        engine.enableAGC(true);
        // The config set before this destroy still applies to the engine created next.
        ZegoExpressEngine.destroyEngine(null);
        // An empty room ID is refused with 1002001.
        create(true).loginRoom("", new ZegoUser("user"));
        idle();
        assertEquals(Arrays.asList("enableAGC 0", "loginRoom 1002001"), debugErrors);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void debugVerboseLogsAndTestEnvShowsErrorsAsToasts() {
        ZegoExpressEngine.destroyEngine(null);
        ZegoExpressEngine testEngine = create(true);
        testEngine.setDebugVerbose(true, ZegoLanguage.ENGLISH);
        testEngine.loginRoom("", new ZegoUser("user"));
        idle();
        // The toast text uses level 1 for this error, matching ERROR's value.
        assertEquals("loginRoom: level 1, error 1002001", ShadowToast.getTextOfLatestToast());
        // Verbose mode also logs successes under the ZEGO tag, with level 0 (INFO's value).
        assertTrue(ShadowLog.getLogsForTag("ZEGO").stream().anyMatch(log -> log.msg.equals("setDebugVerbose: level 0, error 0")));
        // Only the failure is toasted, not the successful setDebugVerbose.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void experimentalApiAndUploadLogAnswer() {
        List<Integer> results = new ArrayList<>();
        // The experimental call answers with an empty JSON object.
        assertEquals("{}", engine.callExperimentalAPI("{\"method\":\"x\"}"));
        engine.uploadLog(results::add);
        engine.uploadLog();
        idle();
        // The callback receives 0 once, while the overload without a callback still adds its own
        // report.
        assertEquals(Arrays.asList(0), results);
        assertEquals(Arrays.asList("uploadLog 0", "uploadLog 0"), reports);
    }
}

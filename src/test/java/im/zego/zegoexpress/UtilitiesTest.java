/*
 * Runs a network probe, a connectivity test, a speed test and a network time query. It checks that
 * callbacks and reports arrive in call order and that the time falls within the test's run.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoNetworkProbeConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UtilitiesTest extends EngineTestBase {

    @Test
    public void networkProbeConnectivityAndTimeAnswer() {
        List<String> results = new ArrayList<>();
        // Taken before the calls, so the returned timestamp can be bounded on both sides.
        long before = System.currentTimeMillis();
        engine.startNetworkProbe(new ZegoNetworkProbeConfig(), errorCode -> results.add("probe " + errorCode));
        ((ZegoExpressEngineInternalImpl) engine).testNetworkConnectivity(errorCode -> results.add("connectivity " + errorCode));
        engine.startNetworkSpeedTest(new ZegoNetworkSpeedTestConfig());
        engine.stopNetworkSpeedTest();
        engine.stopNetworkProbe();
        ZegoNetworkTimeInfo time = engine.getNetworkTimeInfo();
        // The probe and connectivity results are posted to the main looper, so they arrive only
        // here.
        idle();
        assertTrue(time.timestamp >= before && time.timestamp <= System.currentTimeMillis());
        assertEquals(Arrays.asList("probe 0", "connectivity 0"), results);
        // getNetworkTimeInfo leaves no report.
        assertEquals(Arrays.asList("startNetworkProbe 0", "testNetworkConnectivity 0", "startNetworkSpeedTest 0",
                "stopNetworkSpeedTest 0", "stopNetworkProbe 0"), reports);
    }
}

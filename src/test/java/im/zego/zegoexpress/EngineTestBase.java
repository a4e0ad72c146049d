/*
 * Gives every test a newly created engine and two recorders filled by callbacks: reports gets each
 * API call report and debugErrors each debug error, both as the function name, a space and the
 * error code. Teardown destroys the engine, sets two advanced config keys and removes the API
 * callback, so nothing carries into the next test.
 */
package im.zego.zegoexpress;

import android.os.Looper;

import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Creates an engine as a caller does and destroys it after each test; the engine's statics
 * outlive a test, since Robolectric reuses one sandbox. Reports are kept as "name code".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EngineTestBase {

    /**
     * Sixty-four hex digits, which the shadow's engineInitJni needs; another length gives 1001001
     * and a non-hex character gives 1001002.
     */
    protected static final String APP_SIGN = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    protected final List<String> reports = new ArrayList<>();
    protected final List<String> debugErrors = new ArrayList<>();
    protected ZegoExpressEngine engine;

    @Before
    public void setUpEngine() {
        // The callback is set before the engine is created, and the clear after creation leaves
        // reports holding only the test's own calls.
        ZegoExpressEngine.setApiCalledCallback((errorCode, funcName, info) -> reports.add(funcName + " " + errorCode));
        engine = create(false);
        reports.clear();
    }

    protected ZegoExpressEngine create(boolean isTestEnv) {
        ZegoExpressEngine created = ZegoExpressEngine.createEngine(1L, APP_SIGN, isTestEnv, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(),
                (errorCode, funcName, info) -> debugErrors.add(funcName + " " + errorCode));
        idle();
        return created;
    }

    @After
    public void tearDownEngine() {
        ZegoExpressEngine.destroyEngine(null);
        ZegoEngineConfig config = new ZegoEngineConfig();
        config.advancedConfig.put("enable_toast_on_test_env", "true");
        config.advancedConfig.put("enable_debug_error_always", "false");
        ZegoExpressEngine.setEngineConfig(config);
        ZegoExpressEngine.setApiCalledCallback(null);
        idle();
    }

    protected static void idle() {
        // Runs every task posted to the main looper so far. The shadow posts sequence results and
        // snapshots there, so any assertion on them must come after a call to this.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

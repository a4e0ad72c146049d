/*
 * Runs the engine once from creation to teardown under Robolectric. It sets a static API-call
 * listener, then creates an engine with the app context and a debug-error listener. It then logs
 * in, previews, publishes, plays, asks for a snapshot and a broadcast, makes one bad login, and
 * creates and destroys a media player. The main looper is idled twice, so posted callbacks print
 * before teardown and again before the test returns.
 */
package im.zego.zegoexpress.example;

import android.os.Looper;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A short caller of the library, with Robolectric as the Android host and the stand-in engine of
 * stubs/: mvn -B test -Dtest=ExpressExample
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressExample {

    @Test
    public void run() {
        // Set as a static hook before any engine exists, so it is in place for every engine call
        // that follows.
        ZegoExpressEngine.setApiCalledCallback((errorCode, funcName, info) -> System.out.println("API called: " + funcName + ", error " + errorCode));
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(1L, "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef",
                false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(),
                (errorCode, funcName, info) -> System.out.println("Debug error: " + info));

        engine.loginRoom("room1", new ZegoUser("user1"));
        engine.startPreview(new ZegoCanvas(null));
        engine.startPublishingStream("stream1");
        // Plays back the same stream ID it has just started publishing.
        engine.startPlayingStream("stream1", new ZegoCanvas(null));
        engine.takePublishStreamSnapshot((errorCode, image) ->
                System.out.println("Snapshot: error " + errorCode + ", " + image.getWidth() + "x" + image.getHeight()));
        engine.sendBroadcastMessage("room1", "hello", errorCode -> System.out.println("Broadcast message sent: error " + errorCode));
        // A harmless mistake: a room ID must not be empty.
        engine.loginRoom("", new ZegoUser("user1"));
        ZegoMediaPlayer mediaPlayer = engine.createMediaPlayer();
        engine.destroyMediaPlayer(mediaPlayer);
        // Robolectric holds main-looper posts until the looper is idled; this runs the results
        // queued so far.
        shadowOf(Looper.getMainLooper()).idle();

        ZegoExpressEngine.destroyEngine(() -> System.out.println("Engine destroyed"));
        // Idles again so the destroy completion, posted to a new main-looper Handler, gets to
        // print.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Fills all four media player slots and all four audio effect player slots, checks that a fifth is
 * refused and that destroying one frees exactly its slot, then checks that a destroyed engine
 * releases its players and hands out none.
 */
package im.zego.zegoexpress;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class MediaPlayerTest extends EngineTestBase {

    @Test
    public void playersAreLimitedAndFreedByDestroy() {
        List<ZegoMediaPlayer> mediaPlayers = new ArrayList<>();
        List<ZegoAudioEffectPlayer> effectPlayers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            mediaPlayers.add(engine.createMediaPlayer());
            effectPlayers.add(engine.createAudioEffectPlayer());
        }
        assertNull(engine.createMediaPlayer());
        assertNull(engine.createAudioEffectPlayer());
        // Destroying the same player twice adds only one report, as the expected list shows.
        engine.destroyMediaPlayer(mediaPlayers.get(1));
        engine.destroyMediaPlayer(mediaPlayers.get(1));
        engine.destroyAudioEffectPlayer(effectPlayers.get(2));
        assertNotNull(engine.createMediaPlayer());
        assertNotNull(engine.createAudioEffectPlayer());
        assertNull(engine.createMediaPlayer());
        idle();
        // The eight successful creations in the loop fill reports 0 to 7, so the slice starts at
        // the first refusal, 1008001.
        assertEquals(Arrays.asList("createMediaPlayer 1008001", "createAudioEffectPlayer 1014001", "destroyMediaPlayer 0",
                "destroyAudioEffectPlayer 0", "createMediaPlayer 0", "createAudioEffectPlayer 0", "createMediaPlayer 1008001"), reports.subList(8, 15));
    }

    @Test
    public void destroyEngineReleasesMediaPlayersAndNoneComeWithoutEngine() {
        engine.createMediaPlayer();
        engine.createMediaPlayer();
        idle();
        reports.clear();
        ZegoExpressEngine.destroyEngine(null);
        assertNull(engine.createMediaPlayer());
        assertNull(engine.createAudioEffectPlayer());
        idle();
        // Destroying the engine reports one destroyMediaPlayer per live player, which is two here.
        assertEquals(2, Collections.frequency(reports, "destroyMediaPlayer 0"));
    }
}

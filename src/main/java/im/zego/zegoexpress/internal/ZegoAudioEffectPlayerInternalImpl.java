/*
 * Wraps each native audio effect player index in one object, kept in a static map keyed by that
 * index. Create and destroy both lock on ZegoExpressEngineInternalImpl.class, the lock
 * ZegoExpressEngineJniAPI also uses for its callback maps. Destroy removes the entry under that
 * lock, then calls native after releasing it.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.HashMap;

/**
 * An audio effect player kept by the index that native hands out for it.
 */
public class ZegoAudioEffectPlayerInternalImpl extends ZegoAudioEffectPlayer {

    private static final HashMap<Integer, ZegoAudioEffectPlayerInternalImpl> audioEffectPlayers = new HashMap<>();

    private final int index;

    private ZegoAudioEffectPlayerInternalImpl(int index) {
        this.index = index;
    }

    // Returns null when native has no player left, or no engine.
    public static ZegoAudioEffectPlayer createAudioEffectPlayer() {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            int index = ZegoExpressEngineJniAPI.createAudioEffectPlayerJni();
            // A negative index is logged at ERROR with code 1014001; zero or above is logged at
            // INFO with code 0.
            ZegoExpressEngineInternalImpl.printDebugInfo(index >= 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineInternalImpl.ZegoInnerModule.AUDIO_EFFECT_PLAYER, "createAudioEffectPlayer", index >= 0 ? 0 : 1014001);
            if (index >= 0) {
                // If native hands out an index already in the map, put replaces the older wrapper.
                audioEffectPlayers.put(index, new ZegoAudioEffectPlayerInternalImpl(index));
            }
            // Only non-negative keys are stored, so a negative index misses here and yields null.
            return audioEffectPlayers.get(index);
        }
    }

    public static void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {
        // A null argument throws NullPointerException here, and another subclass throws
        // ClassCastException, both before any lock is taken.
        int index = ((ZegoAudioEffectPlayerInternalImpl) audioEffectPlayer).index;
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // An identity check: a wrapper already destroyed, or replaced under the same index,
            // returns with no native call and no log, so destroying twice does nothing.
            if (audioEffectPlayers.get(index) != audioEffectPlayer) {
                return;
            }
            audioEffectPlayers.remove(index);
        }
        // Runs outside the lock, after the map entry is already gone.
        int errorCode = ZegoExpressEngineJniAPI.destroyAudioEffectPlayerJni(index);
        ZegoExpressEngineInternalImpl.printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineInternalImpl.ZegoInnerModule.AUDIO_EFFECT_PLAYER, "destroyAudioEffectPlayer", errorCode);
    }
}

/*
 * Keeps one Java wrapper per native media player, in a static map keyed by the index that the JNI
 * layer returns. Creation and destruction both lock on the engine implementation class, so map
 * changes never interleave with each other. Creation logs at INFO or ERROR and stores a wrapper
 * only for a non-negative index. Destruction drops the map entry under the lock before asking
 * native to free the index. destroyAllMediaPlayer reuses that path for every stored player.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A media player kept by the index that native hands out for it.
 */
public class ZegoMediaPlayerInternalImpl extends ZegoMediaPlayer {

    /**
     * Shared by all players and read or changed only while holding the lock on
     * ZegoExpressEngineInternalImpl.class.
     */
    private static final HashMap<Integer, ZegoMediaPlayerInternalImpl> mediaPlayers = new HashMap<>();

    private final int index;

    private ZegoMediaPlayerInternalImpl(int index) {
        this.index = index;
    }

    // Returns null when native has no player left, or no engine.
    public static ZegoMediaPlayer createMediaPlayer() {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            int index = ZegoExpressEngineJniAPI.createMediaPlayerJni();
            ZegoExpressEngineInternalImpl.printDebugInfo(index >= 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineInternalImpl.ZegoInnerModule.MEDIAPLAYER, "createMediaPlayer", index >= 0 ? 0 : 1008001);
            if (index >= 0) {
                mediaPlayers.put(index, new ZegoMediaPlayerInternalImpl(index));
            }
            // A negative index is never stored, so the lookup yields null whenever native refuses.
            return mediaPlayers.get(index);
        }
    }

    public static void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        int index = ((ZegoMediaPlayerInternalImpl) mediaPlayer).index;
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // The identity check makes a second destroy of the same wrapper a no-op, and keeps an
            // old wrapper from removing a newer player stored at the same index.
            if (mediaPlayers.get(index) != mediaPlayer) {
                return;
            }
            mediaPlayers.remove(index);
        }
        // The native call and its log run after the map update; the error code only sets the log
        // level.
        int errorCode = ZegoExpressEngineJniAPI.destroyMediaPlayerJni(index);
        ZegoExpressEngineInternalImpl.printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineInternalImpl.ZegoInnerModule.MEDIAPLAYER, "destroyMediaPlayer", errorCode);
    }

    public static void destroyAllMediaPlayer() {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // A copy of the values is iterated because each destroyMediaPlayer call removes from
            // the map, which would break iteration over the live view; the nested lock is
            // reentrant.
            for (ZegoMediaPlayerInternalImpl mediaPlayer : new ArrayList<>(mediaPlayers.values())) {
                destroyMediaPlayer(mediaPlayer);
            }
        }
    }
}

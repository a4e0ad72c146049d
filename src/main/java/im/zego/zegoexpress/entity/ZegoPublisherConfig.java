/*
 * Publish settings: a room ID, null until set, for startPublishingStreamWithConfigJni.
 */
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID;
}

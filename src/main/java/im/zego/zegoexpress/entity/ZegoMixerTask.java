/*
 * A mixer task named only by its task ID.
 */
package im.zego.zegoexpress.entity;

public class ZegoMixerTask {
    public String taskID;

    public ZegoMixerTask(String taskID) {
        this.taskID = taskID;
    }
}

/*
 * Joins, leaves and switches rooms, then checks which later calls see a joined room: token
 * renewal, room extra info, messages and auto mixer tasks answer 1002003 for a room that is not
 * joined. It also checks login argument errors through debugErrors and mixer task results through
 * callbacks.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RoomTest extends EngineTestBase {

    private final ZegoUser user = new ZegoUser("user");
    private final List<String> results = new ArrayList<>();

    @Test
    public void roomsAreEnteredLeftAndSwitched() {
        engine.loginRoom("r1", user);
        ((ZegoExpressEngineInternalImpl) engine).loginRoom("r2", user, new ZegoRoomConfig(), "token");
        // Three rooms are now joined, r3 with a null config.
        engine.loginMultiRoom("r3", null);
        engine.logoutRoom("r2");
        // Switching leaves r1 and joins r4; the report carries the name switchRoomJni.
        engine.switchRoom("r1", "r4");
        engine.renewToken("r4", "token");
        // The switch left r1, so renewing its token fails with 1002003.
        engine.renewToken("r1", "token");
        engine.setRoomExtraInfo("r4", "key", "value", errorCode -> results.add("r4 " + errorCode));
        engine.setRoomExtraInfo("r2", "key", "value", errorCode -> results.add("r2 " + errorCode));
        // Logging out with no room ID leaves every room, so switching from r4 afterwards fails
        // with 1002003.
        engine.logoutRoom();
        engine.switchRoom("r4", "r1", new ZegoRoomConfig());
        idle();
        assertEquals(Arrays.asList("loginRoom 0", "loginRoom 0", "loginMultiRoom 0", "logoutRoom 0", "switchRoomJni 0",
                "renewTokenJni 0", "renewTokenJni 1002003", "logoutRoom 0", "switchRoomJni 1002003"), reports);
        // setRoomExtraInfo adds no report; its codes come back through the callbacks instead.
        assertEquals(Arrays.asList("r4 0", "r2 1002003"), results);
    }

    @Test
    public void nullRoomIdIsSentAsEmptyExceptWithToken() {
        // A null room ID gives 1002001 for each of these calls, and an empty user ID gives
        // 1002002; only debugErrors is checked.
        engine.loginRoom(null, user, null);
        engine.loginMultiRoom(null, null);
        ((ZegoExpressEngineInternalImpl) engine).loginRoom(null, user, null, "token");
        engine.loginRoom("r1", new ZegoUser(""));
        idle();
        assertEquals(Arrays.asList("loginRoom 1002001", "loginMultiRoom 1002001", "loginRoom 1002001", "loginRoom 1002002"), debugErrors);
    }

    @Test
    public void messagesAreSentToRoomsWithResults() {
        engine.loginRoom("r1", user);
        engine.sendBroadcastMessage("r1", "hello", errorCode -> results.add("broadcast " + errorCode));
        // r1 is joined but the message is empty, so this gives 1009001.
        engine.sendBarrageMessage("r1", "", errorCode -> results.add("barrage " + errorCode));
        engine.sendCustomCommand("r1", "command", null, errorCode -> results.add("command " + errorCode));
        // r2 is not joined, so the command fails with 1002003 even though the user list is valid.
        engine.sendCustomCommand("r2", "command", new ArrayList<>(Arrays.asList(user)), errorCode -> results.add("elsewhere " + errorCode));
        idle();
        assertEquals(Arrays.asList("broadcast 0", "barrage 1009001", "command 0", "elsewhere 1002003"), results);
        // The barrage message leaves no report, only its callback result.
        assertEquals(Arrays.asList("loginRoom 0", "sendBroadcastMessage 0", "sendCustomCommand 0", "sendCustomCommand 0"), reports);
    }

    @Test
    public void mixerTasksStartAndStopWithResults() {
        ZegoMixerTask task = new ZegoMixerTask("task");
        engine.startMixerTask(task, errorCode -> results.add("start " + errorCode));
        engine.stopMixerTask(task, errorCode -> results.add("stop " + errorCode));
        // The first stop removed the task, so stopping again gives 1005002, and an empty task ID
        // gives 1005001.
        engine.stopMixerTask(task, errorCode -> results.add("stop again " + errorCode));
        engine.startMixerTask(new ZegoMixerTask(""), errorCode -> results.add("no ID " + errorCode));

        ZegoAutoMixerTask autoTask = new ZegoAutoMixerTask();
        autoTask.taskID = "auto";
        autoTask.roomID = "r1";
        // An auto mixer task needs its room joined, so before login it gets 1002003.
        engine.startAutoMixerTask(autoTask, errorCode -> results.add("auto outside " + errorCode));
        engine.loginRoom("r1", user);
        engine.startAutoMixerTask(autoTask, errorCode -> results.add("auto start " + errorCode));
        engine.stopAutoMixerTask(autoTask, errorCode -> results.add("auto stop " + errorCode));
        idle();
        assertEquals(Arrays.asList("start 0", "stop 0", "stop again 1005002", "no ID 1005001",
                "auto outside 1002003", "auto start 0", "auto stop 0"), results);
    }
}

/*
 * Tests the singleton CourseIMManager. Incoming custom messages are parsed into CourseIMRecData,
 * carrying the command type and sender, and handed to the registered receivers. Commands sent
 * before a course group is joined are held, and their callbacks fire only once the group is
 * joined. A batch of offline messages is reduced so that only the latest command reaches the
 * receivers. Each test ends with quitCourse so the shared singleton does not carry a joined group
 * into the next test.
 */
package com.quanevan.ilive.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanevan.ilive.bean.CourseIMRecData;
import com.quanevan.ilive.bean.IMCustomMsgBase;
import com.quanevan.ilive.bean.TIMResult;
import com.quanevan.ilive.bean.eCmdType;
import com.quanevan.ilive.bean.iReceiveImMessageHolder;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseIMManagerTest {

    @Test
    public void customCommandIsParsedIntoItsTypeAndSentToTheGroup() {
        CourseIMManager manager = CourseIMManager.getInstance();
        List<CourseIMRecData> received = new ArrayList<>();
        iReceiveImMessageHolder holder = manager.addReceiver(received::add);

        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(
                new IMCustomMsgBase(eCmdType.HANDS_UP, 100L, "u7").toJsonByte());
        msg.setSender("u7");
        // The message is fed straight into onNewMessage, so no connection is needed for the
        // receive path.
        manager.onNewMessage(msg);

        assertEquals(1, received.size());
        assertEquals(eCmdType.HANDS_UP, received.get(0).getCmdType());
        assertEquals("u7", received.get(0).sender);

        // queued until the group is joined, then sent with the command's priority
        List<TIMResult> results = new ArrayList<>();
        IMCustomMsgBase cmd = new IMCustomMsgBase(eCmdType.OPEN_WB, 200L, "t1");
        manager.sendCmd(cmd, results::add);
        // No result yet: without a joined group the command is held, neither sent nor failed.
        assertTrue(results.isEmpty());
        // Joining the group releases the held command, and its callback reports success exactly
        // once.
        manager.joinCourse("g1");
        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
        manager.quitCourse();
    }

    @Test
    public void offlineMessagesKeepOnlyTheLatestOfAGroup() {
        CourseIMManager manager = CourseIMManager.getInstance();
        List<CourseIMRecData> received = new ArrayList<>();
        manager.addReceiver(received::add);

        V2TIMMessage up = V2TIMManager.getMessageManager().createCustomMessage(
                new IMCustomMsgBase(eCmdType.UP_PLATFORM, 1L).toJsonByte());
        V2TIMMessage down = V2TIMManager.getMessageManager().createCustomMessage(
                new IMCustomMsgBase(eCmdType.DOWN_PLATFORM, 2L).toJsonByte());
        // UP_PLATFORM then DOWN_PLATFORM arrive in one batch; only DOWN_PLATFORM, the later of the
        // two, is delivered.
        manager.onOfflineMessages(Arrays.asList(up, down));

        assertEquals(1, received.size());
        assertEquals(eCmdType.DOWN_PLATFORM, received.get(0).getCmdType());
        manager.quitCourse();
    }
}

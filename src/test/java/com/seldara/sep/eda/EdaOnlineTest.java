/*
 * Integration tests for EDA device statistics, control commands and transmission counters, each
 * calling services obtained through eda(...). Every test registers its own devices under random
 * codes, so counts filtered by device id are not disturbed by other data. The statistics test
 * seeds realtime and minute records at offsets from now and checks windowed and overall totals.
 * The control tests send commands and read results back by id. The transmission test compares
 * counters before and after some traffic.
 */
package com.seldara.sep.eda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.rest.control.ControlRestService;
import com.seldara.sep.eda.rest.control.dto.ControlResult;
import com.seldara.sep.eda.rest.control.param.SamplingForOverproof;
import com.seldara.sep.eda.rest.control.param.UploadSampleVase;
import com.seldara.sep.eda.rest.data.minute.MinuteDataRestService;
import com.seldara.sep.eda.rest.data.minute.dto.MinuteDataItem;
import com.seldara.sep.eda.rest.data.minute.param.AddMinuteDataParam;
import com.seldara.sep.eda.rest.data.realtime.RealtimeDataRestService;
import com.seldara.sep.eda.rest.data.realtime.dto.RealtimeDataItem;
import com.seldara.sep.eda.rest.data.realtime.param.AddRealtimeDataParam;
import com.seldara.sep.eda.rest.online.OnlineDeviceRestService;
import com.seldara.sep.eda.rest.online.OnlineDeviceStatisticsRestService;
import com.seldara.sep.eda.rest.online.dto.OnlineDevice;
import com.seldara.sep.eda.rest.online.dto.OnlineDeviceStatistics;
import com.seldara.sep.eda.rest.online.param.OnlineDeviceStatisticsParam;
import com.seldara.sep.eda.rest.transmission.TransmissionDeviceStatisticsRestService;
import com.seldara.sep.eda.rest.transmission.dto.TransmissionStatistics;

public class EdaOnlineTest extends SepTestBase {

    private final ControlRestService control = eda(ControlRestService.class);

    /**
     * Registers a device under the code dev-<random UUID> so repeated runs do not clash on code,
     * and returns the id that the add call puts in its data.
     */
    private static String addDevice() {
        OnlineDevice device = new OnlineDevice();
        device.setCode("dev-" + UUID.randomUUID());
        device.setName("设备");
        return eda(OnlineDeviceRestService.class).add(device).getData();
    }

    /**
     * Stores one realtime record at the given epoch millis with a single item for pol w01018 and
     * value 1.0, and fails the test unless the add reports SUCCESS.
     */
    private static void addRealtime(String deviceId, long dataTime) throws Exception {
        AddRealtimeDataParam data = new AddRealtimeDataParam();
        data.setDeviceId(deviceId);
        data.setDataTime(new Date(dataTime));
        data.setItems(Collections.singletonList(new RealtimeDataItem(deviceId, "w01018", 1.0, null, "N", null, null)));
        assertEquals(Result.SUCCESS, eda(RealtimeDataRestService.class).add(Collections.singletonList(data)).getStatus());
    }

    @Test
    public void statisticsCountDataOfTwoKinds() throws Exception {
        String deviceId = addDevice();
        // All seeded times hang off one captured now: realtime at now-120 s and now-60 s, minute
        // data at now-600 s.
        long now = System.currentTimeMillis();
        addRealtime(deviceId, now - 120_000);
        addRealtime(deviceId, now - 60_000);
        AddMinuteDataParam minute = new AddMinuteDataParam();
        minute.setDeviceId(deviceId);
        minute.setDataTime(new Date(now - 600_000));
        MinuteDataItem item = new MinuteDataItem();
        item.setPolId("w01018");
        minute.setItems(Collections.singletonList(item));
        assertEquals(Result.SUCCESS, eda(MinuteDataRestService.class).add(Collections.singletonList(minute)).getStatus());

        OnlineDeviceStatisticsRestService statistics = eda(OnlineDeviceStatisticsRestService.class);
        OnlineDeviceStatisticsParam param = new OnlineDeviceStatisticsParam();
        param.setDeviceIds(Arrays.asList(deviceId));
        // With the window starting at now-90 s only the realtime record at now-60 s qualifies, so
        // the test expects one realtime record, no minute record, and that record's time as the
        // last data time.
        param.setBeginTime(new Date(now - 90_000));
        List<OnlineDeviceStatistics> inRange = statistics.list(param).getData();
        assertEquals(1, inRange.size());
        assertEquals(1, inRange.get(0).getRealtimeTotal());
        assertEquals(0, inRange.get(0).getMinuteTotal());
        assertEquals(new Date(now - 60_000), inRange.get(0).getLastDataTime());

        // last() reports every device, so the list is filtered to this one, and get() fails the
        // test if it is absent. Unlike the windowed query, it counts both realtime records and the
        // minute record.
        OnlineDeviceStatistics last = statistics.last().getData().stream()
                .filter(st -> deviceId.equals(st.getDeviceId())).findFirst().get();
        assertEquals(2, last.getRealtimeTotal());
        assertEquals(1, last.getMinuteTotal());
        assertEquals(0, last.getHourTotal());
        assertNotNull(last.getLastReceivedTime());
    }

    @Test
    public void controlCommandIsAnsweredByDevice() {
        SamplingForOverproof sampling = new SamplingForOverproof();
        sampling.setDeviceId(addDevice());
        sampling.setPolId("w01018");
        // On success the data holds the command id, used below to look up the result.
        Result<String> sent = control.samplingForOverproof(sampling);
        assertEquals(Result.SUCCESS, sent.getStatus());

        IdParam id = new IdParam();
        id.setId(sent.getData());
        // The result is read straight after sending, so the answer, its status and its time must
        // already be stored when result() runs.
        ControlResult result = control.result(id).getData();
        assertEquals(sampling.getDeviceId(), result.getDeviceId());
        assertEquals("w01018", result.getPolId());
        assertEquals("success", result.getStatus());
        assertNotNull(result.getAnswer());
        assertNotNull(result.getAnswerTime());
    }

    @Test
    public void controlErrors() {
        UploadSampleVase upload = new UploadSampleVase();
        upload.setDeviceId("no-such-device");
        // An unregistered device id makes the upload fail, and an unknown command id makes the
        // result lookup fail.
        assertEquals(Result.FAIL, control.uploadSampleVaseData(upload).getStatus());
        IdParam id = new IdParam();
        id.setId("no-such-command");
        assertEquals(Result.FAIL, control.result(id).getStatus());
    }

    @Test
    public void transmissionFiguresMove() throws Exception {
        TransmissionDeviceStatisticsRestService transmission = eda(TransmissionDeviceStatisticsRestService.class);
        // Only the first statistics entry is compared, and other activity can also raise the
        // counters, so the checks below are lower bounds.
        TransmissionStatistics before = transmission.list().getData().get(0);
        UploadSampleVase upload = new UploadSampleVase();
        upload.setDeviceId(addDevice());
        assertEquals(Result.SUCCESS, control.uploadSampleVaseData(upload).getStatus());
        // The record is stamped one second in the past, so receivedMaxTime is expected to reach at
        // least 1000.
        addRealtime(addDevice(), System.currentTimeMillis() - 1000);

        TransmissionStatistics after = transmission.list().getData().get(0);
        assertNotNull(after.getIp());
        // An unchanged start time shows that both readings come from the same running counters, so
        // the differences are meaningful.
        assertEquals(before.getStartTime(), after.getStartTime());
        assertTrue(after.getSendTotal() >= before.getSendTotal() + 2, "command and answer");
        assertTrue(after.getReceivedTotal() >= before.getReceivedTotal() + 1);
        assertTrue(after.getReceivedMaxTime() >= 1000);
        assertTrue(after.getConnectionTotal() >= before.getConnectionTotal() + 2);
        assertTrue(after.getActiveTotal() >= before.getActiveTotal() + 2);
    }
}

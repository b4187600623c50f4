/*
 * Tests storing and reading hour, realtime, minute, minute-slide and day data through their REST
 * services. Add parameters for every kind are built by one JSON-based helper, all at the fixed
 * time T0, and a per-instance suffix keeps devices and pol codes apart. The hour test registers a
 * pol with conversion factors and an old-code mapping. It expects converted values from detail
 * queries and raw values from the record page. Further tests cover failing inputs and empty
 * request bodies posted straight to page endpoints.
 */
package com.seldara.sep.eda.rest.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.rest.data.day.DayDataRestService;
import com.seldara.sep.eda.rest.data.day.dto.DayDataDetail;
import com.seldara.sep.eda.rest.data.day.param.AddDayDataParam;
import com.seldara.sep.eda.rest.data.hour.HourDataRestService;
import com.seldara.sep.eda.rest.data.hour.dto.HourData;
import com.seldara.sep.eda.rest.data.hour.dto.HourDataDetail;
import com.seldara.sep.eda.rest.data.hour.param.AddHourDataParam;
import com.seldara.sep.eda.rest.data.minute.MinuteDataRestService;
import com.seldara.sep.eda.rest.data.minute.MinuteSlideDataRestService;
import com.seldara.sep.eda.rest.data.minute.param.AddMinuteDataParam;
import com.seldara.sep.eda.rest.data.param.DataSearchParam;
import com.seldara.sep.eda.rest.data.param.PolDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangePolDataSearchParam;
import com.seldara.sep.eda.rest.data.realtime.RealtimeDataRestService;
import com.seldara.sep.eda.rest.data.realtime.param.AddRealtimeDataParam;
import com.seldara.sep.eda.rest.online.OnlineDeviceRestService;
import com.seldara.sep.eda.rest.online.dto.OnlineDevice;
import com.seldara.sep.eda.rest.pol.PolMappingRestService;
import com.seldara.sep.eda.rest.pol.PolRestService;
import com.seldara.sep.eda.rest.pol.dto.PolMapping;
import com.seldara.sep.eda.rest.pol.param.AddPolParam;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;

class DataRestServiceTest extends SepTestBase {

    /**
     * Binding one JSON shape to several parameter types would throw on fields a type lacks, such
     * as dayData, if FAIL_ON_UNKNOWN_PROPERTIES were left on.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Fixed epoch millis shared by every test, so separation between tests rests on distinct
     * device ids and pol codes, not on time.
     */
    private static final long T0 = 1700000000000L;

    private static final long HOUR = 3600000L;

    /**
     * Eight characters of a random UUID, appended to codes and names so searches by name or code
     * match only this test's records.
     */
    private final String sfx = UUID.randomUUID().toString().substring(0, 8);

    // 一条监测数据（JSON 里多余的字段按类型忽略）
    private static <T> List<T> data(Class<T> type, String deviceId, long time, String polId, double value) throws Exception {
        // The value is concatenated as a double, so 2000 becomes "avg":2000.0, and dataTime is
        // sent as epoch millis. Single quotes keep the literal readable and are turned into double
        // quotes below.
        String json = "[{'deviceId':'" + deviceId + "','pointId':'pt','dataTime':" + time + ",'items':[{'polId':'" + polId
                + "','avg':" + value + ",'cou':100,'rtd':" + value + ",'dayData':55.5,'nightData':45.5}]}]";
        // The target is List<T>, which Jackson fills as an ArrayList, so callers can add to or
        // clear the result, as the tests below do.
        return MAPPER.readValue(json.replace('\'', '"'), MAPPER.getTypeFactory().constructCollectionType(List.class, type));
    }

    /**
     * A null time leaves dataTime unset, and the tests expect such a query to return the latest
     * record of the device.
     */
    private static <T extends DataSearchParam> T at(T p, String deviceId, Long time) {
        p.setDeviceId(deviceId);
        p.setDataTime(time == null ? null : new Date(time));
        return p;
    }

    /**
     * Sets only the search parameter and leaves every paging field at its default.
     */
    private static <T> RequestPage<T> page(T param) {
        RequestPage<T> page = new RequestPage<>();
        page.setParam(param);
        return page;
    }

    @Test
    void hourDataConvertedAndRaw() throws Exception {
        String pol = "h" + sfx;
        AddPolParam add = new AddPolParam();
        add.setCode(pol);
        add.setName("COD");
        add.setTargetUnit("g/L");
        // Factor 0.001 with accuracy 3: an avg of 1234.5 is expected back as 1.2345 rounded to
        // 1.235 g/L, and cou 100 as 0.1 t.
        add.setTargetFactor(0.001);
        add.setTargetUnitCou("t");
        add.setTargetFactorCou(0.001);
        add.setAccuracy("3");
        eda(PolRestService.class).add(add);
        PolMapping mapping = new PolMapping();
        mapping.setPolId(pol);
        mapping.setOldPolId("old" + sfx);
        eda(PolMappingRestService.class).save(mapping);
        OnlineDevice device = new OnlineDevice();
        device.setCode("HD" + sfx);
        String dev = eda(OnlineDeviceRestService.class).add(device).getData();

        HourDataRestService hour = eda(HourDataRestService.class);
        hour.add(data(AddHourDataParam.class, dev, T0, pol, 1.0));
        // The second batch has a new record at T0+HOUR (value 2000) and, under the old code, a
        // record at T0 that replaces the first T0 record of the same device.
        List<AddHourDataParam> second = data(AddHourDataParam.class, dev, T0 + HOUR, pol, 2000);
        second.addAll(data(AddHourDataParam.class, dev, T0, "old" + sfx, 1234.5));
        assertEquals(Result.SUCCESS, hour.add(second).getStatus());

        // 同设备同时间替换，旧因子按映射保存，数值和单位转换
        List<HourDataDetail> got = hour.get(at(new DataSearchParam(), dev, T0)).getData();
        // One item at T0 shows replacement rather than a second record, and the old code comes
        // back stored as the mapped pol.
        assertEquals(1, got.size());
        assertEquals(pol, got.get(0).getPolId());
        assertEquals(1.235, got.get(0).getAvg());
        assertEquals("g/L", got.get(0).getUnit());
        assertEquals(0.1, got.get(0).getCou());
        assertEquals("t", got.get(0).getUnitCou());
        // With no time the latest record, at T0+HOUR, is expected: 2000 × 0.001 = 2.0.
        assertEquals(2.0, hour.get(at(new DataSearchParam(), dev, null)).getData().get(0).getAvg());
        PolDataSearchParam polAt = at(new PolDataSearchParam(), dev, null);
        polAt.setPolId(pol);
        assertEquals(T0 + HOUR, hour.getPolData(polAt).getData().getDataTime().getTime());

        RangePolDataSearchParam range = new RangePolDataSearchParam();
        range.setDeviceCode("HD" + sfx);
        range.setPolId(pol);
        range.setSortField("dataTime");
        range.setSortOrder("desc");
        ResponsePage<List<HourDataDetail>> details = hour.searchDataByDevice(page(range)).getData();
        // A total of 2 confirms that the T0 record was replaced. With descending dataTime, T0+HOUR
        // (2.0) comes before T0 (1.235).
        assertEquals(2, details.getTotal());
        assertEquals(2.0, details.getData().get(0).getAvg());
        assertEquals(1.235, details.getData().get(1).getAvg());

        // Begin and end are both T0, so the range is expected to include that instant and return
        // the single raw record, with the unconverted 1234.5 and its point id.
        RangeDataSearchParam raw = new RangeDataSearchParam();
        raw.setDeviceId(dev);
        raw.setBeginTime(new Date(T0));
        raw.setEndTime(new Date(T0));
        ResponsePage<List<HourData>> records = hour.page(page(raw)).getData();
        assertEquals(1, records.getTotal());
        assertEquals(1234.5, records.getData().get(0).getItems().get(0).getAvg());
        assertEquals("pt", records.getData().get(0).getPointId());
        assertNotNull(records.getData().get(0).getReceivedTime());
    }

    @Test
    void otherKindsAddAndGet() throws Exception {
        // This device id is never registered, yet every data kind is expected to accept and return
        // records for it.
        String dev = "dev" + sfx;
        RealtimeDataRestService realtime = eda(RealtimeDataRestService.class);
        realtime.add(data(AddRealtimeDataParam.class, dev, T0, "a", 1));
        assertEquals(1.0, realtime.get(at(new DataSearchParam(), dev, T0)).getData().get(0).getRtd());
        MinuteDataRestService minute = eda(MinuteDataRestService.class);
        minute.add(data(AddMinuteDataParam.class, dev, T0, "a", 2));
        assertEquals(2.0, minute.get(at(new DataSearchParam(), dev, T0)).getData().get(0).getAvg());
        MinuteSlideDataRestService slide = eda(MinuteSlideDataRestService.class);
        slide.add(data(AddMinuteDataParam.class, dev, T0, "a", 3));
        assertEquals(3.0, slide.get(at(new DataSearchParam(), dev, T0)).getData().get(0).getAvg());
        DayDataRestService day = eda(DayDataRestService.class);
        day.add(data(AddDayDataParam.class, dev, T0, "a", 4));
        DayDataDetail detail = day.get(at(new DataSearchParam(), dev, T0)).getData().get(0);
        assertEquals(4.0, detail.getAvg());
        assertEquals(55.5, detail.getDayData());
        // Only day details are expected to carry the dayData and nightData fields from the shared
        // JSON.
        assertEquals(45.5, detail.getNightData());
    }

    @Test
    void errors() throws Exception {
        HourDataRestService hour = eda(HourDataRestService.class);
        List<AddHourDataParam> noItems = data(AddHourDataParam.class, "dev" + sfx, T0, "a", 1);
        // A record whose items list is emptied must be rejected with FAIL.
        noItems.get(0).getItems().clear();
        assertEquals(Result.FAIL, hour.add(noItems).getStatus());
        RangeDataSearchParam range = new RangeDataSearchParam();
        range.setDeviceCode("none" + sfx);
        // A device code that matches no device makes the page query fail instead of returning an
        // empty page.
        assertEquals(Result.FAIL, hour.page(page(range)).getStatus());
    }

    @Test
    void emptyBody() {
        // 空请求体：分页查询不带条件，返回全部的第一页
        for (String path : new String[] { "/eda/hour/page", "/eda/reltime/page/pol", "/eda/online/page", "/eda/pol/page" }) {
            // The body is posted raw through target(path), bypassing the typed clients, and both
            // the HTTP status and the Result status are checked per path.
            Response r = target(path).request().post(Entity.json(""));
            assertEquals(200, r.getStatus(), path);
            assertEquals(Result.SUCCESS, r.readEntity(Result.class).getStatus(), path);
        }
    }
}

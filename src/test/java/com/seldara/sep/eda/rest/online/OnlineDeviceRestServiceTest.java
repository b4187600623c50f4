/*
 * Tests the device service end to end: it registers a pol, adds a device that references it, then
 * checks duplicate rejection, reading back, renaming, name search and the lookup of the device's
 * pols. Codes and names carry a random suffix so the single expected search hit belongs to this
 * run.
 */
package com.seldara.sep.eda.rest.online;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.rest.online.dto.OnlineDevice;
import com.seldara.sep.eda.rest.online.dto.OnlineDevicePol;
import com.seldara.sep.eda.rest.online.param.DeviceSearchParam;
import com.seldara.sep.eda.rest.online.param.SearchDevicePolParam;
import com.seldara.sep.eda.rest.pol.PolRestService;
import com.seldara.sep.eda.rest.pol.param.AddPolParam;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class OnlineDeviceRestServiceTest extends SepTestBase {

    private final String sfx = UUID.randomUUID().toString().substring(0, 8);

    @Test
    void deviceAddUpdateGetPagePols() {
        AddPolParam pol = new AddPolParam();
        pol.setCode("dp" + sfx);
        pol.setName("pH");
        eda(PolRestService.class).add(pol);

        OnlineDeviceRestService devices = eda(OnlineDeviceRestService.class);
        OnlineDevice device = new OnlineDevice();
        device.setCode("D" + sfx);
        device.setName("设备" + sfx);
        // The pol link is given no device id; the service is expected to fill in the new device's
        // id, as checked after the read below.
        device.setPolIds(Collections.singletonList(new OnlineDevicePol(null, "dp" + sfx)));
        String id = devices.add(device).getData();
        // Adding the same device again, with the same code, is expected to fail.
        assertEquals(Result.FAIL, devices.add(device).getStatus());

        IdParam idParam = new IdParam();
        idParam.setId(id);
        OnlineDevice got = devices.get(idParam).getData();
        assertEquals(id, got.getPolIds().get(0).getDeviceId());
        got.setName("改名" + sfx);
        // Updating with the object just read, changed only in name, is expected to succeed and be
        // visible on the next read.
        assertEquals(Result.SUCCESS, devices.update(got).getStatus());
        assertEquals("改名" + sfx, devices.get(idParam).getData().getName());

        DeviceSearchParam search = new DeviceSearchParam();
        search.setName(sfx);
        RequestPage<DeviceSearchParam> page = new RequestPage<>();
        page.setParam(search);
        ResponsePage<List<OnlineDevice>> found = devices.page(page).getData();
        // Names contain the unique suffix, so a search on it is expected to match exactly this
        // device.
        assertEquals(1, found.getTotal());
        assertEquals(id, found.getData().get(0).getId());

        SearchDevicePolParam polParam = new SearchDevicePolParam();
        polParam.setId(id);
        // The device's pol list is expected to carry the registered pol's name, pH, looked up by
        // code.
        assertEquals("pH", devices.getPolIds(polParam).getData().get(0).getName());
    }
}

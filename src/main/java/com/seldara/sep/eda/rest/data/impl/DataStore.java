/*
 * Keeps one kind of monitoring record in memory and answers the queries that the kind-specific
 * services forward to it. add turns request objects into records through Jackson trees and checks
 * the whole batch before it stores any of it. Records are keyed by device id and data time, so a
 * later record for the same pair replaces the earlier one. get and getPolData pick a single
 * record, while pagePol and page filter by device, point and time range. details turns record
 * items into detail objects, scaling the values and filling in the units from each monitoring
 * factor's settings.
 */
package com.seldara.sep.eda.rest.data.impl;

import static com.seldara.sep.eda.rest.impl.EdaQuery.MAPPER;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.eda.exception.NotFoundException;
import com.seldara.sep.eda.rest.data.HistoryData;
import com.seldara.sep.eda.rest.data.param.DataSearchParam;
import com.seldara.sep.eda.rest.data.param.PolDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangeDataSearchParam;
import com.seldara.sep.eda.rest.data.param.RangePolDataSearchParam;
import com.seldara.sep.eda.rest.impl.EdaQuery;
import com.seldara.sep.eda.rest.online.dto.OnlineDevice;
import com.seldara.sep.eda.rest.online.impl.OnlineDeviceRestServiceImpl;
import com.seldara.sep.eda.rest.pol.dto.Pol;
import com.seldara.sep.eda.rest.pol.impl.PolMappingRestServiceImpl;
import com.seldara.sep.eda.rest.pol.impl.PolRestServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 五种监测数据共用的内存存储：D 为记录类型，X 为单位转换后的明细类型。
 * 同一设备同一监测时间只保留最后新增的一条。
 */
public class DataStore<D extends HistoryData<?>, X> {

    // 乘 targetFactor 的数值；累计值 cou 乘 targetFactorCou
    private static final String[] VALUES = { "avg", "zsAvg", "min", "zsMin", "max", "zsMax", "rtd", "zsRtd" };

    /**
     * The key is deviceId + "@" + dataTime in epoch milliseconds, for example "d1@1700000000000",
     * so there is at most one record for each device and time.
     */
    private final Map<String, D> records = new ConcurrentHashMap<>();

    private final Class<D> recordType;

    private final Class<X> detailType;

    private final PolRestServiceImpl pols;

    private final PolMappingRestServiceImpl mappings;

    private final OnlineDeviceRestServiceImpl devices;

    public DataStore(Class<D> recordType, Class<X> detailType, PolRestServiceImpl pols,
            PolMappingRestServiceImpl mappings, OnlineDeviceRestServiceImpl devices) {
        this.recordType = recordType;
        this.detailType = detailType;
        this.pols = pols;
        this.mappings = mappings;
        this.devices = devices;
    }

    /**
     * 新增：参数转成记录（objectId 不保存），数据项带上设备id并按启用的映射换监测因子
     */
    public Result<String> add(List<?> params) {
        // A null or empty batch fails before anything is converted.
        if (params == null || params.isEmpty()) {
            return Result.fail("监测数据不能为空");
        }
        List<D> list = new ArrayList<>();
        for (Object param : params) {
            // Converting through a tree lets the code edit fields of any parameter type before it
            // maps the tree onto the record class.
            ObjectNode node = MAPPER.valueToTree(param);
            node.remove("objectId");
            // Each item gets a copy of the record's deviceId, and its polId is swapped for the
            // result of mappings.mapPolId (the input is null when the item has no polId).
            for (JsonNode item : node.path("items")) {
                ((ObjectNode) item).set("deviceId", node.get("deviceId"));
                ((ObjectNode) item).put("polId", mappings.mapPolId(item.path("polId").asText(null)));
            }
            D d = MAPPER.convertValue(node, recordType);
            // This check runs in the first loop, so one bad entry fails the whole batch and
            // nothing from it is stored.
            if (StringUtils.isBlank(d.getDeviceId()) || d.getDataTime() == null || d.getItems() == null
                    || d.getItems().isEmpty()) {
                return Result.fail("监测设备、监测时间和监测数据项不能为空");
            }
            // The incoming id is always replaced, so the ids a caller sends are never kept.
            d.setId(UUID.randomUUID().toString());
            if (d.getReceivedTime() == null) {
                d.setReceivedTime(new Date());
            }
            list.add(d);
        }
        List<String> ids = new ArrayList<>();
        // The second loop only runs after every entry has passed the checks.
        for (D d : list) {
            // put overwrites an existing record with the same device and time, and the returned
            // ids include the new id even in that case.
            records.put(d.getDeviceId() + "@" + d.getDataTime().getTime(), d);
            ids.add(d.getId());
        }
        // The new ids are returned comma-joined, in the same order as the input.
        return Result.success(String.join(",", ids));
    }

    public Result<List<X>> get(DataSearchParam param) {
        if (param == null || StringUtils.isBlank(param.getDeviceId())) {
            return Result.fail("监测设备不能为空");
        }
        D d = record(param);
        // If no record matches, an empty list comes back as a success, not as a failure.
        return Result.success(d == null ? new ArrayList<X>() : details(d, null));
    }

    public Result<X> getPolData(PolDataSearchParam param) {
        if (param == null || StringUtils.isAnyBlank(param.getDeviceId(), param.getPolId())) {
            return Result.fail("监测设备和监测因子不能为空");
        }
        D d = record(param);
        List<X> list = d == null ? new ArrayList<X>() : details(d, param.getPolId());
        // Returns the first detail for the factor, or a successful null when the record is missing
        // or has no item for that polId.
        return Result.success(list.isEmpty() ? null : list.get(0));
    }

    /**
     * 单个监测因子（polId 为空时全部因子）在范围内的明细，做单位转换
     */
    public Result<ResponsePage<List<X>>> pagePol(RequestPage<RangePolDataSearchParam> req) {
        // A null request or param becomes an empty one, which matches every stored record.
        req = req == null ? new RequestPage<RangePolDataSearchParam>() : req;
        RangePolDataSearchParam p = req.getParam() == null ? new RangePolDataSearchParam() : req.getParam();
        List<X> list = new ArrayList<>();
        try {
            for (D d : find(p)) {
                list.addAll(details(d, p.getPolId()));
            }
        } catch (NotFoundException e) {
            return Result.fail(e.getMessage());
        }
        // The rows are sorted in place by the requested field, by dataTime when none is given, and
        // are then handed to ResponsePage.of for paging.
        return Result.success(ResponsePage.of(req, EdaQuery.sorted(list, p, "dataTime")));
    }

    /**
     * 范围内的记录本身，不做转换（polId 不使用）
     */
    public Result<ResponsePage<List<D>>> page(RequestPage<RangeDataSearchParam> req) {
        req = req == null ? new RequestPage<RangeDataSearchParam>() : req;
        RangeDataSearchParam p = req.getParam() == null ? new RangeDataSearchParam() : req.getParam();
        try {
            // The records are returned as stored, with no unit conversion, and paging works on
            // whole records rather than on factor details.
            return Result.success(ResponsePage.of(req, EdaQuery.sorted(find(p), p, "dataTime")));
        } catch (NotFoundException e) {
            return Result.fail(e.getMessage());
        }
    }

    // 设备在监测时间的记录，监测时间为空时取最近一条
    private D record(DataSearchParam p) {
        // Scans every record; with the key rule there is at most one exact-time match for each
        // device.
        D found = null;
        for (D d : records.values()) {
            // Without a dataTime, the latest record wins: with records at 10:00 and 11:00 the
            // 11:00 one is kept; with a dataTime, Date.equals needs the same millisecond.
            if (d.getDeviceId().equals(p.getDeviceId()) && (p.getDataTime() == null
                    ? found == null || d.getDataTime().after(found.getDataTime())
                    : d.getDataTime().equals(p.getDataTime()))) {
                found = d;
            }
        }
        return found;
    }

    // 按设备（id 或经物联设备的 code）、监管点、监测时间和接收时间范围（含两端）过滤
    private List<D> find(RangePolDataSearchParam p) throws NotFoundException {
        // When a deviceCode is given, it is resolved to a device id, and records must match that
        // id as well as any deviceId, so two ids that disagree give no rows.
        String codeDeviceId = null;
        if (StringUtils.isNotBlank(p.getDeviceCode())) {
            OnlineDevice device = devices.findByCode(p.getDeviceCode());
            if (device == null) {
                // An unknown code is thrown, and pagePol and page turn it into a failed Result.
                throw new NotFoundException("监测设备编码不存在: " + p.getDeviceCode());
            }
            codeDeviceId = device.getId();
        }
        List<D> list = new ArrayList<>();
        for (D d : records.values()) {
            if (EdaQuery.eq(p.getDeviceId(), d.getDeviceId()) && EdaQuery.eq(codeDeviceId, d.getDeviceId())
                    && EdaQuery.eq(p.getPointId(), d.getPointId())
                    && in(d.getDataTime(), p.getBeginTime(), p.getEndTime())
                    && in(d.getReceivedTime(), p.getBeginReceivedTime(), p.getEndReceivedTime())) {
                list.add(d);
            }
        }
        return list;
    }

    private static boolean in(Date time, Date begin, Date end) {
        // Both ends are inclusive and a null end is unbounded; for example, begin 10:00 and end
        // 11:00 admit both 10:00 and 11:00.
        return (begin == null || !time.before(begin)) && (end == null || !time.after(end));
    }

    // 记录中监测因子的明细：名称、单位、精度取自监测因子，有换算因子时换算数值和单位，按精度取位
    private List<X> details(D d, String polId) {
        List<X> list = new ArrayList<>();
        for (Object item : d.getItems()) {
            ObjectNode n = MAPPER.valueToTree(item);
            // A blank polId matches every item; otherwise only items with exactly that polId are
            // kept.
            if (!EdaQuery.eq(polId, n.path("polId").asText(null))) {
                continue;
            }
            // The record's time is copied to each item as epoch milliseconds, so each detail
            // carries its own dataTime.
            n.put("dataTime", d.getDataTime().getTime());
            Pol pol = pols.find(n.path("polId").asText(null));
            // Items whose factor is unknown keep their raw values and get no name, unit or
            // accuracy.
            if (pol != null) {
                // Accuracy is used as a count of decimal places only when it is all digits;
                // otherwise values are left unrounded.
                Integer digits = StringUtils.isNumeric(pol.getAccuracy()) ? Integer.valueOf(pol.getAccuracy()) : null;
                for (String field : VALUES) {
                    scale(n, field, pol.getTargetFactor(), digits);
                }
                // The cumulative value cou uses its own factor, targetFactorCou, not targetFactor.
                scale(n, "cou", pol.getTargetFactorCou(), digits);
                n.put("polName", pol.getName());
                // The target unit is reported only when a factor is set, because only then were
                // the values scaled.
                n.put("unit", pol.getTargetFactor() == null ? pol.getUnit() : pol.getTargetUnit());
                n.put("unitCou", pol.getTargetFactorCou() == null ? pol.getUnitCou() : pol.getTargetUnitCou());
                n.put("accuracy", pol.getAccuracy());
            }
            // Any extra tree fields must be acceptable to the detail class, since every item
            // passes through this conversion.
            list.add(MAPPER.convertValue(n, detailType));
        }
        return list;
    }

    private static void scale(ObjectNode n, String field, Double factor, Integer digits) {
        // Fields that are missing or not numeric are left as they are.
        if (n.path(field).isNumber()) {
            BigDecimal v = n.get(field).decimalValue();
            if (factor != null) {
                v = v.multiply(BigDecimal.valueOf(factor));
            }
            // For avg 1.2345, factor 1000.0 and accuracy "2", the product is 1234.5, setScale
            // gives 1234.50 with HALF_UP, and the stored double is 1234.5.
            n.put(field, digits == null ? v.doubleValue() : v.setScale(digits, RoundingMode.HALF_UP).doubleValue());
        }
    }
}

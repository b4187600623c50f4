/*
 * Tests the pol and pol-mapping services. The first test adds a pol, then checks duplicate and
 * unknown-code failures, update, lookup by code, and both page forms. The second saves two
 * mappings for one pol and checks default sort and status, then updates one through save. A random
 * suffix keeps codes and names unique per run.
 */
package com.seldara.sep.eda.rest.pol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.common.param.IdParam;
import com.seldara.sep.eda.rest.pol.dto.Pol;
import com.seldara.sep.eda.rest.pol.dto.PolMapping;
import com.seldara.sep.eda.rest.pol.param.AddPolParam;
import com.seldara.sep.eda.rest.pol.param.PolCodeParam;
import com.seldara.sep.eda.rest.pol.param.PolMappingSearchParam;
import com.seldara.sep.eda.rest.pol.param.SearchPolParam;
import com.seldara.sep.eda.rest.pol.param.UpdatePolParam;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class PolRestServiceTest extends SepTestBase {

    private final String sfx = UUID.randomUUID().toString().substring(0, 8);

    @Test
    void polAddUpdateGetPage() {
        PolRestService pols = eda(PolRestService.class);
        AddPolParam add = new AddPolParam();
        add.setCode("p" + sfx);
        add.setName("氨氮" + sfx);
        assertEquals(Result.SUCCESS, pols.add(add).getStatus());
        // A second add with the same code is expected to fail.
        assertEquals(Result.FAIL, pols.add(add).getStatus());

        UpdatePolParam update = new UpdatePolParam();
        update.setCode("p" + sfx);
        update.setName("氨氮" + sfx);
        update.setUnit("mg/L");
        // Update locates the pol by code, so an unknown code is expected to fail.
        assertEquals(Result.SUCCESS, pols.update(update).getStatus());
        update.setCode("none" + sfx);
        assertEquals(Result.FAIL, pols.update(update).getStatus());

        PolCodeParam code = new PolCodeParam();
        code.setCode("p" + sfx);
        // Lookup by code is expected to return the unit set by the update.
        assertEquals("mg/L", pols.getPol(code).getData().getUnit());

        SearchPolParam search = new SearchPolParam();
        search.setName(sfx);
        RequestPage<SearchPolParam> page = new RequestPage<>();
        page.setParam(search);
        ResponsePage<List<Pol>> found = pols.page(page).getData();
        assertEquals(1, found.getTotal());
        assertEquals("p" + sfx, found.getData().get(0).getCode());
        // The overload taking the bare search parameter is expected to return a plain list instead
        // of a paged response.
        assertEquals(1, pols.page(search).getData().size());
    }

    @Test
    void mappingSaveGetPage() {
        PolMappingRestService mappings = eda(PolMappingRestService.class);
        // Saved in the order b, a, so the ascending order expected below comes from sorting on
        // oldPolId, since no sort order is set, not from insertion order.
        for (String old : new String[] { "b", "a" }) {
            PolMapping m = new PolMapping();
            m.setPolId("m" + sfx);
            m.setOldPolId(old);
            assertEquals(Result.SUCCESS, mappings.save(m).getStatus());
        }
        PolMappingSearchParam search = new PolMappingSearchParam();
        search.setPolId("m" + sfx);
        search.setSortField("oldPolId");
        RequestPage<PolMappingSearchParam> page = new RequestPage<>();
        page.setParam(search);
        List<PolMapping> found = mappings.page(page).getData().getData();
        assertEquals("a", found.get(0).getOldPolId());
        // A newly saved mapping is expected to have status "1".
        assertEquals("1", found.get(0).getStatus());
        assertEquals("b", found.get(1).getOldPolId());

        PolMapping m = found.get(0);
        m.setStatus("0");
        // Saving a mapping that already has an id is expected to change that record, here its
        // status, as the read by id confirms.
        assertEquals(Result.SUCCESS, mappings.save(m).getStatus());
        IdParam id = new IdParam();
        id.setId(m.getId());
        assertEquals("0", mappings.get(id).getData().getStatus());
    }
}

/*
 * Exercises the dictionary services end to end: the category lifecycle, item trees with extension
 * values, and the read-only queries that return lists, trees and fuzzy matches. Each test instance
 * draws an 8-character random suffix for its codes, so data left in the shared server by other
 * tests cannot collide with it. Helpers build item params with derived names and values and wrap a
 * filter in a RequestPage. Most calls use proxy clients, while one fuzzy query and the empty-body
 * checks post raw JSON.
 */
package com.seldara.sep.bp.dict;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.RequestPage;
import com.seldara.sep.bp.common.entity.ResponsePage;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.dict.entity.DictCategory;
import com.seldara.sep.bp.dict.entity.DictItem;
import com.seldara.sep.bp.dict.param.*;
import com.seldara.sep.bp.dict.service.DictCategoryService;
import com.seldara.sep.bp.dict.service.DictItemService;
import com.seldara.sep.bp.dict.service.DictService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.GenericType;

import org.junit.jupiter.api.Test;

class DictServiceTest extends SepTestBase {

    /**
     * This is an instance field, so JUnit's default per-method instances give each test a fresh
     * suffix and its own category codes.
     */
    private final String s = UUID.randomUUID().toString().substring(0, 8);

    private final DictCategoryService categories = bp(DictCategoryService.class);

    private final DictItemService items = bp(DictItemService.class);

    private final DictService dict = bp(DictService.class);

    private Result<String> category(String code) {
        DictCategoryAddParam p = new DictCategoryAddParam();
        p.setDictCode(code);
        p.setDictName("名" + code);
        return categories.add(p);
    }

    /**
     * Item name and value are "名" + code and "v" + code, and later assertions rely on that. A null
     * enabled leaves the value to the server default.
     */
    private DictItemAddParam item(String dictCode, String code, String parent, int order, String enabled) {
        DictItemAddParam p = new DictItemAddParam();
        p.setDictCode(dictCode);
        p.setItemCode(code);
        p.setItemName("名" + code);
        p.setItemValue("v" + code);
        p.setParentCode(parent);
        p.setOrderNum(order);
        p.setEnabled(enabled);
        return p;
    }

    private DictItem add(String dictCode, String code, String parent, int order, String enabled) {
        return items.add(item(dictCode, code, parent, order, enabled)).getData();
    }

    private static List<String> codes(List<? extends DictItem> list) {
        return list.stream().map(DictItem::getItemCode).collect(Collectors.toList());
    }

    private static <T> RequestPage<T> page(T param) {
        RequestPage<T> p = new RequestPage<>();
        p.setParam(param);
        return p;
    }

    @Test
    void categoryLifecycle() {
        String code = "cat" + s;
        String id = category(code).getData();
        // Adding the same dict code again fails.
        assertEquals(Result.FAIL, category(code).getStatus());
        // A code containing '-' is rejected, as item codes are in the next test.
        assertEquals(Result.FAIL, category("bad-" + s).getStatus());
        DictCategoryGetParam g = new DictCategoryGetParam();
        g.setDictId(id);
        DictCategory c = categories.get(g).getData();
        // A new category defaults to enabled "1".
        assertEquals("1", c.getEnabled());

        DictCategoryUpdateParam u = new DictCategoryUpdateParam();
        u.setDictId(id);
        u.setDictName("新" + s);
        u.setEnabled("0");
        // versionTime guards the update. The first mod with the value just read succeeds, and the
        // identical second call fails because the stored version has moved on.
        u.setVersionTime(c.getVersionTime());
        assertEquals("新" + s, categories.mod(u).getData().getDictName());
        assertEquals(Result.FAIL, categories.mod(u).getStatus());

        DictCategoryTreePageParam q = new DictCategoryTreePageParam();
        q.setDictCode(code);
        q.setDictName("新");
        q.setEnabled("0");
        // page finds the renamed, disabled category by its code, part of its name and its status.
        assertEquals(1, categories.page(page(q)).getData().getTotal());
        // treePage finds nothing while the category is empty, and finds it once items a and b
        // exist.
        assertEquals(0, categories.treePage(page(q)).getData().getTotal());
        DictItem a = add(code, "a", null, 0, null);
        DictItem b = add(code, "b", "a", 0, null);
        assertEquals(1, categories.treePage(page(q)).getData().getTotal());

        DictCategoryDeleteParam d = new DictCategoryDeleteParam();
        d.setDictId(id);
        // A category with items cannot be deleted, nor can item a while its child b exists.
        // Deleting b and then a lets the category go.
        assertEquals(Result.FAIL, categories.del(d).getStatus());
        DictItemDelParam di = new DictItemDelParam();
        di.setItemId(a.getItemId());
        assertEquals(Result.FAIL, items.del(di).getStatus());
        di.setItemId(b.getItemId());
        items.del(di);
        di.setItemId(a.getItemId());
        items.del(di);
        assertEquals(Result.SUCCESS, categories.del(d).getStatus());
        assertEquals(Result.FAIL, categories.get(g).getStatus());
    }

    @Test
    void itemTreeWithExts() {
        String code = "it" + s;
        category(code);
        DictItemAddParam p = item(code, "root", null, 0, null);
        DictItemExtAddParam ext = new DictItemExtAddParam();
        ext.setExtCode("color");
        ext.setExtValue("red");
        // One extension, color=red, is given at creation and returned on the created item.
        p.setItemExtAddParams(Collections.singletonList(ext));
        DictItem root = items.add(p).getData();
        assertEquals("red", root.getItemExts().get(0).getExtValue());
        DictItem mid = add(code, "mid", "root", 0, null);
        add(code, "leaf", "mid", 0, null);
        // Three adds are rejected: a code already used in the category even under another parent,
        // a code with '-', and a parent code that does not exist.
        assertEquals(Result.FAIL, items.add(item(code, "leaf", null, 0, null)).getStatus());
        assertEquals(Result.FAIL, items.add(item(code, "x-y", null, 0, null)).getStatus());
        assertEquals(Result.FAIL, items.add(item(code, "x", "nope", 0, null)).getStatus());

        DictItemGetParam g = new DictItemGetParam();
        g.setItemId(mid.getItemId());
        DictItemGetResult r = items.get(g).getData();
        // get resolves the stored parent code into the parent's id and name, and adds the category
        // name.
        assertEquals(root.getItemId(), r.getParentItemId());
        assertEquals("名root", r.getParentItemName());
        assertEquals("名" + code, r.getDictName());

        DictItemPageParam q = new DictItemPageParam();
        q.setDictCode(code);
        ResponsePage<List<DictItemPageResult>> rows = items.page(page(q)).getData();
        // page returns roots only, with descendants nested as children, so root → mid → leaf
        // counts as one row.
        assertEquals(1, rows.getTotal());
        assertEquals("leaf", rows.getData().get(0).getChildren().get(0).getChildren().get(0).getItemCode());
        // Filtering by item name returns the matching item itself, not its root.
        q.setItemName("名mid");
        assertEquals(Arrays.asList("mid"), codes(items.page(page(q)).getData().getData()));

        DictItemUpdateParam u = new DictItemUpdateParam();
        u.setItemId(root.getItemId());
        u.setVersionTime(root.getVersionTime());
        u.setItemCode("root");
        u.setItemName("新根");
        // Making root a child of its own descendant leaf is refused.
        u.setParentCode("leaf");
        assertEquals(Result.FAIL, items.mod(u).getStatus());
        u.setParentCode(null);
        // Passing the same ext twice gives two extensions. So the update's list replaces the one
        // from creation; adding to it would give three.
        u.setItemExtAddParams(Arrays.asList(ext, ext));
        assertEquals(Result.SUCCESS, items.mod(u).getStatus());
        // Repeating the update with the now outdated versionTime fails.
        assertEquals(Result.FAIL, items.mod(u).getStatus());
        g.setItemId(root.getItemId());
        assertEquals(2, items.get(g).getData().getItemExts().size());
    }

    @Test
    void queries() {
        String code = "q" + s;
        category(code);
        // Item a has orderNum 2 and b has 1; c has 0 but is disabled.
        add(code, "a", null, 2, null);
        add(code, "b", null, 1, null);
        add(code, "c", null, 0, "0");
        DictItemAddParam p = item(code, "a1", "a", 0, null);
        // An empty extension param still produces one extension on a1, counted below.
        p.setItemExtAddParams(Collections.singletonList(new DictItemExtAddParam()));
        items.add(p);
        add(code, "a1x", "a1", 0, null);

        DictListByDictCodeParam l = new DictListByDictCodeParam();
        l.setDictCode(code);
        // Only enabled top-level items come back, in ascending orderNum: b (1) before a (2).
        // Disabled c and the children a1 and a1x are left out.
        assertEquals(Arrays.asList("b", "a"), codes(dict.queryDictByDictCode(l).getData()));

        ItemTreeParam t = new ItemTreeParam();
        t.setDictCode(code);
        // With no item code the tree holds the roots; the second one is a, with a1x two levels
        // down.
        List<ItemTreeResult> tree = dict.getItemTree(t).getData();
        assertEquals("a1x", tree.get(1).getChildren().get(0).getChildren().get(0).getId());
        assertEquals(1, tree.get(1).getChildren().get(0).getDictItem().getItemExts().size());
        // Rooted at a with containOwn, the tree starts at a itself. containExts false leaves
        // itemExts null rather than empty.
        t.setItemCode("a");
        t.setContainOwn(true);
        t.setContainExts(false);
        tree = dict.getItemTree(t).getData();
        assertEquals("a", tree.get(0).getId());
        assertNull(tree.get(0).getChildren().get(0).getDictItem().getItemExts());

        DictGetByDictCodeAndItemCodeParam g = new DictGetByDictCodeAndItemCodeParam();
        g.setDictCode(code);
        g.setItemCode("a1");
        assertEquals("va1", dict.queryDictByDictCodeAndItemCode(g).getData().getItemValue());
        // A disabled item is not returned by code.
        g.setItemCode("c");
        assertEquals(Result.FAIL, dict.queryDictByDictCodeAndItemCode(g).getStatus());

        // Only the direct children of a come back: a1, with childrens left null.
        DictListByParentCodeAndDictCodeParam pc = new DictListByParentCodeAndDictCodeParam(code, "a");
        List<DictItemParam> list = dict.queryDictByParentCodeAndDictCode(pc).getData();
        assertEquals(Arrays.asList("a1"), codes(list));
        assertNull(list.get(0).getChildrens());
        pc.setParentCode(null);
        // No parent plus isSelectAll returns the enabled hierarchy nested. The second entry is a,
        // whose grandchild is a1x.
        pc.setIsSelectAll(true);
        list = dict.queryDictByParentCodeAndDictCode(pc).getData();
        assertEquals("a1x", list.get(1).getChildrens().get(0).getChildrens().get(0).getItemCode());

        // "A1" matches a1 and a1x, so the match ignores case and takes substrings. The
        // five-argument form narrows the result to b alone.
        assertEquals(Arrays.asList("a1", "a1x"), codes(dict.fuzzyQuery(new FuzzyQueryParam(code, null, "A1")).getData()));
        assertEquals(Arrays.asList("b"), codes(dict.fuzzyQuery(new FuzzyQueryParam(code, null, "b", "vb", null)).getData()));
        Map<String, Object> f = new HashMap<>();
        f.put("dictCode", code);
        f.put("parentItemCode", "a");
        f.put("containOwn", true);
        f.put("itemName", "名a");
        // Sent as a raw JSON map. With parentItemCode a, containOwn and the name 名a, the result is
        // a followed by a1 and a1x.
        Result<List<DictItem>> fr = target("/dictmgt/dict/fuzzyQuery").request()
                .post(Entity.json(f), new GenericType<Result<List<DictItem>>>() { });
        assertEquals(Arrays.asList("a", "a1", "a1x"), codes(fr.getData()));
    }

    @Test
    void emptyBody() {
        // Each path gets an empty JSON body and answers with a Result rather than an HTTP error.
        // page succeeds as if no filter were given, and the rest fail.
        for (String path : new String[] {"/dictmgt/category/add", "/dictmgt/item/get", "/dictmgt/dict/infoTree", "/dictmgt/item/page"}) {
            Result<?> r = target(path).request().post(Entity.json(""), Result.class);
            assertEquals(path.endsWith("page") ? Result.SUCCESS : Result.FAIL, r.getStatus(), path);
        }
    }
}

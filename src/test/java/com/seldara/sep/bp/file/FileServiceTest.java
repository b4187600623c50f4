/*
 * Exercises file storage over HTTP: multipart upload into a catalog, listing and lookup,
 * raw-stream upload read back through three download endpoints, deletion by id and by catalog, and
 * failures for unknown ids. The upload helper writes the multipart body by hand with boundary XB
 * and module id m1, so the test sets part names, file names and contents exactly. Each test uses a
 * random catalog id, so catalog listings count only its own files.
 */
package com.seldara.sep.bp.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;

import com.seldara.sep.SepTestBase;
import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.file.entity.FileUpload;
import com.seldara.sep.bp.file.param.CatalogIdParam;
import com.seldara.sep.bp.file.param.FileDeleteParam;
import com.seldara.sep.bp.file.param.FileIdParam;
import com.seldara.sep.bp.file.param.FileSearchResult;
import com.seldara.sep.bp.file.param.FileUploadResult;
import com.seldara.sep.bp.file.service.FileService;
import com.seldara.sep.bp.file.service.SpecialFileService;

public class FileServiceTest extends SepTestBase {

    private final FileService files = bp(FileService.class);

    private final SpecialFileService special = bp(SpecialFileService.class);

    /** 以multipart上传，parts为 文件名或null(普通字段), 内容 交替 */
    private static FileUploadResult<?> upload(String catalogId, String... parts) {
        StringBuilder body = new StringBuilder();
        // Parts must come in pairs. A null file name yields a plain form field.
        for (int i = 0; i < parts.length; i += 2) {
            // Every part is named file, and only those with a filename count as files, as the last
            // test shows.
            body.append("--XB\r\nContent-Disposition: form-data; name=\"file\"")
                    .append(parts[i] == null ? "" : "; filename=\"" + parts[i] + "\"")
                    .append("\r\n\r\n").append(parts[i + 1]).append("\r\n");
        }
        // The closing delimiter is the boundary followed by --.
        body.append("--XB--\r\n");
        return target("/filemgt/fileupload/upload").queryParam("catalogId", catalogId).queryParam("moduleId", "m1")
                .request().post(Entity.entity(body.toString(), "multipart/form-data; boundary=XB"), FileUploadResult.class);
    }

    private static FileIdParam fileId(String id) {
        FileIdParam p = new FileIdParam();
        p.setFileId(id);
        return p;
    }

    private static CatalogIdParam catalog(String id) {
        CatalogIdParam p = new CatalogIdParam();
        p.setCatalogId(id);
        return p;
    }

    @Test
    public void uploadListAndGet() {
        String cat = "cat-" + UUID.randomUUID();
        FileUploadResult<?> up = upload(cat, "a.txt", "hello", "b.png", "PNGDATA");
        assertEquals(Result.SUCCESS, up.getStatus());
        assertEquals(2, up.getFileResults().size());
        // The top-level fileId is that of the first file.
        assertEquals(up.getFileResults().get(0).getFileId(), up.getFileId());

        List<FileUpload> list = files.getAnnexInfoByCatalogId(catalog(cat)).getData();
        assertEquals(2, list.size());
        FileUpload b = files.get(fileId(up.getFileResults().get(1).getFileId())).getData();
        assertEquals("b.png", b.getFileName());
        // fileSize is the byte count of the content: PNGDATA is 7 bytes.
        assertEquals(7L, b.getFileSize().longValue());
        assertEquals("m1", b.getModuleId());
        assertEquals(cat, b.getCatalogId());

        FileSearchResult<?> qui = special.getAnnexInfoByCatalogId(cat);
        assertEquals(2, qui.getAttachmentList().size());
        // The special listing builds each url with the attachment's id as its fileId query value.
        assertTrue(qui.getAttachmentList().get(0).getUrl().contains("fileId=" + qui.getAttachmentList().get(0).getId()));
    }

    @Test
    public void rawUploadAndThreeDownloads() {
        // Mixed ASCII and non-ASCII text checks that the stored bytes come back unchanged.
        byte[] bytes = "raw 字节".getBytes(StandardCharsets.UTF_8);
        String id = files.assemblyUpload(new ByteArrayInputStream(bytes), "m1", null, "头像.jpg", null).getData();
        // All three download endpoints serve the same bytes with status 200.
        for (String kind : new String[] { "download", "assemblyDownload", "restfulDownload" }) {
            Response r = target("/filemgt/special/" + kind).queryParam("fileId", id).request().get();
            assertEquals(200, r.getStatus(), kind);
            assertArrayEquals(bytes, r.readEntity(byte[].class), kind);
        }
        Response r = target("/filemgt/special/restfulDownload").queryParam("fileId", id).request().get();
        // The non-ASCII file name must appear percent-encoded in Content-Disposition.
        assertTrue(r.getHeaderString("Content-Disposition").contains("%E5%A4%B4%E5%83%8F.jpg"));
    }

    @Test
    public void deleteAndDeleteByCatalog() {
        String cat = "cat-" + UUID.randomUUID();
        FileUploadResult<?> up = upload(cat, "a.txt", "1", "b.txt", "2", "c.txt", "3");
        String a = up.getFileResults().get(0).getFileId();
        String b = up.getFileResults().get(1).getFileId();
        // checkFileExists answers the string "1" for a stored file and "-1" once it is gone.
        assertEquals("1", files.checkFileExists(fileId(a)).getData());

        FileDeleteParam del = new FileDeleteParam();
        del.setFileId(a);
        assertEquals(Result.SUCCESS, files.delete(del).getStatus());
        assertEquals("-1", files.checkFileExists(fileId(a)).getData());
        // special.delete takes the bare id. After both deletions, one of the three files remains
        // in the catalog.
        assertEquals(Result.SUCCESS, special.delete(b).getStatus());
        assertEquals(1, special.getAnnexInfoByCatalogId(cat).getAttachmentList().size());

        String c = up.getFileResults().get(2).getFileId();
        // deleteByCatalogId removes the rest, here c, leaving the catalog empty.
        assertEquals(Result.SUCCESS, files.deleteByCatalogId(catalog(cat)).getStatus());
        assertEquals("-1", files.checkFileExists(fileId(c)).getData());
        assertEquals(0, files.getAnnexInfoByCatalogId(catalog(cat)).getData().size());
    }

    @Test
    public void unknownFileAndNoFilePart() {
        String id = "no-" + UUID.randomUUID();
        // An unknown id fails in every Result-returning call and gets 404 from each download
        // endpoint.
        assertEquals(Result.FAIL, files.get(fileId(id)).getStatus());
        assertEquals(Result.FAIL, special.delete(id).getStatus());
        for (String kind : new String[] { "download", "assemblyDownload", "restfulDownload" }) {
            assertEquals(404, target("/filemgt/special/" + kind).queryParam("fileId", id).request().get().getStatus());
        }
        // A body with only a plain field and no catalog id is reported as a failure.
        assertEquals(Result.FAIL, upload(null, null, "just a field").getStatus());
    }
}

/*
 * Adapts the records and files held by FileServiceImpl to a QUI file control and to three download
 * styles. A download can be written straight to the injected servlet response, returned as an
 * InputStream, or returned as a JAX-RS Response. All three go through found, which turns a missing
 * record or a missing disk file into a 404 NotFoundException.
 */
package com.seldara.sep.bp.file.service.impl;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.file.entity.FileUpload;
import com.seldara.sep.bp.file.param.FileDeleteParam;
import com.seldara.sep.bp.file.param.FileSearchResult;
import com.seldara.sep.bp.file.param.QuiFileAdapter;
import com.seldara.sep.bp.file.service.SpecialFileService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件管理特别接口：QUI控件列表/删除与三种下载，使用FileServiceImpl的存储
 */
public class SpecialFileServiceImpl implements SpecialFileService
{
    private final FileServiceImpl fileService;

    /**
     * Injected by the JAX-RS runtime; only downloadFileByFileId writes to it.
     */
    @Context
    private HttpServletResponse response;

    public SpecialFileServiceImpl(FileServiceImpl fileService)
    {
        this.fileService = fileService;
    }

    @Override
    public Result<String> delete(String fileId)
    {
        // Wraps the raw id so deletion reuses FileServiceImpl's checks; a null id fails as
        // file-not-found.
        FileDeleteParam param = new FileDeleteParam();
        param.setFileId(fileId);
        return fileService.delete(param);
    }

    @Override
    public FileSearchResult<List<FileUpload>> getAnnexInfoByCatalogId(String catalogId)
    {
        if (StringUtils.isEmpty(catalogId))
        {
            return new FileSearchResult<List<FileUpload>>(Result.FAIL, Result.FAIL, "目录ID不能为空", null, null);
        }
        // The same records are returned below, alongside a parallel list of rows for the QUI
        // control.
        List<FileUpload> list = fileService.list(catalogId);
        List<QuiFileAdapter> rows = new ArrayList<QuiFileAdapter>();
        for (FileUpload f : list)
        {
            QuiFileAdapter row = new QuiFileAdapter();
            row.setId(f.getFileId());
            row.setName(f.getFileName());
            row.setSize(f.getFileSize());
            // A relative path; the id comes from UUID.toString, so it needs no URL encoding.
            row.setUrl("/filemgt/special/download?fileId=" + f.getFileId());
            rows.add(row);
        }
        return new FileSearchResult<List<FileUpload>>(Result.SUCCESS, null, null, list, rows);
    }

    @Override
    public void downloadFileByFileId(String fileId)
    {
        FileUpload f = found(fileId);
        // Headers are set before the body is written, because they cannot change once the output
        // is committed.
        response.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        response.setHeader("Content-Disposition", disposition(f));
        // The length comes from the record, measured when the file was written.
        response.setContentLengthLong(f.getFileSize());
        try
        {
            Files.copy(new File(f.getFilePath()).toPath(), response.getOutputStream());
            response.flushBuffer();
        }
        catch (IOException e)
        {
            // Wrapped because this method declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public InputStream assemblyDownload(String fileId)
    {
        try
        {
            // The caller must close the returned stream. The file can still vanish between the
            // check in found and this open; that case also becomes a 404.
            return new FileInputStream(found(fileId).getFilePath());
        }
        catch (FileNotFoundException e)
        {
            throw new NotFoundException(e);
        }
    }

    @Override
    public Response restfulDownload(String fileId)
    {
        FileUpload f = found(fileId);
        // The JAX-RS runtime writes the File entity to the client after this method returns.
        return Response.ok(new File(f.getFilePath()), MediaType.APPLICATION_OCTET_STREAM)
                .header("Content-Disposition", disposition(f)).build();
    }

    /**
     * 取要下载的文件，记录或磁盘文件不存在时404
     */
    private FileUpload found(String fileId)
    {
        FileUpload f = fileService.find(fileId);
        if (f == null || !new File(f.getFilePath()).isFile())
        {
            throw new NotFoundException("文件不存在");
        }
        return f;
    }

    private static String disposition(FileUpload f)
    {
        try
        {
            // URLEncoder turns spaces into '+', which browsers would show as a plus sign, so they
            // are rewritten as %20. Example: "a b.txt" becomes "a%20b.txt"; non-ASCII characters
            // become UTF-8 percent escapes.
            String name = URLEncoder.encode(f.getFileName(), "UTF-8").replace("+", "%20");
            // The same encoded name goes into both the plain filename and the UTF-8 filename*
            // parameter.
            return "attachment; filename=\"" + name + "\"; filename*=UTF-8''" + name;
        }
        catch (UnsupportedEncodingException e)
        {
            // Cannot happen in practice, because every Java platform supports UTF-8.
            throw new IllegalStateException(e);
        }
    }
}

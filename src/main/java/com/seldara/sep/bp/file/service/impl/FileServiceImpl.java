/*
 * Stores uploaded files on disk under one directory and keeps their records in an in-memory map,
 * so the records last only as long as this object. Uploads come either from the multipart parts of
 * the injected servlet request or from a stream the caller supplies. Both paths go through store,
 * which names the disk file after a fresh UUID that also becomes the fileId. Deletes drop the
 * record first, then the disk file. find and list are public so SpecialFileServiceImpl can read
 * the same records.
 */
package com.seldara.sep.bp.file.service.impl;

import com.seldara.sep.bp.common.entity.Result;
import com.seldara.sep.bp.file.entity.FileUpload;
import com.seldara.sep.bp.file.param.CatalogIdParam;
import com.seldara.sep.bp.file.param.FileDeleteParam;
import com.seldara.sep.bp.file.param.FileIdParam;
import com.seldara.sep.bp.file.param.FileResult;
import com.seldara.sep.bp.file.param.FileUploadResult;
import com.seldara.sep.bp.file.service.FileService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;
import javax.ws.rs.core.Context;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件服务：文件存于磁盘目录，文件记录存于内存（SpecialFileServiceImpl共用本存储）
 */
public class FileServiceImpl implements FileService
{
    /**
     * A ConcurrentHashMap, so concurrent requests can read and write records at the same time.
     */
    private final Map<String, FileUpload> files = new ConcurrentHashMap<String, FileUpload>();

    private final File dir;

    @Context
    private HttpServletRequest request;

    public FileServiceImpl(File dir)
    {
        this.dir = dir;
        // Creates the directory and any missing parents; the boolean result is not checked, so a
        // failure only surfaces when store writes.
        dir.mkdirs();
    }

    @Override
    public FileUploadResult<String> saveAndUploadFile(String catalogId, String moduleId, String fileExtend)
    {
        // One catalog for the whole request, generated once, so every file of an upload without a
        // catalogId lands in the same catalog.
        String catalog = StringUtils.isEmpty(catalogId) ? UUID.randomUUID().toString() : catalogId;
        List<FileResult> results = new ArrayList<FileResult>();
        try
        {
            for (Part part : request.getParts())
            {
                // Parts without a submitted file name are plain form fields and are skipped.
                if (part.getSubmittedFileName() == null)
                {
                    continue;
                }
                FileUpload f;
                // Each part's stream is closed right after its file is written.
                try (InputStream in = part.getInputStream())
                {
                    f = store(in, moduleId, catalog, part.getSubmittedFileName(), fileExtend);
                }
                FileResult r = new FileResult();
                r.setFileId(f.getFileId());
                r.setFileName(f.getFileName());
                r.setFilePath(f.getFilePath());
                results.add(r);
            }
        }
        catch (IOException | ServletException e)
        {
            // An error stops the loop, but files stored earlier in the same request keep their
            // records.
            return new FileUploadResult<String>(Result.FAIL, Result.FAIL, "上传失败: " + e.getMessage(), null);
        }
        if (results.isEmpty())
        {
            // Also reached when the request carried only form fields.
            return new FileUploadResult<String>(Result.FAIL, Result.FAIL, "没有上传文件", null);
        }
        // The top-level id and path are the first file's; every file is listed in fileResults.
        FileUploadResult<String> result = new FileUploadResult<String>(Result.SUCCESS, null, null, results.get(0).getFileId());
        result.setFilePath(results.get(0).getFilePath());
        result.setFileResults(results);
        return result;
    }

    @Override
    public Result<String> assemblyUpload(InputStream in, String moduleId, String catalogId, String fileName, String fileExtend)
    {
        if (StringUtils.isEmpty(fileName))
        {
            return Result.fail("文件名称不能为空");
        }
        try
        {
            String catalog = StringUtils.isEmpty(catalogId) ? UUID.randomUUID().toString() : catalogId;
            // The stream is read to its end but not closed here; the caller still owns it.
            return Result.success(store(in, moduleId, catalog, fileName, fileExtend).getFileId());
        }
        catch (IOException e)
        {
            return Result.fail("上传失败: " + e.getMessage());
        }
    }

    /**
     * 把流写成文件并记录
     */
    private FileUpload store(InputStream in, String moduleId, String catalogId, String fileName, String fileExtend)
            throws IOException
    {
        String fileId = UUID.randomUUID().toString();
        // The disk name is the UUID, so the client's fileName lives only in the record.
        File file = new File(dir, fileId);
        // Without a replace option, Files.copy fails if the target exists; a fresh UUID makes such
        // a clash effectively impossible.
        Files.copy(in, file.toPath());
        FileUpload f = new FileUpload();
        f.setFileId(fileId);
        f.setCatalogId(catalogId);
        f.setModuleId(moduleId);
        f.setFileName(fileName);
        // The size is read from the written file.
        f.setFileSize(file.length());
        f.setFilePath(file.getPath());
        f.setFileExtend(fileExtend);
        f.setCreateTime(new Date());
        // The record is added only after the write succeeds, so a failed copy leaves no record.
        files.put(fileId, f);
        return f;
    }

    @Override
    public Result<String> delete(FileDeleteParam fileDeleteParam)
    {
        FileUpload f = find(fileDeleteParam == null ? null : fileDeleteParam.getFileId());
        if (f == null)
        {
            return Result.fail("文件不存在");
        }
        files.remove(f.getFileId());
        // The result of File.delete is not checked; success depends only on the record having
        // existed.
        new File(f.getFilePath()).delete();
        return Result.success(f.getFileId());
    }

    @Override
    public Result<String> deleteByCatalogId(CatalogIdParam catalogIdParam)
    {
        if (catalogIdParam == null || StringUtils.isEmpty(catalogIdParam.getCatalogId()))
        {
            return Result.fail("目录ID不能为空");
        }
        // list returns a new list, so removing entries from files inside this loop does not
        // disturb the iteration.
        List<FileUpload> list = list(catalogIdParam.getCatalogId());
        for (FileUpload f : list)
        {
            files.remove(f.getFileId());
            new File(f.getFilePath()).delete();
        }
        // Returns the number of records removed, as text; an empty catalog gives "0".
        return Result.success(String.valueOf(list.size()));
    }

    @Override
    public Result<List<FileUpload>> getAnnexInfoByCatalogId(CatalogIdParam catalogIdParam)
    {
        if (catalogIdParam == null || StringUtils.isEmpty(catalogIdParam.getCatalogId()))
        {
            return Result.fail("目录ID不能为空");
        }
        return Result.success(list(catalogIdParam.getCatalogId()));
    }

    @Override
    public Result<FileUpload> get(FileIdParam fileIdParam)
    {
        FileUpload f = find(fileIdParam == null ? null : fileIdParam.getFileId());
        return f == null ? Result.<FileUpload>fail("文件不存在") : Result.success(f);
    }

    @Override
    public Result<String> checkFileExists(FileIdParam fileIdParam)
    {
        if (fileIdParam == null || StringUtils.isEmpty(fileIdParam.getFileId()))
        {
            return Result.fail("文件ID不能为空");
        }
        FileUpload f = find(fileIdParam.getFileId());
        // Always a success result: "1" when the record exists and its disk file is a regular file,
        // otherwise "-1".
        return Result.success(f != null && new File(f.getFilePath()).isFile() ? "1" : "-1");
    }

    /**
     * 按文件ID取记录，没有时为null
     */
    public FileUpload find(String fileId)
    {
        // The null guard is needed because ConcurrentHashMap.get throws on a null key.
        return fileId == null ? null : files.get(fileId);
    }

    /**
     * 目录下的文件，按上传时间排序
     */
    public List<FileUpload> list(String catalogId)
    {
        // catalogId must not be null, and every caller checks it for emptiness first. Records with
        // equal timestamps come out in no defined order.
        return files.values().stream().filter(f -> catalogId.equals(f.getCatalogId()))
                .sorted(Comparator.comparing(FileUpload::getCreateTime)).collect(Collectors.toList());
    }
}

package com.seldara.sep.bp.file.param;

/**
 * 删除文件参数
 */
public class FileDeleteParam extends FileIdParam
{
}

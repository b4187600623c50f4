/*
 * A sequence placeholder setting, read by CodeServiceImpl.nextSeq. length is the zero-padded width
 * of the number, and rest is formatted with the current time; whenever that formatted string
 * changes, the counter starts again.
 */
package com.seldara.sep.bp.code.entity.rule;

/**
 * 序号规则：补零长度与重置条件（日期格式，如yyyy、yyyyMMdd，空则不重置）
 */
public class CodeSeq
{
    private String id;
    private Integer length;
    private String rest;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public Integer getLength()
    {
        return length;
    }

    public void setLength(Integer length)
    {
        this.length = length;
    }

    public String getRest()
    {
        return rest;
    }

    public void setRest(String rest)
    {
        this.rest = rest;
    }
}

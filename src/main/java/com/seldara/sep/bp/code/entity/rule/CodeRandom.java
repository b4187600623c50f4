/*
 * A random-digit placeholder setting; gen finds it in the rule's randomMap by placeholder name and
 * uses length as the number of digits, zero-padding shorter draws.
 */
package com.seldara.sep.bp.code.entity.rule;

/**
 * 随机数规则
 */
public class CodeRandom
{
    private String id;
    private Integer length;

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
}

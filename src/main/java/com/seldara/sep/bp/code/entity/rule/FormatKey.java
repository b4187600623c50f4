/*
 * Names one key in a rule's format by id and type, and collects the constant strings for key
 * types, the delimiters around a key, date patterns and id prefixes.
 */
package com.seldara.sep.bp.code.entity.rule;

/**
 * 格式化规则关键字
 */
public class FormatKey
{
    public static final String type_year4 = "year4";
    public static final String type_year2 = "year2";
    public static final String type_month = "month";
    public static final String type_day = "day";
    public static final String type_seq = "seq";
    public static final String type_random = "random";
    public static final String type_custom = "custom";
    public static final String format_startKey = "${";
    /**
     * The closing delimiter is }$, not }, so a key is written as ${...}$.
     */
    public static final String format_endKey = "}$";
    public static final String year4 = "yyyy";
    public static final String year2 = "yy";
    /**
     * Upper-case MM in date patterns means month; lower-case mm would mean minutes.
     */
    public static final String month = "MM";
    public static final String day = "dd";
    public static final String pre_seq = "sys_seq_";
    public static final String pre_random = "sys_random_";

    private String id;
    private String type;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}

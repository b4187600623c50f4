/*
 * Data holder for one coding rule: its code, name, id, format string and confirm flag, plus three
 * maps keyed by string for format keys, random parts and sequence parts, each starting empty.
 */
package com.seldara.sep.bp.code.entity.rule;

import java.util.HashMap;
import java.util.Map;

/**
 * 编码规则
 */
public class CodeRule
{
    /**
     * Public, static and not final, so it is shared by all rules and any assignment changes it
     * everywhere; 5 * 60L gives 300.
     */
    public static Long expire = 5 * 60L;
    private String code;
    private String codeName;
    private String id;
    private String format;
    /**
     * A Boolean that may be null, so testing it with if (getNeedConfirm()) throws
     * NullPointerException when it was never set.
     */
    private Boolean needConfirm;
    /**
     * Empty HashMaps rather than null, so lookups work on a new rule; a setter replaces the map
     * object rather than copying its entries.
     */
    private Map<String, FormatKey> keyMap = new HashMap<>();
    private Map<String, CodeRandom> randomMap = new HashMap<>();
    private Map<String, CodeSeq> seqMap = new HashMap<>();

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getCodeName()
    {
        return codeName;
    }

    public void setCodeName(String codeName)
    {
        this.codeName = codeName;
    }

    public String getFormat()
    {
        return format;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public Map<String, CodeRandom> getRandomMap()
    {
        return randomMap;
    }

    public void setRandomMap(Map<String, CodeRandom> randomMap)
    {
        this.randomMap = randomMap;
    }

    public Map<String, CodeSeq> getSeqMap()
    {
        return seqMap;
    }

    public void setSeqMap(Map<String, CodeSeq> seqMap)
    {
        this.seqMap = seqMap;
    }

    public Map<String, FormatKey> getKeyMap()
    {
        return keyMap;
    }

    public void setKeyMap(Map<String, FormatKey> keyMap)
    {
        this.keyMap = keyMap;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public Boolean getNeedConfirm()
    {
        return needConfirm;
    }

    public void setNeedConfirm(Boolean needConfirm)
    {
        this.needConfirm = needConfirm;
    }
}

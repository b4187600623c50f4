/*
 * Pairs a generated code text with the CodeRule it came from and a map of string keys to string
 * values.
 */
package com.seldara.sep.bp.code.entity.rule;

import java.util.HashMap;
import java.util.Map;

/**
 * 编码实例
 */
public class CodeInstance
{
    private String content;
    private CodeRule codeRule;
    /**
     * Starts as an empty HashMap so callers can put into it at once; only setKeyMap(null) makes it
     * null.
     */
    private Map<String, String> keyMap = new HashMap<>();

    public Map<String, String> getKeyMap()
    {
        return keyMap;
    }

    public void setKeyMap(Map<String, String> keyMap)
    {
        this.keyMap = keyMap;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public CodeRule getCodeRule()
    {
        return codeRule;
    }

    public void setCodeRule(CodeRule codeRule)
    {
        this.codeRule = codeRule;
    }
}

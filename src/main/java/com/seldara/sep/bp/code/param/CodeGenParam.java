/*
 * Request body for code generation: a serial number, the code item's code, how many codes to make
 * and a map of custom string parameters.
 */
package com.seldara.sep.bp.code.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

@ApiModel("编码生成服务查询参数")
public class CodeGenParam
{
    @ApiModelProperty(value = "流水号", required = true)
    private String seqNo;

    @ApiModelProperty(value = "编码项code", required = true)
    private String code;

    /**
     * required = true only documents the field for Swagger; nothing here checks it, so num may
     * arrive null, and unboxing it throws.
     */
    @ApiModelProperty(value = "生成个数", required = true)
    private Integer num;

    /**
     * Has no initializer, unlike the maps in CodeInstance and CodeRule, so it is null when the
     * request leaves it out.
     */
    @ApiModelProperty(value = "自定义参数", required = true)
    private Map<String, String> customParam;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public Map<String, String> getCustomParam()
    {
        return customParam;
    }

    public void setCustomParam(Map<String, String> customParam)
    {
        this.customParam = customParam;
    }

    public String getSeqNo()
    {
        return seqNo;
    }

    public void setSeqNo(String seqNo)
    {
        this.seqNo = seqNo;
    }

    public Integer getNum()
    {
        return num;
    }

    public void setNum(Integer num)
    {
        this.num = num;
    }
}

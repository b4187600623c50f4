/*
 * Identifies one issued code: code is the rule code and value is the generated code string.
 * CodeServiceImpl joins them as "code/value" to find the sequence history that gen recorded.
 */
package com.seldara.sep.bp.code.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("编码确认参数")
public class CodeConfirmParam
{
    @ApiModelProperty(value = "编码项code", required = true)
    private String code;

    @ApiModelProperty(value = "编码值", required = true)
    private String value;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}

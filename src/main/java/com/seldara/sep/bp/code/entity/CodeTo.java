/*
 * One generated code, the item in the list that CodeServiceImpl.gen returns. code is the filled-in
 * format string, and gen copies seqNo unchanged from the request's seqNo, not from the sequence
 * counter.
 */
package com.seldara.sep.bp.code.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("生成的编码")
public class CodeTo
{
    @ApiModelProperty(value = "编码", required = true)
    private String code;

    @ApiModelProperty(value = "流水号", required = true)
    private String seqNo;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getSeqNo()
    {
        return seqNo;
    }

    public void setSeqNo(String seqNo)
    {
        this.seqNo = seqNo;
    }
}

/*
 * It has the same fields as a confirmation; because CodeServiceImpl.mark takes a CodeConfirmParam,
 * both requests go through the same lookup.
 */
package com.seldara.sep.bp.code.param;

import io.swagger.annotations.ApiModel;

@ApiModel("编码撤销参数")
public class CodeCancelParam extends CodeConfirmParam
{
}

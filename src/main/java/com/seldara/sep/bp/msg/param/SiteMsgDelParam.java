/*
 * Carries a request to delete site messages: the owner's ID, a flag that chooses between deleting
 * everything and deleting a listed set, and the list of message IDs, all through plain getters and
 * setters.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description：删除站内信
 * 
 */
public class SiteMsgDelParam
{
    @ApiModelProperty(value="当前登录用户ID", required = true)
    private String ownId;

    /**
     * Boxed Boolean, so it can arrive as null. Per its description, false or absent means only the
     * messages in ids are removed.
     */
    @ApiModelProperty(value="true:删除所有，false：删除指定的列表的站内信，默认为删除指定的站内信", required = true)
    private Boolean delAll;
    
    @ApiModelProperty(value="站内信唯一ID列表,如果delAll为false，唯一ID列表长度必须大于0", required=false)
    private List<String> ids;

    public String getOwnId()
    {
        return ownId;
    }

    public void setOwnId(String ownId)
    {
        this.ownId = ownId;
    }

    public Boolean getDelAll()
    {
        return delAll;
    }

    public void setDelAll(Boolean delAll)
    {
        this.delAll = delAll;
    }

    public List<String> getIds()
    {
        return ids;
    }

    public void setIds(List<String> ids)
    {
        this.ids = ids;
    }
}

/*
 * Carries a request to mark a receiver's unread site messages as read: either all of them or only
 * those whose IDs are in idList, depending on the boolean flag.
 */
package com.seldara.sep.bp.msg.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description：标记站内未读消息为已读
 * 
 */
public class SiteMsgSignUnReadToReadParam
{
	@ApiModelProperty(value="接收者ID，即当前登录者ID", required = true)
    private String receiverId;
	
	@ApiModelProperty(value="是否是所有未读消息多标识为已读,如果为true,则标记该接收者所有未读消息为已读，否则，将未读消息ID列表置为已读", required = true)
    private Boolean isAllToRead;
	
	@ApiModelProperty(value="标记未读消息为已读的消息唯一ID列表", required = true)
    private List<String> idList;

    public String getReceiverId()
    {
        return receiverId;
    }

    public void setReceiverId(String receiverId)
    {
        this.receiverId = receiverId;
    }

    /**
     * Under the JavaBeans rules, a Boolean wrapper gets no is-prefixed getter. The get prefix
     * therefore exposes a property literally named isAllToRead, which matches the field.
     */
    public Boolean getIsAllToRead()
    {
        return isAllToRead;
    }

    public void setIsAllToRead(Boolean isAllToRead)
    {
        this.isAllToRead = isAllToRead;
    }

    public List<String> getIdList()
    {
        return idList;
    }

    public void setIdList(List<String> idList)
    {
        this.idList = idList;
    }
}

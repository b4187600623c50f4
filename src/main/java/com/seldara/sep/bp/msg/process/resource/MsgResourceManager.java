/*
 * Keeps a process-wide registry of channel implementations, keyed by the code of their channel
 * type. Resources are initialised and then stored, either one at a time through the static
 * register or in bulk through init. Callers later look one up by code with getResourceImpl.
 */
package com.seldara.sep.bp.msg.process.resource;

import com.seldara.sep.bp.common.log.LogHandler;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息通道管理器
 */
public class MsgResourceManager {
	
	static LogHandler LOG = LogHandler.getLogHandler(MsgResourceManager.class);

	private static MsgResourceManager instance = new MsgResourceManager();

	public static MsgResourceManager getInstance() {

		return instance;
	}
	
	/**
	 * 已经加载的support
	 */
	
     private ConcurrentHashMap<String, IMsgResource> msgResMap = new ConcurrentHashMap<String, IMsgResource>();

	public void init(List<IMsgResource> resList) {
		
		synchronized (this) {
			int loadSize = 0;
			StringBuffer resTotalInfo = new StringBuffer("");
			for (IMsgResource res : resList) {
				if (res != null && res.getChannelType() != null) {
					register(res);
					// Counts the resource only if the map now holds this very instance, which is
					// false when its init threw. If two resources share code X and both succeed,
					// both are counted and X is listed twice.
					if (msgResMap.get(res.getChannelType().getCode()) == res) {
						resTotalInfo.append(res.getChannelType().getCode()).append(",");
						loadSize++;
					}
				}
			}
			LOG.info("load_msg_resource_info,size:" + loadSize + ",info:" + resTotalInfo);
		}
	}
	
	
	public IMsgResource getResourceImpl(String channelType) {
		// ConcurrentHashMap.get throws on a null key, so null and empty codes return null before
		// any lookup.
		if (channelType == null || channelType.equals(""))
		  return null;
	    if (msgResMap == null || msgResMap.isEmpty())
	      return null;
	    return msgResMap.get(channelType);
	}
	
	public static void register(IMsgResource resource) {
		if (resource != null){
			try {
				resource.init();
				// A resource is stored only after its init succeeds. A later resource with the
				// same code replaces the earlier one.
				getInstance().msgResMap.put(resource.getChannelType().getCode(), resource);
			} catch (Exception e) {
				LOG.error("msg_register_err,type:" + resource.getChannelType().getCode(), e);

			}
		}
	}
}

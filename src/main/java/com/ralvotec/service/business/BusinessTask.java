package com.ralvotec.service.business;

import com.ralvotec.data.BaseData;

/**
 * 服务后台异步消息业务处理任务基础接口。
 * 
 */
public interface BusinessTask 
{
	/**
	 * 处理业务事件。
	 * 
	 * @param data 待处理业务事件数据。
	 */
	public void handle(BaseData data);
	
	/**
	 * 获取业务数据类型的唯一标志名称。
	 * @return 返回该任务处理的业务数据类型的标志名称。
	 */
	public String getName();
}

package com.ralvotec.service.business;

/**
 * 消息业务处理任务基类。
 * 
 */
public abstract class BaseBusinessTask implements BusinessTask 
{
	private String name = null;
	
	/**
	 * 消息基类构造函数。
	 * 
	 * @param _name 构造消息时指定的消息标志名称。
	 */
	public BaseBusinessTask(String _name)
	{
		this.name = _name;
	}
	
	/**
	 * 获取消息标志名称。
	 * 
	 * @return 返回消息标志名称。
	 */
	public final String getName()
	{
		return name;
	}
}

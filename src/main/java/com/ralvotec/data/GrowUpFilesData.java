/*
 * Carries a user ID, lastFileId, pageSize and a list of GrowthProcessData. With no constructor,
 * bizType and bizOperate stay null unless they are set.
 */
package com.ralvotec.data;

import java.util.List;

/**
 * 获取成长过程内容数据
 */
public class GrowUpFilesData extends BaseData {
	private static final long serialVersionUID = -3551035293646630349L;
	public final static String BIZ_OPERATER = "listDevelopment";
	public String userId;
	public int lastFileId;
	public int pageSize;
	public List<GrowthProcessData> growthProcessDataList;
}

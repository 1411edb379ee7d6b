/*
 * Enumerates school levels, including mixed primary-junior and junior-senior schools, each with a
 * numeric code and a Chinese label. valueOf(int) maps a code back to its level.
 */
package com.ralvotec.data;

/**
 * 学校类型
 */
public enum SchoolType {
	
	nursery(4, "幼儿园"),
	primary(1, "小学"),
	junior(2, "初中"),
	senior(5, "高中"),
	primary_junior(3, "小，初"),
	junior_senior(6, "初，高"),
	unknow(100, "未知类型");//最后一个，未知类型
	
	//来源号段
	private int sourceNumberPrefix;
	
	private String desc;
	
	private SchoolType(int sourceNumberPrefix,String desc){
		this.sourceNumberPrefix = sourceNumberPrefix;
		this.desc = desc;
	}
	/**
	 * Compares the code against each known level in turn. Codes 1 to 6 each map to exactly one
	 * level; for example, 3 gives primary_junior. Any other value, such as 0 or 7, gives unknow.
	 */
	public static SchoolType valueOf(int sourceNumberPrefix){
		if(sourceNumberPrefix == nursery.getSourceNumberPrefix()){
			return nursery;
		}else if(sourceNumberPrefix == primary.getSourceNumberPrefix()){
			return primary;
		}else if(sourceNumberPrefix == junior.getSourceNumberPrefix()){
			return junior;
		}else if(sourceNumberPrefix == senior.getSourceNumberPrefix()){
		    return senior;
		}else if(sourceNumberPrefix == primary_junior.getSourceNumberPrefix()){
		    return primary_junior;
		}else if(sourceNumberPrefix == junior_senior.getSourceNumberPrefix()){
		    return junior_senior;
		}
		else{
			return unknow;
		}
	}
	public final int getSourceNumberPrefix() {
		return sourceNumberPrefix;
	}
	/**
	 * These setters mutate the shared enum constant, so changing a code also changes what
	 * valueOf(int) matches.
	 */
	public final void setSourceNumberPrefix(int sourceNumberPrefix) {
		this.sourceNumberPrefix = sourceNumberPrefix;
	}
	public final String getDesc() {
		return desc;
	}
	public final void setDesc(String desc) {
		this.desc = desc;
	}
}

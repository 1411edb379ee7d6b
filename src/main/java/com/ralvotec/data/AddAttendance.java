/*
 * Growth-process record whose constructor tags it with the attendance business type and
 * addAttendance operation; the record fields themselves come from the parent class.
 */
package com.ralvotec.data;

/**
 * 考勤
 * */
public class AddAttendance extends GrowthProcessData {
	private static final long serialVersionUID = -9046959774716324607L;
	public static final String BIZ_TYPE = "attendance";
	public static final String BIZ_OPERATER = "addAttendance";

	public AddAttendance() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
	}

}

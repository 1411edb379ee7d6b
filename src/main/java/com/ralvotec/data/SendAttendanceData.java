/*
 * Payload for submitting attendance. It reuses the assessment-or-attendance view fields and is
 * tagged with the "attendance" type and the "addAttendance" operation.
 */
package com.ralvotec.data;

public class SendAttendanceData extends AssessmentOrAttendanceDataViewData{
	public final static String BIZ_TYPE = "attendance";
	public final static String BIZ_OPERATER = "addAttendance";
	
	private static final long serialVersionUID = -932510364511781416L;

	public SendAttendanceData() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
	}

}

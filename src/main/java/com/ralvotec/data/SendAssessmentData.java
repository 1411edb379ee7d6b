/*
 * Payload for submitting an assessment. It reuses the assessment-or-attendance view fields and is
 * tagged with the "assessment" type and the "addAssessment" operation.
 */
package com.ralvotec.data;

public class SendAssessmentData extends AssessmentOrAttendanceDataViewData{
	public final static String BIZ_TYPE = "assessment";
	public final static String BIZ_OPERATER = "addAssessment";
	
	private static final long serialVersionUID = 6774588189336030810L;
	

	public SendAssessmentData() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
	}

}

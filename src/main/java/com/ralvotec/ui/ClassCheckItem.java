/*
 * Pairs a class record with a checked flag for the class selection list. It starts unchecked with
 * an empty class record, which setClassInfo replaces.
 */
package com.ralvotec.ui;

import com.ralvotec.datainfo.ClassInfo;

final class ClassCheckItem {
  public ClassCheckItem(ClassListCheckView view) {
		this.view = view;
    this.checked = false;
    this.classInfo = new ClassInfo();
  }
  
  final ClassListCheckView view;
  
  private ClassInfo classInfo;
  private boolean checked;
  
  public final ClassInfo getClassInfo() { 
    return classInfo; 
  }  
  
	public final void setClassInfo(ClassInfo classInfo) {
		this.classInfo = classInfo;
	}
	
	public final void setChecked(boolean checked) {
		this.checked = checked;
	}
}

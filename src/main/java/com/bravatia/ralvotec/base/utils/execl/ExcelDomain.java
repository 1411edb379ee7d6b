/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.bravatia.ralvotec.base.utils.execl;

public class ExcelDomain {
}

package com.garvolio.tss.restapi.model;

/**
 * 返回结果
 */
public class Result {

}

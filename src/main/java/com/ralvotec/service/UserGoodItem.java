/*
 * Subclasses QUserGood without adding fields and gives it a fixed serialVersionUID.
 */
package com.ralvotec.service;

import com.ralvotec.model.QUserGood;

public class UserGoodItem extends QUserGood {

	private static final long serialVersionUID = -7971916375538624012L;

}

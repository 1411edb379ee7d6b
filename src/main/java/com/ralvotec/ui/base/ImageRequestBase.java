/*
 * Empty abstract type that serves as the type of TTImageView's callback field.
 */
package com.ralvotec.ui.base;

public abstract class ImageRequestBase {
}

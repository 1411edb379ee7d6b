/*
 * Mutable holder for left, top, right and bottom floats, tied to a big-picture screen. toString
 * prints the four edges followed by the width and height.
 */
package com.ralvotec.ui;

final class FourFloats {

	public final float getLeft() {
		return left;
	}

	public final void setLeft(float f) {
		left = f;
	}

	public final float getTop() {
		return top;
	}

	public final void setTop(float f) {
		top = f;
	}

	public final float getRight() {
		return right;
	}

	public final void setRight(float f) {
		right = f;
	}

	public final float getBottom() {
		return bottom;
	}

	public final void setBottom(float f) {
		bottom = f;
	}

	public final String toString() {
		// Example: left 10, top 20, right 110, bottom 70 gives "[10.0,20.0,110.0,70.0]
		// (100.0,50.0)".
		String s = "[" + left + "," + top + "," + right + "," + bottom + "] (" + (right - left)
				+ "," + (bottom - top) + ")";
		return s;
	}

	private float left;
	private float top;
	private float right;
	private float bottom;
	final showBigPic bigPic;

	private FourFloats(showBigPic pic) {
		bigPic = pic;
	}

	/**
	 * The byte argument is ignored, and this constructor just calls the private one.
	 */
	FourFloats(showBigPic pic, byte ignored) {
		this(pic);
	}
}

/*
 * Mutable holder that pairs a rotation type and an integer value with a string and its replacement
 * string; each field has a plain getter and setter.
 */
package com.torrovel.commandrunner19;

public class RotateEntry<T1, T2, T3, T4> {

	private ExecuteFile.RotateType rotation;
	private int value;
	private String rotateString;
	private String newRotateString;

	/**
	 * Stores thisString as the rotate string and newString as the new rotate string, in that
	 * order, without checking any argument for null.
	 */
	public RotateEntry(ExecuteFile.RotateType rotation, int value, String thisString, String newString) {
		this.rotation = rotation;
		this.value = value;
		this.rotateString = thisString;
		this.newRotateString = newString;
	}

	public ExecuteFile.RotateType getRotation() {
		return rotation;
	}

	public void setRotation(ExecuteFile.RotateType rotation) {
		this.rotation = rotation;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getRotateString() {
		return rotateString;
	}

	public void setRotateString(String rotateString) {
		this.rotateString = rotateString;
	}

	public String getNewRotateString() {
		return newRotateString;
	}

	public void setNewRotateString(String newRotateString) {
		this.newRotateString = newRotateString;
	}

}
